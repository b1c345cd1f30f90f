/*
 * Builds a Fresco image pipeline configuration with a bitmap memory cache sized to a quarter of
 * the maximum heap and two disk caches, one for small images and one default, both under the app's
 * cache directory. The single public method first fixes the memory cache parameters behind a
 * supplier, then builds the two disk cache configs, and finally feeds all of them into the
 * pipeline builder. It keeps no state between calls and returns a fresh config each time.
 */
package com.calsalio.basic.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.disk.NoOpDiskTrimmableRegistry;
import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.NoOpMemoryTrimmableRegistry;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

import java.io.File;

public class ImagePipelineConfigUtils {

    /**
     * 这里配置默认缓存区大小
     */
    private static final int MAX_DISK_CACHE_SIZE = 104857600;
    /**
     * Main disk cache limits drop from 100 MiB (104857600 = 100 × 1024 × 1024) to 60 MiB when disk
     * space is low and to 20 MiB when it is very low.
     */
    private static final int MAX_DISK_CACHE_LOW_SIZE = 62914560;
    private static final int MAX_DISK_CACHE_VERYLOW_SIZE = 20971520;

    /**
     * 这里配置小文件缓存区大小
     */
    private static final int MAX_SMALL_DISK_LOW_CACHE_SIZE = 62914560;
    /**
     * The small-image cache uses the same low and very-low limits (60 MiB and 20 MiB) and the same
     * 100 MiB normal limit as the main cache; only its directory name differs.
     */
    private static final int MAX_SMALL_DISK_VERYLOW_CACHE_SIZE = 20971520;

    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    /**
     * Computed once at class load; a 256 MiB maximum heap gives 268435456 / 4 = 67108864 bytes (64
     * MiB) for decoded bitmaps.
     */
    private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE/4;

    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "ImagePipelineCacheSmall";
    /**
     * Both caches share the same base directory, so these distinct names keep their files apart.
     */
    private static final String IMAGE_PIPELINE_CACHE_DIR = "ImagePipelineCacheDefault";

    public static ImagePipelineConfig getDefaultImagePipelineConfig(Context context) {

        // Entry counts and the single-entry size are set to Integer.MAX_VALUE, so only the byte
        // limits bound the cache, and the eviction queue may hold as many bytes as the cache
        // itself.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
                MAX_MEMORY_CACHE_SIZE, // 内存缓存中准备清除但尚未被删除的总图片的最大大小,以字节为单位。
                Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
                Integer.MAX_VALUE); // 内存缓存中单个图片的最大大小。
        // Returns the same instance on every call, so the memory limits stay fixed for the life of
        // the pipeline.
        Supplier<MemoryCacheParams> bitmapCacheParamsSupplier = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return bitmapCacheParams;
            }
        };

        //小图片二级缓存配置
        DiskCacheConfig.Builder smallCacheBuilder = DiskCacheConfig.newBuilder(context);
        File smallCacheDir = context.getApplicationContext().getCacheDir();
        smallCacheBuilder.setBaseDirectoryPathSupplier(Suppliers.of(smallCacheDir));
        smallCacheBuilder.setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR);
        smallCacheBuilder.setMaxCacheSize(MAX_DISK_CACHE_SIZE);
        smallCacheBuilder.setMaxCacheSizeOnLowDiskSpace(MAX_SMALL_DISK_LOW_CACHE_SIZE);
        smallCacheBuilder.setMaxCacheSizeOnVeryLowDiskSpace(MAX_SMALL_DISK_VERYLOW_CACHE_SIZE);
        // With a no-op registry this cache receives no external trim requests; its size is bounded
        // only by the three limits above.
        smallCacheBuilder.setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance());
        DiskCacheConfig diskSmallCacheConfig = smallCacheBuilder.build();

        //默认图片的二级缓存配置
        DiskCacheConfig.Builder cacheBuilder = DiskCacheConfig.newBuilder(context);
        // Default images are cached in the app's private cache directory.
        File cacheDir = context.getApplicationContext().getCacheDir();
        cacheBuilder.setBaseDirectoryPathSupplier(Suppliers.of(cacheDir));
        cacheBuilder.setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR);
        cacheBuilder.setMaxCacheSize(MAX_DISK_CACHE_SIZE);
        cacheBuilder.setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_LOW_SIZE);
        cacheBuilder.setMaxCacheSizeOnVeryLowDiskSpace(MAX_DISK_CACHE_VERYLOW_SIZE);
        cacheBuilder.setDiskTrimmableRegistry(NoOpDiskTrimmableRegistry.getInstance());
        DiskCacheConfig diskCacheConfig = cacheBuilder.build();

        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context); // 提供应用程序的上下文。
        // RGB_565 stores 2 bytes per pixel and has no alpha channel, so a 1000×1000 bitmap takes
        // 2,000,000 bytes instead of 4,000,000, but transparent images lose their transparency.
        configBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);  // 设置图片的解码配置。ARGB_8888默认
        configBuilder.setBitmapMemoryCacheParamsSupplier(bitmapCacheParamsSupplier);  // MemoryCacheParams：图片缓存参数
        configBuilder.setSmallImageDiskCacheConfig(diskSmallCacheConfig);  // 设置小图片的磁盘缓存的配置
        configBuilder.setMainDiskCacheConfig(diskCacheConfig);  //设置大图片的磁盘缓存的配置
        configBuilder.setMemoryTrimmableRegistry(NoOpMemoryTrimmableRegistry.getInstance());  // 内存修剪的注册表，这里使用Fresco提供的空实现
        // Lets the pipeline apply resize and rotation options to images fetched over the network,
        // not only to local ones.
        configBuilder.setResizeAndRotateEnabledForNetwork(true);

        // The no-op registry ignores this trimmable, so it is never invoked.
        new MemoryTrimmable() {
            @Override
            public void trim(MemoryTrimType trimType) {
                double suggestedTrimRatio = trimType.getSuggestedTrimRatio();
                if (MemoryTrimType.OnCloseToDalvikHeapLimit.getSuggestedTrimRatio() == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInBackground.getSuggestedTrimRatio()
                        == suggestedTrimRatio
                        || MemoryTrimType.OnSystemLowMemoryWhileAppInForeground.getSuggestedTrimRatio()
                        == suggestedTrimRatio) {
                    // Clear the bitmap and encoded memory caches
                    ImagePipeline pipeline = ImagePipelineFactory.getInstance().getImagePipeline();
                    pipeline.clearMemoryCaches();
                }
            }
        };

        // Every call builds a new config; the caches it describes are created later by whoever
        // initializes the pipeline with it.
        return configBuilder.build();
    }
}
