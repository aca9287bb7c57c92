/*
 * Runs one form in two modes, adding or editing a delivery address, and drives a three-wheel
 * region picker behind layoutM. Two presenters cooperate: mPresenter saves through add or update
 * calls, while regionPresenter, built and released by this activity, feeds the wheels level by
 * level. Each list reply fills its wheel and asks for the next level at index 0, and each wheel
 * change asks again, clearing the lower lists so a stale city or county cannot be saved.
 * Confirming the picker copies the chosen names into province, city and county, which save then
 * sends with the typed fields.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sevenheaven.iosswitch.ShSwitchView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AddAddressContract;
import calvano.zjc.com.client_android_calvano.contract.MyDaiLiContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AddAddressModel;
import calvano.zjc.com.client_android_calvano.model.MyDaiLiModel;
import calvano.zjc.com.client_android_calvano.presenter.AddAddressPresenter;
import calvano.zjc.com.client_android_calvano.presenter.MyDaiLiPresenter;
import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.CityListResquest;
import calvano.zjc.com.client_android_calvano.response.CountryListResult;
import calvano.zjc.com.client_android_calvano.response.CountyListResquest;
import calvano.zjc.com.client_android_calvano.response.ProvinceListResult;
import calvano.zjc.com.client_android_calvano.response.VillageListResult;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.LoadingDialog;
import calvano.zjc.com.client_android_calvano.widget.WheelView;

/**
 * 新增/编辑收货地址。带"id"时编辑该地址（AddressActivity传入name、phone、address "省-市-区"、detalied、default），否则新增。
 * 省市区从地区接口（MyDaiLiPresenter）逐级加载到三个滚轮
 */
