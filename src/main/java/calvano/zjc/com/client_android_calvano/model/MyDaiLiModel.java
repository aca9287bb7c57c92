/*
 * Loads region lists level by level from Api: provinces, then cities, then two deeper levels, then
 * villages. Each method sends all the codes of the levels above it, so a caller needs the
 * province, city, area and street codes in hand before the deeper lists can be asked for. Each
 * reply passes through a map step that returns it unchanged and then the io_main transformer. No
 * selection is stored here; the caller carries the codes from call to call.
 */
package calvano.zjc.com.client_android_calvano.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

import calvano.zjc.com.client_android_calvano.api.Api;
import calvano.zjc.com.client_android_calvano.contract.MyDaiLiContract;
import calvano.zjc.com.client_android_calvano.core.base.baserx.RxSchedulers;
import calvano.zjc.com.client_android_calvano.response.CityListResquest;
import calvano.zjc.com.client_android_calvano.response.CountryListResult;
import calvano.zjc.com.client_android_calvano.response.CountyListResquest;
import calvano.zjc.com.client_android_calvano.response.ProvinceListResult;
import calvano.zjc.com.client_android_calvano.response.VillageListResult;

public class MyDaiLiModel implements MyDaiLiContract.Model {

    /**
     * The top level needs no code, so no parameter map is built.
     */
    @Override
    public Observable<ProvinceListResult> getProvincelListRequest() {
        return Api.getInstance().service.getProvincelListRequest()
                .map(new Func1<ProvinceListResult, ProvinceListResult>() {
                    @Override
                    public ProvinceListResult call(ProvinceListResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<ProvinceListResult>io_main());
    }

    /**
     * Sends only provinceCode; the reply type is named CityListResquest.
     */
    @Override
    public Observable<CityListResquest> getCityListRequest(String provinceCode) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("provinceCode", provinceCode);

        return Api.getInstance().service.getCityListRequest(keyMap)
                .map(new Func1<CityListResquest, CityListResquest>() {
                    @Override
                    public CityListResquest call(CityListResquest response) {
                        return response;

                    }
                }).compose(RxSchedulers.<CityListResquest>io_main());
    }

    /**
     * Needs provinceCode and cityCode; for example codes p and c give a map holding provinceCode=p
     * and cityCode=c.
     */
    @Override
    public Observable<CountyListResquest> getCountylListRequest(String provinceCode, String cityCode) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("provinceCode", provinceCode);
        keyMap.put("cityCode", cityCode);
        return Api.getInstance().service.getCountylListRequest(keyMap)
                .map(new Func1<CountyListResquest, CountyListResquest>() {
                    @Override
                    public CountyListResquest call(CountyListResquest response) {
                        return response;

                    }
                }).compose(RxSchedulers.<CountyListResquest>io_main());
    }

    /**
     * Adds areaCode to the province and city codes, three keys in all, and yields a
     * CountryListResult.
     */
    @Override
    public Observable<CountryListResult> getCountryListRequest(String provinceCode, String cityCode, String areaCode) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("provinceCode", provinceCode);
        keyMap.put("cityCode", cityCode);
        keyMap.put("areaCode", areaCode);
        return Api.getInstance().service.getCountryListRequest(keyMap)
                .map(new Func1<CountryListResult, CountryListResult>() {
                    @Override
                    public CountryListResult call(CountryListResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<CountryListResult>io_main());
    }

    /**
     * The deepest level sends all four codes, including streetCode, so every earlier code must
     * still be known when villages are requested.
     */
    @Override
    public Observable<VillageListResult> getvillageListRequest(String provinceCode, String cityCode, String areaCode, String streetCode) {
        Map<String, String> keyMap = new HashMap<>();
        keyMap.put("provinceCode", provinceCode);
        keyMap.put("cityCode", cityCode);
        keyMap.put("areaCode", areaCode);
        keyMap.put("streetCode", streetCode);
        return Api.getInstance().service.getvillageListRequest(keyMap)
                .map(new Func1<VillageListResult, VillageListResult>() {
                    @Override
                    public VillageListResult call(VillageListResult response) {
                        return response;

                    }
                }).compose(RxSchedulers.<VillageListResult>io_main());
    }
}
