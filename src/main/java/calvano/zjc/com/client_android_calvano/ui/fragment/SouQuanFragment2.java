/*
 * Shows a paged feed of circle posts, with a header for the current user, and sends like and
 * comment actions through the presenter. On setup it rebuilds posts from three local tables
 * (posts, images, avatars), joined by post id, into dataList, which the adapter shares. Server
 * pages are requested whenever the static isPush flag is set on resume, and on refresh or
 * load-more. Results come back through the CercleListContract.View callbacks. Item clicks record a
 * list position in zanPos or commentPos, and the like and comment result callbacks later read it
 * back to update that post and redraw the list.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.dao.ForeignCollection;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.CercleListContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.database.GeneralDao;
import calvano.zjc.com.client_android_calvano.model.AvatarCacheBean;
import calvano.zjc.com.client_android_calvano.model.CercleListModel;
import calvano.zjc.com.client_android_calvano.model.CircleCacheBean;
import calvano.zjc.com.client_android_calvano.model.CircleImageBean;
import calvano.zjc.com.client_android_calvano.model.CommentBean;
import calvano.zjc.com.client_android_calvano.presenter.CercleListPersenter;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.response.CommentResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.LikeResult;
import calvano.zjc.com.client_android_calvano.ui.activity.BeanDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CrowdorderDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.DetailActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyCercleActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.PresellDetailActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.CercleListAdapter;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * mPresenter and mModel are not declared here and come from BaseFragment. initPresenter hands both
 * to the presenter so its results are delivered back to the show… callbacks below.
 */
public class SouQuanFragment2 extends BaseFragment<CercleListPersenter, CercleListModel> implements CercleListContract.View {

    /**
     * Assigned by SouQuanFragment2_ViewBinding from R.id.listview.
     */
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;

    CercleListAdapter adapter;
    /**
     * The adapter is built on this very list instance, so changes made here reach the screen after
     * notifyDataSetChanged. The pos values in the click callbacks index this list.
     */
    List<CercleListResult.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Zero-based page index sent as the second request argument. On load-more it is raised before
     * the response arrives and lowered again if the request fails. A successful response while it
     * is 0 clears dataList first.
     */
    int pageSize = 0;
    /**
     * True from a load-more request until its response or error. It lets showErrorTip undo only
     * the increments made by load-more.
     */
    boolean loadingMore;
    /**
     * Raised on load-more, reset on refresh and passed to queryForSqlie; the server paging itself
     * is driven by pageSize.
     */
    int page = 1;
    int size = 10;
    /**
     * List position of the last like click, read by showGoodsResult. It stays -1 until a like is
     * clicked.
     */
    int zanPos = -1;
    /**
     * List position of the last comment or reply click, read by showCommentResult.
     */
    int commentPos = -1;

    List<CircleCacheBean> listData = new ArrayList<>();
    List<CircleImageBean> imageDatas = new ArrayList<>();
    List<AvatarCacheBean> avatarDaos = new ArrayList<>();
    GeneralDao<CircleCacheBean> generalDao;
    GeneralDao<CircleImageBean> imageDao;
    GeneralDao<AvatarCacheBean> avatarDao;

    String newsId;
    RoundedImageView image_bag;
    RoundedImageView iconView;
    TextView nameView,contentView;
    ImageView genderView;
    String userId,avatar,name,gender,signature;
    /**
     * Page count from the last successful list response, and 0 before any. With pageSize 0 and
     * pageTotal 0, onLoadMore sees 0 + 1 >= 0 and stops without a request.
     */
    int pageTotal;
    /**
     * PNG bytes of the user's avatar, filled asynchronously by the Glide callback in
     * showCercleListResult.
     */
    private byte[] imagesByte;

    public static SouQuanFragment2 newInstance() {
        return new SouQuanFragment2();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_souquan_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        // When isPush is set, this restarts from page 0 with 10 items per page. Because pageSize
        // is 0, the response replaces dataList rather than appending to it.
        super.onResume();
        if (isPush) {
            pageSize = 0;
            mPresenter.showCercleListRequest("10", "" + pageSize, "");
        }

    }

    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    /**
     * Static, so it is shared by every instance. The click handlers set it before opening
     * MyCercleActivity, so the next onResume reloads the first page.
     */
    public static boolean isPush = true;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void initOther() {

        // The permission request is asynchronous and setup continues either way.
        // onRequestPermissionsResult only passes the result to super.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    READ_EXTERNAL_STORAGE_REQUEST_CODE);

        }

        // The three DAOs must exist before queryForSqlie runs below.
        generalDao = new GeneralDao<>(getActivity());
        imageDao = new GeneralDao<>(getActivity());
        avatarDao = new GeneralDao<>(getActivity());

