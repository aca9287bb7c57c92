/*
 * Binds each post in a list to a RecyclerView row, filling in the avatar, text, product or share
 * card, images and comment lines. Network items (isCache false) show images with Glide and fetch
 * them again with Picasso so the bitmaps can be turned into bytes and saved. Cached items (isCache
 * true) decode stored byte arrays directly and have their click handlers cleared. Each save
 * queries by id or url first, then creates through DatabaseHelper's DAO when nothing matches or
 * updates through GeneralDao otherwise. The fields type, circleCacheBean and the byte and bean
 * scratch fields are shared across binds and Picasso callbacks, and taps go to the listener from
 * setOnItemClickListener.
 */
package calvano.zjc.com.client_android_calvano.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.database.DatabaseHelper;
import calvano.zjc.com.client_android_calvano.database.GeneralDao;
import calvano.zjc.com.client_android_calvano.model.AvatarCacheBean;
import calvano.zjc.com.client_android_calvano.model.CircleCacheBean;
import calvano.zjc.com.client_android_calvano.model.CircleImageBean;
import calvano.zjc.com.client_android_calvano.model.CommentBean;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.ui.activity.ImageLookActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.VideoPalyActivity;
import calvano.zjc.com.client_android_calvano.ui.fragment.SouQuanFragment2;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.BitmapUtil;

public class CercleListAdapter extends RecyclerView.Adapter<CercleListAdapter.MyViewHolder> {
    /**
     * Items shown by the adapter. The constructor keeps the caller's list reference, so
     * getItemCount and onBindViewHolder read whatever that list holds at the time they run.
     */
    List<CercleListResult.DataBean.ListBean> dataList;
    Context context;
    /**
     * Receives taps on the avatar, comment, share and like areas and on comment lines. The
     * handlers call it without a null check, so it must be set before a network item or comment
     * line is tapped.
     */
    private SouQuanFragment2.onCercleListItemClickListener listener;
    /**
     * Shared database helper. Its raw DAOs are used for inserts, while the GeneralDao fields below
     * are used for lookups and updates.
     */
    DatabaseHelper helper;
    GeneralDao<CircleCacheBean> circleDao;
    GeneralDao<CommentBean> commentDao;
    GeneralDao<CircleImageBean> imageDao;
    /**
     * Scratch bean that each Picasso image callback overwrites before saving. It holds only the
     * most recent loaded image, not one per row.
     */
    private CircleImageBean circleImageBean;
    /**
     * Cache row built for the post being bound. onBindViewHolder sets it to null first, and the
     * comment loop later reads it to decide whether comments are saved and which post they link
     * to.
     */
    private CircleCacheBean circleCacheBean;
    /**
     * Byte form of the latest product or content bitmap, overwritten by each Picasso callback that
     * finishes.
     */
    private byte[] contentByte;
    /**
     * Byte form of the latest avatar bitmap, written only by the avatar Picasso callback.
     */
    private byte[] imagesByte;
    private AvatarCacheBean avateImageBean;
    /**
     * Kind code stored in CircleCacheBean. onBindViewHolder assigns 3 when the post has a video, 1
     * for a complete product share and 0 for a plain post in content_type 0. Other paths leave
     * whatever an earlier bind stored.
     */
    private int type;
    GeneralDao<AvatarCacheBean> avatarDao;
    // Picasso holds targets weakly, so targets still loading are kept here until they finish.
    private final List<Target> pendingTargets = new ArrayList<Target>();

    /**
     * Creates the four DAOs once, so every bind and callback reuses the same instances.
     */
    public CercleListAdapter(Context context, List<CercleListResult.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        helper = DatabaseHelper.getInstance(context);
        circleDao = new GeneralDao<CircleCacheBean>(context);
        commentDao = new GeneralDao<CommentBean>(context);
        imageDao=new GeneralDao<CircleImageBean>(context);
        avatarDao=new GeneralDao<AvatarCacheBean>(context);
    }

