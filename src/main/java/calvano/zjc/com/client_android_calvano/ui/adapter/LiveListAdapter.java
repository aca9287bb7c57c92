/*
 * Lists live streams in RecyclerView rows from item_live_list. onBindViewHolder maps the numeric
 * status to a text and fills viewer count, names, goods count and two remote images. It also plays
 * an animated GIF from resources. Tapping the card either shows an informational dialog through
 * ExitLive, when the stream has status 3, or opens AliYunPlayerActivity with the stream's details
 * as intent extras. The list is kept by reference, so the caller's later changes to it are what
 * getItemCount and binding see.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.LiveListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AliYunPlayerActivity;
import calvano.zjc.com.client_android_calvano.ui.view.IsCommonDialog;

/**
 * 直播列表的adapter
 */
public class LiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced in the constructor by the caller's list. It must be non-null for getItemCount.
     */
    List<LiveListResult.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Used for inflation, Glide loads, dialogs and starting the player activity.
     */
    private Context context;

    public LiveListAdapter(List<LiveListResult.DataBean.ListBean> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can add the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_live_list, parent, false);
        HoldView holdView = new HoldView(view);
        return holdView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        // Fetched once and made final so the click listener below can reach the same item.
        final LiveListResult.DataBean.ListBean listBean = listBeans.get(position1);
        // Only statuses 1, 2 and 3 set a text. Any other value leaves tvStatus unchanged, so a
        // recycled holder keeps whatever an earlier bind wrote.
        if (listBean.getStatus() == 1) {
            ((HoldView) holder).tvStatus.setText("直播中");
        } else if (listBean.getStatus() == 2) {
            ((HoldView) holder).tvStatus.setText("暂停直播");
        } else if (listBean.getStatus() == 3) {
            ((HoldView) holder).tvStatus.setText("直播结束");
        }

        ((HoldView) holder).tvPeople_number.setText("" + listBean.getOnline_num());
        ((HoldView) holder).tvName.setText(listBean.getNick_name());
        ((HoldView) holder).tvShopName.setText(listBean.getShop_name());
        ((HoldView) holder).tvGoodsnumber.setText("" + listBean.getGoods_number());
        // The avatar and the background image both load from the bean's URLs with Glide's default
        // options.
        Glide.with(context).load(listBean.getAvatar()).into(((HoldView) holder).imvAvatar);
        Glide.with(context).load(listBean.getImage_url()).into(((HoldView) holder).imvBackGround);
        // asGif makes Glide decode the mipmap resource as an animated GIF instead of a still
        // bitmap.
        Glide.with(context)
                .load(R.mipmap.paihangshuju)
                .asGif()
                .into( ((HoldView) holder).imv_paixushangpin);
        ((HoldView) holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
        public void onClick(View v) {
                // A finished stream (status 3) shows a dialog instead of opening the player.
                if (listBean.getStatus() == 3) {
                    ExitLive("直播已经结束");
                } else {
                    // Each extra's key must match what AliYunPlayerActivity reads, since they are
                    // plain strings.
                    Intent intentnew = new Intent(context, AliYunPlayerActivity.class);
                    //店铺名      头像    主播名字    城市
                    intentnew.putExtra("shopName", listBean.getShop_name());
                    intentnew.putExtra("avatar", listBean.getAvatar());
                    intentnew.putExtra("name", listBean.getNick_name());
                    intentnew.putExtra("city", listBean.getAddress());
                    intentnew.putExtra("shop_id", listBean.getShop_id());
                    // Prefixing "" turns the username into a String extra whatever type the getter
                    // returns.
                    intentnew.putExtra("username", "" + listBean.getUsername());
                    // The "Lld" key carries the value of getLive_url().getLhd(). getLive_url()
                    // must not return null here.
                    intentnew.putExtra("Lld", listBean.getLive_url().getLhd());
                    intentnew.putExtra("liveID", listBean.getId());
                    context.startActivity(intentnew);
                }
            }
        });
    }

    /**
     * Shows IsCommonDialog with the given title. Both Yes and No callbacks are empty, so the
     * dialog only informs and triggers nothing.
     */
    private void ExitLive(String title) {
        IsCommonDialog confirmDialog6 = new IsCommonDialog(context, title);
        confirmDialog6.setClicklistener(new IsCommonDialog.ClickListenerInterface() {
            @Override
            public void Yes() {

            }

            @Override
            public void No() {

            }
        });
        confirmDialog6.show();
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Caches the card and child views. The card is the only click target set in binding.
     */
    private class HoldView extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView imv_paixushangpin;
        private TextView tvStatus;
        private TextView tvPeople_number;
        private TextView tvName;
        private TextView tvShopName;
        private TextView tvGoodsnumber;
        private RoundedImageView imvAvatar;
        private ImageView imvBackGround;

        public HoldView(View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.cardview);
            imv_paixushangpin = (ImageView) itemView.findViewById(R.id.imv_paixushangpin);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status);
            tvPeople_number = (TextView) itemView.findViewById(R.id.tv_people_number);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvGoodsnumber = (TextView) itemView.findViewById(R.id.tv_goods_number);
            imvAvatar = (RoundedImageView) itemView.findViewById(R.id.imv_avatar);
            imvBackGround = (ImageView) itemView.findViewById(R.id.imv_background);
        }
    }
}
