/*
 * Shows at most the first two product comments in a list, each row holding a masked nickname, the
 * comment text, its time and an avatar. The list given to the constructor is read in place on
 * every call, and getView reuses rows through a holder kept in each view's tag.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.DetailResult;

public class AppraiseAdapter extends BaseAdapter {

    List<String> imgList = new ArrayList<>();
    Context  context;
    LayoutInflater inflater;
    /**
     * Kept as given and read directly, so getCount and getView see later changes to it, and
     * getItem indexes it without the two-row cap.
     */
    List<DetailResult.DataBean.ProductCommentsBean> list;

    public AppraiseAdapter(Context context, List<DetailResult.DataBean.ProductCommentsBean> list){
        this.context=context;
        this.list=list;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // Caps the row count at two: a null or empty list gives 0, one comment gives 1, and three
        // or more comments still give 2.
        if (list!=null&&list.size()>0){
            if (list.size()==1){
                return 1;
            }else if (list.size()>=2){
                return 2;
            }
        }else
            return 0;
        return 0;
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
    public View getView( int position,  View convertView,  ViewGroup parent) {
        MyViewHolder holder;
        // A row is inflated only when no recycled view is offered; its four child views are looked
        // up once and stored in the tag, so later binds skip findViewById.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.appraise_item, parent, false);
            holder = new MyViewHolder();

            holder.img = (RoundedImageView) convertView.findViewById(R.id.appraise_img);
            holder.name = (TextView) convertView.findViewById(R.id.appraise_name);
            holder.time = (TextView) convertView.findViewById(R.id.appraise_time);
            holder.text = (TextView) convertView.findViewById(R.id.appraise_tv);
            convertView.setTag(holder);
        } else {
            holder = (MyViewHolder) convertView.getTag();
        }

        DetailResult.DataBean.ProductCommentsBean productCommentsBean = list.get(position);

        String nick_name = productCommentsBean.getNick_name();
        if (nick_name != null && nick_name.length() > 0) {
            // Every occurrence of the first character is replaced, not only the first position:
            // "anna" becomes "*nn*". A null or empty name clears the field, so a recycled row
            // keeps no old name.
            String substring = nick_name.substring(0, 1);
            String newStr = nick_name.replace(substring, "*");

            holder.name.setText(newStr);
        } else {
            holder.name.setText("");
        }
        holder.text.setText(productCommentsBean.getContent());
        //评论时间
        holder.time.setText(productCommentsBean.getCreate_time());
        // A null or empty avatar URL falls back to the launcher icon, so a reused row always gets
        // a new image. The SOURCE strategy keeps that icon's original data in the disk cache.
        if (productCommentsBean.getAvatar()!=null&&!"".equals(productCommentsBean.getAvatar())){
            Glide.with(context).load(productCommentsBean.getAvatar()).fitCenter().into(holder.img);
        }else {
            Glide.with(context).load(R.mipmap.ic_launcher).fitCenter().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img);
        }


        return convertView;
    }


    public class MyViewHolder {

        RoundedImageView img;
        TextView name;
        TextView time;
        TextView text;
    }
}
