// Stand-in for Zhihu's Matisse image picker (not served): hands the choice to the device gallery
// through an ACTION_PICK intent and reads the picked paths back from the result (a content: answer is
// read into a cache file first).
package com.zhihu.matisse;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** Result extra with the picked file paths, as the real picker returns them. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    /** The app's context, kept by from() for reading a content: answer. */
    private static Context sContext;

    private final Fragment mFragment;

    private Matisse(Fragment fragment) {
        mFragment = fragment;
        sContext = fragment.getContext().getApplicationContext();
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    /** Only images are ever chosen (MimeType.ofImage()), which is all the gallery offers. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        // The mime types are ignored here; the library's own picker filters by them.
        return new SelectionCreator(mFragment);
    }

    /**
     * The paths of the result extra; else the path of a file: data Uri, or of the cache file that a
     * content: data Uri was read into. The list holds one null when the result names no readable file.
     */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null && !paths.isEmpty()) {
            return paths;
        }
        Uri uri = data.getData();
        if (uri != null && "content".equals(uri.getScheme())) {
            return Collections.singletonList(copyToCache(uri));
        }
        return Collections.singletonList(uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : null);
    }

    private static String copyToCache(Uri uri) {
        File file = new File(sContext.getCacheDir(), "picked-" + System.currentTimeMillis());
        try (InputStream in = sContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, count);
            }
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
