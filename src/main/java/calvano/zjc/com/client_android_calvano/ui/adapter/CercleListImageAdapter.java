/*
 * Backs an image grid from one of two lists: urls, drawn through Glide, or raw image bytes decoded
 * to bitmaps. Whichever list is set decides every count, item and bind, and urls win when set. The
 * url form built with isCache false also fetches each url through Picasso at 300 by 300. Once
 * loaded, each image is stored as a CircleImageBean under the given id unless a row with that url
 * already exists.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.database.DatabaseHelper;
import calvano.zjc.com.client_android_calvano.database.GeneralDao;
import calvano.zjc.com.client_android_calvano.model.CircleImageBean;
import calvano.zjc.com.client_android_calvano.utils.BitmapUtil;

/**
 * Image grid of a post or comment. Shows image urls, or image bytes from the circle cache; the
 * url form built for a post also stores each image's bytes in that cache under the post's id.
 */
public class CercleListImageAdapter extends BaseAdapter {
    private List<String> urls;
    private List<byte[]> bytes;
    private Context context;
    // Picasso keeps targets weakly, so they are held here until loaded.
    private List<Target> targets = new ArrayList<>();

    public CercleListImageAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    /**
     * With isCache false, caching starts right here at construction, with one Picasso request per
     * url.
     */
    public CercleListImageAdapter(List<String> urls, Context context, boolean isCache, String id) {
        this(urls, context);
        if (!isCache) {
            for (String url : urls) {
                cache(url, id);
            }
        }
    }

    public CercleListImageAdapter(List<byte[]> bytes, Context context, boolean isCache, String id, int type) {
        this.bytes = bytes;
        this.context = context;
    }

    private void cache(final String url, final String id) {
        // Null or empty urls are skipped, so they never reach Picasso or the cache table.
        if (url == null || url.equals("")) {
            return;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                // The target removes itself first, so it is released whether or not the insert
                // below succeeds.
                targets.remove(this);
                GeneralDao<CircleImageBean> imageDao = new GeneralDao<CircleImageBean>(context);
                List<CircleImageBean> list = imageDao.queryForEq(CircleImageBean.class, "url", url);
                // An existing row for the same url blocks the insert, so an image is stored at
                // most once per url. A null query result counts as no row.
                if (bitmap != null && (list == null || list.size() == 0)) {
                    CircleImageBean bean = new CircleImageBean(BitmapUtil.Bitmap2Bytes(bitmap), id, url, System.currentTimeMillis());
                    try {
                        // The stored bytes are those of the 300 by 300 center-cropped bitmap, not
                        // the original image.
                        DatabaseHelper.getInstance(context).getDao(CircleImageBean.class).create(bean);
                    } catch (SQLException e) {
                        // A failed insert is only logged, and the image simply stays uncached.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        targets.add(target);
        Picasso.with(context).load(url).resize(300, 300).centerCrop().into(target);
    }

    @Override
    public int getCount() {
        // If urls is set it is used; otherwise the byte list must be set.
        return urls != null ? urls.size() : bytes.size();
    }

    @Override
    public Object getItem(int position) {
        return urls != null ? urls.get(position) : bytes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cercle_list_image, parent, false);
        }
        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        if (urls != null) {
            Glide.with(context).load(urls.get(position)).placeholder(R.mipmap.zhanweitu).centerCrop().into(imageView);
        } else if (bytes.get(position) != null) {
            imageView.setImageBitmap(BitmapUtil.Bytes2Bimap(bytes.get(position)));
        }
        return view;
    }
}
