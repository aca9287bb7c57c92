/*
 * Drives an expandable cart where groups are shops and children are their cart items, with the
 * selection held in one set of item objects shared by all rows. Every selection or quantity change
 * goes through changed(), which recomputes the selected totals, posts them and the all-selected
 * flag as sticky EventBus events, and redraws. The checkout getters walk the children in display
 * order and keep only selected items, so their lists line up by index. Count taps are reported to
 * the SetOnLisener first, so ShopCarClienk must be called before any add or minus tap.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ShopCarResult;
import calvano.zjc.com.client_android_calvano.utils.EventCheck;
import calvano.zjc.com.client_android_calvano.utils.EventPrice;

/**
 * Cart grouped by shop. Items and whole shops can be selected; every change of the selection or a
 * quantity posts the selected totals (EventPrice) and whether all is selected (EventCheck), and
 * the getters hand the selected items to checkout or delete.
 */
public class ShopAdapter extends BaseExpandableListAdapter {
    private List<ShopCarResult.DataBean> groups;
    /**
     * Lines up with groups by index: children.get(i) holds the items of groups.get(i).
     */
    private List<List<ShopCarResult.DataBean.CartsBean>> children;
    private Context context;
    /**
     * Called on every add or minus tap, before the local count changes.
     */
    private SetOnLisener lisener;
    /**
     * Membership follows the bean's equals and hashCode; changed() sums only the members it finds
     * while walking children.
     */
    private Set<ShopCarResult.DataBean.CartsBean> selected = new HashSet<>();

