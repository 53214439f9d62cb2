/*
 * Wraps Fresco's image pipeline in one injectable singleton. The constructor initializes Fresco,
 * and each load method builds an ImageRequest through one of two private builders, wraps it in a
 * DraweeController and attaches it to a SimpleDraweeView. The load methods differ in how they
 * handle an empty URL: some skip the view, some fall back to a fixed resource URI, and one falls
 * back to a default avatar. They also differ in the placeholder or scale type they set on the
 * view's hierarchy first. getBitmap delivers a decoded image to a subscriber instead of a view,
 * and the rest forward pause, resume and cache eviction to the shared pipeline.
 */
package com.zendavel.pa.core.fresco;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zendavel.pa.R;
import com.zendavel.pa.utils.EmptyUtil;
import com.zendavel.pa.utils.ViewUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ImageLoader {

    private Application mApp;

    @Inject
    public ImageLoader(Application application, ImagePipelineConfig imagePipelineConfig) {
        // Every pipeline call in this class relies on Fresco having been initialized here, so an
        // instance must exist before any of them runs.
        Fresco.initialize(application, imagePipelineConfig);
        mApp = application;
    }

    /**
     * 加载图片
     */
    public void loadImage(SimpleDraweeView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // Passing the view's current controller lets Fresco reuse it rather than allocate a
            // new one, and tap-to-retry lets a failed load be retried by tapping the view. An
            // empty or null URL leaves the view untouched, so it keeps whatever it showed before.
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(defaultImageRequestBuilder(Uri.parse(imageUrl)))
                    .setTapToRetryEnabled(true)
                    .setOldController(imageView.getController())
                    .build();
            imageView.setController(controller);
        }
    }

    /**
     * 加载小图片
     */
    public void loadSmallImage(SimpleDraweeView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            // An empty URL falls back to a fixed local resource URI, so unlike loadImage the view
            // always gets a new controller.
            imageUrl = "res://com.zendavel.pa/2130903047";
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(smallImageRequestBuilder(Uri.parse(imageUrl)))
                .setTapToRetryEnabled(true)
                .setOldController(imageView.getController())
                .build();
        imageView.setController(controller);
    }

    /**
     * 加载头像
     */
    public void loadAvatarDefault(SimpleDraweeView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = ViewUtil.getDefaultAvaterStr();
        }
        // The placeholder is set before the controller is swapped, so it shows while the request
        // loads.
        imageView.getHierarchy().setPlaceholderImage(ViewUtil.getDefaultAvaterResId());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(smallImageRequestBuilder(Uri.parse(imageUrl)))
                .setTapToRetryEnabled(true)
                .setOldController(imageView.getController())
                .build();
        imageView.setController(controller);
    }

    /**
     * 加载头像
     */
    public void loadAvatarNone(SimpleDraweeView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = "res://com.zendavel.pa/2130903047";
        }
        imageView.getHierarchy().setPlaceholderImage(R.mipmap.ic_avatar_none);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(smallImageRequestBuilder(Uri.parse(imageUrl)))
                .setTapToRetryEnabled(true)
                .setOldController(imageView.getController())
                .build();
        imageView.setController(controller);
    }


    public void loadAvatarNone(SimpleDraweeView imageView, Uri uri) {
        // The placeholder is applied even when EmptyUtil reports the URI empty. In that case the
        // method returns before replacing the controller, so any previous controller stays
        // attached.
        imageView.getHierarchy().setPlaceholderImage(R.mipmap.ic_avatar_none);
        if (EmptyUtil.isEmpty(uri)) {
            return;
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(smallImageRequestBuilder(uri))
                .setTapToRetryEnabled(true)
                .setOldController(imageView.getController())
                .build();
        imageView.setController(controller);
    }

    public void loadFeed(SimpleDraweeView imageView, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // With FOCUS_CROP, a focus point of (0, 0) anchors the crop at the top-left corner.
            // For a tall image this keeps the top visible instead of the centre.
            PointF pointF = new PointF(0.0f, 0.0f);
            imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
            imageView.getHierarchy().setActualImageFocusPoint(pointF);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(smallImageRequestBuilder(Uri.parse(imageUrl)))
                    .setTapToRetryEnabled(true)
                    .setOldController(imageView.getController())
                    .build();
            imageView.setController(controller);
        }
    }


    public void getBitmap(Context context, String imageUrl, int width, int height, BaseBitmapDataSubscriber subscriber) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // CallerThreadExecutor runs the subscriber's callbacks on whichever thread the
            // pipeline delivers the result, so the subscriber must switch threads itself before
            // touching views. An empty URL means the subscriber is never called.
            getDataSource(context, Uri.parse(imageUrl), width, height)
                    .subscribe(subscriber, CallerThreadExecutor.getInstance());
        }
    }


    private DataSource<CloseableReference<CloseableImage>> getDataSource(Context context, Uri uri, int width, int height) {
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        // Resizing applies only when both sizes are positive. For example, 200 by 0 skips
        // ResizeOptions and decodes at full size.
        if (width > 0 && height > 0) {
            builder.setResizeOptions(new ResizeOptions(width, height));
        }
        ImageRequest imageRequest = builder.build();
        return Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
    }

    public void clearDiskCache(Uri uri) {
        Fresco.getImagePipeline().evictFromDiskCache(uri);
    }

    public void clearMemoryCache(Uri uri) {
        Fresco.getImagePipeline().evictFromMemoryCache(uri);
    }

    /**
     * Pairs with pause; while paused, the pipeline holds back queued requests until this is
     * called.
     */
    public void resume() {
        Fresco.getImagePipeline().resume();
    }

    public void pause() {
        Fresco.getImagePipeline().pause();
    }

    public void clearCaches() {
        Fresco.getImagePipeline().clearCaches();
    }

    public void clearDiskCaches() {
        Fresco.getImagePipeline().clearDiskCaches();
    }

    public void clearMemoryCaches() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * Requests built here use the SMALL disk cache, render progressive JPEGs progressively, and
     * rotate by EXIF orientation. Every load method except loadImage goes through this builder.
     */
    private ImageRequest smallImageRequestBuilder(Uri imageUri) {
        return ImageRequestBuilder
                .newBuilderWithSource(imageUri)
                .setCacheChoice(ImageRequest.CacheChoice.SMALL)
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();
    }


    /**
     * Identical to the small-image builder except that results go to the DEFAULT disk cache; only
     * loadImage uses it.
     */
    private ImageRequest defaultImageRequestBuilder(Uri imageUri) {
        return ImageRequestBuilder
                .newBuilderWithSource(imageUri)
                .setCacheChoice(ImageRequest.CacheChoice.DEFAULT)
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build();
    }
}
