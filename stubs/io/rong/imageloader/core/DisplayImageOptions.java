// Stands in for io.rong.imageloader.core.DisplayImageOptions (RongCloud's copy of Universal Image
// Loader): display options made by its Builder. The app builds them but loads no image with them,
// so the Builder keeps none of the values it is given.
package io.rong.imageloader.core;

import android.graphics.Bitmap;

public class DisplayImageOptions {
    public static class Builder {
        public Builder showStubImage(int resId) {
            return this;
        }

        public Builder showImageForEmptyUri(int resId) {
            return this;
        }

        public Builder showImageOnFail(int resId) {
            return this;
        }

        public Builder cacheInMemory(boolean value) {
            return this;
        }

        public Builder cacheOnDisc(boolean value) {
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config config) {
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions();
        }
    }
}
