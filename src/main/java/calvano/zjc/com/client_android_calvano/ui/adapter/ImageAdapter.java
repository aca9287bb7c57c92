/*
 * Feeds a cover-flow view with cards for a list of advisers, each showing a photo, name and
 * nickname. getCount reports a very large count so the flow can scroll without end. getItem,
 * getItemId and getCoverFlowItem map each position back into the list with a modulo. Each card is
 * built in getCoverFlowItem with a fixed size and, on API 21 and above, an elevation.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.ui.bean.FilmInfo;
import calvano.zjc.com.client_android_calvano.ui.view.FancyCoverFlowAdapter;

public class ImageAdapter extends FancyCoverFlowAdapter {

    private Context context;

    private List<FilmInfo> filmList;
    private List<HomeFragmentResult.DataBean.GoldAdvisersBean> goldAdvisers = new ArrayList<>();

    public ImageAdapter(Context context, List<HomeFragmentResult.DataBean.GoldAdvisersBean> goldAdvisers) {
        this.context = context;
        this.goldAdvisers = goldAdvisers;
    }

    // Endless cover flow: positions wrap around the adviser list
    @Override
    public int getCount() {
        // Returning 0 for an empty list keeps the view from asking for positions, so the modulo by
        // size below never divides by zero.
        return goldAdvisers.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // With three advisers, position 7 gives 7 % 3 = 1, which is the second adviser.
        return goldAdvisers.get(position % goldAdvisers.size());
    }

    @Override
    public long getItemId(int position) {
        // The id is the list index, so every lap of the endless flow repeats the same ids.
        return position % goldAdvisers.size();
    }

    @Override
    public View getCoverFlowItem(int position, View reusableView, ViewGroup parent) {
        // A fresh card is inflated from the adviser layout on every call.
        View imageViewContainer = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_zixunguwen, parent,
                false);
        // Gallery layout params fix each card at 410 by 400 pixels, whatever sizes the inflated
        // layout asks for.
        imageViewContainer.setLayoutParams(new Gallery.LayoutParams(410, 400));
        ImageView imvHead = imageViewContainer.findViewById(R.id.imv_head);
        TextView tvName = imageViewContainer.findViewById(R.id.tv_name);
        TextView tvTitle = imageViewContainer.findViewById(R.id.tv_title);
        // DiskCacheStrategy.SOURCE stores the originally downloaded image on disk, so later cards
        // for the same adviser decode from cache instead of downloading again.
        Glide.with(context).
                load(goldAdvisers.get(position % goldAdvisers.size()).getCoverUrl()).
                fitCenter().
                diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imvHead);
        tvName.setText(goldAdvisers.get(position % goldAdvisers.size()).getName());
        tvTitle.setText(goldAdvisers.get(position % goldAdvisers.size()).getNickname());

        // setElevation exists only from API 21, so older devices show the card without a shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageViewContainer.setElevation(4);
        }

        return imageViewContainer;
    }
}
