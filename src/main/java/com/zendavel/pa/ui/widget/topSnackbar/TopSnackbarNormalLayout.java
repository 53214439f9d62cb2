/*
 * Builds a top snackbar view that shows a title and an icon, and fades it in and out. The static
 * parseData packs a message's content and icon URL into a Bundle, and initView later reads that
 * Bundle back into the views. Both sides use the same two key constants, so they must change
 * together. The view references are only looked up in onFinishInflate, so initView must run after
 * the layout is inflated.
 */
package com.zendavel.pa.ui.widget.topSnackbar;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zendavel.pa.R;
import com.zendavel.pa.core.rongYun.InstMessage;
import com.zendavel.pa.utils.EmptyUtil;

/**
 * Top snackbar content showing a title with an icon.
 */
public class TopSnackbarNormalLayout extends TopSnackbarContentLayout {
    private static final String KEY_ICON_URL   = "icon_url";
    private static final String KEY_TITLE      = "title";
    private              TextView           tvTitle;
    private              SimpleDraweeView   sdvIcon;

    public TopSnackbarNormalLayout(Context context) {
        this(context, null);
    }

    public TopSnackbarNormalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Bundle data) {
        // A bundle that EmptyUtil treats as empty leaves the current title and icon untouched,
        // which includes the null returned by parseData.
        if (EmptyUtil.isEmpty(data)) return;
        tvTitle.setText(data.getString(KEY_TITLE));
        String iconUrl = data.getString(KEY_ICON_URL);
        // A null or blank icon URL falls back to a fixed resource URI bundled with the app.
        if (TextUtils.isEmpty(iconUrl)) {
            sdvIcon.setImageURI(Uri.parse("res://com.zendavel.pa/2130903047"));
        } else {
            sdvIcon.setImageURI(iconUrl);
        }
    }

    public static Bundle parseData(InstMessage instMessage) {
        // Returns null for an empty message, so callers pass either a filled bundle or null into
        // initView.
        return EmptyUtil.isEmpty(instMessage)?null:putParams(instMessage.getContent(), instMessage.getIconUrl());
    }

    private static Bundle putParams(String title, String iconUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_ICON_URL, iconUrl);
        return bundle;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        sdvIcon = (SimpleDraweeView) findViewById(R.id.sdv_icon);
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Alpha is reset before animating, so the fade always runs from fully transparent to
        // opaque, even if an earlier fade stopped partway.
        ViewCompat.setAlpha(this, 0f);
        ViewCompat.animate(this).alpha(1f).setDuration(duration)
                .setStartDelay(delay).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        // Mirrors animateContentIn and always starts from fully opaque.
        ViewCompat.setAlpha(this, 1f);
        ViewCompat.animate(this).alpha(0f).setDuration(duration)
                .setStartDelay(delay).start();
    }


}
