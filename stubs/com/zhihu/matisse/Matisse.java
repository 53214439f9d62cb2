// Stand-in for Zhihu's Matisse image picker (not served): hands the choice to the device gallery
// through an ACTION_PICK intent and reads the picked paths back from the result.
package com.zhihu.matisse;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class Matisse {
    /** Result extra with the picked file paths, as the real picker returns them. */
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private final Fragment mFragment;

    private Matisse(Fragment fragment) {
        mFragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    /** Only images are ever chosen (MimeType.ofImage()), which is all the gallery offers. */
    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mFragment);
    }

    /**
     * The paths of the result extra; else the path of a file: data Uri. The list holds one null
     * when the result names no file.
     */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        if (paths != null && !paths.isEmpty()) {
            return paths;
        }
        Uri uri = data.getData();
        return Collections.singletonList(uri != null && "file".equals(uri.getScheme()) ? uri.getPath() : null);
    }
}
