// Replacement for Android-BitmapCache (uk.co.senab.bitmapcache), not the library itself: a memory LRU of bitmaps plus a disk folder.
package uk.co.senab.bitmapcache;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * Keeps an LRU of bitmaps in memory, weighed by byte count, or none when the size is not positive,
 * plus a disk folder that build() creates but never reads or writes. Unlike Android-BitmapCache,
 * this stub offers no way to get or put bitmaps.
 */
public class BitmapLruCache {
    private final LruCache<String, Bitmap> mMemoryCache;
    private final File mDiskCacheLocation;

    BitmapLruCache(int memoryCacheMaxSize, File diskCacheLocation) {
        mMemoryCache = memoryCacheMaxSize > 0 ? new LruCache<String, Bitmap>(memoryCacheMaxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        } : null;
        mDiskCacheLocation = diskCacheLocation;
    }

    public static class Builder {
        private static final int DEFAULT_MEM_CACHE_MAX_SIZE = 3 * 1024 * 1024;
        private static final float DEFAULT_HEAP_PERCENTAGE = 1f / 8f;

        private final Context mContext;
        private boolean mMemoryCacheEnabled = true;
        private int mMemoryCacheMaxSize = DEFAULT_MEM_CACHE_MAX_SIZE;
        private boolean mDiskCacheEnabled;
        private File mDiskCacheLocation;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMemoryCacheEnabled(boolean enabled) {
            mMemoryCacheEnabled = enabled;
            return this;
        }

        /** Sizes the memory cache to an eighth of the heap this app may use. */
        public Builder setMemoryCacheMaxSizeUsingHeapSize() {
            mMemoryCacheMaxSize = Math.round(Runtime.getRuntime().maxMemory() * DEFAULT_HEAP_PERCENTAGE);
            return this;
        }

        public Builder setDiskCacheEnabled(boolean enabled) {
            mDiskCacheEnabled = enabled;
            return this;
        }

        public Builder setDiskCacheLocation(File location) {
            mDiskCacheLocation = location;
            return this;
        }

        public BitmapLruCache build() {
            File disk = null;
            if (mDiskCacheEnabled) {
                disk = mDiskCacheLocation != null ? mDiskCacheLocation : mContext.getCacheDir();
                if (!disk.exists()) {
                    disk.mkdirs();
                }
            }
            return new BitmapLruCache(mMemoryCacheEnabled ? mMemoryCacheMaxSize : 0, disk);
        }
    }
}
