package com.zendavel.pa.ui.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.zendavel.pa.R;
import com.zendavel.pa.core.fresco.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;

/**
 * 邀请分享的内容：分享页链接，以及带应用图标缩略图的微信分享
 */
public class ShareHelper {

    private static final String NORMAL_SHARE_PAGE_URL = "https://share.service.example/invite/";
    /**
     * Width and height in pixels requested for the icon thumbnail; both sides use the same value.
     */
    private static final int THUMB_SIZE = 120;

    public static String getNormalSharePageUrl() {
        return NORMAL_SHARE_PAGE_URL;
    }

    /**
     * Emits one model on the main thread, then completes. The thumbnail is the app icon loaded
     * through the image pipeline; if it cannot be loaded the model goes out without one.
     */
    public static Observable<WXShareModel> getWXShareModel(Context context, ImageLoader imageLoader) {
        String iconUrl = "res://" + context.getPackageName() + "/" + R.mipmap.app_icon;
        return Observable.<WXShareModel>create(emitter ->
                imageLoader.getBitmap(context, iconUrl, THUMB_SIZE, THUMB_SIZE, new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        // The pipeline owns the bitmap only while this runs, so it is encoded here.
                        emitter.onNext(newModel(context, toJpeg(bitmap)));
                        emitter.onComplete();
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                        emitter.onNext(newModel(context, null));
                        emitter.onComplete();
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static WXShareModel newModel(Context context, byte[] thumbData) {
        return new WXShareModel(context.getString(R.string.home_share_title),
                context.getString(R.string.home_share_description),
                getNormalSharePageUrl(), thumbData);
    }

    /**
     * A null bitmap gives null bytes, which newModel passes on as a model with no thumbnail.
     */
    private static byte[] toJpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
