/*
 * Loads a chain of region lists, each level keyed by the codes chosen above it. Provinces take no
 * code, cities take provinceCode, and the next level takes the province and city codes. The level
 * after adds areaCode, and villages take all four codes. Every method subscribes an RxSubscriber
 * to the model's observable, adds it to mRxManage and reports through its own view method, with
 * loading text first and stopLoading after the result or error. The presenter keeps no selected
 * codes, so the caller must pass back the codes it got from earlier levels.
 */
package calvano.zjc.com.client_android_calvano.presenter;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyDaiLiContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSubscriber;
import calvano.zjc.com.client_android_calvano.response.CityListResquest;
import calvano.zjc.com.client_android_calvano.response.CountryListResult;
import calvano.zjc.com.client_android_calvano.response.CountyListResquest;
import calvano.zjc.com.client_android_calvano.response.ProvinceListResult;
import calvano.zjc.com.client_android_calvano.response.VillageListResult;

public class MyDaiLiPresenter extends MyDaiLiContract.Presenter {
    @Override
    public void getProvincelListRequest() {
        // Top of the chain: it takes no code and fills showProvincelList.
        mRxManage.add(mModel.getProvincelListRequest().subscribe(new RxSubscriber<ProvinceListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProvinceListResult response) {
                mView.showProvincelList(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getCityListRequest(String provinceCode) {
        // Second level, keyed by the provinceCode picked from the first list.
        mRxManage.add(mModel.getCityListRequest(provinceCode).subscribe(new RxSubscriber<CityListResquest>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CityListResquest response) {
                // If the province changes while a city request is pending, both replies reach
                // showCityList in arrival order, since no earlier subscription is cancelled here.
                mView.showCityList(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getCountylListRequest(String provinceCode, String cityCode) {
        // Third level: it takes provinceCode and cityCode together, so a city code alone does not
        // select it.
        mRxManage.add(mModel.getCountylListRequest(provinceCode, cityCode).subscribe(new RxSubscriber<CountyListResquest>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CountyListResquest response) {
                mView.showcountyList(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getCountryListRequest(String provinceCode, String cityCode, String areaCode) {
        // Fourth level adds areaCode. For a pick of province P, city C and area A, the call is
        // getCountryListRequest(P, C, A), and the reply goes to showcountrylList.
        mRxManage.add(mModel.getCountryListRequest(provinceCode, cityCode, areaCode).subscribe(new RxSubscriber<CountryListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CountryListResult response) {
                mView.showcountrylList(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getvillageListRequest(String provinceCode, String cityCode, String areaCode, String streetCode) {
        // Last level takes all four codes, with streetCode as the fourth-level pick. None are
        // checked here, so a null code from an unfinished selection goes to the model as is.
        mRxManage.add(mModel.getvillageListRequest(provinceCode, cityCode, areaCode, streetCode).subscribe(new RxSubscriber<VillageListResult>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(VillageListResult response) {
                mView.showvillageList(response);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
