/*
 * Shows and edits the current user's avatar, nickname and signature. It starts from values cached
 * in App, then asks the presenter for the profile, whose reply lands in showInfoResult. An avatar
 * change runs as a chain of activity results: a camera (100) or gallery (101) result goes to
 * ClipImageActivity, the crop returns a Uri that becomes a file path, and upLoad posts that file.
 * Nickname and signature edits come back through the same onActivityResult under their own request
 * and result codes. The three views are the shared state: they seed the editors and each
 * successful result overwrites them.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.api.ApiNew;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.MyProfileContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MyProfileModel;
import calvano.zjc.com.client_android_calvano.presenter.MyProfilePresenter;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.MyInfoResult;
import calvano.zjc.com.client_android_calvano.response.MyProfileResult;
import calvano.zjc.com.client_android_calvano.utils.FileUtils;
import calvano.zjc.com.client_android_calvano.utils.ImageCameraUtils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 个人资料：头像（拍照/相册，裁剪后上传），昵称（ChangeNickNameActivity），个性签名（MySignatureActivity）。
 * 每次修改成功后发出"修改信息"，MyFragment据此刷新
 */
public class MyProfileActivity extends BaseActivity<MyProfilePresenter, MyProfileModel> implements MyProfileContract.View {
    /** 100 and 101 are ImageCameraUtils' camera and gallery codes, 102 the crop. */
    private static final int REQUEST_CROP_PHOTO = 102;
    /**
     * Request codes for the two text editors. They must stay distinct from 100, 101 and 102
     * because one onActivityResult switch dispatches all five flows.
     */
    private static final int REQUEST_NICK_NAME = 1;
    private static final int REQUEST_SIGNATURE = 2;
    /**
     * Looked up in initOther; every other method assumes that has already run.
     */
    ImageView imvAvatar;
    TextView tvNickname;
    TextView tvSignature;

