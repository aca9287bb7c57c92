/*
 * Shows the user's saved addresses in a RecyclerView. Each row is a SlidingButtonView whose
 * content area is as wide as the screen, with edit and delete controls. Row clicks, edits and
 * deletes are passed by position to the AddressActivity listener. The adapter also acts as the
 * sliding listener for every row: it remembers the one open menu and closes it when another row is
 * touched, so at most one menu stays open.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AddressActivity;
import calvano.zjc.com.client_android_calvano.ui.view.SlidingButtonView;
import calvano.zjc.com.client_android_calvano.utils.AddrUtils;

public class AddrRecyclerAdapter extends RecyclerView.Adapter<AddrRecyclerAdapter.SimpleHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Context mContext;
    /**
     * The row whose sliding menu is currently open, or null when none is.
     */
    private SlidingButtonView mMenu;
    private AddressActivity.onItemListenerClick onItemListenerClick;
    /**
     * The constructor replaces this with the caller's list, which may be null. getItemCount then
     * reports 0.
     */
    private List<AddressListResult.DataBean> mDatas = new ArrayList<>();

    public void setOnItemListenerClick(AddressActivity.onItemListenerClick onItemListenerClick) {
        this.onItemListenerClick = onItemListenerClick;
    }

    public AddrRecyclerAdapter(Context mContext, List<AddressListResult.DataBean> List) {
        this.mContext = mContext;
        this.mDatas = List;
    }

    @Override
    public SimpleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.address_item, parent, false);
        return new SimpleHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleHolder holder, final int position) {
        final AddressListResult.DataBean dataBean = mDatas.get(position);
        holder.name.setText(dataBean.getName());
        holder.phone.setText(dataBean.getPhone());
        // The province, city, county and detailed parts are joined with no separator between them.
        holder.allAddr.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getCounty() + dataBean.getDetailed());
        // Sets the content area to the screen width, so the content alone fills the visible width.
        holder.layout_content.getLayoutParams().width = AddrUtils.getScreenWidth(mContext);
        // An is_default of "1" shows the default mark and the checked image. Any other value hides
        // the mark and shows the unchecked image.
        if (dataBean.getIs_default().equals("1")) {
            holder.defImg.setVisibility(View.VISIBLE);
            holder.checkImg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.xuanzhong));
        } else {
            holder.defImg.setVisibility(View.GONE);
            holder.checkImg.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.weixuan));
        }

        holder.editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the position captured when the row was bound.
                onItemListenerClick.onEcitorAdd(view,position);

            }
        });

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time rather than bind time, so it stays right if
                // rows have shifted since binding.
                int n = holder.getLayoutPosition();
                onItemListenerClick.onDeleteAdd(view, n);
            }
        });

        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemListenerClick.onUpDataAdd(view, position);
                // Rebinds every row after the listener runs, so changes it made to the data show
                // up.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Only notifies. The item must already be in the list at that position.
     */
    public void addData(int position) {
        notifyItemInserted(position);
    }

    //移除数据源
    public void removeData(int position) {
        // Removes the item from the shared list and then rebinds every row.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Called by a row when its menu opens. That row becomes the tracked open menu.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * A touch on any row other than the open one closes the open menu. A touch on the open row
     * itself leaves it open.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingDeleteView) {
        if (menuIsOpen()) {
            if (mMenu != slidingDeleteView) {
                closeMenu();
            }
        }
    }

    /**
     * Assumes a menu is open. In this file it is only called after menuIsOpen returns true.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * True exactly when an open row is being tracked.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    class SimpleHolder extends RecyclerView.ViewHolder {

        TextView delete;
        ImageView checkImg;//选择
        RelativeLayout layout_content;//内容
        TextView name;
        TextView phone;
        TextView allAddr;
        LinearLayout slideMeau;
        ImageView editor;
        ImageView defImg;

        /**
         * The row's root view must be a SlidingButtonView, or the cast below throws. The cast
         * registers this adapter to receive its open and touch events.
         */
        public SimpleHolder(View itemView) {

            super(itemView);

            delete = (TextView) itemView.findViewById(R.id.addr_delete);
            checkImg = (ImageView) itemView.findViewById(R.id.addr_checkImg);
            layout_content = (RelativeLayout) itemView.findViewById(R.id.addr_content);
            name = (TextView) itemView.findViewById(R.id.addr_name);
            phone = (TextView) itemView.findViewById(R.id.addr_phone);
            slideMeau = (LinearLayout) itemView.findViewById(R.id.addr_sildeMeau);
            defImg = (ImageView) itemView.findViewById(R.id.addr_defImg);
            allAddr = (TextView) itemView.findViewById(R.id.addr_all);
            editor = (ImageView) itemView.findViewById(R.id.addr_editor);
            ((SlidingButtonView) itemView).setSlidingButtonListener(AddrRecyclerAdapter.this);

        }

    }

}