    /**
     * Stores the listener that all click handlers in onBindViewHolder forward to.
     */
    public void setOnItemClickListener(SouQuanFragment2.onCercleListItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public CercleListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself. Passing
        // the parent still lets the layout params from the item XML apply.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.cercle_list_adapter_item_layout, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * Fills a recycled holder for one post. Most views are set explicitly on each path so nothing
     * from the holder's previous post shows through. Network posts also trigger cache writes as a
     * side effect of binding.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CercleListResult.DataBean.ListBean dataBean = dataList.get(position);
        // Chooses between the network path (URLs, Glide and Picasso, click handlers) and the cache
        // path (byte arrays, no handlers).
        boolean isCache = dataBean.isCache();
        // Reset so the comment loop saves nothing unless this bind's content_type 0 branch builds
        // a new cache row.
        circleCacheBean = null;
        final String video = dataBean.getVideo();
        // Shows the play overlay only for a non-empty video URL. The cache branch below may
        // override this overlay again depending on the cached type and image count.
        if (video != null && !video.equals("")) {
            holder.videoImage.setVisibility(View.VISIBLE);
            type = 3;
        } else {
            holder.videoImage.setVisibility(View.GONE);
        }
        // Clears the recycled avatar so the previous post's face is not shown while the new one
        // decodes or loads.
        holder.iconView.setImageBitmap(null);
        if (isCache) {
            if (dataBean.getAvatars() != null && !dataBean.getAvatars().equals("")) {
                // Cached items keep the avatar as bytes, which are decoded synchronously on the
                // main thread here.
                Bitmap bitmap = BitmapUtil.Bytes2Bimap(dataBean.getAvatars());
                holder.iconView.setImageBitmap(bitmap);
            }
        } else {
            // Glide fills the view, while the Picasso request below only produces a 150x150
            // center-cropped bitmap for the cache.
            Glide.with(context).load(dataBean.getAvatar()).into(holder.iconView);
            if (dataBean.getAvatar() != null && !dataBean.getAvatar().equals("")) {
                // A null or empty avatar URL skips caching, but Glide above has already been asked
                // to load it.
                Picasso.with(context)
                        .load(dataBean.getAvatar())
                        .resize(150, 150)
                        .centerCrop()
                        .into(new Target() {
                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                                pendingTargets.remove(this);
                                if (bitmap != null) {
                                    imagesByte = BitmapUtil.Bitmap2Bytes(bitmap);
                                    avateImageBean=new AvatarCacheBean(dataBean.getId(),imagesByte,System.currentTimeMillis());
                                    // Lookup is by the post id (dataBean.getId()), so a post has
                                    // at most one avatar row from this path.
                                    List<AvatarCacheBean> list = avatarDao.queryForEq(AvatarCacheBean.class, "id", dataBean.getId());
                                    if (list == null || list.size() == 0) {
                                        try {
                                            helper.getDao(AvatarCacheBean.class).create(avateImageBean);
                                        } catch (SQLException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        avatarDao.update(avateImageBean);
                                    }
                                }

                            }

                            @Override
                            public void onBitmapFailed(Drawable errorDrawable) {
                                // A failed load is only dropped from pendingTargets, and nothing
                                // is written to the database.
                                pendingTargets.remove(this);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                // Adding here keeps a strong reference from request start until
                                // onBitmapLoaded or onBitmapFailed removes it.
                                pendingTargets.add(this);
                            }
                        });
            }
        }
        holder.nameView.setText(dataBean.getNick_name());
        holder.contentView.setText(dataBean.getContent());
        holder.dataView.setText(dataBean.getCreate_time());
        final String productId = dataBean.getProduct_id();
        final CercleListResult.DataBean.ListBean.ProductBean productBean = dataBean.getProduct();
        final int stateType = dataBean.getContent_type();
        // content_type chooses the card shown under the text: 0 for a product or plain post, and
        // 1, 3 and 4 for fixed share cards. Only case 0 writes a CircleCacheBean.
        switch (stateType) {
            case 0:
                // A product card needs all three: a non-empty product_id and a non-null product
                // object. Otherwise the post falls to the plain branch.
                if (productId != null && !productId.equals("") && productBean != null) {
                    holder.shareLayout.setVisibility(View.VISIBLE);
                    holder.share_jieshao.setVisibility(View.GONE);
                    holder.sharePrice.setVisibility(View.VISIBLE);
                    holder.shareOldPrice.setVisibility(View.VISIBLE);
                    holder.imageOne.setVisibility(View.GONE);
                    holder.gv.setVisibility(View.GONE);
                    holder.shareName.setText(productBean.getName());
                    // Glide shows the product image, and the Picasso request further down fetches
                    // a 250x250 copy only to store it.
                    Glide.with(context).load(productBean.getImage_url()).into(holder.shareImage);
                    int mode_id = productBean.getSales_mode_id();
                    // The int is turned into a string and compared with "3". For example, sales
                    // mode 3 with price 12 shows "12 豆", while mode 1 shows "¥ 12".
                    String mode_ids = "" + mode_id;
                    if (mode_ids != null && mode_ids.equals("3")) {
                        holder.sharePrice.setText(productBean.getPrice() + " 豆");
                        holder.shareOldPrice.setText(productBean.getReference_price() + " 豆");
                    } else {
                        holder.sharePrice.setText("¥ " + productBean.getPrice());
                        holder.shareOldPrice.setText("¥ " + productBean.getReference_price());
                    }
                    type = 1;
                    // setFlags replaces every paint flag with strike-through only, which clears
                    // anti-aliasing. That is why anti-aliasing is switched back on right after.
                    holder.shareOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.shareOldPrice.getPaint().setAntiAlias(true);
                    if (productBean.getImage_url() != null && !productBean.getImage_url().equals("")) {
                        Picasso.with(context)
                                .load(productBean.getImage_url())
                                .resize(250, 250)
                                .centerCrop()
                                .into(new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                                        pendingTargets.remove(this);
                                        if (bitmap != null) {
                                            contentByte = BitmapUtil.Bitmap2Bytes(bitmap);
                                            circleImageBean=new CircleImageBean(contentByte,dataBean.getId(),productBean.getImage_url(),System.currentTimeMillis());
                                            // Product images are keyed by URL rather than post id,
                                            // so posts sharing one product image share a single
                                            // row that the last loaded post overwrites.
                                            List<CircleImageBean> list = imageDao.queryForEq(CircleImageBean.class, "url", productBean.getImage_url());
                                            if (list == null || list.size() == 0) {
                                                try {
                                                    helper.getDao(CircleImageBean.class)
                                                            .create(circleImageBean);
                                                } catch (SQLException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                imageDao.update(circleImageBean);
                                            }
                                        }

                                    }

                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {
                                        pendingTargets.remove(this);
                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                                        pendingTargets.add(this);
                                    }
                                });
                    }

                    // This constructor form carries the product price, reference price, sales mode
                    // and introduction, which the cached type 1 path later reads back.
                    circleCacheBean = new CircleCacheBean(dataBean.getNick_name(), dataBean.getId(), dataBean.getContent(), dataBean.getGoods_num(), dataBean.getComment_num(), type, productBean.getPrice(), productBean.getReference_price(), dataBean.getCreate_time(),mode_id,productBean.getIntroduction(),System.currentTimeMillis());
                    // Post rows are keyed by id. The first bind creates the row, and later binds
                    // of the same post update it with a fresh timestamp.
                    List<CircleCacheBean> list = circleDao.queryForEq(CircleCacheBean.class, "id", dataBean.getId());
                    if (list == null || list.size() == 0) {
                        try {
                            helper.getDao(CircleCacheBean.class).create(circleCacheBean);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } else {
                        circleDao.update(circleCacheBean);
                    }

                } else {
                    // This covers a post with no product, or with only one of product_id and
                    // product present. The share card is hidden and only the text fields are
                    // cached.
                    holder.shareLayout.setVisibility(View.GONE);
                    // A null or empty video string gives type 0. Only a real video gives
                    // type 3.
                    if (video == null || video.equals("")) {
                        type = 0;
                    } else {
                        type = 3;
                    }
                    // This shorter constructor stores no product fields, so cached copies of these
                    // posts show no share card.
                    circleCacheBean = new CircleCacheBean(dataBean.getNick_name(), dataBean.getId(), dataBean.getContent(), dataBean.getGoods_num(), type, dataBean.getComment_num(), dataBean.getCreate_time(),System.currentTimeMillis());
                    List<CircleCacheBean> list = circleDao.queryForEq(CircleCacheBean.class, "id", dataBean.getId());
                    if (list == null || list.size() == 0) {
                        try {
                            helper.getDao(CircleCacheBean.class).create(circleCacheBean);
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                    } else {
                        circleDao.update(circleCacheBean);
                    }
                }
                break;
            // This fixed card uses string and image resources only and shows no price. No cache
            // row is built, so this post's comments are not saved.
            case 1:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.share_jieshao.setVisibility(View.VISIBLE);
                holder.imageOne.setVisibility(View.GONE);
                holder.gv.setVisibility(View.GONE);
                holder.shareName.setText(R.string.fenxiang_shuiguojingcai_title);
                holder.sharePrice.setVisibility(View.GONE);
                holder.shareOldPrice.setVisibility(View.GONE);
                holder.share_jieshao.setText(R.string.fenxiang_shuiguojingcai_conetnt);
                holder.shareImage.setImageResource(R.mipmap.shuiguojingcaifenxiang);
                break;
            // Shows the product image and price when a product object exists. Without one, the
            // title and description still show, with whatever the recycled holder left in the
            // image and price.
            case 3:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.share_jieshao.setVisibility(View.VISIBLE);
                holder.imageOne.setVisibility(View.GONE);
                holder.gv.setVisibility(View.GONE);
                holder.shareName.setText(R.string.fenxiangjiangli_shangpin_title);
                holder.sharePrice.setVisibility(View.VISIBLE);
                holder.shareOldPrice.setVisibility(View.GONE);
                holder.share_jieshao.setText(R.string.fenxiangjiangli_shangpin_conetnt);
                if (productBean != null) {
                    Glide.with(context).load(productBean.getImage_url()).into(holder.shareImage);
                    holder.sharePrice.setText("¥ " + productBean.getPrice());
                }
                break;
            // This fixed card makes the price view visible but sets no text in it, so it keeps the
            // text from an earlier bind of the holder.
            case 4:
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.share_jieshao.setVisibility(View.VISIBLE);
                holder.imageOne.setVisibility(View.GONE);
                holder.gv.setVisibility(View.GONE);
                holder.shareName.setText(R.string.fenxiang_hongbao_title);
                holder.sharePrice.setVisibility(View.VISIBLE);
                holder.shareOldPrice.setVisibility(View.GONE);
                holder.share_jieshao.setText(R.string.fenxiang_hognbao_conetnt);
                holder.shareImage.setImageResource(R.mipmap.fenxiangjiangli);
                break;
            // Any other content_type leaves the share, image and grid views as the recycled holder
            // had them.
            default:
                break;
        }
        // Only network items get live handlers. Cached items have them removed in the else branch
        // below.
        if (isCache==false) {
            holder.iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so if items are inserted or
                    // removed without rebinding, the listener gets the bound index, not the
                    // current one.
                    listener.onDetailClick(holder.iconView, position);
                }
            });
            holder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCommentClick(holder.commentNumber, position);
                }
            });

            holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(holder.shareLayout, position);
                }
            });
            holder.likeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onLikeClick(holder.likeNumber, position);
                }
            });
            // Network image URLs. A null list leaves imageOne and gv as the recycled holder had
            // them.
            final ArrayList<String> images = dataBean.getImage();

            if (images != null) {
                if (images.size() == 0) {
                    holder.imageOne.setVisibility(View.GONE);
                    holder.gv.setVisibility(View.GONE);
                } else if (images.size() == 1) {
                    // A single image is shown full width in imageOne. Its click target is
                    // video_layout, not the image view.
                    holder.imageOne.setVisibility(View.VISIBLE);
                    // A single image opens the image viewer only when video is null or empty. A
                    // non-empty video opens the player with that url instead.
                    if (video == null || video.equals("")) {
                        holder.video_layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(context, ImageLookActivity.class);
                                // Passes the URL list, start index 0, and an empty isCache marker
                                // to the viewer.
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
                                // NEW_TASK lets startActivity work when context is not an
                                // Activity. The image viewer intents above do not set it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        });
                    }
                    Glide.with(context).load(images.get(0)).into(holder.imageOne);
                    holder.gv.setVisibility(View.GONE);
                    if (images.get(0) != null && !images.get(0).equals("")) {
                        // The display load above goes through Glide, and this Picasso load makes a
                        // 300x300 copy for the database, keyed by URL like the product image.
                        Picasso.with(context)
                                .load(images.get(0))
                                .resize(300, 300)
                                .centerCrop()
                                .into(new Target() {
                                    @Override
                                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                                        pendingTargets.remove(this);
                                        if (bitmap != null) {
                                            contentByte = BitmapUtil.Bitmap2Bytes(bitmap);
                                            circleImageBean=new CircleImageBean(contentByte,dataBean.getId(),images.get(0),System.currentTimeMillis());
                                            List<CircleImageBean> list = imageDao.queryForEq(CircleImageBean.class, "url", images.get(0));
                                            if (list == null || list.size() == 0) {
                                                try {
                                                    helper.getDao(CircleImageBean.class).create(circleImageBean);
                                                } catch (SQLException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                imageDao.update(circleImageBean);
                                            }
                                        }

                                    }

                                    @Override
                                    public void onBitmapFailed(Drawable errorDrawable) {
                                        pendingTargets.remove(this);
                                    }

                                    @Override
                                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                                        pendingTargets.add(this);
                                    }
                                });
                    }
                } else {
                    holder.imageOne.setVisibility(View.GONE);
                    holder.gv.setVisibility(View.VISIBLE);
                    // A new grid adapter is built on every bind. The isCache flag and post id are
                    // passed along, but this constructor takes no trailing 2.
                    CercleListImageAdapter adapter = new CercleListImageAdapter(images, context,isCache,dataBean.getId());
                    holder.gv.setAdapter(adapter);
                    holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            // The viewer opens at the tapped grid index i. For example, a tap on
                            // the third thumbnail passes pos 2 with the same URL list.
                            Intent intent = new Intent(context, ImageLookActivity.class);
                            intent.putExtra("images", images);
                            intent.putExtra("pos", i);
                            intent.putExtra("isCache","");
                            context.startActivity(intent);
                        }
                    });
                }
            }
        } else {
            // Recycled holders may still carry handlers from a network item, so they are cleared
            // to make cached rows inert.
            holder.iconView.setOnClickListener(null);
            holder.commentLayout.setOnClickListener(null);
            holder.shareLayout.setOnClickListener(null);
            holder.likeLayout.setOnClickListener(null);
            holder.video_layout.setOnClickListener(null);
            // The stored kind decides the layout: 0 is plain images, 1 is a product card, and any
            // other value is handled as the video layout.
            if (dataBean.getType() == 0) {
                // Cached posts carry decoded-ready image bytes instead of URLs.
                final ArrayList<byte[]> images = dataBean.getImages();
                if (images != null) {
                    if (images.size() == 0) {
                        holder.imageOne.setVisibility(View.GONE);
                        holder.gv.setVisibility(View.GONE);
                    } else if (images.size() == 1) {
                        // A plain cached post hides the play overlay even if the video check at
                        // the top showed it.
                        holder.videoImage.setVisibility(View.GONE);
                        holder.imageOne.setVisibility(View.VISIBLE);
                        // An empty listener makes the image clickable with no action.
                        holder.imageOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        holder.gv.setVisibility(View.GONE);
                        if (images.get(0) != null && !images.get(0).equals("")) {
                            Bitmap bitmap = BitmapUtil.Bytes2Bimap(images.get(0));
                            holder.imageOne.setImageBitmap(bitmap);
                        }
                    } else {
                        holder.imageOne.setVisibility(View.GONE);
                        holder.gv.setVisibility(View.VISIBLE);
                        // The extra argument 2 selects the grid adapter's byte-array form. The
                        // empty item listener disables the viewer on cached posts.
                        CercleListImageAdapter adapter = new CercleListImageAdapter(images, context,isCache,dataBean.getId(),2);
                        holder.gv.setAdapter(adapter);
                        holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            }
                        });
                    }
                }
            } else if (dataBean.getType() == 1) {
                // A cached product post shows its card from the fields stored by the long
                // CircleCacheBean constructor. The title here is the introduction, not the product
                // name.
                holder.shareLayout.setVisibility(View.VISIBLE);
                holder.imageOne.setVisibility(View.GONE);
                holder.gv.setVisibility(View.GONE);
                if (productBean != null) {
                    holder.shareName.setText(productBean.getIntroduction());
                    if (productBean.getImageByte() != null && !productBean.getImageByte().equals("")) {
                        // The product image comes from stored bytes, so no network request is made
                        // here.
                        Bitmap bitmap1 = BitmapUtil.Bytes2Bimap(productBean.getImageByte());
                        holder.shareImage.setImageBitmap(bitmap1);
                    }
                    // Uses the same sales-mode rule as the network path, where mode 3 gets the 豆
                    // suffix and any other mode gets the ¥ prefix.
                    int mode_id = productBean.getSales_mode_id();
                    String mode_ids = "" + mode_id;
                    if (mode_ids != null && mode_ids.equals("3")) {
                        holder.sharePrice.setText(productBean.getPrice() + " 豆");
                        holder.shareOldPrice.setText(productBean.getReference_price() + " 豆");
                    } else {
                        holder.sharePrice.setText("¥ " + productBean.getPrice());
                        holder.shareOldPrice.setText("¥ " + productBean.getReference_price());
                    }
                }
                holder.shareOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.shareOldPrice.getPaint().setAntiAlias(true);
            } else {
                final ArrayList<byte[]> images = dataBean.getImages();
                if (images != null) {
                    if (images.size() == 0) {
                        holder.imageOne.setVisibility(View.GONE);
                        holder.gv.setVisibility(View.GONE);
                    } else if (images.size() == 1) {
                        // A cached video post shows the overlay on its single image. The image
                        // click is a no-op, so playback is not available offline.
                        holder.videoImage.setVisibility(View.VISIBLE);
                        holder.imageOne.setVisibility(View.VISIBLE);
                        holder.imageOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        holder.gv.setVisibility(View.GONE);
                        if (images.get(0) != null && !images.get(0).equals("")) {
                            Bitmap bitmap = BitmapUtil.Bytes2Bimap(images.get(0));
                            holder.imageOne.setImageBitmap(bitmap);
                        }
                    } else {
                        holder.imageOne.setVisibility(View.GONE);
                        holder.gv.setVisibility(View.VISIBLE);
                        CercleListImageAdapter adapter = new CercleListImageAdapter(images, context,isCache,dataBean.getId(),2);
                        holder.gv.setAdapter(adapter);
                        holder.gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            }
                        });
                    }
                }
            }
        }

        /**
         * 判断是否点赞
         */
        if (dataBean.isIs_goods()) {
            // zan_n is shown when is_goods is true and zan otherwise, and both are set from
            // resources on every bind.
            holder.like_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan_n));
        } else {
            holder.like_image.setImageDrawable(context.getResources().getDrawable(R.mipmap.zan));
        }
        // Comment lines are added as child views, so the previous post's lines must be removed
        // before the new ones are added.
        holder.commentList.removeAllViews();
        List<CercleListResult.DataBean.ListBean.CommentListBean> commentListBeans = dataBean.getComment_list();
        // Counts are set from the server totals, which may be larger than the number of comment
        // lines shown below.
        holder.commentNumber.setText("" + dataBean.getComment_num());
        holder.likeNumber.setText("" + dataBean.getGoods_num());
        if (commentListBeans != null) {
            for (int i = 0; i < commentListBeans.size(); i++) {
                final CercleListResult.DataBean.ListBean.CommentListBean commentListBean = commentListBeans.get(i);
                // Cached items only display comments and skip the write, since their data came
                // from the database.
                if (!isCache) {
                    // The comment is built with the current circleCacheBean, which may be null
                    // here. The later check keeps a null link from being stored.
                    CommentBean commentBean = new CommentBean(commentListBean.getId(),
                            commentListBean.getNews_id(),
                            commentListBean.getUser_id(),
                            commentListBean.getTo_user_id(),
                            commentListBean.getContent(),
                            commentListBean.getCreate_time(),
                            commentListBean.getUser_nick_name(),
                            commentListBean.getTo_user_nick_name(),
                            circleCacheBean);
                    commentBean.setCircleCacheBean(circleCacheBean);
                    // The lookup is by comment id, so rebinding the same post updates rather than
                    // duplicates its comments.
                    List<CommentBean> list=commentDao.queryForEq(CommentBean.class, "id", commentBean.getId());
                    // circleCacheBean is an adapter field cleared at the start of each bind and set
                    // only in the content_type 0 branch.
                    // Comments are linked to whatever value it holds at this point, and nothing is
                    // stored while it is still null.
                    if (circleCacheBean != null) {
                        if (list == null || list.size() == 0) {
                            try {
                                helper.getDao(CommentBean.class).create(commentBean);
                            } catch (SQLException e) {
                                e.printStackTrace();
                            }
                        } else {
                            commentDao.update(commentBean);
                        }
                    }
                }
                // The layout's root must be a TextView for this cast. A fresh view is inflated for
                // every comment on every bind.
                final TextView textView = (TextView) View.inflate(context, R.layout.view_comment_list_item, null);
                if (commentListBean.getTo_user_id() != null && !commentListBean.getTo_user_id().equals("")) {
                    // user-supplied parts are escaped so only the reply marker is rendered as markup
                    textView.setText(Html.fromHtml(TextUtils.htmlEncode(String.valueOf(commentListBean.getUser_nick_name())) + "<font color=\"#ffaaaa\">  回复 </font>" + TextUtils.htmlEncode(String.valueOf(commentListBean.getTo_user_nick_name())) + " :" + TextUtils.htmlEncode(String.valueOf(commentListBean.getContent()))));
                } else {
                    // Plain comments are set as raw text, so no escaping is needed. A null nick or
                    // content is appended as the text "null".
                    textView.setText(commentListBean.getUser_nick_name() + " :" + commentListBean.getContent());
                }
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The handler passes the tapped line, the row position and the comment, so
                        // the listener can tell which comment is being replied to.
                        listener.onRepliesClick(textView, position, commentListBean);
                    }
                });
                holder.commentList.addView(textView);
            }

        }
    }

    @Override
    public int getItemCount() {
        // The item count follows the shared list, so callers must notify the adapter after they
        // change that list.
        return dataList.size();
    }

    /**
     * Looks up each row view once when the holder is created so that binds only set values. Some
     * field names differ from their ids, for example shareLayout maps to fenxiang_layout and
     * shareName maps to title_view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView iconView;
        ImageView imageOne;
        TextView nameView;
        TextView dataView;
        TextView contentView;
        MyGridView gv;
        TextView likeNumber;
        TextView commentNumber;
        LinearLayout commentList;
        LinearLayout likeLayout;
        LinearLayout commentLayout;
        RelativeLayout shareLayout;
        ImageView shareImage;
        TextView shareName;
        TextView sharePrice;
        TextView shareOldPrice;
        ImageView like_image;
        FrameLayout video_layout;
        ImageView videoImage;
        TextView share_jieshao;

        /**
         * Each findViewById cast assumes the inflated item layout contains a view of that type
         * under that id. A mismatch fails here when the holder is created.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iconView = (RoundedImageView) itemView.findViewById(R.id.icon_view);
            imageOne = (ImageView) itemView.findViewById(R.id.image_one);
            like_image = (ImageView) itemView.findViewById(R.id.like_image);
            nameView = (TextView) itemView.findViewById(R.id.name_view);
            dataView = (TextView) itemView.findViewById(R.id.data_view);
            contentView = (TextView) itemView.findViewById(R.id.content_view);
            gv = (MyGridView) itemView.findViewById(R.id.gv);
            likeNumber = (TextView) itemView.findViewById(R.id.like_number);
            commentNumber = (TextView) itemView.findViewById(R.id.comment_number);
            commentList = (LinearLayout) itemView.findViewById(R.id.comment_list);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.like_layout);
            commentLayout = (LinearLayout) itemView.findViewById(R.id.comment_layout);
            shareLayout = (RelativeLayout) itemView.findViewById(R.id.fenxiang_layout);
            shareImage = (ImageView) itemView.findViewById(R.id.shareicon_view);
            shareName = (TextView) itemView.findViewById(R.id.title_view);
            sharePrice = (TextView) itemView.findViewById(R.id.price_view);
            shareOldPrice = (TextView) itemView.findViewById(R.id.oldprice_view);
            video_layout = (FrameLayout) itemView.findViewById(R.id.video_layout);
            videoImage = (ImageView) itemView.findViewById(R.id.video_image);
            share_jieshao = (TextView) itemView.findViewById(R.id.share_jieshao);
        }
    }
}
