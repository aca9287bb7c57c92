/*
 * Shows product reviews in a RecyclerView: each row gets a masked nickname, the review text and
 * time, an avatar, and a grid of review images. The image URLs of a row are copied into a fresh
 * list that feeds a CercleListImageAdapter. That list is also passed, with the tapped index, to
 * ImageLookActivity, so the viewer opens on the image that was touched. Rows without an image list
 * get their grid adapter and click handler cleared.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.EvaluateResult;
import calvano.zjc.com.client_android_calvano.ui.activity.ImageLookActivity;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;

public class EvaluateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<EvaluateResult.DataBean.ListBean> list;
    /**
     * Points at the list built by the latest bind that had images; each click handler uses the
     * list captured for its own row, not this field.
     */
    List<String> imges = new ArrayList<>();

    public EvaluateAdapter(Context context, List<EvaluateResult.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.appraise_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EvaluateResult.DataBean.ListBean listBean = list.get(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        String nick_name = listBean.getNick_name();
        // Cleared first so a recycled row shows no name when nick_name is null or empty, instead
        // of keeping the previous row's name.
        viewHolder.name.setText("");
        if (nick_name != null) {
            if (nick_name.length() > 0) {
                String replace = nick_name.substring(0, 1);
                // String.replace swaps every occurrence of the first character, not just the first
                // one: "anna" becomes "*nn*".
                String newStr = nick_name.replace(replace, "*");
                viewHolder.name.setText(newStr);
            }
        }

        viewHolder.text.setText(listBean.getContent());
        viewHolder.time.setText(listBean.getCreate_time());
        // A null or empty avatar falls back to the launcher icon, cached on disk in its source
        // form.
        if (listBean.getAvatar() != null && !listBean.getAvatar().equals("")) {
            Glide.with(context).load(listBean.getAvatar()).fitCenter().into(viewHolder.img);
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.img);
        }

        List<EvaluateResult.DataBean.ListBean.ImageBean> imageList = listBean.getImage();
        if (imageList != null) {
            // each row keeps its own list so other rows' binds don't change it
            imges = new ArrayList<>();
            final List<String> itemImages = imges;
            for (int i = 0; i < imageList.size(); i++) {
                itemImages.add(imageList.get(i).getImage_url());
            }
            CercleListImageAdapter adapter = new CercleListImageAdapter(itemImages, context);
            viewHolder.gridViewImg.setAdapter(adapter);
            viewHolder.gridViewImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    Intent intent = new Intent(context, ImageLookActivity.class);
                    // The cast to Serializable holds because the list is an ArrayList; "pos" is
                    // the tapped grid index.
                    intent.putExtra("images", (Serializable) itemImages);
                    intent.putExtra("pos", i);
                    intent.putExtra("type", "商品评价图片");
                    context.startActivity(intent);
                }
            });
        } else {
            // Without this, a recycled row would keep the previous row's images and open them when
            // tapped.
            viewHolder.gridViewImg.setAdapter(null);
            viewHolder.gridViewImg.setOnItemClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the avatar, name, time, text and image grid views once per created row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView img;
        TextView name, time, text;
        MyGridView gridViewImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.appraise_img);
            name = itemView.findViewById(R.id.appraise_name);
            time = itemView.findViewById(R.id.appraise_time);
            text = itemView.findViewById(R.id.appraise_tv);
            gridViewImg = itemView.findViewById(R.id.gv);
        }
    }
}
