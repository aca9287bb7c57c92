/*
 * Feeds an adapter-backed list of logistics tracking entries, each row showing the content text
 * and the time beside a timeline icon and line. Rows are recycled through a ViewHolder that is
 * stored as the view's tag and bound by ButterKnife. The entry at index 0 is styled as the latest
 * one, with the top line hidden, the wuliuduihao icon and R.color.luse text; all other entries get
 * the default icon and colour. Last of all, the content text and its TextView are passed to
 * SpannableStringUtil.setTelUrl.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;
import calvano.zjc.com.client_android_calvano.utils.SpannableStringUtil;

public class WuLiuDetailAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call, it only refers to the holder of the row being bound at
     * that moment.
     */
    ViewHolder holder;
    Context context;
    String state;
    List<WuLiuDetailResult.DataBean.ExpressDataBean> dataBeanList;

    public WuLiuDetailAdapter(Context context, List<WuLiuDetailResult.DataBean.ExpressDataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    /**
     * Replaces the list without notifying the view, so the caller has to refresh the list for the
     * new entries to show.
     */
    public void setData(List<WuLiuDetailResult.DataBean.ExpressDataBean> dataBeanList, String state) {
        this.dataBeanList = dataBeanList;
        this.state = state;
    }


    @Override
    public int getCount() {
        return dataBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            // Inflating with a null parent means the layout params of the row root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.wuliu_detail_adapter_item_layout, null);
            holder = new ViewHolder(view);
            // The tag stores the holder so that a recycled view can skip the ButterKnife lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        WuLiuDetailResult.DataBean.ExpressDataBean dataBean = dataBeanList.get(i);
        holder.tvView1.setText(dataBean.getContext());// 物流内容
        holder.tvView2.setText(dataBean.getTime());// 物流时间
        // Index 0 is the top row, so hiding its top line makes the timeline start at the first
        // icon.
        if (i == 0) {
            holder.viewTopLine.setVisibility(View.INVISIBLE);
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.wuliuduihao));
            holder.tvView1.setTextColor(context.getResources().getColor(R.color.luse));
            holder.tvView2.setTextColor(context.getResources().getColor(R.color.luse));
        } else {
            // Recycled rows can come from index 0, so every branch sets the visibility, icon and
            // colours again.
            holder.viewTopLine.setVisibility(View.VISIBLE);
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.wuliumoren));
            holder.tvView1.setTextColor(context.getResources().getColor(R.color.colorTextColor0));
            holder.tvView2.setTextColor(context.getResources().getColor(R.color.colorTextColor0));
        }

        // Runs after the plain setText and colour, so whatever this helper applies to tvView1
        // comes last.
        SpannableStringUtil.setTelUrl(context, holder.tvView1, dataBean.getContext());
        return view;
    }


    static
    class ViewHolder {

        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.image_view)
        ImageView imageView;
        @BindView(R.id.tv_view1)
        TextView tvView1;
        @BindView(R.id.tv_view2)
        TextView tvView2;
        @BindView(R.id.tv_view3)
        TextView tvView3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
