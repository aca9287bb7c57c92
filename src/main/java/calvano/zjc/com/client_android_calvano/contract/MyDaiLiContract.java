/*
 * Defines the MVP contract for a five-level cascading region picker. A Presenter subclass receives
 * the request calls, the Model returns each list as an RxJava Observable, and the View receives
 * the finished result through a matching show method. Model and View line up one to one by result
 * type, from ProvinceListResult through VillageListResult. A concrete presenter can therefore
 * subscribe to one Model call and forward its item to the paired View method. Each deeper request
 * carries every id of the levels above it, so callers must hold those ids before asking for the
 * next list.
 */
package calvano.zjc.com.client_android_calvano.contract;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.core.base.BaseModel;
import calvano.zjc.com.client_android_calvano.core.base.BasePresenter;
import calvano.zjc.com.client_android_calvano.core.base.BaseView;
import calvano.zjc.com.client_android_calvano.response.CityListResquest;
import calvano.zjc.com.client_android_calvano.response.CountryListResult;
import calvano.zjc.com.client_android_calvano.response.CountyListResquest;
import calvano.zjc.com.client_android_calvano.response.ProvinceListResult;
import calvano.zjc.com.client_android_calvano.response.VillageListResult;

public interface MyDaiLiContract {
    /**
     * View and Model here resolve to the nested types below, so the base presenter is bound to
     * this contract's own pair.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getProvincelListRequest();
        public abstract void getCityListRequest(String provinceid);
        public abstract void getCountylListRequest(String provinceid,String cityid);
        public abstract void getCountryListRequest(String provinceid, String cityid, String countyid);
        public abstract void getvillageListRequest(String provinceid, String cityid, String countyid, String countryid);
    }

    interface View extends BaseView {
        void showProvincelList(ProvinceListResult provinceListResult);
        void showCityList(CityListResquest cityListResquest);
        void showcountyList(CountyListResquest countyListResquest);
        void showcountrylList(CountryListResult countryListResult);
        void showvillageList(VillageListResult villageListResult);
    }

    interface Model extends BaseModel {
        public Observable<ProvinceListResult> getProvincelListRequest();
        public Observable<CityListResquest> getCityListRequest(String provinceid);
        public Observable<CountyListResquest> getCountylListRequest(String provinceid,String cityid);
        public Observable<CountryListResult> getCountryListRequest(String provinceid, String cityid, String countyid);
        public Observable<VillageListResult> getvillageListRequest(String provinceid, String cityid, String countyid, String countryid);
    }
}
