/*
 * Fills a list-style view with group members' avatars followed by needPeople placeholder cells.
 * For example, 2 members and needPeople 3 give 5 cells: indices 0–1 show avatars and 2–4 show the
 * question-mark placeholder. needPeople is 0 until setDataList is called, and setDataList itself
 * does not notify the view of changes.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;

public class PinTuanDetailAdapter extends BaseAdapter {
    Context context;
    List<PinTuanDetailResult.DataBean.ListBean> dataList;
    int needPeople;
    String type;

    public PinTuanDetailAdapter(Context context, List<PinTuanDetailResult.DataBean.ListBean> dataList, String type) {
        this.context = context;
        this.dataList = dataList;
        this.type = type;
    }

    /**
     * Replaces both the member list and the placeholder count; getCount depends on both.
     */
    public void setDataList(List<PinTuanDetailResult.DataBean.ListBean> dataList, int needPeople) {
        this.dataList = dataList;
        this.needPeople = needPeople;
    }

    @Override
    public int getCount() {
        // Members plus empty slots, so positions at or beyond dataList.size() are placeholders.
        return dataList.size() + needPeople;
    }

    @Override
    public Object getItem(int i) {
        // Only member positions map to data; placeholder positions are past the end of dataList.
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * A single shared field that is reassigned on every getView call; it refers to the current
     * row's holder only within that call.
     */
    ViewHolder holder;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pintuan_detail_adapter_layout_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Placeholder cell. Glide.clear cancels any avatar load started when this recycled view
        // showed a member, so that image cannot land on the placeholder later. The placeholder is
        // visible only when type is "拼单中".
        if (i >= dataList.size()) {
            Glide.clear(holder.iconView);
            if (type.equals("拼单中")) {
                holder.iconView.setVisibility(View.VISIBLE);
            }else {
                holder.iconView.setVisibility(View.GONE);
            }

            holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.pintuanwenhao));
            holder.faqiren.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            // Removes the question-mark background a recycled placeholder view may carry before
            // the avatar loads.
            holder.iconView.setBackground(null);
            Glide.with(context).load(dataList.get(i).getAvatar()).into(holder.iconView);
            // faqiren marks the group master; it is hidden in every other cell, including
            // placeholders.
            if (dataList.get(i).isIs_group_master()) {
                holder.faqiren.setVisibility(View.VISIBLE);
            } else {
                holder.faqiren.setVisibility(View.GONE);

            }
        }


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.icon_view)
        RoundedImageView iconView;
        @BindView(R.id.faqiren)
        ImageView faqiren;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
