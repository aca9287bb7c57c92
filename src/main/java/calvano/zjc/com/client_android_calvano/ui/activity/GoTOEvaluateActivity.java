/*
 * Lets the user rate and review one order item with optional photos, and sends the review as a
 * multipart upload. initOther reads the order-detail id and product image from the Intent and
 * wires the photo grid: its add button starts ImageCameraUtils' picker, and its delete button asks
 * for confirmation first. Picked or captured images come back through onActivityResult and pass
 * through ClipImageActivity for cropping, and the path of each cropped file is appended to
 * dataList. The toolbar submit text checks the review text, then upLoad maps the first rating bar
 * to a status code and posts the photos and fields. On success a refresh string goes out on
 * EventBus and the screen closes.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiImageHost;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.response.GoToCommentResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.ShouHouGridViewAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.DialogUtil;
import calvano.zjc.com.client_android_calvano.utils.FileUtils;
import calvano.zjc.com.client_android_calvano.utils.ImageCameraUtils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 去评价界面
 */

public class GoTOEvaluateActivity extends BaseActivity {
    /**
     * 头部控件
     */
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.rc_rate)
    RatingBar rcRate;
    @BindView(R.id.content_view)
    EditText contentView;
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.rc_rate1)
    RatingBar rcRate1;
    @BindView(R.id.rc_rate2)
    RatingBar rcRate2;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.gv)
    MyGridView gv;
    @BindView(R.id.seting_layout)
    RelativeLayout setingLayout;
    /**
     * Handles back, the anonymous toggle, and submit.
     */
    @OnClick({R.id.imv_back, R.id.image1, R.id.tb_More})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.image1:
                // Each tap flips isNiming and swaps the icon between the selected and unselected
                // images.
                if (!isNiming) {
                    image1.setImageDrawable(getResources().getDrawable(R.mipmap.xuanzhong));
                    isNiming = true;
                } else {
                    image1.setImageDrawable(getResources().getDrawable(R.mipmap.weixuan));
                    isNiming = false;
                }
                break;
            case R.id.tb_More:
                // The text is trimmed first, so whitespace alone counts as empty. The loading
                // dialog opened before upLoad is closed in both upload callbacks.
                if (contentView.getText().toString().trim().equals("")) {
                    ToastUitl.showShort(R.string.pingjianeirongbunengweikong);
                } else {
                    LoadingDialog.showDialogForLoading(GoTOEvaluateActivity.this, getResources().getString(R.string.fabuzhong), true);
                    upLoad();
                }
                break;
        }
    }

    /**
     * Only rcRate sets the status. For example, 1.0 or less gives "3", 3.5 gives "2", and 4.0 up
     * to 5.0 gives "1".
     */
    private void upLoad() {
        if (rcRate.getRating() <= (float) 1) {
            state = "3";
        } else if (rcRate.getRating() > (float) 1 && rcRate.getRating() < (float) 4) {
            state = "2";
        } else if (rcRate.getRating() >= (float) 4 && rcRate.getRating() <= (float) 5) {
            state = "1";
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        // Adds one file part per stored path, each under the same field name with the file's own
        // name. With no photos, only the three text fields are sent.
        for (int i = 0; i < dataList.size(); i++) {
            File file = new File(dataList.get(i));
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("imageList ", file.getName(), requestFile);
        }
        builder.addFormDataPart("orderDetailId", orderDetailId);
        builder.addFormDataPart("content", contentView.getText().toString().trim());
        builder.addFormDataPart("status", state);

        // The builder is built only to take its parts list, because goToComment accepts the parts
        // rather than a whole body.
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<GoToCommentResult> call = ApiImageHost.goToComment(parts);
        call.enqueue(new Callback<GoToCommentResult>() {
            @Override
            public void onResponse(Call<GoToCommentResult> call, Response<GoToCommentResult> response) {
                // Retrofit leaves the body null for a non-2xx status or an empty response, and
                // that case is reported as a failed review.
                if (response.body() == null) {
                    ToastUitl.showShort(R.string.pingjiashibai);
                } else if (response.body().isSuccess()) {
                    ToastUitl.showShort(R.string.pingjiachenggong);
                    // Posts a plain String event, so only subscribers that take String events
                    // receive it.
                    EventBus.getDefault().post("订单列表刷新界面");
                    finish();
                } else {
                    ToastUitl.showShort(response.body().msg);
                }
                // The dialog closes after every response outcome, including the success path that
                // has already called finish().
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            public void onFailure(Call<GoToCommentResult> call, Throwable t) {
                ToastUitl.showShort(R.string.pingjiashibai);
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * 是否匿名
     */
    boolean isNiming = false;
    /**
     * 九宫格
     */
    List<String> dataList = new ArrayList<>();
    /**
     * Holds the same dataList object. After each add or remove, setDataList and
     * notifyDataSetChanged redraw the grid.
     */
    ShouHouGridViewAdapter adapter;
    /**
     * Kept in a field so the confirm button's listener can cancel the dialog that DialogUtil
     * returned.
     */
    Dialog dialog;
    /**
     * 评价等级
     */
    String state;
    /**
     * 订单详情的id
     */
    String orderDetailId;
    /**
     * 商品图片地址
     */
    String imageUrl;
    @Override
    public void initOther() {
        // orderDetailId is later sent as a form field, and the image extra is only displayed here.
        orderDetailId = getIntent().getStringExtra("orderDetailId");
        imageUrl = getIntent().getStringExtra("image");
        Glide.with(this).load(imageUrl).into(image);
        toolbarTitle.setText(R.string.pingjiashaidan);
        tbMore.setText(R.string.tijiao);
        adapter = new ShouHouGridViewAdapter(dataList, this);
        // Uses the listener interface declared in ShenPingShouHouActivity.
        adapter.setListener(new ShenPingShouHouActivity.onImageAdapterListener() {
            @Override
            public void onDelete(View view, final int pos) {
                dialog = DialogUtil.showDialogCust(GoTOEvaluateActivity.this,
                        getResources().getString(R.string.quedingshanchuzhaopianma),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Removes the path at the position that was captured when delete
                                // was tapped, and shifts later photos down by one.
                                dataList.remove(pos);
                                adapter.setDataList(dataList);
                                adapter.notifyDataSetChanged();
                                dialog.cancel();
                            }
                        });
            }

            @Override
            public void onAdd(View view, int pos) {
                // The picker's result comes back to onActivityResult as request 100 or 101.
                ImageCameraUtils.uploadHeadImage(GoTOEvaluateActivity.this);
            }
        });
        gv.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_go_toevaluate;
    }

    /**
     * A null URI is ignored. Otherwise the crop screen opens under request 102.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, 102);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 100 reads the image from ImageCameraUtils.tempFile rather than from the
            // returned Intent, and sends that file to be cropped.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    gotoClipActivity(Uri.fromFile(ImageCameraUtils.tempFile));//调用系统照相机图片，转到裁剪
                }
                break;
            // Request 101 takes the chosen image's URI from the Intent data, and a null URI stops
            // here.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (null == uri) {
                        return;
                    }
                    gotoClipActivity(uri);
                }
                break;
            // Request 102 resolves the cropped image's URI to a real file path, because upLoad
            // builds each File from the path stored in dataList.
            case 102:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (null != uri) {
                        String path = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                        dataList.add(path);
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

}
