// Stands in for io.rong.imageloader.core.ImageLoader (RongCloud's copy of Universal Image Loader):
// the app only takes the instance and stops it; it loads nothing through it, so stop() has no
// loads to cancel.
package io.rong.imageloader.core;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void stop() {
    }
}
