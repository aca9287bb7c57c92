/*
 * Binds a feed of user posts to RecyclerView rows. Each bind fills the author avatar, nickname,
 * text and time, then sets the share card, the media area, the like icon, the counters and the
 * inline comment list from the item. Most row actions are not handled here but are forwarded to a
 * MyCercleActivity.onCercleListItemClickListener along with the row position; image and video taps
 * instead open ImageLookActivity or VideoPalyActivity directly. Because rows are recycled, bind
 * sets views on both sides of its choices and clears the comment container before refilling it.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.ImageLookActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyCercleActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.VideoPalyActivity;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class MyCercleAdapter extends RecyclerView.Adapter<MyCercleAdapter.MyViewHolder> {
    Context context;
    List<CercleListResult.DataBean.ListBean> dataList;
    /**
     * Stays null until setOnItemClickListener is called, and every forwarded click handler
     * dereferences it, so it must be set before rows can be tapped.
     */
    private MyCercleActivity.onCercleListItemClickListener listener;

    private boolean isMy;//是我的东西显示操作，不是我的东西不显示

    /**
     * Keeps the caller's list itself, so any change to that list needs a notify call before
     * RecyclerView shows it.
     */
    public MyCercleAdapter(Context context, List<CercleListResult.DataBean.ListBean> datas, boolean isMy) {
        this.context = context;
        this.dataList = datas;
        this.isMy = isMy;
    }


    public void setOnItemClickListener(MyCercleActivity.onCercleListItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cercle_list_adapter_item_layouts, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CercleListResult.DataBean.ListBean dataBean = dataList.get(position);

        Glide.with(context).load(dataBean.getAvatar()).into(holder.iconView);

        holder.nameView.setText(dataBean.getNick_name());
        holder.contentView.setText(dataBean.getContent());
        holder.dataView.setText(dataBean.getCreate_time());

        String  productId = dataBean.getProduct_id();
        final String video = dataBean.getVideo();

        // Only a non-null, non-empty video URL shows the video overlay; a null or "" value hides
        // it.
        if (video != null && !video.equals("")) {
            holder.videoImage.setVisibility(View.VISIBLE);
        } else {
            holder.videoImage.setVisibility(View.GONE);
        }

        CercleListResult.DataBean.ListBean.ProductBean productBean = dataBean.getProduct();
        int stateType = dataBean.getContent_type();

        // Content type 1 always shows a fixed promotional card with built-in text and a bundled
        // image, ignoring any product on the item. Every other type shows the product card only
        // when product_id is non-empty and the product object is present, and hides the card
        // otherwise.
        if (stateType == 1) {  //录入分享
            holder.shareLayout.setVisibility(View.VISIBLE);
            holder.share_jieshao.setVisibility(View.VISIBLE);

            // These GONE settings are provisional: the media block further down runs later and
            // sets imageOne and gv again from the image list.
            holder.imageOne.setVisibility(View.GONE);
            holder.gv.setVisibility(View.GONE);
            holder.shareName.setText("最赚豆的搜了小游戏,巨额金豆等你来搏!");
            holder.sharePrice.setVisibility(View.GONE);
            holder.shareOldPrice.setVisibility(View.GONE);
            holder.share_jieshao.setText("快来参与获取金豆吧~");
            holder.shareImage.setImageResource(R.mipmap.shuiguojingcaifenxiang);
        } else {  //分享的商品不为空时
            if (productId != null && !productId.equals("") && productBean != null) {
                holder.shareLayout.setVisibility(View.VISIBLE);
                // The product card swaps the intro line for the two price lines; each branch sets
                // all three because a recycled row may come from the other branch.
                holder.share_jieshao.setVisibility(View.GONE);
                holder.sharePrice.setVisibility(View.VISIBLE);
                holder.shareOldPrice.setVisibility(View.VISIBLE);

                holder.imageOne.setVisibility(View.GONE);
                holder.gv.setVisibility(View.GONE);
                holder.shareName.setText(productBean.getName());
                Glide.with(context)
                        .load(productBean.getImage_url())
                        .into(holder.shareImage);
                int mode_id = productBean.getSales_mode_id();
                // Converting to text and comparing with "3" is the same test as mode_id == 3. For
                // example, mode 3 with price 12 shows "12 豆", while any other mode, say 1, shows
                // "¥ 12"; the reference price follows the same rule.
                String mode_ids = mode_id + "";
                if (mode_ids != null && mode_ids.equals("3")) {
                    holder.sharePrice.setText(productBean.getPrice() + " 豆");
                    holder.shareOldPrice.setText(productBean.getReference_price() + " 豆");
                } else {
                    holder.sharePrice.setText("¥ " + productBean.getPrice());
                    holder.shareOldPrice.setText("¥ " + productBean.getReference_price());
                }
                // setFlags replaces the whole paint flag set with strike-through alone, which also
                // drops anti-aliasing, so the next line turns anti-aliasing back on.
                holder.shareOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.shareOldPrice.getPaint().setAntiAlias(true);// 抗锯齿
            } else {
                holder.shareLayout.setVisibility(View.GONE);
            }
        }

        final ArrayList<String> images = dataBean.getImage();

        // INVISIBLE rather than GONE keeps the row layout identical for a viewer's own posts and
        // for others' posts.
        if (isMy) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.INVISIBLE);
        }

        // is_goods picks between the two like icons; both branches set the drawable so a reused
        // row does not keep the previous post's icon.
        if (dataBean.isIs_goods()) {
            holder.like_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan_n));
        } else {
            holder.like_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan));
        }

        // Clears a click handler left over from the row's previous item; only the single-image
        // case below installs a new one, so posts with zero or several images get no tap action on
        // this frame.
        holder.video_layout.setOnClickListener(null);
        // Media layout depends on the image count: a null or empty list hides both image views,
        // exactly one image shows imageOne, and two or more show the grid.
        if (images != null) {
            if (images.size() == 0) {
                holder.imageOne.setVisibility(View.GONE);
                holder.gv.setVisibility(View.GONE);
            } else if (images.size() == 1) {
                holder.imageOne.setVisibility(View.VISIBLE);
                // With one image the tap target depends on the video. With no video, a tap opens
                // the image viewer at index 0 over the whole list; with a video, it opens the
                // player with the video URL. In both cases imageOne shows the first image.
                if (video == null || video.equals("")) {
                    holder.video_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ImageLookActivity.class);
                            intent.putExtra("images", images);
                            intent.putExtra("isCache", "");
                            intent.putExtra("pos", 0);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    holder.video_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VideoPalyActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("url", video);
                            bundle.putString("type", "");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    });
                }
                Glide.with(context)
                        .load(images.get(0))
                        .into(holder.imageOne);
                holder.gv.setVisibility(View.GONE);
            } else {
                holder.imageOne.setVisibility(View.GONE);
                holder.gv.setVisibility(View.VISIBLE);
                // A fresh grid adapter is built on every bind over the same list the tap handler
                // reads, so grid cell positions match list indices.
                CercleListImageAdapter adapter = new CercleListImageAdapter(images, context);
                holder.gv.setAdapter(adapter);
                holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ToastUitl.showShortDebug("zeshi " + images.get(position) + "asdsddsd" + position);
                        Intent intent = new Intent(context, ImageLookActivity.class);
                        intent.putExtra("images", images);
                        intent.putExtra("pos", position);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            holder.imageOne.setVisibility(View.GONE);
            holder.gv.setVisibility(View.GONE);
        }
        // A recycled holder still contains the previous post's comment views; removing them first
        // stops comments from piling up across binds.
        holder.commentList.removeAllViews();
        // Must be non-null, because the loop at the end of this method calls size() on it.
        final List<CercleListResult.DataBean.ListBean.CommentListBean> commentListBeans = dataBean.getComment_list();
        holder.commentNumber.setText(dataBean.getComment_num() + "");
        holder.likeNumber.setText(dataBean.getGoods_num() + "");

        // Each forwarding handler passes the tapped view together with the position captured at
        // bind time; the comment tap passes the count view rather than its layout.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMoreView(holder.moreLayout, position);
            }
        });

        holder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareClick(holder.shareLayout, position);
            }
        });
        holder.zhuanfaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFenXiang(holder.zhuanfaLayout, position);
            }
        });
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCommentClick(holder.commentNumber, position);
            }
        });
        holder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeClick(holder.likeNumber, position);
            }
        });
        // Each comment is inflated from its own layout with no parent, so that layout's root must
        // be a TextView for the cast to hold.
        for (int i = 0; i < commentListBeans.size(); i++) {
            final CercleListResult.DataBean.ListBean.CommentListBean commentListBean = commentListBeans.get(i);
            final TextView textView = (TextView) View.inflate(context, R.layout.view_comment_list_item, null);
            // A non-empty to_user_id renders the comment as a reply in HTML: for user A replying
            // to B with "ok", the text reads A, then the reply word tinted #ffaaaa, then B and "
            // :ok". Without a target it is plain "A :ok".
            if (commentListBean.getTo_user_id() != null && !commentListBean.getTo_user_id().equals("")) {
                textView.setText(Html.fromHtml(commentListBean.getUser_nick_name() + "<font color=\"#ffaaaa\">  回复 </font>" + commentListBean.getTo_user_nick_name() + " :" + commentListBean.getContent()));
            } else {
                textView.setText(commentListBean.getUser_nick_name() + " :" + commentListBean.getContent());
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reply taps hand the comment object to the listener along with the row
                    // position, identifying which comment in the post was chosen.
                    listener.onRepliesClick(textView, position, commentListBean);
                }
            });
            holder.commentList.addView(textView);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the row's child views, looked up once per inflation. Several fields are named
     * differently from their layout ids; for example, shareLayout is fenxiang_layout and shareName
     * is title_view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iconView;
        ImageView imageOne;

        RelativeLayout moreLayout;

        ImageView like_image;

        TextView nameView;

        TextView dataView;

        TextView contentView;

        MyGridView gv;

        TextView likeNumber;

        TextView commentNumber;

        TextView zhuanfaNumber;

        LinearLayout commentList;

        LinearLayout likeLayout;
        LinearLayout zhuanfaLayout;
        LinearLayout commentLayout;

        FrameLayout video_layout;

        ImageView videoImage;

        RelativeLayout shareLayout;
        ImageView shareImage;
        TextView shareName;
        TextView sharePrice;
        TextView shareOldPrice;
        TextView share_jieshao;

        public MyViewHolder(View view) {
            super(view);
            iconView = (RoundedImageView) view.findViewById(R.id.icon_view);
            imageOne = (ImageView) view.findViewById(R.id.image_one);

            moreLayout = (RelativeLayout) view.findViewById(R.id.more_layout);

            like_image = (ImageView) view.findViewById(R.id.like_image);

            nameView = (TextView) view.findViewById(R.id.name_view);
            dataView = (TextView) view.findViewById(R.id.data_view);

            contentView = (TextView) view.findViewById(R.id.content_view);
            gv = (MyGridView) view.findViewById(R.id.gv);
            likeNumber = (TextView) view.findViewById(R.id.like_number);
            commentNumber = (TextView) view.findViewById(R.id.comment_number);
            zhuanfaNumber = (TextView) view.findViewById(R.id.zhuanfa_number);
            commentList = (LinearLayout) view.findViewById(R.id.comment_list);
            likeLayout = (LinearLayout) view.findViewById(R.id.like_layout);
            zhuanfaLayout = (LinearLayout) view.findViewById(R.id.zhuanfa_layout);
            commentLayout = (LinearLayout) view.findViewById(R.id.comment_layout);
            video_layout = (FrameLayout) view.findViewById(R.id.video_layout);
            videoImage = (ImageView) view.findViewById(R.id.video_image);
            shareLayout = (RelativeLayout) view.findViewById(R.id.fenxiang_layout);
            shareImage = (ImageView) view.findViewById(R.id.shareicon_view);
            shareName = (TextView) view.findViewById(R.id.title_view);
            sharePrice = (TextView) view.findViewById(R.id.price_view);
            shareOldPrice = (TextView) view.findViewById(R.id.oldprice_view);
            share_jieshao = (TextView) view.findViewById(R.id.share_jieshao);

        }
    }

}
