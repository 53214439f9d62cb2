/*
 * Resolves colors, strings, string arrays, drawables and dimensions against the application
 * context. It also picks one of three default avatar images at random, sets formatted text and
 * compound drawables on a TextView, copies text to the clipboard, and converts between px, dp and
 * sp. The three default-avatar methods each draw a separate random index, so calling two of them
 * does not guarantee the same image.
 */
package com.zendavel.pa.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.zendavel.pa.R;
import com.zendavel.pa.core.PaApp;

import java.util.Random;

/**
 * view相关工具类
 */
public class ViewUtil {
    @ColorInt
    public static int getColor(@ColorRes int id) {
        // ContextCompat resolves the color in a way that works across API levels and returns a
        // packed ARGB int.
        return ContextCompat.getColor(PaApp.getContext(), id);
    }

    @NonNull
    public static String getString(@StringRes int id) {
        return PaApp.getContext().getString(id);
    }

    @NonNull
    public static String[] getStirngArr(@ArrayRes int id) {
        return PaApp.getContext().getResources().getStringArray(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(PaApp.getContext(), id);
    }

    public static float getDimens(@DimenRes int id) {
        // Returns the dimension already converted to pixels as an unrounded float.
        return PaApp.getContext().getResources().getDimension(id);
    }

    public static Uri getDefaultAvaterUri() {
        // nextInt(3) yields only 0, 1 or 2, so the default branch is never reached and only acts
        // as a fallback.
        int index = (new Random()).nextInt(3);
        String uriStr = null;
        switch (index) {
            case 0:
                uriStr = "res://com.zendavel.pa/2130903059";
                break;
            case 1:
                uriStr = "res://com.zendavel.pa/2130903060";
                break;
            case 2:
                uriStr = "res://com.zendavel.pa/2130903061";
                break;
            default:
                uriStr = "res://com.zendavel.pa/2130903059";
        }
        return Uri.parse(uriStr);
    }

    public static String getDefaultAvaterStr() {
        // Same choice as getDefaultAvaterUri, but returns the URI as a string. The index is drawn
        // independently.
        int index = (new Random()).nextInt(3);
        String avaterStr = null;
        switch (index) {
            case 0:
                avaterStr = "res://com.zendavel.pa/2130903059";
                break;
            case 1:
                avaterStr = "res://com.zendavel.pa/2130903060";
                break;
            case 2:
                avaterStr = "res://com.zendavel.pa/2130903061";
                break;
            default:
                avaterStr = "res://com.zendavel.pa/2130903059";
        }
        return avaterStr;
    }

    @DrawableRes
    public static int getDefaultAvaterResId() {
        // Picks one of the three default mipmap ids directly rather than a URI.
        int index = (new Random()).nextInt(3);
        int resId = R.mipmap.ic_default_other_01;
        switch (index) {
            case 0:
                resId = R.mipmap.ic_default_other_01;
                break;
            case 1:
                resId = R.mipmap.ic_default_other_02;
                break;
            case 2:
                resId = R.mipmap.ic_default_other_03;
                break;
            default:
                resId = R.mipmap.ic_default_other_01;
        }
        return resId;
    }

    public static String getMaleStr() {
        return getString(R.string.normal_user_male);
    }

    public static String getFemaleStr() {
        return getString(R.string.normal_user_female);
    }

    public static void setText(TextView tvView, @StringRes int strRes, Object... args) {
        // The resource string is a format pattern; for example, "%d new" with the argument 3 gives
        // "3 new". If the pattern and the arguments do not match, String.format throws.
        String str = tvView.getContext().getString(strRes);
        tvView.setText(String.format(str, args));
    }

    public static void drawPicRight(TextView textView, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        // setCompoundDrawables uses whatever bounds the drawable already has, so without setBounds
        // the icon would not be sized. Its minimum size is used here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Replaces all four compound drawables, so any left, top or bottom drawable is cleared.
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    public static void clearDraw(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }

    public static void drawPicLeft(TextView textView, @DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Like drawPicRight, this clears the other three sides.
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) PaApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying, so a null content throws instead of clearing the
        // clipboard.
        cmb.setText(content.trim());
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(float pxValue) {
        final float scale = PaApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative values. For example,
        // 100px at density 2.75 gives 36.36, plus 0.5 is 36.86, which becomes 36dp.
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dipValue) {
        final float scale = PaApp.getContext().getResources().getDisplayMetrics().density;
        // For example, 16dp at density 2.625 gives 42.0, plus 0.5 is 42.5, which truncates to
        // 42px.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static int px2sp(float pxValue) {
        // scaledDensity includes the user's font-size setting, so results follow the system text
        // scale, unlike the dp conversions.
        final float fontScale = PaApp.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(float spValue) {
        final float fontScale = PaApp.getContext().getResources().getDisplayMetrics().scaledDensity;
        // For example, 14sp with a scaledDensity of 3.45 gives 48.3, plus 0.5 is 48.8, which
        // becomes 48px.
        return (int) (spValue * fontScale + 0.5f);
    }

}
