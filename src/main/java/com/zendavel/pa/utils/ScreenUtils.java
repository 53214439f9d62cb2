package com.zendavel.pa.utils;

import android.content.Context;

public class ScreenUtils {

    /**
     * Screen height in pixels, as the display metrics report it.
     */
    public static int getHeight(Context context) {
        // Follows the current orientation, so height and width swap after a rotation.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Screen width in pixels, as the display metrics report it.
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
