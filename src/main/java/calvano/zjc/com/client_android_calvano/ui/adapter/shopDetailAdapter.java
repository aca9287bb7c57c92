/*
 * Turns a shop's goods list into RecyclerView cards, with one card layout per sales mode.
 * getItemViewType parses each item's sales mode id into a view type, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then picks its binding branch by the
 * holder's class. Each branch fills the name, the prices and a stock or sales line, sets the image
 * height from the screen width and loads the image with Glide. Taps on a card's area and on its
 * submit button open a detail activity with the item's activity id and product id. The list and
 * context given to the constructor are shared by all of these calls.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.DecimalFormat;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.view.PileLayout;

/**
 * Holders are typed only as RecyclerView.ViewHolder, so binding tells card kinds apart with
 * instanceof checks rather than by reading the view type again.
 */
public class shopDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate layouts, read screen metrics, drive Glide and start detail activities;
     * startActivity is called on it directly from click listeners.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference, so the caller and this adapter see the same list; a change made by the
     * caller shows only after the adapter is notified.
     */
    List<ShopDetailResult.DataBean.GoodsInfoBean.ListBean> list;

    /**
     * View type codes returned by getItemViewType. Codes 1, 2, 3 and 7 equal the sales mode ids
     * they come from, while mode 5 and every other id map to 6.
     */
    public static final int TYPE_GOOD_CROWDORDER = 1;
    public static final int TYPE_GOOD_PRESELL = 2;
    public static final int TYPE_GOOD_BEANMAKE = 3;
    public static final int TYPE_GOOD_COMMON = 6;
    public static final int TYPE_GOOD_SHAREAWARD = 7;

    String[] urls = {"http://img2.imgtn.bdimg.com/it/u=1939271907,257307689&fm=21&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2263418180,3668836868&fm=206&gp=0.jpg",
            "http://img0.imgtn.bdimg.com/it/u=2263418180,3668836868&fm=206&gp=0.jpg"};


    /**
     * Builds the inflater once from the given context, so each onCreateViewHolder call reuses it.
     */
    public shopDetailAdapter(List<ShopDetailResult.DataBean.GoodsInfoBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }




    /**
     * Inflates with attachToRoot set to false, so RecyclerView attaches the view itself while the
     * parent still supplies the layout params.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_GOOD_CROWDORDER) {
            View view = inflater.inflate(R.layout.shop_good_crowdorder, parent, false);
            holder = new CrowdorderHolder(view);
        } else if (viewType == TYPE_GOOD_PRESELL) {
            View view = inflater.inflate(R.layout.shop_good_presell, parent, false);
            holder = new PresellHolder(view);
        } else if (viewType == TYPE_GOOD_BEANMAKE) {
            View view = inflater.inflate(R.layout.shop_good_beanmake, parent, false);
            holder = new BeanMakeHolder(view);
        } else if (viewType == TYPE_GOOD_SHAREAWARD) {
            View view = inflater.inflate(R.layout.shop_good_shareaward, parent, false);
            holder = new ShareAwardHolder(view);
        } else {
            View view = inflater.inflate(R.layout.shop_good_common, parent, false);
            holder = new CommonHolder(view);
        }
        return holder;

    }

    /**
     * Binds the item at this position into its holder. Listeners are set again on every bind and
     * replace those left from the item the recycled holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {



        // Final so each click listener below captures the item bound here, not whatever sits at
        // this position later.
        final ShopDetailResult.DataBean.GoodsInfoBean.ListBean goodsInfoBean = list.get(position);
        //判断数据类型
        if (holder instanceof CrowdorderHolder) {
            ((CrowdorderHolder) holder).goodName.setText(goodsInfoBean.getName());
            ((CrowdorderHolder) holder).price.setText(goodsInfoBean.getPrice() + "");
            ((CrowdorderHolder) holder).referPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            ((CrowdorderHolder) holder).referPrice.setText(goodsInfoBean.getReference_price() + "");

            // A positive count shows the group-buy sales figure and a count of zero shows sold
            // out. Only these two cases change the text.
            int count = goodsInfoBean.getCount();
            if (count > 0) {
                ((CrowdorderHolder) holder).success.setText("已拼 "+goodsInfoBean.getSales_virtual()+" 件");
            } else if (count == 0) {
                ((CrowdorderHolder) holder).success.setText("已售罄");
            }

            ((CrowdorderHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The card area and the submit button both start the same crowd-order detail
                    // screen with the same two extras.
                    Intent intent = new Intent(context, CrowdorderDetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    context.startActivity(intent);
                }
            });
            ((CrowdorderHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CrowdorderDetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    context.startActivity(intent);
                }
            });

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            // The cast requires the image's parent in shop_good_crowdorder to be a LinearLayout;
            // any other parent type throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((CrowdorderHolder) holder).headImg.getLayoutParams();
            // Height is half the screen width in pixels minus 12, using integer division. For
            // example, a 1080 px wide screen gives 540 - 12 = 528 px, and a 1081 px screen gives
            // the same value.
            params.height = widthPixels / 2 - 12;
            ((CrowdorderHolder) holder).headImg.setLayoutParams(params);
            // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so a later bind of
            // the same URL can decode from the disk cache.
            Glide.with(context)
                    .load(goodsInfoBean.getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(((CrowdorderHolder) holder).headImg);
        } else if (holder instanceof PresellHolder) {//预售
            ((PresellHolder) holder).goodName.setText(goodsInfoBean.getName());
            ((PresellHolder) holder).price.setText(goodsInfoBean.getPrice() + "");
            ((PresellHolder) holder).referPrice.setText(goodsInfoBean.getReference_price() + "");
            ((PresellHolder) holder).referPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Presale cards put the shipping delay in the cycle view. A positive count of 7 days
            // shows "7天", and a count of zero shows the sold-out text instead.
            int count = goodsInfoBean.getCount();
            if (count > 0) {
                ((PresellHolder) holder).cycle.setText(goodsInfoBean.getPresell_shipments_days() + "天");
            } else if (count == 0) {
                ((PresellHolder) holder).cycle.setText("已售罄");
            }
            //预售
            ((PresellHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PresellDetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    context.startActivity(intent);
                }
            });
            ((PresellHolder) holder).sold.setText(goodsInfoBean.getSales_virtual()+"");
            ((PresellHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PresellDetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    context.startActivity(intent);
                }
            });

            // Same sizing as the crowd-order card: half the screen width minus 12 pixels, with the
            // image's parent in the layout required to be a LinearLayout.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((PresellHolder) holder).headImg.getLayoutParams();
            params.height = widthPixels / 2 - 12;
            ((PresellHolder) holder).headImg.setLayoutParams(params);
            Glide.with(context)
                    .load(goodsInfoBean.getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(((PresellHolder) holder).headImg);
        } else if (holder instanceof BeanMakeHolder) {//豆米活动
            ((BeanMakeHolder) holder).goodName.setText(goodsInfoBean.getName());
            ((BeanMakeHolder) holder).bean.setText(goodsInfoBean.getPeas() + "");
            ((BeanMakeHolder) holder).referPrice.setText(goodsInfoBean.getReference_price() + "");
            ((BeanMakeHolder) holder).referPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Bean cards show a peas value where the other cards show a price. The count rule is
            // the same: a positive count shows the sales figure and zero shows sold out.
            int count = goodsInfoBean.getCount();
            if (count > 0) {
                ((BeanMakeHolder) holder).sold.setText("已售:  " + goodsInfoBean.getSales_virtual());
            } else if (count == 0) {
                ((BeanMakeHolder) holder).sold.setText("已售罄");
            }
            ((BeanMakeHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Bean items open BeanDetailActivity with the same activityId and productId
                    // extras that the other cards pass.
                    Intent intent = new Intent(context, BeanDetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    context.startActivity(intent);
                }
            });
            ((BeanMakeHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BeanDetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    context.startActivity(intent);
                }
            });

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((BeanMakeHolder) holder).headImg.getLayoutParams();
            params.height = widthPixels / 2 - 12;
            ((BeanMakeHolder) holder).headImg.setLayoutParams(params);
            Glide.with(context)
                    .load(goodsInfoBean.getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(((BeanMakeHolder) holder).headImg);
        } else if (holder instanceof CommonHolder) {// common
            ((CommonHolder) holder).goodName.setText(goodsInfoBean.getName());
            ((CommonHolder) holder).price.setText(goodsInfoBean.getPrice() + "");
            ((CommonHolder) holder).referPrice.setText(goodsInfoBean.getReference_price() + "");
            ((CommonHolder) holder).referPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            // Same count rule as the other cards, with a slightly different sales prefix text.
            int count = goodsInfoBean.getCount();
            if (count > 0) {
                ((CommonHolder) holder).sold.setText("已售: " + goodsInfoBean.getSales_virtual());
            } else if (count == 0) {
                ((CommonHolder) holder).sold.setText("已售罄");
            }

            ((CommonHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The common card serves mode 5 and every unmatched mode, so the type extra
                    // tells DetailActivity which case it is.
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    // Mode "5" sends type "2" and every other mode sends "1". For example, an item
                    // with mode "4" is drawn as a common card and opens with type "1".
                    if(goodsInfoBean.getSales_mode_id().equals("5")){
                        intent.putExtra("type","2");
                    }else{
                        intent.putExtra("type","1");
                    }
                    context.startActivity(intent);
                }
            });
            ((CommonHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same extras and type choice as the card-area listener above, so both touch
                    // targets lead to the same screen.
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    if(goodsInfoBean.getSales_mode_id().equals("5")){
                        intent.putExtra("type","2");
                    }else{
                        intent.putExtra("type","1");
                    }
                    context.startActivity(intent);
                }
            });

            // Same half-width-minus-12 height rule as the other cards, again needing a
            // LinearLayout parent.
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ((CommonHolder) holder).headImg.getLayoutParams();
            params.height = widthPixels / 2 - 12;
            ((CommonHolder) holder).headImg.setLayoutParams(params);
            Glide.with(context)
                    .load(goodsInfoBean.getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(((CommonHolder) holder).headImg);
        } else if (holder instanceof ShareAwardHolder) {
            ((ShareAwardHolder) holder).good_name.setText(goodsInfoBean.getName());
            ((ShareAwardHolder) holder).good_price.setText(goodsInfoBean.getPrice() + "");
            // Share award cards show no reference price and no sales count. The count only decides
            // between the reward line and sold out.
            int count = goodsInfoBean.getCount();
            // A positive count shows the top reward as 90 percent of the award money with two
            // decimals. For example, 20 becomes 18.00, and 12.345 becomes 11.1105, which shows as
            // 11.11.
            if (count > 0) {
                ((ShareAwardHolder) holder).good_make.setText("最高赚￥" + new DecimalFormat( "0.00" ).format(goodsInfoBean.getAwward_money()*0.9));
            } else if (count == 0) {
                ((ShareAwardHolder) holder).good_make.setText("已售罄");
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            // This layout nests the image in a FrameLayout, so the cast differs from the other
            // cards while the height rule stays the same.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ((ShareAwardHolder) holder).headImg.getLayoutParams();
            params.height = widthPixels / 2 - 12;
            ((ShareAwardHolder) holder).headImg.setLayoutParams(params);
            Glide.with(context)
                    .load(goodsInfoBean.getImage_url())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(((ShareAwardHolder) holder).headImg);
            ((ShareAwardHolder) holder).linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Share award items open the same DetailActivity as common cards, told apart
                    // by the type extra.
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    // Type "3" is fixed for this card, separate from the "1" and "2" chosen for
                    // common cards.
                    intent.putExtra("type", "3");
                    context.startActivity(intent);
                }
            });
            ((ShareAwardHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DetailActivity.class);
                    intent.putExtra("activityId", goodsInfoBean.getActivity_id());
                    intent.putExtra("productId", goodsInfoBean.getProduct_id());
                    intent.putExtra("type", "3");
                    context.startActivity(intent);
                }
            });

        }
    }

    /**
     * A null or empty list reports zero items, so RecyclerView asks for no positions and the list
     * is not indexed.
     */
    @Override
    public int getItemCount() {
        return list == null || list.size() <= 0 ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the item's sales mode id as a string. Integer.parseInt throws
        // NumberFormatException if it is null or not a plain decimal integer.
        ShopDetailResult.DataBean.GoodsInfoBean.ListBean listBean = list.get(position);
        int type = Integer.parseInt(listBean.getSales_mode_id());
        int dataType;
        // Maps sales mode to view type: 1, 2, 3 and 7 get their own cards, and all other integers
        // get the common card.
        switch (type) {
            case 1:
                dataType = TYPE_GOOD_CROWDORDER;
                break;
            case 2:
                dataType = TYPE_GOOD_PRESELL;
                break;
            case 3:
                dataType = TYPE_GOOD_BEANMAKE;
                break;
            case 7:
                dataType = TYPE_GOOD_SHAREAWARD;
                break;
            // Mode 5 is listed on its own but gets the same common type as the default branch.
            case 5:
                dataType = TYPE_GOOD_COMMON;
                break;
            default:
                dataType = TYPE_GOOD_COMMON;
                break;
        }
        return dataType;

    }

    /**
     * Share award card. Its linear area and its submit button both open the detail screen with
     * type "3".
     */
    class ShareAwardHolder extends RecyclerView.ViewHolder {
        TextView good_name;
        TextView good_price;
        TextView good_make;
        ImageView headImg;
        LinearLayout linear;
        Button btn;


        /**
         * Each view is looked up once here, so binding reads fields instead of searching the view
         * tree again.
         */
        public ShareAwardHolder(View itemView) {

            super(itemView);
            headImg = (ImageView) itemView.findViewById(R.id.good_share_headimg);
            good_name = ((TextView) itemView.findViewById(R.id.good_share_name));
            good_price = ((TextView) itemView.findViewById(R.id.good_share_price));
            // The clickable area is looked up as a LinearLayout, so the view with this id in the
            // layout must be one.
            linear = ((LinearLayout) itemView.findViewById(R.id.good_share_btn));
            good_make = ((TextView) itemView.findViewById(R.id.good_share_make));
            // btn_submit is the id every card layout here uses for its submit button, and each
            // holder searches only within its own item view.
            btn = ((Button) itemView.findViewById(R.id.btn_submit));

        }
    }

    /**
     * Card for sales mode 5 and every unmatched mode; its clicks choose type "2" or "1" from the
     * mode.
     */
    class CommonHolder extends RecyclerView.ViewHolder {

        TextView goodName;
        TextView price;
        TextView referPrice;
        TextView sold;
        LinearLayout btn;
        ImageView headImg;
        Button button;

        /**
         * Both the LinearLayout btn and the Button button get click listeners during binding, and
         * they lead to the same screen.
         */
        public CommonHolder(View itemView) {
            super(itemView);
            headImg = (ImageView) itemView.findViewById(R.id.good_common_headimg);
            goodName = ((TextView) itemView.findViewById(R.id.good_common_name));
            price = ((TextView) itemView.findViewById(R.id.good_common_price));
            referPrice = ((TextView) itemView.findViewById(R.id.good_common_referprice));
            sold = ((TextView) itemView.findViewById(R.id.good_common_sold));
            btn = ((LinearLayout) itemView.findViewById(R.id.good_common_btn));
            button = (Button) itemView.findViewById(R.id.btn_submit);

        }
    }

    /**
     * Card for bean items, which shows a peas value in place of a price.
     */
    class BeanMakeHolder extends RecyclerView.ViewHolder {
        ImageView headImg, beanImg;
        TextView goodName;
        TextView bean;
        TextView referPrice;
        TextView sold;
        LinearLayout btn;
        Button button;


        /**
         * The casts require each id in shop_good_bean_beanmake to have the matching view type, or
         * construction throws ClassCastException.
         */
        public BeanMakeHolder(View itemView) {
            super(itemView);
            headImg = (ImageView) itemView.findViewById(R.id.good_bean_headimg);
            goodName = ((TextView) itemView.findViewById(R.id.good_bean_name));
            bean = (TextView) itemView.findViewById(R.id.good_bean_bean);
            referPrice = ((TextView) itemView.findViewById(R.id.good_bean_referprice));
            sold = ((TextView) itemView.findViewById(R.id.good_bean_sold));
            btn = ((LinearLayout) itemView.findViewById(R.id.good_bean_btn));
            button = (Button) itemView.findViewById(R.id.btn_submit);
        }
    }

    /**
     * 预售
     */
    class PresellHolder extends RecyclerView.ViewHolder {
        TextView goodName;
        TextView price;
        TextView referPrice;
        TextView cycle;
        LinearLayout btn;
        ImageView headImg;
        Button button;
        TextView sold;

        /**
         * cycle shows either the shipping days or the sold-out text, and sold shows the sales
         * figure on every bind.
         */
        public PresellHolder(View itemView) {
            super(itemView);
            headImg = (ImageView) itemView.findViewById(R.id.good_presell_headimg);
            goodName = ((TextView) itemView.findViewById(R.id.good_presell_name));
            price = ((TextView) itemView.findViewById(R.id.good_presell_price));
            referPrice = ((TextView) itemView.findViewById(R.id.good_presell_referprice));
            cycle = (TextView) itemView.findViewById(R.id.good_presell_cycle);
            btn = ((LinearLayout) itemView.findViewById(R.id.good_presell_btn));
            button = (Button) itemView.findViewById(R.id.btn_submit);
            sold = ((TextView) itemView.findViewById(R.id.presell_detail_sold));

        }
    }

    /**
     * 拼单
     */
    class CrowdorderHolder extends RecyclerView.ViewHolder {

        ImageView headImg;
        TextView goodName;
        TextView price;
        TextView referPrice;
        LinearLayout btn;
        PileLayout pileLayout;

        Button button;
        TextView success;


        /**
         * Crowd-order card. success shows either the group-buy count or the sold-out text,
         * depending on the item's count.
         */
        public CrowdorderHolder(View itemView) {
            super(itemView);
            headImg = (ImageView) itemView.findViewById(R.id.good_crow_headimg);
            goodName = ((TextView) itemView.findViewById(R.id.good_crow_name));
            price = ((TextView) itemView.findViewById(R.id.good_crow_price));
            referPrice = ((TextView) itemView.findViewById(R.id.good_crow_referprice));
            btn = ((LinearLayout) itemView.findViewById(R.id.good_crow_btn));
            button = (Button) itemView.findViewById(R.id.btn_submit);
            success = ((TextView) itemView.findViewById(R.id.cro_detail_success));

        }
    }
}