        isPush = true;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);

        // Inflated without a parent, so the layout params are set by hand on the following lines.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cercle_top_layout_view, null);
        image_bag = (RoundedImageView) view.findViewById(R.id.image_bag);
        iconView = (RoundedImageView) view.findViewById(R.id.icon_view);
        nameView = (TextView) view.findViewById(R.id.name_view);
        genderView = (ImageView) view.findViewById(R.id.gender_view);
        contentView = (TextView) view.findViewById(R.id.content_view);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_view);

        // Opens the current user's own circle, using userId and name from the last list response.
        // Both are null until showCercleListResult has succeeded once.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isPush = true;
                Intent intent = new Intent(getContext(), MyCercleActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("isMy", true);
                intent.putExtra("name", name);
                startActivity(intent);

            }
        });

        adapter = new CercleListAdapter(getContext(), dataList);
        xRecyclerView.addHeaderView(view);
        // Cached rows are added by the next call into the same dataList the adapter now holds.
        xRecyclerView.setAdapter(adapter);

        //查询数据库是否有数据
        queryForSqlie(page);

        //加载更多
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onLoadMore() {
                page++;
                if (pageSize + 1 >= pageTotal) {
                    ToastUitl.showShort("没有更多数据");
                    xRecyclerView.loadMoreComplete();
                } else {
                    pageSize += 1;
                    loadingMore = true;
                    mPresenter.showCercleListRequest("10", "" + pageSize, "");
                    xRecyclerView.loadMoreComplete();

                }
            }

            @Override
            public void onRefresh() {
                page = 1;
                pageSize = 0;
                mPresenter.showCercleListRequest("10", "" + pageSize, "");
                xRecyclerView.refreshComplete();
            }
        });

        adapter.setOnItemClickListener(new onCercleListItemClickListener() {
            @Override
            public void onCommentClick(View view, int pos) {
                commentPos = pos;
                newsId = dataList.get(pos).getId();
                DialogUtil.inputComment(getActivity(), xRecyclerView, view, null, new InputCommentListener(), true);
            }

            @Override
            public void onLikeClick(View view, int pos) {
                zanPos = pos;
                String id = dataList.get(pos).getId();
                mPresenter.showGoodsRequest(id);
            }

            @Override
            public void onRepliesClick(View view, int pos, CercleListResult.DataBean.ListBean.CommentListBean commentListBean) {
                commentPos = pos;
                DialogUtil.inputComment(getActivity(), xRecyclerView, view, commentListBean, new InputCommentListener(), false);

            }

            @Override
            public void onDetailClick(View view, int pos) {
                isPush = true;
                String userid = dataList.get(pos).getUser_id();
                String userbnanme = dataList.get(pos).getNick_name();
                Intent intent = new Intent(getContext(), MyCercleActivity.class);
                intent.putExtra("userId", userid);
                if (userid.equals(userId)) {
                    intent.putExtra("isMy", true);
                } else {
                    intent.putExtra("isMy", false);
                }
                intent.putExtra("name", userbnanme);
                startActivity(intent);
            }

            @Override
            public void onShareClick(View view, int pos) {
                int content_type = dataList.get(pos).getContent_type();
                switch (content_type) {

                    case 1:
                        Intent intent1 = new Intent(getActivity(), WebActvitiy.class);
                        intent1.putExtra("url", "https://game.example/?token=" + App.getToken() + "&user_id=" + App.getUserId_2());
                        intent1.putExtra("title", "水果競猜");
                        startActivity(intent1);
                        break;
                    case 0:
                        int mode_id = dataList.get(pos).getProduct().getSales_mode_id();
                        // The sales mode is compared as a string: "1" opens
                        // CrowdorderDetailActivity, "2" PresellDetailActivity, "3"
                        // BeanDetailActivity, and any other value DetailActivity with type "1".
                        String sales_mode_id = mode_id + "";
                        String productId = dataList.get(pos).getProduct().getProduct_id();
                        String activityId = dataList.get(pos).getProduct().getActivity_id();
                        if (sales_mode_id != null && sales_mode_id.equals("1")) {
                            Intent intent = new Intent(getActivity(), CrowdorderDetailActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("activityId", activityId);
                            startActivity(intent);
                        } else if (sales_mode_id != null && sales_mode_id.equals("2")) {

                            Intent intent = new Intent(getActivity(), PresellDetailActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("activityId", activityId);
                            startActivity(intent);
                        } else if (sales_mode_id != null && sales_mode_id.equals("3")) {

                            Intent intent = new Intent(getActivity(), BeanDetailActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("activityId", activityId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), DetailActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("activityId", activityId);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }
                        break;

                    case 2:

                        break;
                    case 3:
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        intent.putExtra("productId", dataList.get(pos).getProduct().getProduct_id());
                        intent.putExtra("activityId", dataList.get(pos).getProduct().getActivity_id());
                        // FLAG_ACTIVITY_NEW_TASK is set only on this branch.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", "3");
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * Loads every row of the three cached tables and builds one ListBean per post row, which is
     * appended to dataList. Images and avatars are matched to a post by equal id. For example, a
     * post with id "7" and two image rows with id "7" gets both byte arrays in its images list.
     */
    public void queryForSqlie(int page) {
        listData = generalDao.queryForAll(CircleCacheBean.class);
        imageDatas = imageDao.queryForAll(CircleImageBean.class);
        avatarDaos = avatarDao.queryForAll(AvatarCacheBean.class);
        // With an empty or null post table, only a toast is shown and dataList is left as it was.
        if (listData == null || listData.size() == 0) {
            ToastUitl.showShort("没有更多数据");
        } else {
            for (int i = 0; i < listData.size(); i++) {
                List<CercleListResult.DataBean.ListBean.CommentListBean> commentListBeans = new ArrayList<>();
                ArrayList<byte[]> images = new ArrayList<>();
                CircleCacheBean circleCacheBean = listData.get(i);

                String id = circleCacheBean.getId();
                String title = circleCacheBean.getTitle();
                String content = circleCacheBean.getContent();
                String introduction = circleCacheBean.getIntroduction();
                int goods_num = circleCacheBean.getGoods_num();
                int comment_num = circleCacheBean.getComment_num();
                int sales_mode_id = circleCacheBean.getSales_mode_id();
                int type = circleCacheBean.getType();
                double price = circleCacheBean.getPrice();
                double oldPrice = circleCacheBean.getOldPrice();
                String time = circleCacheBean.getTime();
                //评论
                ForeignCollection<CommentBean> commentBeans = circleCacheBean.getCommentBeans();
                // The iterator holds an open database cursor, so it is closed in the finally block
                // even if reading a comment throws.
                CloseableIterator<CommentBean> iterator = commentBeans.closeableIterator();

                //查找对应的图片
                for (int j = 0; j < imageDatas.size(); j++) {
                    if (id.equals(imageDatas.get(j).getId())) {
                        images.add(imageDatas.get(j).getImage());
                    }
                }
                //查找对应的图标
                byte[] avatar = null;
                // Rows whose id equals the post id supply the avatar bytes and are removed from
                // avatarDaos. avatar stays null when no row matches.
                for (int j = 0; j < avatarDaos.size(); j++) {
                    if (id.equals(avatarDaos.get(j).getId())) {
                        avatar = avatarDaos.get(j).getAvatar();
                        avatarDaos.remove(j);
                    }
                }
                //查找数据库
                try {
                    while (iterator.hasNext()) {
                        CommentBean commentBean = iterator.next();
                        commentListBeans.add(new CercleListResult.DataBean.ListBean.CommentListBean(commentBean.getId(), commentBean.getNews_id(), commentBean.getUser_id(), commentBean.getTo_user_id(), commentBean.getContent(), commentBean.getCreate_time(), commentBean.getUser_nick_name(), commentBean.getTo_user_nick_name()));
                    }
                } finally {
                    try {
                        iterator.close();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }

                CercleListResult.DataBean.ListBean listBean = new CercleListResult.DataBean.ListBean(avatar, id, title, content, goods_num, true, comment_num, commentListBeans, images, type, time);
                // A ProductBean is attached only for type 1 posts that have at least one image.
                // Its image is the first cached image, so the size check keeps get(0) in range.
                if (images == null || images.size() == 0 || type != 1) {
                } else {
                    listBean.setProduct(new CercleListResult.DataBean.ListBean.ProductBean(introduction, sales_mode_id, price, oldPrice, images.get(0)));
                }
                dataList.add(listBean);
            }//for 循环
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Undoes the load-more increment. For example, pageSize 2 becomes 1, so the next load-more
        // asks for page 2 again. The pageSize > 0 guard keeps it from going below 0.
        if (loadingMore && pageSize > 0) {
            pageSize--;
        }
        loadingMore = false;
    }

    @Override
    public void showCercleListResult(CercleListResult result) {
        // Cleared first so a later error is not treated as a load-more failure.
        loadingMore = false;
        if (result.isSuccess()) {
            // pageSize 0 means a refresh or resume reload, so the old rows are dropped before the
            // new page is added. Later pages are appended.
            if (pageSize == 0) {
                dataList.clear();
            }
            CercleListResult.DataBean.UserBean userBean = result.getData().getUser();
            userId = userBean.getId();
            avatar = userBean.getAvatar();
            name = userBean.getNick_name();
            gender = userBean.getSex();
            signature = userBean.getSignature();

            // The same avatar URL fills the header background and icon, and a third load turns it
            // into PNG bytes for imagesByte.
            Glide.with(getContext()).load(avatar).into(image_bag);
            Glide.with(getContext()).load(avatar).into(iconView);

            Glide.with(getContext()).load(avatar).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imagesByte = bitmabToBytes(resource);
                }
            });

            nameView.setText(name);
            genderView.setVisibility(View.VISIBLE);
            // "0" hides the gender icon and "1" sets the nan drawable as the image. Any other
            // value makes it visible and sets the nv drawable as the background.
            if (gender.equals("0")) {
                genderView.setVisibility(View.GONE);
            } else if (gender.equals("1")) {
                genderView.setImageDrawable(getResources().getDrawable(R.mipmap.nan));
            } else {
                genderView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.nv));
            }

            // Refreshed on every successful response; onLoadMore compares pageSize + 1 against it.
            pageTotal = result.getData().getPage_total();
            contentView.setText(signature);
            dataList.addAll(result.getData().getList());
            adapter.notifyDataSetChanged();
        } else if (pageSize > 0) {
            pageSize--;
        }
    }


    /**
     * Encodes the bitmap as PNG. It returns an empty array if compression throws. The bitmap is
     * left for its owner to manage.
     */
    public byte[] bitmabToBytes(Bitmap bitmap) {
        // Four bytes per pixel is only the starting buffer size, for example 100 × 100 gives
        // 40000. The stream grows if the PNG needs more. PNG is lossless, so the quality value of
        // 100 has no effect.
        int bytes = bitmap.getWidth() * bitmap.getHeight() * 4; //calculate how many bytes our image consists of.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bytes);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bs = baos.toByteArray();
            return bs;
        } catch (Exception e) {
            return new byte[0];
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Implemented inline in initOther and handed to the adapter. Each pos is an index into
     * dataList.
     */
    public interface onCercleListItemClickListener {
        void onCommentClick(View view, int pos);

        void onLikeClick(View view, int pos);

        void onRepliesClick(View view, int pos, CercleListResult.DataBean.ListBean.CommentListBean commentListBean);

        void onDetailClick(View view, int pos);

        void onShareClick(View view, int pos);
    }

    /**
     * 评论
     */
    public class InputCommentListener {
        /**
         * A null or empty newsid sends a top-level comment on the stored newsId with an empty
         * target user. Otherwise it is a reply to touserid on newsid.
         */
        public void onCommitComment(String newsid, String con, String touserid) {
            if (newsid == null || newsid.equals("")) {
                mPresenter.showCommentRequest(newsId, con, "");
            } else {
                mPresenter.showCommentRequest(newsid, con, touserid);
            }
        }
    }

    @Override
    public void showCommentResult(CommentResult result) {
        // On success the new comment is built from the response, added to the post at commentPos,
        // and that post's comment count goes up by one. The message is shown whether the call
        // succeeds or not.
        if (result.isSuccess()) {
            ToastUitl.showShortDebug(result.msg);
            CercleListResult.DataBean.ListBean dataBean = dataList.get(commentPos);

            CommentResult.DataBean dataBeans = result.getData();
            List<CercleListResult.DataBean.ListBean.CommentListBean> ddList = dataBean.getComment_list();
            CercleListResult.DataBean.ListBean.CommentListBean commentListBean = new CercleListResult.DataBean.ListBean.CommentListBean();
            commentListBean.setContent(dataBeans.getContent());
            commentListBean.setCreate_time(dataBeans.getCreate_time());
            commentListBean.setId(dataBeans.getId());
            commentListBean.setNews_id(dataBeans.getNews_id());
            commentListBean.setTo_user_id(dataBeans.getTo_user_id());
            commentListBean.setTo_user_nick_name(dataBeans.getTo_user_nick_name());
            commentListBean.setUser_id(dataBeans.getUser_id());
            commentListBean.setUser_nick_name(dataBeans.getUser_nick_name());

            ddList.add(commentListBean);
            dataBean.setComment_list(ddList);
            dataBean.setComment_num(dataBean.getComment_num() + 1);
            adapter.notifyDataSetChanged();
        }
        ToastUitl.showShortDebug(result.msg);
    }

    @Override
    public void showGoodsResult(LikeResult result) {
        // Flips the liked state of the post at zanPos and moves the count by one. For example, an
        // unliked post with goods_num 5 becomes liked with 6, and clicking again brings it back to
        // 5.
        if (result.isSuccess()) {
            ToastUitl.showShortDebug(result.msg);
            CercleListResult.DataBean.ListBean databean = dataList.get(zanPos);
            if (databean.isIs_goods()) {
                databean.setIs_goods(false);
                databean.setGoods_num(databean.getGoods_num() - 1);
            } else {
                databean.setIs_goods(true);
                databean.setGoods_num(databean.getGoods_num() + 1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDeleteCercleResult(DeleteCercleResult result) {

    }
}
