/*
 * Wraps the system InputMethodManager to show, hide, toggle and query the soft keyboard, fetching
 * the manager from the app context on every call. isKeyboardShow instead infers whether the
 * keyboard is up from window geometry.
 */
package com.zendavel.pa.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zendavel.pa.core.PaApp;

public class KeyboardUtil {
    private static final int softKeyboardHeight = 100;//最小高度差（dp），超过即视为键盘已弹出

    private KeyboardUtil() {
    }

    public static InputMethodManager getImm() {
        InputMethodManager imm = (InputMethodManager) PaApp.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm;
    }

    public static void hideSoftInput(View view) {
        getImm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view) {
        // Focus is requested first because the input method attaches to the focused view.
        view.requestFocus();
        getImm().showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static boolean isActive() {
        return getImm().isActive();
    }

    public static void toggleSoftInput() {
        getImm().toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    public static boolean isKeyboardShow(View rootView) {
        final Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        final DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The visible frame shrinks when the keyboard covers the window. For example, with density
        // 3 the threshold is 300px, and a root bottom of 1920 with a frame bottom of 1100 gives a
        // difference of 820, which counts as shown.
        final int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

}
