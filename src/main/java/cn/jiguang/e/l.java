/*
 * Scans installed apps for services that answer one intent action and keeps those from other
 * packages that pass a per-package check. access$4400 queries the PackageManager and filters each
 * ResolveInfo by non-empty name and package, the exported and enabled flags, a package different
 * from a_2.c_2, and the private a(PackageManager, String). That check needs a granted permission
 * built from the package name, a resolvable service class in that package and a 24-character
 * meta-data string. a(Context, long) only starts a thread running m. The action, permission
 * suffix, class name, meta-data key and log texts are read from z, which the static initializer
 * fills once at class load.
 */
package cn.jiguang.e;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

import cn.jiguang.b.a_2;
import cn.jiguang.c.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找其他已安装应用中可用的服务组件
 */
public final class l {

    /**
     * 查找导出且已启用、并通过校验的其他应用的服务组件
     *
     * @param context
     * @return 组件列表；context 为空或未查到服务时返回 null
     */
    static List access$4400(Context context) {
        // Logs on entry, so the call is recorded even when context is null.
        d.c(l.z[2], l.z[3]);
        if (context == null) {
            d.g(l.z[2], l.z[4]);
            return null;
        }
        // Callers must tell the results apart: null means no context or no service answered the
        // action, while an empty list means services were found but none passed the filter.
        List<ComponentName> list = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent();
        intent.setAction(l.z[5]);
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(intent, 0);
        if (resolveInfos == null || resolveInfos.size() == 0) {
            return null;
        }
        for (int i = 0; i < resolveInfos.size(); i++) {
            ServiceInfo serviceInfo = resolveInfos.get(i).serviceInfo;
            String name = serviceInfo.name;
            String packageName = serviceInfo.packageName;
            // The checks are ordered cheapest first, and && stops at the first false one, so the
            // extra PackageManager lookups inside a(pm, packageName) run only for exported,
            // enabled services from a package other than a_2.c_2.
            if (name != null && packageName != null && !TextUtils.isEmpty(name)
                    && !TextUtils.isEmpty(packageName) && serviceInfo.exported && serviceInfo.enabled
                    && !a_2.c_2.equals(packageName) && a(pm, packageName)) {
                d.c(l.z[2], new StringBuilder(l.z[6]).append(packageName).append("").append(name)
                        .append("").toString());
                list.add(new ComponentName(packageName, name));
            }
        }
        return list;
    }

    /**
     * 在新线程中执行检查
     *
     * @param context
     * @param currentTime
     */
    public static void a(final Context context, final long currentTime) {
        try {
            d.c(l.z[2], l.z[1]);
            // The work runs on a new thread that receives currentTime and context, so the caller
            // returns at once; an OutOfMemoryError while creating or starting the thread is logged
            // and not rethrown.
            new Thread(new m(currentTime, context)).start();
        } catch (OutOfMemoryError e1) {
            d.g(l.z[2], l.z[0]);
        }
    }

