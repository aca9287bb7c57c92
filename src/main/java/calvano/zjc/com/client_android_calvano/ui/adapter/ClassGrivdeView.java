/*
 * Feeds product subcategories to a grid, with each cell showing a name and an image. getView
 * reuses cells through a holder kept in the view's tag. Tapping a cell opens TwoClassActivity with
 * that subcategory's name, id, parent id and grid position. The list is read in place, so getCount
 * needs it to be non-null.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ClassResult;
import calvano.zjc.com.client_android_calvano.ui.activity.TwoClassActivity;

public class ClassGrivdeView extends BaseAdapter {
List<ClassResult.DataBean.ProductTypesBean.SubTypesBean> list ;
    Context  context;
    LayoutInflater inflater ;

  public  ClassGrivdeView(List<ClassResult.DataBean.ProductTypesBean.SubTypesBean> list ,Context  context ){
      this.list=list;
      this.context=context;
      inflater = LayoutInflater.from(context);

  }



    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder ;
        // A cell is inflated and its views looked up only when no recycled view is offered;
        // otherwise the holder is taken from the tag.
        if (view==null){
            view =inflater.inflate(R.layout.class_grideview_item,viewGroup,false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }
        ClassResult.DataBean.ProductTypesBean.SubTypesBean subTypesBean = list.get(i);
        viewHolder.goodsname.setText(subTypesBean.getName());
        // The handler reads list entry i at tap time, using the index captured when the cell was
        // bound, and also passes that index as "position".
        viewHolder.googsll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TwoClassActivity.class);
                intent.putExtra("gtitle", list.get(i).getName());
                intent.putExtra("gid", list.get(i).getId());
                intent.putExtra("parendId", list.get(i).getParentId());
                intent.putExtra("position", i);
                context.startActivity(intent);

            }
        });
        // Loaded on every bind, so a reused cell always gets this subcategory's image; SOURCE
        // keeps the downloaded original in the disk cache.
        Glide.with(context).load(subTypesBean.getImageUrl()).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.goodsimg);


        return view;
    }
    /**
     * Holds the three child views that are found once per inflated cell.
     */
    public  class ViewHolder {
        public ImageView goodsimg;
        public TextView goodsname;
        public LinearLayout googsll;

        public ViewHolder(View view) {
            goodsimg = (ImageView) view.findViewById(R.id.goods_img);
            goodsname = (TextView) view.findViewById(R.id.goods_name);
            googsll = (LinearLayout) view.findViewById(R.id.goods_ll);
        }
    }
}