    public ShopAdapter(List<ShopCarResult.DataBean> groups, List<List<ShopCarResult.DataBean.CartsBean>> children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    public void ShopCarClienk(SetOnLisener lisener) {
        this.lisener = lisener;
    }

    /**
     * Clears first, so unchecking empties the set and checking then adds every item of every shop.
     * Either way the totals and the flag are posted again.
     */
    public void changeAll(boolean checked) {
        selected.clear();
        if (checked) {
            for (List<ShopCarResult.DataBean.CartsBean> carts : children) {
                selected.addAll(carts);
            }
        }
        changed();
    }

    /**
     * Example: items A at 10.0 with count 2 and B at 5.0 with count 1, both selected, give price
     * 25.0, num 3 and count 2. Peas are summed the same way as ints.
     */
    private void changed() {
        double price = 0;
        int peas = 0;
        int count = 0;
        int all = 0;
        for (List<ShopCarResult.DataBean.CartsBean> carts : children) {
            all += carts.size();
            for (ShopCarResult.DataBean.CartsBean cart : carts) {
                if (selected.contains(cart)) {
                    price += cart.getPrice() * cart.getCounts();
                    peas += cart.getPeas() * cart.getCounts();
                    count += cart.getCounts();
                }
            }
        }
        EventPrice eventPrice = new EventPrice();
        eventPrice.setPrice(price);
        eventPrice.setPeas(peas);
        eventPrice.setNum(count);
        // count is the number of distinct selected items, and num is their total quantity.
        eventPrice.setCount(selected.size());
        // A sticky post keeps the latest event, so a subscriber that registers later still
        // receives the current totals.
        EventBus.getDefault().postSticky(eventPrice);
        EventCheck eventCheck = new EventCheck();
        // all > 0 keeps an empty cart from reporting everything selected, since 0 would equal 0.
        eventCheck.setChecked(all > 0 && selected.size() == all);
        EventBus.getDefault().postSticky(eventCheck);
        // Redraws so the check icons and counts follow the new state.
        notifyDataSetChanged();
    }

    /**
     * Walks children in display order rather than the set's order, so each getter below returns
     * the selected items in the same order and their lists match by index.
     */
    private List<ShopCarResult.DataBean.CartsBean> selectedCarts() {
        List<ShopCarResult.DataBean.CartsBean> list = new ArrayList<>();
        for (List<ShopCarResult.DataBean.CartsBean> carts : children) {
            for (ShopCarResult.DataBean.CartsBean cart : carts) {
                if (selected.contains(cart)) {
                    list.add(cart);
                }
            }
        }
        return list;
    }

    public ArrayList<String> getImgId() {
        ArrayList<String> list = new ArrayList<>();
        for (ShopCarResult.DataBean.CartsBean cart : selectedCarts()) {
            list.add(cart.getImageUrl());
        }
        return list;
    }

    public ArrayList<String> getActivityProductId() {
        ArrayList<String> list = new ArrayList<>();
        for (ShopCarResult.DataBean.CartsBean cart : selectedCarts()) {
            list.add(cart.getActivityProductId());
        }
        return list;
    }

    public ArrayList<String> getRepositoryId() {
        ArrayList<String> list = new ArrayList<>();
        for (ShopCarResult.DataBean.CartsBean cart : selectedCarts()) {
            list.add(cart.getRepositoryId());
        }
        return list;
    }

    /**
     * Quantities go out as strings: a count of 3 becomes "3".
     */
    public ArrayList<String> getNums() {
        ArrayList<String> list = new ArrayList<>();
        for (ShopCarResult.DataBean.CartsBean cart : selectedCarts()) {
            list.add(String.valueOf(cart.getCounts()));
        }
        return list;
    }

    public ArrayList<String> getSaleMode() {
        ArrayList<String> list = new ArrayList<>();
        for (ShopCarResult.DataBean.CartsBean cart : selectedCarts()) {
            list.add(cart.getSalesModeId());
        }
        return list;
    }

    public ArrayList<String> getSpecificationName() {
        ArrayList<String> list = new ArrayList<>();
        for (ShopCarResult.DataBean.CartsBean cart : selectedCarts()) {
            list.add(cart.getSpecificationName());
        }
        return list;
    }

    public ArrayList<String> getName() {
        ArrayList<String> list = new ArrayList<>();
        for (ShopCarResult.DataBean.CartsBean cart : selectedCarts()) {
            list.add(cart.getName());
        }
        return list;
    }

    public ArrayList<String> getProductId() {
        ArrayList<String> list = new ArrayList<>();
        for (ShopCarResult.DataBean.CartsBean cart : selectedCarts()) {
            list.add(cart.getProductId());
        }
        return list;
    }

    /**
     * Unit price of the first selected item, 0 when none is selected.
     */
    public Double singlePrice() {
        List<ShopCarResult.DataBean.CartsBean> list = selectedCarts();
        // First in display order, as selectedCarts returns them.
        return list.isEmpty() ? 0.0 : list.get(0).getPrice();
    }

    /**
     * Unit bean price of the first selected item, 0 when none is selected.
     */
    public Integer singleBean() {
        List<ShopCarResult.DataBean.CartsBean> list = selectedCarts();
        return list.isEmpty() ? 0 : list.get(0).getPeas();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_group, parent, false);
        }
        final List<ShopCarResult.DataBean.CartsBean> carts = children.get(groupPosition);
        // A shop shows checked only when it has items and all of them are selected; an empty shop
        // stays unchecked even though containsAll of an empty list is true.
        final boolean checked = !carts.isEmpty() && selected.containsAll(carts);
        ImageView checkView = (ImageView) view.findViewById(R.id.check_view);
        checkView.setImageResource(checked ? R.mipmap.car_check : R.mipmap.car_uncheck);
        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checked is fixed at bind time; because changed() redraws after each tap, the
                // next bind sets a fresh handler with the current state.
                if (checked) {
                    selected.removeAll(carts);
                } else {
                    selected.addAll(carts);
                }
                changed();
            }
        });
        ((TextView) view.findViewById(R.id.shop_name)).setText(groups.get(groupPosition).getShopName());
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        final ChildHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_child, parent, false);
            holder = new ChildHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildHolder) view.getTag();
        }
        final ShopCarResult.DataBean.CartsBean cart = children.get(groupPosition).get(childPosition);
        // The icon is set on every bind because the holder may belong to a recycled row.
        holder.checkView.setImageResource(selected.contains(cart) ? R.mipmap.car_check : R.mipmap.car_uncheck);
        Glide.with(context).load(cart.getImageUrl()).placeholder(R.mipmap.zhanweitu).fitCenter().into(holder.goodsImg);
        holder.nameView.setText(cart.getName());
        holder.specView.setText(cart.getSpecificationName());
        // Bean goods (mode 3) are priced in 豆, the rest in ¥.
        if ("3".equals(cart.getSalesModeId())) {
            holder.priceView.setText(cart.getPeas() + "豆");
        } else {
            holder.priceView.setText("¥" + cart.getPrice());
        }
        holder.countView.setText(String.valueOf(cart.getCounts()));
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the item was absent, so one call toggles it: selected
                // items leave the set and the others join it.
                if (!selected.remove(cart)) {
                    selected.add(cart);
                }
                changed();
            }
        });
        // The cart fragment sends the new count to the server; the row keeps the same limits.
        holder.addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisener.AddCountItem(holder.addView, groupPosition, childPosition);
                // The listener is told even when the count is at its limit. The local count then
                // stays the same: count 5 with a limit of 5 stays 5, and changed() is not called.
                if (cart.getCounts() < cart.getRestrictCount()) {
                    cart.setCounts(cart.getCounts() + 1);
                    changed();
                }
            }
        });
        holder.loseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lisener.LoseCounItem(holder.loseView, groupPosition, childPosition);
                // The local count does not go below 1; at 1 the listener is still called, but
                // nothing is recomputed.
                if (cart.getCounts() > 1) {
                    cart.setCounts(cart.getCounts() - 1);
                    changed();
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as list items; selection changes only through the check
        // icon.
        return false;
    }

    /**
     * Caches the eight row views so findViewById runs only when a row is first inflated.
     */
    static class ChildHolder {
        ImageView checkView;
        ImageView goodsImg;
        TextView nameView;
        TextView specView;
        TextView priceView;
        TextView loseView;
        TextView countView;
        TextView addView;

        ChildHolder(View view) {
            checkView = (ImageView) view.findViewById(R.id.check_view);
            goodsImg = (ImageView) view.findViewById(R.id.goods_img);
            nameView = (TextView) view.findViewById(R.id.name_view);
            specView = (TextView) view.findViewById(R.id.spec_view);
            priceView = (TextView) view.findViewById(R.id.price_view);
            loseView = (TextView) view.findViewById(R.id.lose_view);
            countView = (TextView) view.findViewById(R.id.count_view);
            addView = (TextView) view.findViewById(R.id.add_view);
        }
    }

    /**
     * Row actions, reported with the item's group and child positions.
     */
    public interface SetOnLisener {
        void DeleteItem(View view, int groupP, int childP);

        /**
         * Receives the tapped view and the item's group and child positions before the adapter
         * changes the count.
         */
        void AddCountItem(View view, int groupPosition, int childPosition);

        void LoseCounItem(View view, int groupPosition, int childPosition);
    }
}
