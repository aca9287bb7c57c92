/*
 * Collects an agent application: name, phone, ID number, a five-level region, a street address, an
 * agent level, three ID-card photos and agreement consent, then posts it all as one multipart
 * form. Region lists come through the presenter one level at a time, and each show*List callback
 * passes its list to the selector through the shared receiver field. Each photo goes camera or
 * gallery, then the crop screen, then onActivityResult, and the type field decides which of the
 * three image slots the cropped file fills. On submit, fields are checked in a fixed order and the
 * first gap stops the request with a toast.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.DataProvider;
import chihane.jdaddressselector.ISelectAble;
import chihane.jdaddressselector.SelectedListener;
import chihane.jdaddressselector.Selector;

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
import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.MyDaiLiContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MyDaiLiModel;
import calvano.zjc.com.client_android_calvano.presenter.MyDaiLiPresenter;
import calvano.zjc.com.client_android_calvano.response.CityListResquest;
import calvano.zjc.com.client_android_calvano.response.CountryListResult;
import calvano.zjc.com.client_android_calvano.response.CountyListResquest;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.ProvinceListResult;
import calvano.zjc.com.client_android_calvano.response.VillageListResult;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.FileUtils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 我要申请代理
 */
public class MyDaiLiActivity extends BaseActivity<MyDaiLiPresenter, MyDaiLiModel> implements MyDaiLiContract.View {


