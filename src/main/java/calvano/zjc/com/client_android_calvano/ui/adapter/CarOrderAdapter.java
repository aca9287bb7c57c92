/*
 * Shows one image cell per url in a RecyclerView, loading each url with Glide into the cell's
 * image view and showing a placeholder while it loads.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;

/**
 * Strip of the product images of a multi-item order.
 */
public class CarOrderAdapter extends RecyclerView.Adapter<CarOrderAdapter.MyViewHolder> {
    /**
     * The list is used as given; getItemCount reads its current size on each call.
     */
    private List<String> listImgs;
    private Context context;

    public CarOrderAdapter(List<String> listImgs, Context context) {
        this.listImgs = listImgs;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // fitCenter scales the whole image inside the cell without cropping. SOURCE keeps the
        // downloaded original in Glide's disk cache, so a cell scrolled back into view need not
        // fetch the image again.
        Glide.with(context).load(listImgs.get(position)).placeholder(R.mipmap.zhanweitu).fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return listImgs.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image_view);
        }
    }
}
