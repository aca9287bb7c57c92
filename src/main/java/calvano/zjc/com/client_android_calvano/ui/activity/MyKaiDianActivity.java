/*
 * Runs a screen where a user applies as a personal or company agent. It gathers a shop type, a
 * name, a phone number, an ID number, a five-level region, a street address and two or three
 * cropped photos, then posts them all as one multipart form. Clicks go through onViewClicked. Each
 * photo slot follows the path popup, then camera or gallery, then ClipImageActivity, then
 * onActivityResult, which stores the cropped file in the slot named by num. The region picker asks
 * the presenter for each level's list, and the presenter's show*List callbacks hand the converted
 * items back through the shared receiver field.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Toast;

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
import calvano.zjc.com.client_android_calvano.utils.RegexpUtils;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;

/**
 * 代理申请
 */

public class MyKaiDianActivity extends BaseActivity<MyDaiLiPresenter, MyDaiLiModel>implements MyDaiLiContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.tv_single)
    TextView tvSingle;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.ll_region)
    LinearLayout llRegion;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.imv_zheng)
    ImageView imvZheng;
    @BindView(R.id.imv_fan)
    ImageView imvFan;
    @BindView(R.id.imv_shouchi)
    ImageView imvShouchi;
    @BindView(R.id.tv_Agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_shop_type)
    LinearLayout llShopType;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.ll_gonsi_tishi)
    LinearLayout llGonsiTishi;
    @BindView(R.id.ll_geren_tishi)
    LinearLayout llGerenTishi;
    @BindView(R.id.et_detailed)
    EditText etDetailed;
    @BindView(R.id.imv_yes)
    ImageView imvYes;
    /**
     * Agreement checkbox state, toggled by imv_yes together with its image. Submit checks it only
     * in the company branch.
     */
    public boolean remember = false;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    /**
     * File the current camera shot is written to. It is set in gotoCamera and read back when
     * REQUEST_CAPTURE returns, because the camera writes to this file instead of putting data in
     * the result intent.
     */
    private File tempFile;
    /**
     * Request codes passed to startActivityForResult or requestPermissions. onActivityResult
     * handles the first three, plus code 1 for the shop type screen.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;

    /**
     * Sent as the form's type part. It also decides which validation branch submit runs and
     * whether upLoad or upLoad1 is used.
     */
    private String type = "1"; //类型: 1=个人,2=公司
    /**
     * Stays empty until ShopTypeActivity returns under request code 1. Submit stops with a toast
     * while it is still empty.
     */
    private String typeId = ""; //店铺类型
    /**
     * Photo slot the next cropped image fills: "1" is the front, "2" the back and "3" the
     * hand-held photo. Any other value, such as the initial empty string, leaves all slots
     * unchanged.
     */
    private String num = "";
    /**
     * Codes of the levels picked so far in the region dialog. They are kept across provideData
     * calls so that each deeper request can pass the full chain of parent codes.
     */
    String providecode = "";//省
    String citycode = "";//市
    String areacode = "";//县
    String street = "";//乡
    /**
     * Cropped image files for the three slots. Null means not chosen yet, which submit rejects.
     * For companies, the first two hold the legal person's ID front and the business license, as
     * upLoad1 labels them.
     */
    private File fileZheng;
    private File fileFan;
    private File fileShouChi;
    /**
     * Callback for the level the selector is currently loading. Each provideData call replaces it,
     * and the show*List methods send their converted list to whichever receiver is stored at that
     * moment.
     */
    private DataProvider.DataReceiver receiver;

    /**
     * Sets the toolbar title and hides the right-hand toolbar text while keeping its space in the
     * layout.
     */
    @Override
    public void initOther() {
        //初始化标题
        toolbarTitle.setText(R.string.shangchuanzizhi);
        tbMore.setVisibility(View.INVISIBLE);

    }

    /**
     * Hands this view and the model to the presenter. The region requests made in showDialog go
     * through mPresenter, and their results come back to the show*List methods below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acitivty_mykaidian;
    }

    /**
     * Single click handler for every bound control; the view id picks the action.
     */
    @OnClick({R.id.tv_single, R.id.tv_enterprise, R.id.ll_shop_type, R.id.ll_region, R.id.imv_zheng, R.id.imv_fan, R.id.imv_shouchi, R.id.imv_yes, R.id.tv_Agreement, R.id.btn_submit, R.id.imv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching to personal relabels the name and ID fields, shows the personal hints and
            // clears all three chosen photos, resetting their previews to the add placeholder. The
            // slots stand for different documents per type, so an old photo cannot be carried over
            // to the other type.
            case R.id.tv_single: //个人
                type = "1";
                tvName.setText(R.string.xingming);
                tvId.setText(R.string.shenfenzhenghao);
                tvSingle.setTextColor(getResources().getColor(R.color.red));
                tvEnterprise.setTextColor(getResources().getColor(R.color.black));
                llGerenTishi.setVisibility(View.VISIBLE);
                llGonsiTishi.setVisibility(View.GONE);
                imvShouchi.setVisibility(View.VISIBLE);
                if (fileZheng != null) {
                    fileZheng = null;
                }
                if (fileFan != null) {
                    fileFan = null;
                }
                if (fileShouChi != null) {
                    fileShouChi = null;
                }
                imvZheng.setImageResource(R.mipmap.tianjia);
                imvFan.setImageResource(R.mipmap.tianjia);
                imvShouchi.setImageResource(R.mipmap.tianjia);
                break;
            // Company mode shows the company hints and hides the hand-held slot. fileShouChi is
            // cleared here too, so a company submission never holds a leftover hand-held photo.
            case R.id.tv_enterprise: //企业
                type = "2";
                tvName.setText(R.string.gongsimingcheng);
                tvId.setText(R.string.farenshenfenzhenghao);
                tvSingle.setTextColor(getResources().getColor(R.color.black));
                tvEnterprise.setTextColor(getResources().getColor(R.color.red));
                llGerenTishi.setVisibility(View.GONE);
                llGonsiTishi.setVisibility(View.VISIBLE);
                imvShouchi.setVisibility(View.GONE);
                if (fileZheng != null) {
                    fileZheng = null;
                }
                if (fileFan != null) {
                    fileFan = null;
                }
                if (fileShouChi != null) {
                    fileShouChi = null;
                }
                imvZheng.setImageResource(R.mipmap.tianjia);
                imvFan.setImageResource(R.mipmap.tianjia);
                imvShouchi.setImageResource(R.mipmap.tianjia);
                break;
            case R.id.ll_shop_type://选择店铺类型
                // Request code 1 is handled in onActivityResult, which reads the type name and id
                // back from the returned intent.
                Intent intent = new Intent(this, ShopTypeActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_region:
                // Opens the five-level picker; the joined names it produces are written into
                // tvCity.
                showDialog();//显示选择地区弹窗
                break;
            case R.id.imv_zheng://身份证正面
                // num is set right after the popup opens. The crop result that reads it arrives
                // only later through onActivityResult, so the slot is already known when the file
                // comes back.
                uploadHeadImage();
                num = "1";
                break;
            case R.id.imv_fan://身份证反面
                uploadHeadImage();
                num = "2";
                break;
            case R.id.imv_shouchi://手持身份证
                uploadHeadImage();
                num = "3";
                break;
            case R.id.imv_yes://勾选协议
                // Flips the flag and its check image together so the two always agree.
                if (!remember) {
                    imvYes.setImageResource(R.mipmap.selected);
                    remember = true;
                } else {
                    imvYes.setImageResource(R.mipmap.selected_no);
                    remember = false;
                }
                break;
            case R.id.tv_Agreement: //代理商入驻协议
                Intent intent1 = new Intent(this, WebActvitiy.class);
                intent1.putExtra("url", Constants.RUZHUXIEYI);
                intent1.putExtra("title", "代理商协议");
                startActivity(intent1);
                break;
            case R.id.btn_submit: //提交申请
                // Checks run top to bottom and stop at the first failure with a toast, so the user
                // fixes one field at a time. Text fields count as empty after trim, but the
                // untrimmed text is what gets uploaded.
                if (type.equals("1")) {
                    if (typeId.equals("")) {
                        ToastUitl.showLong(R.string.qingxuanzedianpuleixing);
                        return;
                    }
                    if (etName.getText().toString().trim().equals("")) {
                        ToastUitl.showLong(R.string.xingmingbunengweikong);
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
                    // tvCity is filled only by the region dialog's listener, so empty text means
                    // no full region path was picked.
                    if (tvCity.getText().toString().trim().equals("")) {
                        ToastUitl.showLong(R.string.qingxuanzediqu);
                        return;
                    }
                    if (etDetailed.getText().toString().trim().equals("")) {
                        ToastUitl.showLong(R.string.xiangxidizhibunengweikongtihsi);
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
                    // Only the personal branch requires the hand-held photo. The company branch
                    // needs just the first two slots.
                    if (fileShouChi == null) {
                        ToastUitl.showLong(R.string.qingshangchuanshouchishenfenzheng);
                        return;
                    }
                    //提交申请
                    upLoad(typeId, etName.getText().toString()
                            , etPhone.getText().toString()
                            , etId.getText().toString()
                            , tvCity.getText().toString()
                            , etDetailed.getText().toString()
                    );

                } else if (type.equals("2")) {
                    if (typeId.equals("")) {
                        ToastUitl.showLong(R.string.qingxuanzedianpuleixing);
                        return;
                    }
                    if (etName.getText().toString().trim().equals("")) {
                        ToastUitl.showLong(R.string.xingmingbunengweikong);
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
                    // Only the company branch runs the ID-number format check through RegexpUtils
                    // and requires the agreement box.
                    if (!RegexpUtils.validateIdCard(etId.getText().toString().trim())) {
                        ToastUitl.showLong(R.string.qingshuruzhengquedeshenfenzhenghao);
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
                    if (fileZheng == null) {
                        ToastUitl.showLong(R.string.qingshangchuanshenzhengzhengmian);
                        return;
                    }
                    if (fileFan == null) {
                        ToastUitl.showLong(R.string.qingshangchuanshenzhengfanmian);
                        return;
                    }
                    if (!remember) {
                        ToastUitl.showLong(R.string.weitongyishangjiaruzhu);
                        return;
                    }
                    //提交代理申请
                    upLoad1(typeId, etName.getText().toString()
                            , etPhone.getText().toString()
                            , etId.getText().toString()
                            , tvCity.getText().toString()
                            , etDetailed.getText().toString()
                    );
                }
                break;
            case R.id.imv_back: //返回
                // Closes the screen without submitting; nothing entered is kept.
                finish();
                break;
        }
    }

    /**
     * Splits the region text back into its five level names, builds a multipart form with the
     * personal fields and three ID photos, and posts it. The loading dialog stays up until either
     * callback closes it.
     */
    private void upLoad(String typeId, String name, String phone, String id, String tvcity, String Detailed) {
        String province = "";
        String city = "";
        String country = "";
        String town = "";
        String street = "";
        // tvCity holds the names joined by single spaces with a trailing space, as written by
        // showDialog. For example, "P C A T V " splits into five entries, because split drops the
        // trailing empty string, and indexes 0 to 4 map to province, city, county, town and
        // village. The local street is separate from the field of the same name, which holds a
        // code.
        String[] strs = tvcity.split(" ");
        int len = strs.length;
        for (int i = 0; i < len; i++) {
            province = strs[0].toString();
            city = strs[1].toString();
            country = strs[2].toString();
            town = strs[3].toString();
            street = strs[4].toString();
        }
        // Shown before the call and closed in both onResponse and onFailure.
        LoadingDialog.showDialogForLoading(this);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBodyZheng = RequestBody.create(MediaType.parse("multipart/form-data"), fileZheng);
        RequestBody imagebodyFan = RequestBody.create(MediaType.parse("multipart/form-data"), fileFan);
        RequestBody imagebodyShouChi = RequestBody.create(MediaType.parse("multipart/form-data"), fileShouChi);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("province", province);//省级
        builder.addFormDataPart("city", city);//市
        builder.addFormDataPart("country", country);//县/区
        //乡镇
        builder.addFormDataPart("town", town);//乡镇
        //村
        builder.addFormDataPart("street", street);
        builder.addFormDataPart("otherAddress", Detailed);
        builder.addFormDataPart("productTypeId", typeId);
        builder.addFormDataPart("realName", name);
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("idCardNumber", id);
        //图片
        builder.addFormDataPart("idCardFront", fileZheng.getName(), imageBodyZheng);
        builder.addFormDataPart("idCardBack", fileFan.getName(), imagebodyFan);
        builder.addFormDataPart("idCardHand", fileShouChi.getName(), imagebodyShouChi);
        // Only the parts are taken from the built body; the service method receives them as a
        // list.
        List<MultipartBody.Part> parts = builder.build().parts();
        Api.getInstance().service.getbusiness(parts).enqueue(new retrofit2.Callback<DeleteCercleResult>() {
            @Override
            public void onResponse(Call<DeleteCercleResult> call, Response<DeleteCercleResult> response) {
                LoadingDialog.cancelDialogForLoading();
                // An HTTP error, an empty body and a body whose success flag is false are all
                // treated as a failed application.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    ToastUitl.showShort("申请代理失败");
                    return;
                }
                ToastUitl.showLong("提交申请成功");
                // On success this opens the follow-up screen and closes this one, so going back
                // does not return to the filled form.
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

    /**
     * Company variant of upLoad. It uses the same region split and address fields, but the name
     * goes out as companyName and only two images are sent.
     */
    private void upLoad1(String typeId, String name, String phone, String id, String tvcity, String Detailed) {
        String province = "";
        String city = "";
        String country = "";
        String town = "";
        String street = "";
        String[] strs = tvcity.split(" ");
        int len = strs.length;
        for (int i = 0; i < len; i++) {
            province = strs[0].toString();
            city = strs[1].toString();
            country = strs[2].toString();
            town = strs[3].toString();
            street = strs[4].toString();
        }
        LoadingDialog.showDialogForLoading(this);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody imageBodyZheng = RequestBody.create(MediaType.parse("multipart/form-data"), fileZheng);
        RequestBody imagebodyFan = RequestBody.create(MediaType.parse("multipart/form-data"), fileFan);
        builder.addFormDataPart("type", type);
        builder.addFormDataPart("province", province);//省级
        builder.addFormDataPart("city", city);//市
        builder.addFormDataPart("country", country);//县/区
        //乡镇
        builder.addFormDataPart("town", town);//乡镇
        //村
        builder.addFormDataPart("street", street);
        builder.addFormDataPart("otherAddress", Detailed);
        builder.addFormDataPart("productTypeId", typeId);
        builder.addFormDataPart("companyName", name);
        builder.addFormDataPart("phone", phone);
        builder.addFormDataPart("idCardNumber", id);
        //图片
        builder.addFormDataPart("idCardHand", fileZheng.getName(), imageBodyZheng);//法人身份证正面
        builder.addFormDataPart("businessImage", fileFan.getName(), imagebodyFan);//营业执照图片
        List<MultipartBody.Part> parts = builder.build().parts();
        Api.getInstance().service.getbusiness(parts).enqueue(new retrofit2.Callback<DeleteCercleResult>() {
            @Override
            public void onResponse(Call<DeleteCercleResult> call, Response<DeleteCercleResult> response) {
                LoadingDialog.cancelDialogForLoading();
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    ToastUitl.showShort("申请代理失败");
                    return;
                }
                // Unlike upLoad, no success toast is shown before leaving.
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

    /**
     * 显示选择地区弹窗
     */

    private void showDialog() {
        // Five levels, from depth 0 for provinces through depth 4 for villages. For each level,
        // the selector calls provideData with the id of the item picked one level up.
        Selector selector = new Selector(this, 5);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, int preId, DataReceiver receiver) {
                Log.i("张三", "provideData: currentDeep >>> " + currentDeep + " preId >>> " + preId);
                // Stored so that the matching show*List callback can deliver the list for this
                // depth.
                MyKaiDianActivity.this.receiver = receiver;
                switch (currentDeep) {
                    case 0:
                        //省列表
                        mPresenter.getProvincelListRequest();
                        break;
                    case 1:
                        //市列表
                        providecode = String.valueOf(preId);
                        mPresenter.getCityListRequest(providecode);
                        break;
                    case 2:
                        //县/区列表
                        citycode = String.valueOf(preId);
                        mPresenter.getCountylListRequest(providecode, citycode);
                        break;
                    case 3:
                        // 镇列表
                        areacode = String.valueOf(preId);
                        mPresenter.getCountryListRequest(providecode, citycode, areacode);
                        break;
                    case 4:
                        // 村级列表
                        street = String.valueOf(preId);
                        mPresenter.getvillageListRequest(providecode, citycode, areacode, street);
                        break;
                }
            }
        });
        // The selector gets its provider before the dialog is built around it and shown, so the
        // first province request can run as soon as it opens.
        final BottomDialog dialog = new BottomDialog(this);
        dialog.init(this, selector);
        dialog.show();
        // Runs once a full path is picked. Each chosen name is followed by a space, which is the
        // format upLoad and upLoad1 split on.
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                String result = "";
                for (ISelectAble selectAble :

                        selectAbles) {
                    result += selectAble.getName() + " ";
                }
                tvCity.setText(result);
                dialog.dismiss();
            }

        });

    }

    /**
     * 返回省名称
     */

    private ArrayList<ISelectAble> getDatas1(final List<ProvinceListResult.DataBean> dataBeans) {

        // Wraps each province bean in an ISelectAble that reads the name and code from the list on
        // demand, so the list must stay unchanged while the selector uses these items. getArg
        // returns the wrapper itself.
        ArrayList<ISelectAble> data = new ArrayList<>(dataBeans.size());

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

    /**
     * Same wrapping as getDatas1, applied to city beans.
     */
    private ArrayList<ISelectAble> getDatas2(final List<CityListResquest.DataBean> list) {
        ArrayList<ISelectAble> data = new ArrayList<>(list.size());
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

    /**
     * Same wrapping, applied to county beans.
     */
    private ArrayList<ISelectAble> getDatas3(final List<CountyListResquest.DataBean> dataBeans) {
        ArrayList<ISelectAble> data = new ArrayList<>(dataBeans.size());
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

    /**
     * Same wrapping for town beans; the code is cast to int to match the selector's int ids.
     */
    private ArrayList<ISelectAble> getDatas4(final List<CountryListResult.DataBean> dataBeans) {

        ArrayList<ISelectAble> data = new ArrayList<>(dataBeans.size());
        for (int j = 0; j < dataBeans.size(); j++) {
            final int finalJ = j;
            data.add(new ISelectAble() {
                @Override
                public String getName() {
                    return dataBeans.get(finalJ).getName();
                }

                @Override
                public int getId() {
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
     * 返回村级名称
     */

    private ArrayList<ISelectAble> getDatas5(final List<VillageListResult.DataBean> dataBeans) {
        // Same wrapping for village beans, with the same int cast of the code.
        ArrayList<ISelectAble> data = new ArrayList<>(dataBeans.size());
        for (int j = 0; j < dataBeans.size(); j++) {
            final int finalJ = j;
            data.add(new ISelectAble() {
                @Override
                public String getName() {
                    return dataBeans.get(finalJ).getName();
                }

                @Override
                public int getId() {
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
     * Shows a bottom popup offering camera, gallery or cancel, and dims the activity window to
     * half opacity while the popup is open.
     */
    private void uploadHeadImage() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btnCarema = (TextView) view.findViewById(R.id.btn_camera);
        TextView btnPhoto = (TextView) view.findViewById(R.id.btn_photo);
        TextView btnCancel = (TextView) view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setOutsideTouchable(true);
        View view1 = LayoutInflater.from(this).inflate(R.layout.activity_my_profile, null);
        //显示PopupWindow，其中：
        //第一个参数是PopupWindow的父View，第二个参数是PopupWindow相对父View的位置，
        //第三个参数和第四个参数是相对X轴和Y轴的坐标
        popupWindow.showAtLocation(view1, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // The same params object is captured so the dismiss listener can restore full opacity. The
        // buttons and outside taps both dismiss the popup, so each of these ways of closing undoes
        // the dim.
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });

        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 申请相机权限
                if (ContextCompat.checkSelfPermission(MyKaiDianActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(
                                    MyKaiDianActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoCamera();
                }
                popupWindow.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 申请文件读取权限
                if (ContextCompat.checkSelfPermission(MyKaiDianActivity.this,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat
                            .requestPermissions(
                                    MyKaiDianActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    READ_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    gotoPhoto();
                }
                popupWindow.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 打开相册的方法
     */
    private void gotoPhoto() {
        // Opens a chooser over gallery pick activities; the picked image's URI comes back under
        // REQUEST_PICK.
        Log.d("alex", "*****************打开图库********************");
        // 跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"),
                REQUEST_PICK);
    }

    /**
     * 打开相机的方法
     */
    private void gotoCamera() {
        Log.d("alex", "*****************打开相机********************");
        // 指定调用相机拍照后照片的储存路径
        tempFile = new File(FileUtils.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this,
                    getPackageName() + ".FileProvider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri = null;
        switch (requestCode) {
            case 1:
                // Any non-OK result, such as the user backing out, shows a toast and keeps the
                // previous type.
                if (resultCode == RESULT_OK) {
                    String typeName = intent.getStringExtra("typeName");
                    typeId = intent.getStringExtra("tyepId");
                    tvTypeName.setText(typeName);
                } else {
                    Toast.makeText(this, "返回信息有问题", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_CAPTURE: // 调用相机后返回

                if (resultCode == RESULT_OK) {
                    // 去剪裁
                    uri = Uri.fromFile(tempFile);
                    gotoClipActivity(uri);

                }
                break;
            case REQUEST_PICK:  // 调用相册后返回
                if (resultCode == RESULT_OK) {
                    // The gallery returns the picked image's URI in the intent data, which goes
                    // straight to cropping.
                    uri = intent.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  // 剪切图片返回
                if (resultCode == RESULT_OK) {
                    // The crop screen returns the cropped image's URI. It is turned into a file
                    // path, decoded for the preview and kept as the upload file for the slot in
                    // num.
                    uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    //这里裁剪成功需要设置到imageload上
                    String cropImagePath = FileUtils.getRealFilePathFromUri(
                            getApplicationContext(), uri);
                    Bitmap bitMap = BitmapFactory.decodeFile(cropImagePath);
                    switch (num) {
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
                break;
        }
    }

    /**
     * 通过Uri传递图像信息以供裁剪
     */
    public void gotoClipActivity(Uri uri) {
        // A null URI is ignored, so no crop screen opens.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    @Override
    public void showLoading(String title) {
        // The title is not used; only the shared loading dialog is shown.
        LoadingDialog.showDialogForLoading(this);
    }


    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }


    @Override
    public void showErrorTip(String msg) {
        // Closes any loading dialog before the message so that a failed request does not leave it
        // on screen.
        LoadingDialog.cancelDialogForLoading();
        showShortToast(msg);
    }

    @Override
    public void showProvincelList(ProvinceListResult result) {
        // On success, the converted list goes to the receiver of the pending province request. On
        // failure only a toast appears and nothing is sent to the selector.
        if (result.isSuccess() == true) {
            receiver.send(getDatas1(result.getData()));
            Log.i("张三", "省级列表获取成功");
        } else {
            ToastUitl.showLong("省级列表获取失败");
        }
    }

    @Override
    public void showCityList(CityListResquest result) {
        // Same pattern for cities, delivered to the receiver stored at depth 1.
        if (result.isSuccess() == true) {
            receiver.send(getDatas2(result.getData()));
            Log.i("张三", "市级列表获取成功");
        } else {
            ToastUitl.showLong("市级列表获取失败");
        }

    }

    @Override
    public void showcountyList(CountyListResquest result) {
        // Same pattern for counties, delivered to the receiver stored at depth 2.
        if (result.isSuccess() == true) {
            receiver.send(getDatas3(result.getData()));
            Log.i("张三", "县级列表获取成功");
        } else {
            ToastUitl.showLong("县级列表获取失败");
        }
    }

    @Override
    public void showcountrylList(CountryListResult result) {
        // Same pattern for towns, delivered to the receiver stored at depth 3.
        if (result.isSuccess() == true) {
            receiver.send(getDatas4(result.getData()));
            Log.i("张三", "乡级列表获取成功");
        } else {
            ToastUitl.showLong("乡级列表获取失败");
        }
    }

    @Override
    public void showvillageList(VillageListResult result) {
        // Same pattern for villages at depth 4. After this level the selector reports the full
        // path to its listener.
        if (result.isSuccess() == true) {
            receiver.send(getDatas5(result.getData()));
            Log.i("张三", "村级列表获取成功");
        } else {
            ToastUitl.showLong("村级列表获取失败");
        }
    }

}