    /**
     * ButterKnife fills each BindView field with the view of that id from the activity_mydaili
     * layout.
     */
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.et_detailed)
    EditText etDetailed;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.imv_zheng)
    ImageView imvZheng;
    @BindView(R.id.imv_fan)
    ImageView imvFan;
    @BindView(R.id.imv_shouchi)
    ImageView imvShouchi;
    @BindView(R.id.imv_yes)
    ImageView imvYes;
    @BindView(R.id.tv_Agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_daiLilevel)
    LinearLayout llDaiLilevel;
    //是否同意
    public boolean remember = false;
    /**
     * Receiver that the Selector passed on its latest provideData call; the show*List callbacks
     * send fetched lists through it, so a reply goes to the level that was asked for last.
     */
    private DataProvider.DataReceiver receiver;
    //选择代理等级
    private String level = "";
    //申请类型
    private String type = "";
    //相机
    private static final int REQUEST_CAPTURE = 100;
    //选择图库
    private static final int REQUEST_PICK = 101;
    //裁剪
    private static final int REQUEST_CROP_PHOTO = 102;
    //存放照片
    private File tempFile;
    /**
     * Set only when a crop result comes back for the matching type; submit refuses while any of
     * the three is null.
     */
    private File fileZheng, fileFan, fileShouChi;

    /**
     * Request codes given to requestPermissions; the camera request also uses
     * WRITE_EXTERNAL_STORAGE_REQUEST_CODE.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, so its list requests can call back into
        // the show*List methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mydaili;
    }

    @Override
    public void initOther() {
        toolbarTitle.setText(R.string.shangchuanzizhi);
        tbMore.setVisibility(View.INVISIBLE);
    }


    /**
     * One handler for all clickable views; the view id picks the action.
     */
    @OnClick({R.id.imv_back, R.id.ll_daiLilevel, R.id.imv_zheng, R.id.imv_fan, R.id.imv_shouchi, R.id.imv_yes, R.id.tv_Agreement, R.id.btn_submit, R.id.ll_region})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.ll_region:
                showDialog();
                break;
            case R.id.imv_zheng:
                uploadHeadImage();
                // Setting type right after the popup opens is enough, because the crop result
                // arrives only after the user picks a source, and by then type already names this
                // slot.
                type = "1";
                break;
            case R.id.imv_fan:
                uploadHeadImage();
                type = "2";
                break;
            case R.id.imv_shouchi:
                uploadHeadImage();
                type = "3";
                break;
            case R.id.ll_daiLilevel:
                daiLiLevel();
                break;
            case R.id.imv_yes:
                // Flips the consent flag and swaps the tick icon; submit checks this flag last.
                if (!remember) {
                    imvYes.setImageResource(R.mipmap.selected);
                    remember = true;
                } else {
                    imvYes.setImageResource(R.mipmap.selected_no);
                    remember = false;
                }
                break;
            case R.id.tv_Agreement:

                Intent intent = new Intent(this, WebActvitiy.class);
                intent.putExtra("url", Constants.DAILISHANGXIEYI);
                intent.putExtra("title", "代理商协议");
                startActivity(intent);
                break;
            case R.id.btn_submit:
                // Each check trims the text and stops at the first empty field, so the toast names
                // only that field; tvCity is filled only by the region selector.
                if (etName.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.xingmibunengweikong);
                    return;
                }
                if (etPhone.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.shoujihaobunengweikongtishi);
                    return;
                }
                if (etId.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.shenfenzhengbunengweikong);
                    return;
                }
                if (tvCity.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.qingxuanzediqu);
                    return;
                }
                if (etDetailed.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.xiangxidizhibunengweikongtihsi);
                    return;
                }
                if (tvLevel.getText().toString().trim().equals("")) {
                    ToastUitl.showLong(R.string.qingxuanzedailijibie);
                    return;
                }
                if (fileZheng == null) {
                    ToastUitl.showLong(R.string.qingshangchuanshenzhengzhengmian);
                    return;
                }
                if (fileFan == null) {
                    ToastUitl.showLong(R.string.qingshangchuanshenzhengfanmian);
                    return;
                }
                if (fileShouChi == null) {
                    ToastUitl.showLong(R.string.qingshangchuanshouchishenfenzheng);
                    return;
                }
                if (!remember) {
                    ToastUitl.showLong(R.string.weitongyidailishangxieyi);
                    return;
                }
                // Passes the raw, untrimmed field texts plus the level code, not the level label
                // shown in tvLevel.
                upLoad(etName.getText().toString(), etPhone.getText().toString(), etId.getText().toString(),
                        tvCity.getText().toString(), etDetailed.getText().toString(), level);
                break;
        }
    }


    //地区联动
    private void showDialog() {

        // Selector with depth 5: province, city, county, township and village, matching the five
        // cases in provideData.
        Selector selector = new Selector(this, 5);
        selector.setDataProvider(new DataProvider() {

            @Override
            public void provideData(int currentDeep, final int preId, DataReceiver receiver) {
                Log.i("陈一鸣", "provideData: currentDeep >>> " + currentDeep + " preId >>> " + preId);
                // Keeps the receiver so the async presenter reply can hand the list back to this
                // level of the selector.
                MyDaiLiActivity.this.receiver = receiver;
                switch (currentDeep) {
                    case 0:
                        mPresenter.getProvincelListRequest();
                        break;
                    case 1:
                        // preId is the id of the item picked one level up; it is stored so each
                        // deeper request can send the whole chain, e.g. depth 2 sends province and
                        // city codes.
                        providecode = String.valueOf(preId);
                        mPresenter.getCityListRequest(providecode);
                        break;
                    case 2:
                        citycode = String.valueOf(preId);
                        mPresenter.getCountylListRequest(providecode, citycode);
                        break;
                    case 3:
                        areacode = String.valueOf(preId);
                        mPresenter.getCountryListRequest(providecode, citycode, areacode);
                        break;
                    case 4:
                        street = String.valueOf(preId);
                        mPresenter.getvillageListRequest(providecode, citycode, areacode, street);

                        break;
                }

            }
        });
        final BottomDialog dialog = new BottomDialog(this);
        dialog.init(this, selector);
        dialog.show();
        // Runs once the last level is picked and hands over all picked items in order.
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                String result = "";
                for (ISelectAble selectAble : selectAbles) {
                    // Names are joined with a trailing space, e.g. "A B C D E "; upLoad splits
                    // this text back into its five parts.
                    result += selectAble.getName() + " ";
                }
                tvCity.setText(result);
                dialog.dismiss();
            }
        });
    }

    /**
     * Wraps each province bean in an ISelectAble whose name and id are read lazily from the list
     * by index; getDatas2 to getDatas5 follow the same pattern for the deeper levels.
     */
    private ArrayList<ISelectAble> getDatas1(final List<ProvinceListResult.DataBean> dataBeans) {
        final ArrayList<ISelectAble> data = new ArrayList<>(dataBeans.size());
        for (int j = 0; j < dataBeans.size(); j++) {
            final int finalJ = j;
            data.add(new ISelectAble() {
                @Override
                public String getName() {
                    return dataBeans.get(finalJ).getName();
                }

                @Override
                public int getId() {
                    // This id comes back as preId on the next provideData call, so it must be the
                    // code the next list request expects.
                    return dataBeans.get(finalJ).getCodeX();
                }

                @Override
                public Object getArg() {
                    // The selector gets the wrapper itself as its argument.
                    return this;
                }
            });
        }
        return data;
    }

    private ArrayList<ISelectAble> getDatas2(final List<CityListResquest.DataBean> list) {
        final ArrayList<ISelectAble> data = new ArrayList<>(list.size());
        for (int j = 0; j < list.size(); j++) {
            final int finalJ = j;
            data.add(new ISelectAble() {
                @Override
                public String getName() {
                    return list.get(finalJ).getName();
                }

                @Override
                public int getId() {
                    return list.get(finalJ).getCodeX();
                }

                @Override
                public Object getArg() {
                    return this;
                }
            });
        }
        return data;
    }

    private ArrayList<ISelectAble> getDatas3(final List<CountyListResquest.DataBean> dataBeans) {
        final ArrayList<ISelectAble> data = new ArrayList<>(dataBeans.size());
        for (int j = 0; j < dataBeans.size(); j++) {
            final int finalJ = j;
            data.add(new ISelectAble() {
                @Override
                public String getName() {
                    return dataBeans.get(finalJ).getName();
                }

                @Override
                public int getId() {
                    return dataBeans.get(finalJ).getCodeX();
                }

                @Override
                public Object getArg() {
                    return this;
                }
            });
        }
        return data;
    }

    private ArrayList<ISelectAble> getDatas4(final List<CountryListResult.DataBean> dataBeans) {
        final ArrayList<ISelectAble> data = new ArrayList<>(dataBeans.size());
        for (int j = 0; j < dataBeans.size(); j++) {
            final int finalJ = j;
            data.add(new ISelectAble() {
                @Override
                public String getName() {
                    return dataBeans.get(finalJ).getName();
                }

                @Override
                public int getId() {
                    // The code is cast because ISelectAble ids are ints.
                    return (int) dataBeans.get(finalJ).getCodeX();
                }

                @Override
                public Object getArg() {
                    return this;
                }
            });
        }
        return data;
    }

    private ArrayList<ISelectAble> getDatas5(final List<VillageListResult.DataBean> dataBeans) {
        final ArrayList<ISelectAble> data = new ArrayList<>(dataBeans.size());
        for (int j = 0; j < dataBeans.size(); j++) {
            final int finalJ = j;
            data.add(new ISelectAble() {
                @Override
                public String getName() {
                    return dataBeans.get(finalJ).getName();
                }

                @Override
                public int getId() {
                    // Cast to int for the same reason as in getDatas4.
                    return (int) dataBeans.get(finalJ).getCodeX();
                }

                @Override
                public Object getArg() {
                    return this;
                }
            });
        }
        return data;
    }

    /**
     * Region codes from the latest provideData calls, shared across depths so later requests can
     * send the earlier codes.
     */
    String providecode = "";
    String citycode = "";
    String areacode = "";
    String street = "";
    /**
     * Builds the multipart form from the fields and the three image files and posts it; the
     * outcome is reported by toast.
     */
    private void upLoad(String name, String phone, String id, String tvcity, String Detailed, String level) {
        String province = "";
        String city = "";
        String country = "";
        String town = "";
        String street = "";
        // split drops trailing empty strings, so "A B C D E " gives five parts, indices 0 to 4,
        // one per form field; the text is expected to come from the five-level selector.
        String[] strs = tvcity.split(" ");
        for (String str : strs) {
            province = strs[0].toString();
            city = strs[1].toString();
            country = strs[2].toString();
            town = strs[3].toString();
            street = strs[4].toString();

        }

        // Shown before the request is built; both callbacks close it.
        LoadingDialog.showDialogForLoading(this);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each image file becomes a request body; the form parts below attach these with the
        // file's own name.
        RequestBody imageBodyZheng = RequestBody.create(MediaType.parse("multipart/form-data"), fileZheng);
        RequestBody imagebodyFan = RequestBody.create(MediaType.parse("multipart/form-data"), fileFan);
        RequestBody imagebodyShouChi = RequestBody.create(MediaType.parse("multipart/form-data"), fileShouChi);

        builder.addFormDataPart("province", province);
        builder.addFormDataPart("city", city);
        builder.addFormDataPart("country", country);
        builder.addFormDataPart("town", town);
        builder.addFormDataPart("street", street);
        builder.addFormDataPart("otherAddress", Detailed);
        builder.addFormDataPart("level", level);
        builder.addFormDataPart("realName", name);
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("idCardNumber", id);
        builder.addFormDataPart("idCardFront", fileZheng.getName(), imageBodyZheng);
        builder.addFormDataPart("idCardBack", fileFan.getName(), imagebodyFan);
        builder.addFormDataPart("idCardHand", fileShouChi.getName(), imagebodyShouChi);
        // Only the parts are passed on, so the service method builds the multipart request itself.
        List<MultipartBody.Part> parts = builder.build().parts();

        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // they can touch views and start activities.
        Api.getInstance().service.getApplyAgent(parts).enqueue(new Callback<DeleteCercleResult>() {
            @Override
            public void onResponse(Call<DeleteCercleResult> call, Response<DeleteCercleResult> response) {
                LoadingDialog.cancelDialogForLoading();
                // An HTTP error, an empty body or a body whose success flag is false are all shown
                // as the same failure toast.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    ToastUitl.showShort("申请代理失败");
                    return;
                }
                ToastUitl.showShort("申请代理成功");
                // On success the next screen opens and this one closes, so Back does not return to
                // the filled form.
                startActivity(YouQingTiShiActivity.class);
                finish();
            }

            @Override
            public void onFailure(Call<DeleteCercleResult> call, Throwable t) {
                LoadingDialog.cancelDialogForLoading();
                ToastUitl.showShort("申请代理失败");
            }
        });
    }

    //选择以什么方式上传图片
    private void uploadHeadImage() {
        // Bottom popup offering camera, gallery or cancel.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btnCarema = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_profile, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity while the popup is up; the dismiss listener
        // puts it back to full.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        //点击拍照
        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断相机权限
                if (ContextCompat.checkSelfPermission(MyDaiLiActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(MyDaiLiActivity.this,
                            new String[]{Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {                         //已有权限，要做的事情

                    gotoCamera();
                }
                popupWindow.dismiss();
            }
        });
        //点击从相册选择
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断读取权限
                if (ContextCompat.checkSelfPermission(MyDaiLiActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {  //没有权限，申请权限。

                    ActivityCompat.requestPermissions(MyDaiLiActivity.this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {                         //已有权限，要做的事情
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        //点击取消
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    //选择代理等级
    private void daiLiLevel() {
        // Bottom popup of five level options; each one sets the level code, copies its label into
        // tvLevel and closes the popup.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_daili_level, null);
        ImageView imv_close = (ImageView) view.findViewById(R.id.imv_close);
        final TextView tv_province = (TextView) view.findViewById(R.id.tv_province);
        final TextView tv_city = (TextView) view.findViewById(R.id.tv_city);
        final TextView tv_country = (TextView) view.findViewById(R.id.tv_country);
        final TextView tv_town = (TextView) view.findViewById(R.id.tv_town);
        final TextView tv_street = (TextView) view.findViewById(R.id.tv_street);

        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_profile, null);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        //点击省
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Province is "1"; city, district, town and street follow as "2" to "5".
                level = "1";
                tvLevel.setText(tv_province.getText().toString());
                popupWindow.dismiss();
            }
        });
        //点击市
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level = "2";
                tvLevel.setText(tv_city.getText().toString());
                popupWindow.dismiss();
            }
        });
        //点击区
        tv_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level = "3";
                popupWindow.dismiss();
                tvLevel.setText(tv_country.getText().toString());
            }
        });
        //点击镇级
        tv_town.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level = "4";
                popupWindow.dismiss();
                tvLevel.setText(tv_town.getText().toString());
            }
        });
        //点击街道
        tv_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                level = "5";
                popupWindow.dismiss();
                tvLevel.setText(tv_street.getText().toString());
            }
        });
        //关闭按钮
        imv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }


    private void gotoPhoto() {
        Log.d("nora", "*****************打开图库********************");
        // Opens the system picker over external images; the chosen Uri returns under REQUEST_PICK.
        Intent intentAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intentAlbum, "请选择图片"), REQUEST_PICK);
    }

    private void gotoCamera() {
        Log.d("nora", "*****************打开相机********************");
        //创建拍照存储的图片文件
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * The activity may be recreated while the camera or gallery is open, so the photo path and
     * target slot are saved for onActivityResult to use.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getPath());
        }
        outState.putString("type", type);
    }

    /**
     * Puts back the photo path and slot saved above; a missing type falls back to "", which fills
     * no slot.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString("tempFile");
        if (path != null) {
            tempFile = new File(path);
        }
        type = savedInstanceState.getString("type", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results both go on to the crop screen, whose result then fills the
        // slot that type names.
        switch (requestCode) {
            case REQUEST_CAPTURE://调用相机后返回
                if (resultCode == RESULT_OK) {
                    // The photo is in tempFile, so its file Uri goes to this app's own crop
                    // activity.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK://调用相册后返回
                if (resultCode == RESULT_OK) {
                    // The picked image's Uri; a null Uri is dropped in gotoClipActivity.
                    Uri uri = data.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO://调用图片剪辑后返回
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // Turns the cropped Uri into a file path, used for both the preview bitmap
                        // and the upload file.
                        String cropImagePath = FileUtils.getRealFilePathFromUri(getApplicationContext(), uri);
                        Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                        // type was set when the image was tapped; "1", "2" and "3" pick front,
                        // back and hand-held, and any other value leaves all slots unchanged.
                        switch (type) {
                            case "1":
                                imvZheng.setImageBitmap(bitMap);
                                fileZheng = new File(cropImagePath);
                                break;
                            case "2":
                                imvFan.setImageBitmap(bitMap);
                                fileFan = new File(cropImagePath);
                                break;
                            case "3":
                                imvShouchi.setImageBitmap(bitMap);
                                fileShouChi = new File(cropImagePath);
                                break;
                        }
                    }
                }
                break;
        }

    }

    /**
     * Sends the image to ClipImageActivity; its cropped result returns under REQUEST_CROP_PHOTO.
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }


    /**
     * These three view callbacks do nothing here; upLoad shows its own loading dialog and toasts.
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
    public void showProvincelList(ProvinceListResult result) {
        // Sends the provinces to the selector through the stored receiver; on failure only a toast
        // is shown and nothing is sent.
        if (result.isSuccess()) {
            receiver.send(getDatas1(result.getData()));
            Log.i("陈一鸣", "省级列表获取成功");
        } else {
            ToastUitl.showLong("省级列表获取失败");
        }
    }

    @Override
    public void showCityList(CityListResquest result) {
        if (result.isSuccess()) {
            // Same as the province case, for the city level.
            receiver.send(getDatas2(result.getData()));
            Log.i("陈一鸣", "市级列表获取成功");
        } else {
            ToastUitl.showLong("市级列表获取失败");
        }
    }

    @Override
    public void showcountyList(CountyListResquest result) {
        if (result.isSuccess()) {
            // Same as the province case, for the county level.
            receiver.send(getDatas3(result.getData()));
            Log.i("陈一鸣", "县级列表获取成功");
        } else {
            ToastUitl.showLong("县级列表获取失败");
        }
    }

    @Override
    public void showcountrylList(CountryListResult result) {
        if (result.isSuccess()) {
            // Same as the province case, for the township level.
            receiver.send(getDatas4(result.getData()));
            Log.i("陈一鸣", "乡级列表获取成功");
        } else {
            ToastUitl.showLong("乡级列表获取失败");
        }
    }

    @Override
    public void showvillageList(VillageListResult result) {

        if (result.isSuccess()) {
            // Last level; picking here fires onAddressSelected.
            receiver.send(getDatas5(result.getData()));
            Log.i("陈一鸣", "村级列表获取成功");
        } else {
            ToastUitl.showLong("村级列表获取失败");
        }
    }
}
