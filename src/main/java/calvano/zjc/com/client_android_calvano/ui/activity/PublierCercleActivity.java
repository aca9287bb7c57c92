/*
 * Builds one post for the circle feed and sends it as a multipart request. initOther reads the
 * launch extras and picks one of two modes from isShare. When isShare is null, the picture grid is
 * live and pictures reach dataList through the camera or gallery, ClipImageActivity and
 * onActivityResult. Otherwise the grid is hidden and showShareCard fills the card and sets
 * contentType. Tapping tb_More checks that a plain post has content, shows the loading dialog and
 * calls upLoad, which turns the text, contentType, optional ids and every path in dataList into
 * form parts; the screen closes only after the server reports success.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.ShouHouGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.fragment.SouQuanFragment2;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.FileUtils;
import calvano.zjc.com.client_android_calvano.utils.ImageCameraUtils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 发表搜圈动态。没有"isShare"时发文字和图片；有"isShare"时发一张分享卡片：
 * "share" 商品（content_type 0），"shuiguo" 水果竞猜（1），"fenxaingjiangli" 分享奖励商品（3），"hongbaofenxiang" 分享红包（4）
 */
public class PublierCercleActivity extends BaseActivity {
    /**
     * Views injected by ButterKnife from these ids.
     */
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.icon_view)
    ImageView iconView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.price_view)
    TextView priceView;
    @BindView(R.id.oldprice_view)
    TextView oldpriceView;
    @BindView(R.id.fenxiang_layout)
    RelativeLayout fenxiangLayout;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.gv)
    GridView gv;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.content_view)
    EditText contentView;
    @BindView(R.id.seting_layout)
    RelativeLayout setingLayout;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.videoView_layout)
    FrameLayout videoViewLayout;

    /**
     * Null selects a plain post; any non-null value selects a share card.
     */
    private String isShare;
    /**
     * Prices default to 0 when the extra is absent.
     */
    private double price;
    private double oldPrice;
    private String productName;
    /**
     * Sent only when non-null, as product_id in upLoad.
     */
    private String productId;
    private String productImage;
    /**
     * Sent only when non-null, as activity_id in upLoad.
     */
    private String activityId;
    /**
     * Compared as a string with "3" to choose the bean or the ¥ format.
     */
    private String sealModelId;
    /**
     * Stays 0 for a plain post, because showShareCard is the only place that assigns it.
     */
    private int contentType;
    /**
     * 九宫格里已裁剪的图片路径
     */
    List<String> dataList = new ArrayList<>();
    /**
     * Created only for a plain post; in share mode it stays null and the grid is hidden.
     */
    ShouHouGridViewAdapter adapter;
    /**
     * Kept as a field so the confirm click inside it can cancel it.
     */
    Dialog dialog;

    @Override
    public void initOther() {
        toolbarTitle.setText("发表动态");
        tbMore.setText("发布");
        // With no extras every field keeps its default, which means a plain post with no product
        // or activity id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isShare = bundle.getString("isShare");
            price = bundle.getDouble("price", 0);
            oldPrice = bundle.getDouble("oldPrice", 0);
            productName = bundle.getString("productName");
            productId = bundle.getString("productId");
            productImage = bundle.getString("productImage");
            activityId = bundle.getString("activityId");
            sealModelId = bundle.getString("sealModelId");
        }
        if (isShare == null) {
            fenxiangLayout.setVisibility(View.GONE);
            adapter = new ShouHouGridViewAdapter(dataList, this);
            // onDelete asks before removing a picture; onAdd starts the picker again.
            adapter.setListener(new ShenPingShouHouActivity.onImageAdapterListener() {
                @Override
                public void onDelete(View view, final int pos) {
                    // pos is captured when the delete is tapped, and the confirm click removes
                    // that index.
                    dialog = DialogUtil.showDialogCust(PublierCercleActivity.this,
                            getResources().getString(R.string.quedingshanchuzhaopianma),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // remove(int) removes by position, so the picture at pos goes
                                    // and later ones shift down one place.
                                    dataList.remove(pos);
                                    // The list is handed back and the grid redrawn, so the removed
                                    // tile disappears.
                                    adapter.setDataList(dataList);
                                    adapter.notifyDataSetChanged();
                                    dialog.cancel();
                                }
                            });
                }

                @Override
                public void onAdd(View view, int pos) {
                    // The pick result comes back through onActivityResult and the crop flow, not
                    // here.
                    ImageCameraUtils.uploadHeadImage(PublierCercleActivity.this);
                }
            });
            gv.setAdapter(adapter);
        } else {
            // A share post carries no pictures, so dataList stays empty and upLoad sends no image
            // parts.
            gv.setVisibility(View.GONE);
            showShareCard();
        }
    }

    /**
     * The card shows what the circle list will show for the same content_type.
     */
    private void showShareCard() {
        // Called only when isShare is non-null, which a switch on a String requires.
        image.setBackgroundResource(R.mipmap.zijifenxiang);
        switch (isShare) {
            case "shuiguo":
                contentType = 1;
                iconView.setImageResource(R.mipmap.shuiguojingcaifenxiang);
                titleView.setText(R.string.fenxiang_shuiguojingcai_title);
                priceView.setVisibility(View.GONE);
                oldpriceView.setText(R.string.fenxiang_shuiguojingcai_conetnt);
                break;
            case "fenxaingjiangli":
                contentType = 3;
                Glide.with(this).load(productImage).into(iconView);
                titleView.setText(R.string.fenxiangjiangli_shangpin_title);
                priceView.setText("¥ " + price);
                oldpriceView.setText(R.string.fenxiangjiangli_shangpin_conetnt);
                break;
            case "hongbaofenxiang":
                contentType = 4;
                iconView.setImageResource(R.mipmap.fenxiangjiangli);
                titleView.setText(R.string.fenxiang_hongbao_title);
                priceView.setText("¥ " + price);
                oldpriceView.setText(R.string.fenxiang_hognbao_conetnt);
                break;
            // "share" and any unlisted value show the product card with content_type 0.
            default:
                contentType = 0;
                Glide.with(this).load(productImage).into(iconView);
                titleView.setText(productName);
                // Sales mode 3 is priced in beans.
                String unit = "3".equals(sealModelId) ? " 豆" : "";
                String sign = "3".equals(sealModelId) ? "" : "¥ ";
                priceView.setText(sign + price + unit);
                // An old price of 0 means none, and the label keeps its layout text without
                // strike-through.
                if (oldPrice != 0) {
                    oldpriceView.setText(sign + oldPrice + unit);
                    // setFlags replaces every paint flag with strike-through, so antialiasing has
                    // to be turned back on.
                    oldpriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    oldpriceView.getPaint().setAntiAlias(true);
                }
                break;
        }
    }

    @OnClick({R.id.imv_back, R.id.tb_More, R.id.seting_layout})
    public void onClickView(View view) {
        // The seting_layout id is registered but has no case, so taps on it do nothing.
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                // A plain post needs text or a picture; a share card is content by itself.
                if (isShare == null && contentView.getText().toString().trim().equals("") && dataList.size() == 0) {
                    ToastUitl.showShort("请输入内容或添加图片");
                    return;
                }
                LoadingDialog.showDialogForLoading(this, getResources().getString(R.string.fabuzhong), true);
                // The dialog shown above is closed in both upLoad callbacks.
                upLoad();
                break;
        }
    }

    /**
     * Sends the form even when content is empty, since a share card is valid without text.
     */
    private void upLoad() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("content", contentView.getText().toString().trim());
        // The type goes out as a decimal string, for example "3" for a reward-product share.
        builder.addFormDataPart("content_type", contentType + "");
        if (productId != null) {
            builder.addFormDataPart("product_id", productId);
        }
        if (activityId != null) {
            builder.addFormDataPart("activity_id", activityId);
        }
        // Each path adds another part under the same name "image", so two cropped pictures give
        // two image parts.
        for (int i = 0; i < dataList.size(); i++) {
            File file = new File(dataList.get(i));
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("image", file.getName(), imageBody);
        }
        // The service method receives the list of parts, not the built body.
        ApiNew.getInstance().service.addNews(builder.build().parts()).enqueue(new Callback<DeleteCercleResult>() {
            @Override
            public void onResponse(Call<DeleteCercleResult> call, Response<DeleteCercleResult> response) {
                LoadingDialog.cancelDialogForLoading();
                // Success needs an HTTP 2xx, a parsed body and the body's success flag.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    ToastUitl.showShort("发布成功");
                    // The circle list reloads on its next resume.
                    SouQuanFragment2.isPush = true;
                    // The activity closes only on success; after a failure it stays open with the
                    // text and pictures intact, so posting can be retried.
                    finish();
                } else {
                    ToastUitl.showShort("发布失败");
                }
            }

            @Override
            public void onFailure(Call<DeleteCercleResult> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUitl.showShort("发布失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 camera (ImageCameraUtils.tempFile) and 101 gallery go to cropping; 102 is the crop.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    gotoClipActivity(Uri.fromFile(ImageCameraUtils.tempFile));
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    gotoClipActivity(data.getData());
                }
                break;
            case 102:
                // Requires a returned Uri, which is converted to a file path for upLoad.
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    // New pictures go to the end of dataList, so the grid keeps the order they
                    // were added.
                    dataList.add(FileUtils.getRealFilePathFromUri(getApplicationContext(), data.getData()));
                    adapter.setDataList(dataList);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * A null Uri stops the flow silently; otherwise the crop result comes back under 102.
     */
    private void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 102);
    }

    /**
     * No presenter is used; the upload goes straight to ApiNew.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publier_cercle;
    }
}
