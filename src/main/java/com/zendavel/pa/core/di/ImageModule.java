/*
 * Builds the Fresco image pipeline configuration as a Dagger module. Two disk cache configs and
 * the bitmap memory cache limits are provided separately, then combined with an OkHttpClient into
 * one ImagePipelineConfig. The small-image cache sits in the internal cache directory, while the
 * main cache prefers the external one. Named qualifiers pair each directory with its matching
 * cache config.
 */
package com.zendavel.pa.core.di;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.BitmapCounterProvider;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class ImageModule {

    /**
     * A quarter of the maximum heap the runtime allows, computed once when the class loads; with a
     * 256 MB heap this is 268435456 / 4 = 67108864 bytes, or 64 MB.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = (int) Runtime.getRuntime().maxMemory() / 4;

    /**
     * Small-image disk limits in bytes, where ByteConstants.MB is 1024 * 1024: 40 MB normally, cut
     * to 20 MB on low and 5 MB on very low free disk space.
     */
    private static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 5 * ByteConstants.MB;
    private static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 20 * ByteConstants.MB;
    private static final int MAX_SMALL_DISK_CACHE_SIZE = 40 * ByteConstants.MB;

    /**
     * The same three tiers for the main disk cache: 75, 30 and 15 MB.
     */
    private static final int MAX_DISK_CACHE_VERYLOW_SIZE = 15 * ByteConstants.MB;
    private static final int MAX_DISK_CACHE_LOW_SIZE = 30 * ByteConstants.MB;
    private static final int MAX_DISK_CACHE_SIZE = 75 * ByteConstants.MB;

    /**
     * When external storage is unavailable, both caches sit under the same internal cache
     * directory, so these distinct subdirectory names are what keep their files apart.
     */
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "imagepipeline_cache_small";
    private static final String IMAGE_PIPELINE_CACHE_DIR = "imagepipeline_cache";

    @Singleton
    @Provides
    ImagePipelineConfig provideImageConfig(Application context, OkHttpClient okHttpClient,
                                           @Named("small") DiskCacheConfig smallCacheConfig,
                                           @Named("normal") DiskCacheConfig diskCacheConfig,
                                           MemoryCacheParams bitmapCacheParams) {
        // Network fetches go through the given OkHttpClient. RGB_565 uses two bytes per pixel and
        // has no alpha channel, half the memory of ARGB_8888. Downsampling lets the decoder shrink
        // images toward their requested resize.
        ImagePipelineConfig imagePipelineConfig = OkHttpImagePipelineConfigFactory.newBuilder(context, okHttpClient)
                .setBitmapMemoryCacheParamsSupplier(() -> bitmapCacheParams)//内存缓存
                .setBitmapsConfig(Bitmap.Config.RGB_565)//图片格式
                .setMainDiskCacheConfig(diskCacheConfig)
                .setDownsampleEnabled(true)//图片缩放开关
                .setSmallImageDiskCacheConfig(smallCacheConfig)
                .build();
        return imagePipelineConfig;
    }

    @Singleton
    @Named("smallCacheDir")
    @Provides
    File provideSmallCacheDir(Application context) {
        // Returns the internal cache directory unchanged and does not create it; the small cache
        // config appends its own subdirectory.
        File baseFile = context.getCacheDir();
        return baseFile;
    }

    @Singleton
    @Named("small")
    @Provides
    DiskCacheConfig provideDiskCacheConfigSmall(Application context, @Named("smallCacheDir") File baseFile) {
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(new File(baseFile, IMAGE_PIPELINE_SMALL_CACHE_DIR))
                .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                .setMaxCacheSize(MAX_SMALL_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE)
                .build();
        return diskCacheConfig;
    }

    @Singleton
    @Named("normalCacheDir")
    @Provides
    File provideNormalCacheDir(Application context) {
        // The directory comes from getDiskCacheDir and is created with mkdirs if it does not exist
        // yet.
        File baseFile = getDiskCacheDir(context);
        if (!baseFile.exists()) {
            baseFile.mkdirs();
        }
        return baseFile;
    }

    @Singleton
    @Named("normal")
    @Provides
    DiskCacheConfig provideDiskCacheConfig(Application context, @Named("normalCacheDir") File baseFile) {
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                .setBaseDirectoryPath(new File(baseFile, IMAGE_PIPELINE_CACHE_DIR))
                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE)
                .setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE)
                .build();
        return diskCacheConfig;
    }

    @Singleton
    @Provides
    MemoryCacheParams provideMemoryCacheParams() {
        int maxSize = MAX_MEMORY_CACHE_SIZE;
        int maxCount = Integer.MAX_VALUE;
        // On API 19 and below, the size is also capped at 95% of
        // BitmapCounterProvider.MAX_BITMAP_TOTAL_SIZE and the count at 382, whichever limit is
        // lower.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            maxSize = Math.min(maxSize, (int) (BitmapCounterProvider.MAX_BITMAP_TOTAL_SIZE * 0.95f));
            maxCount = Math.min(maxCount, 382);
        }
        // Integer.MAX_VALUE leaves the eviction queue and per-entry limits effectively unbounded,
        // so maxSize and maxCount are what bound the cache.
        MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                maxSize, // Max total size of elements in the cache
                maxCount,                     // Max entries in the cache
                Integer.MAX_VALUE,                          // Max total size of elements in eviction queue
                Integer.MAX_VALUE,                          // Max length of eviction queue
                Integer.MAX_VALUE);                         // Max cache entry size
        return bitmapCacheParams;
    }

    /**
     * Chooses external cache storage when it is mounted or not removable and getExternalCacheDir
     * is non-null. Otherwise, for example with a removed card, it falls back to the internal cache
     * directory.
     */
    public File getDiskCacheDir(Application context) {
        String cachePath;
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable())
                && context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath);
    }
}
