// Stand-in for Zhihu's Matisse image picker (not served): the option chain of a selection. The
// device gallery that stands in for the picker takes none of these options.
package com.zhihu.matisse;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

public final class SelectionCreator {
    private final Fragment mFragment;

    SelectionCreator(Fragment fragment) {
        mFragment = fragment;
    }

    public SelectionCreator countable(boolean countable) {
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(GlideEngine imageEngine) {
        return this;
    }

    /** Starts the gallery; its answer arrives in the fragment's onActivityResult. */
    public void forResult(int requestCode) {
        // The gallery answers with one picked image as the intent's data, unlike Matisse's list of
        // selected URIs.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        mFragment.startActivityForResult(intent, requestCode);
    }
}
