/*
 * Gives the banner library an image loader that passes each page's path, of whatever type Glide
 * accepts, to Glide with a placeholder shown until it loads.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Loads banner pages with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).placeholder(R.mipmap.zhanweitu).into(imageView);
    }
}