    @Override
    public void initOther() {
        imvAvatar = (ImageView) findViewById(R.id.imv_avatar);
        tvNickname = (TextView) findViewById(R.id.tv_nickname);
        tvSignature = (TextView) findViewById(R.id.tv_signature);
        // An empty cached avatar URL shows the bundled default picture instead of handing Glide an
        // empty address.
        if (!App.getAvatar().equals("")) {
            Glide.with(this).load(App.getAvatar()).into(imvAvatar);
        } else {
            imvAvatar.setImageResource(R.mipmap.morentouxiang);
        }
        // "未填写" is the placeholder the nickname and signature screens leave out of their editors.
        tvNickname.setText(App.getName().equals("") ? "未填写" : App.getName());
        // The signature has no cached copy here, so it starts as the placeholder until
        // showInfoResult replaces it.
        tvSignature.setText("未填写");
        // Sent after the labels are filled, so the reply overwrites the placeholder rather than
        // being overwritten by it.
        mPresenter.getInfoRequest();

        // One listener serves all four rows and tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.imv_back:
                        finish();
                        break;
                    case R.id.rl_avatar:
                        ImageCameraUtils.uploadHeadImage(MyProfileActivity.this);
                        break;
                    case R.id.rl_nickname:
                        Intent nickName = new Intent(MyProfileActivity.this, ChangeNickNameActivity.class);
                        // The label's current text is handed over, so the editor opens with the
                        // value the user sees.
                        nickName.putExtra("name", tvNickname.getText().toString());
                        nickName.putExtra("type", "个人资料");
                        startActivityForResult(nickName, REQUEST_NICK_NAME);
                        break;
                    case R.id.rl_signature:
                        Intent signature = new Intent(MyProfileActivity.this, MySignatureActivity.class);
                        signature.putExtra("signature", tvSignature.getText().toString());
                        startActivityForResult(signature, REQUEST_SIGNATURE);
                        break;
                }
            }
        };
        findViewById(R.id.imv_back).setOnClickListener(listener);
        findViewById(R.id.rl_avatar).setOnClickListener(listener);
        findViewById(R.id.rl_nickname).setOnClickListener(listener);
        findViewById(R.id.rl_signature).setOnClickListener(listener);
    }

    /**
     * Every case checks the result code first, so a cancelled camera, gallery, crop or editor
     * leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100://拍照
                // The camera case does not read data; the photo is taken from
                // ImageCameraUtils.tempFile.
                if (resultCode == Activity.RESULT_OK) {
                    gotoClipActivity(Uri.fromFile(ImageCameraUtils.tempFile));
                }
                break;
            case 101://相册
                // The picked picture is the Uri inside data. It may itself be null, and
                // gotoClipActivity then drops it.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    gotoClipActivity(data.getData());
                }
                break;
            case REQUEST_CROP_PHOTO:
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    // The crop Uri is turned into a real file path because upLoad needs a File to
                    // build the request body.
                    upLoad(new File(FileUtils.getRealFilePathFromUri(getApplicationContext(), data.getData())));
                }
                break;
            case REQUEST_NICK_NAME:
                // Only result code 22 carries a new nickname; the label and the event change only
                // then.
                if (resultCode == 22) {
                    tvNickname.setText(data.getStringExtra("nick_name"));
                    EventBus.getDefault().post("修改信息");
                }
                break;
            case REQUEST_SIGNATURE:
                // 0x42 (66) is the only result code accepted from the signature editor.
                if (resultCode == 0x42) {
                    tvSignature.setText(data.getStringExtra("signature"));
                    EventBus.getDefault().post("修改信息");
                }
                break;
        }
    }

    /**
     * Starts cropping for the given picture. A null Uri ends the avatar flow without any message.
     */
    private void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(this, ClipImageActivity.class);
        intent.setData(uri);
        // The cropped image returns under REQUEST_CROP_PHOTO and continues in onActivityResult.
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * 上传头像
     */
    private void upLoad(final File file) {
        // The loading dialog opened here is closed in both onResponse and onFailure, so every
        // outcome dismisses it.
        LoadingDialog.showDialogForLoading(this);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the picture as the form field "avatar", under the file's own name.
        builder.addFormDataPart("avatar", file.getName(), imageBody);
        // The service method receives the list of parts, not the built body. Retrofit runs the
        // callback on the main thread, so the callback can touch the views directly.
        ApiNew.getInstance().service.uploadMemberIcon(builder.build().parts()).enqueue(new Callback<DeleteCercleResult>() {
            @Override
            public void onResponse(Call<DeleteCercleResult> call, Response<DeleteCercleResult> response) {
                LoadingDialog.cancelDialogForLoading();
                // Success needs an HTTP 2xx, a parsed body and the body's own success flag. If any
                // of these is missing, the upload counts as failed.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The local cropped file is shown directly, so the new avatar appears without
                    // fetching it back from the server.
                    Glide.with(MyProfileActivity.this).load(file).into(imvAvatar);
                    ToastUitl.showShort("头像修改成功");
                    EventBus.getDefault().post("修改信息");
                } else {
                    ToastUitl.showShort("头像修改失败");
                }
            }

            @Override
            public void onFailure(Call<DeleteCercleResult> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUitl.showShort("头像修改失败");
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_profile;
    }

    /**
     * The presenter's loading, error, user-info, friend-search and friend-nickname callbacks do
     * nothing on this screen; only showInfoResult acts.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showUserInfoResult(MyProfileResult result) {

    }

    @Override
    public void showSearchFriendResult(DeleteCercleResult result) {

    }

    @Override
    public void showFriendNickNameResult(DeleteCercleResult result) {

    }

    @Override
    public void showInfoResult(MyInfoResult result) {
        // The label is replaced only by a successful reply with a non-empty description; otherwise
        // the placeholder set in initOther stays.
        if (result.isSuccess() && !TextUtils.isEmpty(result.getData().getDescribtion())) {
            tvSignature.setText(result.getData().getDescribtion());
        }
    }
}
