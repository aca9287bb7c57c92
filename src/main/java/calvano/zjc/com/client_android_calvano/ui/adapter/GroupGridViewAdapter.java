/*
 * Fills a group-detail GridView with member cells followed by action cells, at most ten in all.
 * Admins get an add cell and a delete cell after the members, while other users get only an add
 * cell. getCount and getView must agree on where these cells sit, because getView picks the cell
 * kind from the position alone. Each cell's icon tap goes to the GroupDetailActivity listener as
 * onUserDetail, onAddFriend or onDeleteFriend with the position, so setOnItemListener must be
 * called before cells are tapped.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.GroupInfoResult;
import calvano.zjc.com.client_android_calvano.ui.activity.GroupDetailActivity;

public class GroupGridViewAdapter extends BaseAdapter {
    private GroupDetailActivity.OnGridViewAdapterItemListener listener;

    public void setOnItemListener(GroupDetailActivity.OnGridViewAdapterItemListener listener) {
        this.listener = listener;
    }

    Context context;
    List<GroupInfoResult.DataBean.MemberBean> dataList;
    /**
     * Read on every getCount and getView call; it changes the cell count and which positions
     * become action cells.
     */
    boolean isAdmin = false;
    /**
     * getView keeps its own holder for each call, so this field is not updated and click handlers
     * use the holder of the cell they were bound with.
     */
    ViewHolder holder;

    public GroupGridViewAdapter(Context context, List<GroupInfoResult.DataBean.MemberBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * Only swaps the reference; the grid reads the new list the next time it calls getCount and
     * getView.
     */
    public void setDataList(List<GroupInfoResult.DataBean.MemberBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // Ten is the cap. For an admin, up to 8 members gives size + 2, so 5 members make 7 cells,
        // and 9 or more keep 10. For others, up to 9 members gives size + 1, so 9 members make 10,
        // and 10 or more keep 10.
        int count = 10;
        if (isAdmin) {
            if (dataList.size() <= 8) {
                count = dataList.size() + 2;
            } else if (dataList.size() <= 8) {
                count = 0;
            }
        } else if (dataList.size() <= 9) {
            count = dataList.size() + 1;
        } else if (dataList.size() <= 9) {
            count = 0;
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            // Inflated without a parent; the holder is stored as the tag so recycled cells skip
            // the view lookups.
            view = LayoutInflater.from(context).inflate(R.layout.gridview_item_adapter_layout, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (isAdmin) {
            // With 9 or more members only positions 0 to 7 show members; 8 is the add cell and 9
            // the delete cell, so members from the ninth on are not shown.
            if (dataList.size() >= 9) {
                if (pos == 8) {
                    // Glide.clear cancels any load still pending for this recycled cell so an old
                    // avatar cannot land on an action cell.
                    Glide.clear(holder.iconView);
                    // The action icon is set as the view background, not loaded through Glide.
                    holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntianjia));
                    holder.nameView.setVisibility(View.INVISIBLE);
                    holder.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // pos is the final parameter, so the listener gets the position this
                            // cell was drawn for.
                            listener.onAddFriend(holder.iconView, pos);
                        }
                    });
                } else if (pos == 9) {
                    Glide.clear(holder.iconView);
                    holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.qunshanchu));
                    holder.nameView.setVisibility(View.INVISIBLE);
                    holder.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onDeleteFriend(holder.iconView, pos);
                        }
                    });
                } else {
                    Glide.clear(holder.iconView);
                    GroupInfoResult.DataBean.MemberBean model = dataList.get(pos);
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.nameView.setText(model.getNick_name());
                    // Only a non-empty URL starting with "http" is loaded; anything else gets the
                    // default avatar as the background.
                    if (model.getAvatar() != null && !model.getAvatar().equals("") && model.getAvatar().startsWith("http")) {
                        Glide.with(context).load(model.getAvatar()).into(holder.iconView);
                    } else {
                        holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntou));
                    }
                    holder.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onUserDetail(holder.iconView, pos);
                        }
                    });
                }
            } else {
                // With fewer than 9 members the action cells follow them: 5 members put add at 5
                // and delete at 6, matching getCount's 7.
                if (pos == dataList.size()) {
                    Glide.clear(holder.iconView);
                    holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntianjia));
                    holder.nameView.setVisibility(View.INVISIBLE);
                    holder.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onAddFriend(holder.iconView, pos);
                        }
                    });
                } else if (pos == dataList.size() + 1) {
                    Glide.clear(holder.iconView);
                    holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.qunshanchu));
                    holder.nameView.setVisibility(View.INVISIBLE);
                    holder.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onDeleteFriend(holder.iconView, pos);
                        }
                    });
                } else {
                    Glide.clear(holder.iconView);
                    GroupInfoResult.DataBean.MemberBean model = dataList.get(pos);
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.nameView.setText(model.getNick_name());
                    if (model.getAvatar() != null && !model.getAvatar().equals("") && model.getAvatar().startsWith("http")) {
                        Glide.with(context).load(model.getAvatar()).into(holder.iconView);
                    } else {
                        holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntou));
                    }
                    holder.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onUserDetail(holder.iconView, pos);
                        }
                    });
                }
            }
        } else {
            // For non-admins the add cell follows the members, or sits at 9 once the list fills
            // the grid: 3 members put it at 3, while 12 members show members 0 to 8 and add at 9.
            if (pos == dataList.size() || pos == 9) {
                Glide.clear(holder.iconView);
                holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntianjia));
                holder.nameView.setVisibility(View.INVISIBLE);
                holder.iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAddFriend(holder.iconView, pos);
                    }
                });
            } else {
                Glide.clear(holder.iconView);
                GroupInfoResult.DataBean.MemberBean model = dataList.get(pos);
                // A null entry leaves the cell's name, image and click handler as they were before
                // this call.
                if (model != null) {
                    holder.nameView.setVisibility(View.VISIBLE);
                    holder.nameView.setText(model.getNick_name());
                    if (model.getAvatar() != null && !model.getAvatar().equals("") && model.getAvatar().startsWith("http")) {
                        Glide.with(context).load(model.getAvatar()).into(holder.iconView);
                    } else {
                        holder.iconView.setBackground(context.getResources().getDrawable(R.mipmap.quntou));
                    }
                    holder.iconView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onUserDetail(holder.iconView, pos);
                        }
                    });
                }
            }
        }
        return view;
    }

    /**
     * Fields are filled by ButterKnife.bind through GroupGridViewAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.icon_view)
        RoundedImageView iconView;
        @BindView(R.id.name_view)
        TextView nameView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
