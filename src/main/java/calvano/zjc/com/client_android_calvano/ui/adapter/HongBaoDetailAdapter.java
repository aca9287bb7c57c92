/*
 * Supplies rows for a ListView showing the people who received a red packet. Each row has an
 * avatar, nickname, time, amount and a marker on the lucky entry. getView reuses a recycled row
 * when one is given and keeps its ViewHolder in the view's tag, so views are looked up only when a
 * row is first inflated. The type string given at construction picks the unit suffix shown after
 * each amount. setDataBeans swaps the whole list and asks the list to redraw.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoGroupResult;

public class HongBaoDetailAdapter extends BaseAdapter {
    private List<LingQuHongBaoGroupResult.DataBean.ListBean> dataBeans;
    private Context context;
    /**
     * Holds only the holder used by the latest getView call; it is reassigned on each call before
     * use.
     */
    ViewHolder holder;
    private String type = "";

    public HongBaoDetailAdapter(Context context, List<LingQuHongBaoGroupResult.DataBean.ListBean> dataBeans, String type) {
        this.context = context;
        this.dataBeans = dataBeans;
        this.type = type;
    }

    /**
     * Replaces the list reference, then notifies so the ListView calls getCount and getView again
     * with the new data.
     */
    public void setDataBeans(List<LingQuHongBaoGroupResult.DataBean.ListBean> dataBeans) {
        this.dataBeans = dataBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across list replacements.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A null view means no recycled row is available. The new row is inflated, its holder is
        // created once and stored in the tag for reuse.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.hongbao_detail_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        LingQuHongBaoGroupResult.DataBean.ListBean dataBean = dataBeans.get(position);
        // Both visibilities are set explicitly because a recycled row may still show the marker
        // from an earlier lucky entry.
        if (dataBean.isIs_luck()){
            holder.shousi.setVisibility(View.VISIBLE);
        } else {
            holder.shousi.setVisibility(View.GONE);
        }
        holder.nameView.setText(dataBean.getNick_name());
        holder.dataView.setText(dataBean.getCreate_time());
        Glide.with(context).load(dataBean.getAvatar()).placeholder(R.mipmap.zhanweitu).into(holder.icon);
        // Type "2" gives the first unit suffix and any other value gives the second. For example,
        // money 5 with type "2" shows 5 followed by the first suffix.
        if (type.equals("2")){
            holder.jineView.setText(dataBean.getMoney()+"颗");
        } else {
            holder.jineView.setText(dataBean.getMoney()+"元");
        }
        return view;
    }

    /**
     * Its annotated fields are filled by ButterKnife, through the matching ViewBinding class, when
     * the constructor runs.
     */
    static class ViewHolder {
        @BindView(R.id.icon)
        RoundedImageView icon;
        @BindView(R.id.name_view)
        TextView nameView;
        @BindView(R.id.jine_view)
        TextView jineView;
        @BindView(R.id.top_layout)
        RelativeLayout topLayout;
        @BindView(R.id.data_view)
        TextView dataView;
        @BindView(R.id.shousi)
        TextView shousi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