public class AddrEcitorActivity extends BaseActivity<AddAddressPresenter, AddAddressModel>
        implements AddAddressContract.View, MyDaiLiContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.addr_editor_name)
    EditText addrEditorName;
    @BindView(R.id.addr_editor_phone)
    EditText addrEditorPhone;
    @BindView(R.id.addr_editor_address)
    RelativeLayout addrEditorAddress;
    @BindView(R.id.addr_editor_detail)
    EditText addrEditorDetail;
    @BindView(R.id.addr_editor_cancals)
    TextView addrEditorCancals;
    @BindView(R.id.addr_editor_save)
    TextView addrEditorSave;
    @BindView(R.id.addr_editor_province)
    WheelView mViewProvince;
    @BindView(R.id.addr_editor_city)
    WheelView mViewCity;
    @BindView(R.id.addr_editor_district)
    WheelView mViewDistrict;
    @BindView(R.id.addr_editor_layoutview)
    RelativeLayout layoutM;
    @BindView(R.id.addr_editor_editor)
    TextView addrEditorEditor;
    @BindView(R.id.editor_sw_default)
    ShSwitchView editorSwDefault;
    @BindView(R.id.addr_editor_addr)
    Button addrEditorAddr;

    /** Null when adding a new address. */
    private String id;
    /**
     * These start empty rather than null so the equals checks in save and the joined label work
     * before anything is chosen; in edit mode they are refilled from the address extra.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    /** Region lists behind the three wheels, and the codes the next level is asked with. */
    private MyDaiLiPresenter regionPresenter;
    private List<ProvinceListResult.DataBean> provinces = new ArrayList<>();
    private List<CityListResquest.DataBean> cities = new ArrayList<>();
    private List<CountyListResquest.DataBean> counties = new ArrayList<>();
    private String provinceCode;
    /**
     * A county request needs both codes, so provinceCode must still hold the value set by the last
     * loadCities.
     */
    private String cityCode;

    @Override
    public void initOther() {
        tbMore.setVisibility(View.GONE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, or no id among them, the screen stays in add mode.
            id = bundle.getString("id");
        }
        if (id == null) {
            toolbarTitle.setText("新增收货地址");
        } else {
            toolbarTitle.setText("编辑收货地址");
            // bundle cannot be null here, since id is only set when extras exist.
            addrEditorName.setText(bundle.getString("name"));
            addrEditorPhone.setText(bundle.getString("phone"));
            addrEditorDetail.setText(bundle.getString("detalied"));
            // Only the exact string "1" turns the switch on; null or any other value leaves it
            // off.
            editorSwDefault.setOn("1".equals(bundle.getString("default")));
            String address = bundle.getString("address");
            // Example: "A-B-C" gives three parts and fills all three names. A region name holding
            // a hyphen gives four parts, which leaves the names empty, so save asks for a region.
            String[] parts = address == null ? new String[0] : address.split("-");
            if (parts.length == 3) {
                province = parts[0];
                city = parts[1];
                county = parts[2];
                addrEditorEditor.setText(address);
            }
        }
        // The picker starts hidden and is shown by tapping the address row.
        layoutM.setVisibility(View.GONE);

        regionPresenter = new MyDaiLiPresenter();
        // initPresenter only wires mPresenter, so this second presenter gets its context and
        // view-model by hand here.
        regionPresenter.mContext = this;
        regionPresenter.setVM(this, new MyDaiLiModel());
        // Scrolling the province wheel reloads cities for the new index; the city wheel likewise
        // reloads counties.
        mViewProvince.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                loadCities(newValue);
            }
        });
        mViewCity.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                loadCounties(newValue);
            }
        });
    }

    private void loadCities(int provinceIndex) {
        // An empty list or an index past its end does nothing, which also covers loadCities(0)
        // after an empty province reply.
        if (provinceIndex < 0 || provinceIndex >= provinces.size()) {
            return;
        }
        // Emptying the lower lists at once makes the save branch skip its copy until showCityList
        // and showcountyList bring matching lists.
        cities = new ArrayList<>();
        counties = new ArrayList<>();
        provinceCode = String.valueOf(provinces.get(provinceIndex).getCodeX());
        regionPresenter.getCityListRequest(provinceCode);
    }

    private void loadCounties(int cityIndex) {
        if (cityIndex < 0 || cityIndex >= cities.size()) {
            return;
        }
        counties = new ArrayList<>();
        cityCode = String.valueOf(cities.get(cityIndex).getCodeX());
        regionPresenter.getCountylListRequest(provinceCode, cityCode);
    }

    @OnClick({R.id.imv_back, R.id.addr_editor_address, R.id.addr_editor_cancals, R.id.addr_editor_save, R.id.addr_editor_addr, R.id.view_bag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.addr_editor_address:
                layoutM.setVisibility(View.VISIBLE);
                // Provinces are fetched only while the list is empty, so a failed first fetch is
                // retried on the next tap.
                if (provinces.size() == 0) {
                    regionPresenter.getProvincelListRequest();
                }
                break;
            case R.id.addr_editor_cancals:
            // Both close the picker without touching the stored region.
            case R.id.view_bag:
                layoutM.setVisibility(View.GONE);
                break;
            case R.id.addr_editor_save:
                // Takes the region only when all three wheels hold the lists of one chain.
                int p = mViewProvince.getCurrentItem();
                int c = mViewCity.getCurrentItem();
                int d = mViewDistrict.getCurrentItem();
                // Example: after a move to a new province, cities is empty until the reply
                // arrives, so c < cities.size() is 0 < 0 and fails. The old region stays and the
                // picker still closes.
                if (p >= 0 && p < provinces.size() && c >= 0 && c < cities.size() && d >= 0 && d < counties.size()) {
                    province = provinces.get(p).getName();
                    city = cities.get(c).getName();
                    county = counties.get(d).getName();
                    addrEditorEditor.setText(province + "-" + city + "-" + county);
                }
                layoutM.setVisibility(View.GONE);
                break;
            case R.id.addr_editor_addr:
                save();
                break;
        }
    }

    private void save() {
        String name = addrEditorName.getText().toString().trim();
        String phone = addrEditorPhone.getText().toString().trim();
        String detailed = addrEditorDetail.getText().toString().trim();
        // Checks run in this order and stop at the first failure; trimming makes whitespace-only
        // input count as empty.
        if (name.equals("")) {
            ToastUitl.showShort(R.string.xingmibunengweikong);
            return;
        }
        if (phone.equals("")) {
            ToastUitl.showShort(R.string.shoujihaobunengweikongtishi);
            return;
        }
        // Only province is tested because the three names are always set together, either from the
        // split or from the picker.
        if (province.equals("")) {
            ToastUitl.showShort(R.string.qingxuanzediqu);
            return;
        }
        if (detailed.equals("")) {
            ToastUitl.showShort(R.string.xiangxidizhibunengweikongtihsi);
            return;
        }
        // "1" marks the default address and "2" any other, as in AddressActivity.
        String isDefault = editorSwDefault.isOn() ? "1" : "2";
        // A null id sends an add; otherwise the same fields plus id go to the update call.
        if (id == null) {
            mPresenter.AddAddressResult(name, phone, province, city, county, detailed, isDefault);
        } else {
            mPresenter.UpdateAddressResult(name, phone, province, city, county, detailed, isDefault, id);
        }
    }

    @Override
    public void showAddAddressData(AddAddressResult result) {
        // On failure the form stays open and shows the server message.
        if (result.isSuccess()) {
            // AddressActivity reloads its list when it resumes.
            finish();
        } else {
            ToastUitl.showShort(result.msg);
        }
    }

    @Override
    public void showUpdateAddressData(AddAddressResult result) {
        // Add and update replies are handled the same way.
        showAddAddressData(result);
    }

    @Override
    public void showProvincelList(ProvinceListResult result) {
        if (!result.isSuccess() || result.getData() == null) {
            ToastUitl.showShort("省级列表获取失败");
            return;
        }
        provinces = result.getData();
        List<String> names = new ArrayList<>();
        for (ProvinceListResult.DataBean bean : provinces) {
            names.add(bean.getName());
        }
        mViewProvince.setItems(names);
        // Chains the next level for the first province straight away, so opening the picker makes
        // three requests in turn.
        loadCities(0);
    }

    @Override
    public void showCityList(CityListResquest result) {
        if (!result.isSuccess() || result.getData() == null) {
            ToastUitl.showShort("市级列表获取失败");
            return;
        }
        cities = result.getData();
        List<String> names = new ArrayList<>();
        for (CityListResquest.DataBean bean : cities) {
            names.add(bean.getName());
        }
        mViewCity.setItems(names);
        // Loads counties for index 0 to fill the last wheel.
        loadCounties(0);
    }

    @Override
    public void showcountyList(CountyListResquest result) {
        if (!result.isSuccess() || result.getData() == null) {
            ToastUitl.showShort("县级列表获取失败");
            return;
        }
        // The county level ends the chain; no further request is made.
        counties = result.getData();
        List<String> names = new ArrayList<>();
        for (CountyListResquest.DataBean bean : counties) {
            names.add(bean.getName());
        }
        mViewDistrict.setItems(names);
    }

    @Override
    public void showcountrylList(CountryListResult result) {

    }

    @Override
    public void showvillageList(VillageListResult result) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addr_ecitor;
    }

    @Override
    public void showLoading(String title) {
        // The title argument is not passed on.
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // regionPresenter is created by this activity, so it is released here after the base
        // teardown.
        regionPresenter.onDestroy();
    }
}