    /**
     * 检查指定包是否具备所需权限、服务组件与元数据
     *
     * @param pm
     * @param packageName
     * @return
     */
    private static boolean a(PackageManager pm, String packageName) {
        boolean result = false;
        if (pm == null || TextUtils.isEmpty(packageName)) {
            d.c(l.z[2], l.z[16]);
            return false;
        }
        try {
            // The permission checked is the package name followed by z[13], so each package is
            // asked about its own permission; the result is PERMISSION_GRANTED or
            // PERMISSION_DENIED, and only GRANTED is accepted below.
            int noPermission = pm.checkPermission(packageName + l.z[13], packageName);
            // GET_META_DATA is needed, or metaData stays unfilled; a package that is not installed
            // throws NameNotFoundException, which is caught below and yields false.
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                final String metaDataValue = applicationInfo.metaData.getString(l.z[12]);
                //校验是否有处理相应意图的Service组件
                Intent serviceIntent = new Intent();
                // An explicit class name makes the query match only when that service class is
                // declared in this package.
                serviceIntent.setClassName(packageName, l.z[9]);
                List<ResolveInfo> resolveInfos = pm.queryIntentServices(serviceIntent, 0);
                // All three inputs are logged before the decision; z[15] stands in for the count
                // when the query returned null.
                d.e(l.z[2], new StringBuilder(l.z[11]).append(noPermission).append(
                        l.z[14]).append(metaDataValue).append(l.z[10]).append((resolveInfos == null) ? l.z[15] : resolveInfos.size()).toString());
                if (noPermission == PackageManager.PERMISSION_GRANTED) {//拥有该权限
                    if (resolveInfos != null && resolveInfos.size() != 0) {//存在该服务
                        // All three tests must pass: with the permission granted, one matching
                        // service and a 24-character value the result is true, while a
                        // 23-character value leaves it false.
                        if (!TextUtils.isEmpty(metaDataValue) && metaDataValue.length() == 24) {//元数据值须为24位
                            result = true;
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            d.g(l.z[2], new StringBuilder(l.z[7]).append(packageName).toString());
        } catch (Exception e) {
            // Any other exception is logged and also yields false.
            d.g(l.z[2], new StringBuilder(l.z[8]).append(e).toString());
        }
        return result;
    }

    // 字符串解码
    final static String[] z;

    static {
        // Seventeen slots, indexed 0 to 16, which the switch below fills.
        String[] tmp = new String[17];
        // idx starts at -1, so the first decoded string goes to the default branch.
        int idx = -1;
        String str = "";
        decode:
        do {
            final char[] charArray;
            final int length = (charArray = str.toCharArray()).length;
            // Each char is XORed with the char of the five-char key at position i % 5; the char at
            // index 7, for example, uses key position 2.
            for (int i = 0; i == 0 || length > i;
                    charArray[i] ^= "\u0042\u007e\u0041\u0035\u0056".charAt(i % 5),++i);
            str = new String(charArray).intern();
            // The switch picks the slot for the string just decoded and sets idx for the next
            // pass; continue restarts the do-while with a new str.
            switch (idx) {
                case 0: {
                    tmp[1] = str;
                    str = "";
                    idx=2;
                    continue;
                }
                case 1: {
                    tmp[2] = str;
                    str = "";
                    idx=3;
                    continue;
                }
                case 2: {
                    tmp[3] = str;
                    str = "";
                    idx=4;
                    continue;
                }
                case 3: {
                    tmp[4] = str;
                    str = "";
                    idx=5;
                    continue;
                }
                case 4: {
                    tmp[5] = str;
                    str = "";
                    idx=6;
                    continue;
                }
                case 5: {
                    tmp[6] = str;
                    str = "";
                    idx=7;
                    continue;
                }
                case 6: {
                    tmp[7] = str;
                    str = "";
                    idx=8;
                    continue;
                }
                case 7: {
                    tmp[8] = str;
                    str = "";
                    idx=9;
                    continue;
                }
                case 8: {
                    tmp[9] = str;
                    str = "";
                    idx=10;
                    continue;
                }
                case 9: {
                    tmp[10] = str;
                    str = "";
                    idx=11;
                    continue;
                }
                case 10: {
                    tmp[11] = str;
                    str = "";
                    idx=12;
                    continue;
                }
                case 11: {
                    tmp[12] = str;
                    str = "";
                    idx=13;
                    continue;
                }
                case 12: {
                    tmp[13] = str;
                    str = "";
                    idx=14;
                    continue;
                }
                case 13: {
                    tmp[14] = str;
                    str = "";
                    idx=15;
                    continue;
                }
                case 14: {
                    tmp[15] = str;
                    str = "";
                    idx=16;
                    continue;
                }
                case 15: {
                    tmp[16] = str;
                    // z is assigned only here, so it is set once, when case 15 runs and the loop
                    // ends.
                    z = tmp;
                    break decode;
                }
                default: {
                    tmp[0] = str;
                    str = "";
                    idx=1;
                    continue;
                }
            }
        }
        while (1 == 1);
    }
}
