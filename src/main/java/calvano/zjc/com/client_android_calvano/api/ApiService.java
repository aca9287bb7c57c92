/*
 * Declares the HTTP endpoints the client calls: token and login, SMS codes, product catalogue,
 * cart and orders, payment, addresses, bank cards, friends and groups, red packets, live rooms,
 * the social feed and the message center. Retrofit builds the implementation from the annotations,
 * so each method is one request to a relative path resolved against the base URL of the Retrofit
 * instance that creates this interface. Parameters become form fields, query strings or multipart
 * parts, and the JSON reply is converted into the declared result class. Observable methods send
 * their request when subscribed, while Call methods are run with execute() or enqueue(). Several
 * paths are declared more than once with a different return type or result class, so callers
 * choose the style without any shared state here.
 */
package calvano.zjc.com.client_android_calvano.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.adapter.rxjava.Result;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import calvano.zjc.com.client_android_calvano.response.AddAddressResult;
import calvano.zjc.com.client_android_calvano.response.AddFriendResult;
import calvano.zjc.com.client_android_calvano.response.AddGroupUserResult;
import calvano.zjc.com.client_android_calvano.response.AddressListResult;
import calvano.zjc.com.client_android_calvano.response.AgreeFriendResult;
import calvano.zjc.com.client_android_calvano.response.AgreeListResult;
import calvano.zjc.com.client_android_calvano.response.AliPayResult;
import calvano.zjc.com.client_android_calvano.response.AlterGroupNameResult;
import calvano.zjc.com.client_android_calvano.response.AlterNameResult;
import calvano.zjc.com.client_android_calvano.response.BankListResult;
import calvano.zjc.com.client_android_calvano.response.BeiBeanReuslt;
import calvano.zjc.com.client_android_calvano.response.BindPhoneResult;
import calvano.zjc.com.client_android_calvano.response.CercleListResult;
import calvano.zjc.com.client_android_calvano.response.ChangePhoneResult;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.response.CheckPayPasswordResult;
import calvano.zjc.com.client_android_calvano.response.CityListResquest;
import calvano.zjc.com.client_android_calvano.response.ClassResult;
import calvano.zjc.com.client_android_calvano.response.CollectResult;
import calvano.zjc.com.client_android_calvano.response.CommentResult;
import calvano.zjc.com.client_android_calvano.response.ContactsResult;
import calvano.zjc.com.client_android_calvano.response.CountryListResult;
import calvano.zjc.com.client_android_calvano.response.CountyListResquest;
import calvano.zjc.com.client_android_calvano.response.CreateGroupResult;
import calvano.zjc.com.client_android_calvano.response.CurrencyResult;
import calvano.zjc.com.client_android_calvano.response.CycleResult;
import calvano.zjc.com.client_android_calvano.response.DefaultBankCardResult;
import calvano.zjc.com.client_android_calvano.response.DelGroupResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCercleResult;
import calvano.zjc.com.client_android_calvano.response.DeleteCollectionResult;
import calvano.zjc.com.client_android_calvano.response.DetailResult;
import calvano.zjc.com.client_android_calvano.response.EditorShopCarResult;
import calvano.zjc.com.client_android_calvano.response.EndLiveResult;
import calvano.zjc.com.client_android_calvano.response.EvaluateResult;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.response.GetLiveUrlResult;
import calvano.zjc.com.client_android_calvano.response.GoToCommentResult;
import calvano.zjc.com.client_android_calvano.response.GongGaoResult;
import calvano.zjc.com.client_android_calvano.response.GroomShopResult;
import calvano.zjc.com.client_android_calvano.response.GroupInfoResult;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;
import calvano.zjc.com.client_android_calvano.response.GroupMemberResult;
import calvano.zjc.com.client_android_calvano.response.HomeFragmentResult;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.IsCollect;
import calvano.zjc.com.client_android_calvano.response.LeDouShangPinResult;
import calvano.zjc.com.client_android_calvano.response.LikeResult;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoGroupResult;
import calvano.zjc.com.client_android_calvano.response.LingQuHongBaoResult;
import calvano.zjc.com.client_android_calvano.response.LiveListResult;
import calvano.zjc.com.client_android_calvano.response.LoginResult;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextResult;
import calvano.zjc.com.client_android_calvano.response.MessageCenterContextSeeResult;
import calvano.zjc.com.client_android_calvano.response.MessageCenterListResult;
import calvano.zjc.com.client_android_calvano.response.MessageCenteredResult;
import calvano.zjc.com.client_android_calvano.response.MyBeanResult;
import calvano.zjc.com.client_android_calvano.response.MyFavoriteResult;
import calvano.zjc.com.client_android_calvano.response.MyInfoResult;
import calvano.zjc.com.client_android_calvano.response.MyOrderDetailResult;
import calvano.zjc.com.client_android_calvano.response.MyOrderResult;
import calvano.zjc.com.client_android_calvano.response.MyProfileResult;
import calvano.zjc.com.client_android_calvano.response.MyShareResult;
import calvano.zjc.com.client_android_calvano.response.MyZhangBenResult;
import calvano.zjc.com.client_android_calvano.response.OrderDetailByIdResult;
import calvano.zjc.com.client_android_calvano.response.OrderMingXiDetailResult;
import calvano.zjc.com.client_android_calvano.response.OrderResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanDetailResult;
import calvano.zjc.com.client_android_calvano.response.PinTuanListResult;
import calvano.zjc.com.client_android_calvano.response.PowerShoppingResult;
import calvano.zjc.com.client_android_calvano.response.PrivateHongbaoResult;
import calvano.zjc.com.client_android_calvano.response.ProductListResult;
import calvano.zjc.com.client_android_calvano.response.ProductTypelistResult;
import calvano.zjc.com.client_android_calvano.response.ProductshipResult;
import calvano.zjc.com.client_android_calvano.response.ProvinceListResult;
import calvano.zjc.com.client_android_calvano.response.QuitGroupResult;
import calvano.zjc.com.client_android_calvano.response.RedByUserIdResult;
import calvano.zjc.com.client_android_calvano.response.RedInfoResult;
import calvano.zjc.com.client_android_calvano.response.RefreshUserInfoResult;
import calvano.zjc.com.client_android_calvano.response.RegisterResult;
import calvano.zjc.com.client_android_calvano.response.RegisterSubmitResult;
import calvano.zjc.com.client_android_calvano.response.RenQiPinTuanResult;
import calvano.zjc.com.client_android_calvano.response.ResetPasswordResult;
import calvano.zjc.com.client_android_calvano.response.RongYunTokenResult;
import calvano.zjc.com.client_android_calvano.response.SearchFriendResult;
import calvano.zjc.com.client_android_calvano.response.SearchResult;
import calvano.zjc.com.client_android_calvano.response.ShareAwardResult;
import calvano.zjc.com.client_android_calvano.response.ShareBeanResule;
import calvano.zjc.com.client_android_calvano.response.ShareByUserIdResult;
import calvano.zjc.com.client_android_calvano.response.ShenQingShouHouResult;
import calvano.zjc.com.client_android_calvano.response.ShiMingRenZhengResult;
import calvano.zjc.com.client_android_calvano.response.ShopCarResult;
import calvano.zjc.com.client_android_calvano.response.ShopDetailResult;
import calvano.zjc.com.client_android_calvano.response.ShouHouListResult;
import calvano.zjc.com.client_android_calvano.response.SouBeiResult;
import calvano.zjc.com.client_android_calvano.response.SpecificationResult;
import calvano.zjc.com.client_android_calvano.response.StartLiveSetUrlResult;
import calvano.zjc.com.client_android_calvano.response.TokenResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassResult;
import calvano.zjc.com.client_android_calvano.response.TwoClassTwoResult;
import calvano.zjc.com.client_android_calvano.response.UserAAccountResult;
import calvano.zjc.com.client_android_calvano.response.UserInfoResult;
import calvano.zjc.com.client_android_calvano.response.VillageListResult;
import calvano.zjc.com.client_android_calvano.response.WeChatPayResult;
import calvano.zjc.com.client_android_calvano.response.WeiNiTuiJianResult;
import calvano.zjc.com.client_android_calvano.response.WuLiuDetailResult;
import calvano.zjc.com.client_android_calvano.response.YinHangKaResult;
import calvano.zjc.com.client_android_calvano.response.YouPinZhuanResult;
import calvano.zjc.com.client_android_calvano.response.YuShouListResult;
import calvano.zjc.com.client_android_calvano.response.YuShouMiXingResult;
import calvano.zjc.com.client_android_calvano.response.YuShouResult;
import calvano.zjc.com.client_android_calvano.response.YuShouShangPinResult;
import calvano.zjc.com.client_android_calvano.response.ZhangBenShouYiResult;
import calvano.zjc.com.client_android_calvano.response.ZhuLiGouResult;
import calvano.zjc.com.client_android_calvano.response.ZhuanJinDouResult;

/**
 * 接口管理类
 */
public interface ApiService {


    //获取token
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<TokenResult> getTokenRequest(@FieldMap Map<String, String> params);

    //登录接口
    @FormUrlEncoded
    @POST("api/common/v1/system/login")
    Observable<LoginResult> loginRequest(@FieldMap Map<String, String> params);
    //快速登录
    @FormUrlEncoded
    @POST("api/common/v1/system/sms-login")
    Observable<LoginResult> loginAgileRequest(@FieldMap Map<String, String> params);
    //第三方登录接口
    @FormUrlEncoded
    @POST("api/common/v1/system/third-party-login")
    Observable<LoginResult> thirdPartyRequest(@FieldMap Map<String, String> params);

    //获取短信验证码接口
    @FormUrlEncoded
    @POST("api/common/v1/sms/verify-code")
    Observable<RegisterResult> getCodeRequest(@FieldMap Map<String, String> params);

    //获取短信验证码接口PASSWORD
    @FormUrlEncoded
    @POST("api/common/v1/sms/pwd")
    Observable<RegisterResult> getAgileCodeRequest(@FieldMap Map<String, String> params);

    //注册信息接口
    @FormUrlEncoded
    @POST("api/common/v1/system/register")
    Observable<RegisterSubmitResult> submitRegisterRequest(@FieldMap Map<String, String> params);

    //忘记密码接口
    @FormUrlEncoded
    @POST("api/common/v1/system/forgot-password")
    Observable<ResetPasswordResult> getResetPasswordRequest(@FieldMap Map<String, String> params);

    //首页
    @GET("api/common/v1/customer-client/home")
    Observable<HomeFragmentResult> getHomeRequest();
    //人气拼团
    @GET("api/common/v1/product/by-sales-mode?salesModeId=1")
    Observable<RenQiPinTuanResult> getRenQiPinTuanRequest(@QueryMap Map<String, String> params);
    //搜索商品
    @GET("api/common/v1/product/by-sales-mode")
    Observable<SearchResult> getSearchResult(@QueryMap Map<String, String> params);

    //预售
    @GET("api/common/v1/product/by-sales-mode?salesModeId=2")
    Observable<YuShouShangPinResult> getYuShouShangPinRequest(@QueryMap Map<String, String> params);

    //乐斗
    @GET("api/common/v1/product/by-sales-mode?salesModeId=3")
    Observable<LeDouShangPinResult> getLeDouShangPinRequest(@QueryMap Map<String, String> params);

    //优品赚
    @GET("api/common/v1/product/by-sales-mode?salesModeId=4")
    Observable<YouPinZhuanResult> getYouPinZhuanRequest(@QueryMap Map<String, String> params);

    //助力购
    @GET("api/common/v1/product/by-sales-mode?salesModeId=5")
    Observable<ZhuLiGouResult> getZhuLiGouRequest(@QueryMap Map<String, String> params);

    //产品分类
    @GET("api/common/v1/product-type/list")
    Observable<ProductTypelistResult> getProductTypeListRequest();

    //身份验证
    @FormUrlEncoded
    @POST("api/mySet/mySetInfo")
    Observable<MyInfoResult> mySetInfo(@FieldMap Map<String, String> params);

    //上传头像
    @Multipart
    @POST("api/MySet/setUserAvatar")
    Call<DeleteCercleResult> uploadMemberIcon(@Part List<MultipartBody.Part> parts);

    //设置个人信息
    @FormUrlEncoded
    @POST("api/mySet/setUserInfo")
    Observable<MyProfileResult> setUserInfo(@FieldMap Map<String, String> params);


    //更换手机号码
    @FormUrlEncoded
    @POST("api/mySet/setUserPhone")
    Observable<ChangePhoneResult> setUserPhone(@FieldMap Map<String, String> params);

    //绑定手机号码,更换验证码后
    @FormUrlEncoded
    @POST("api/common/v1/system/bind-phone-new")
    Observable<BindPhoneResult> bindingPhoneRequest(@FieldMap Map<String, String> params);

    //获取银行开户行列表
    @FormUrlEncoded
    @POST("api/mySet/getAllBankList")
    Observable<BankListResult> getAllBankList(@FieldMap Map<String, String> params);

    //实名认证，添加银行卡
    @FormUrlEncoded
    @POST("api/mySet/setUserIdCard")
    Observable<ShiMingRenZhengResult> setUserIdCard(@FieldMap Map<String, String> params);

    //获取用户银行卡列表
    @FormUrlEncoded
    @POST("api/mySet/bankCardList")
    Observable<YinHangKaResult> bankCardList(@FieldMap Map<String, String> params);

    //设置默认银行卡
    @FormUrlEncoded
    @POST("api/mySet/setDefaultBankCard")
    Observable<DefaultBankCardResult> setDefaultBankCard(@FieldMap Map<String, String> params);

    //删除银行卡
    @FormUrlEncoded
    @POST("api/mySet/deleteBankCard")
    Observable<ShiMingRenZhengResult> deleteBankCard(@FieldMap Map<String, String> params);

    //设置支付密码
    @FormUrlEncoded
    @POST("api/mySet/setPayPassword")
    Observable<CheckPayPasswordResult> setPayPassword(@FieldMap Map<String, String> params);

    //检查用户是否存在支付密码
    @FormUrlEncoded
    @POST("api/mySet/checkPayPassword")
    Observable<CheckPayPasswordResult> checkPayPassword(@FieldMap Map<String, String> params);

    //设置银行卡
    @FormUrlEncoded
    @POST("api/mySet/setBankCard")
    Observable<DefaultBankCardResult> setBankCard(@FieldMap Map<String, String> params);

    //获取省份地址
    @GET("api/base/v1/district-province/list")
    Observable<ProvinceListResult> getProvincelListRequest();

    //获取城市地址
    @GET("api/base/v1/district-city/list")
    Observable<CityListResquest> getCityListRequest(@QueryMap Map<String, String> params);

    //获取区地址
    @GET("api/base/v1/district-area/list")
    Observable<CountyListResquest> getCountylListRequest(@QueryMap Map<String, String> params);

    //获取街道地址
    @GET("api/base/v1/district-street/list")
    Observable<CountryListResult> getCountryListRequest(@QueryMap Map<String, String> params);

    //获取乡地址
    @GET("api/base/v1/district-village/list")
    Observable<VillageListResult> getvillageListRequest(@QueryMap Map<String, String> params);

    //我的收藏
    @FormUrlEncoded
    @POST("api/MyCollect/collectList")
    Observable<MyFavoriteResult> collectList(@FieldMap Map<String, String> params);

    //添加收藏
    @FormUrlEncoded
    @POST("api/MyCollect/setCollection")
    Observable<CollectResult> setCollectionData(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("api/MyCollect/setCollection")
    Call<CollectResult> setCollectionDatas(@FieldMap Map<String, String> params);

    //删除收藏
    @FormUrlEncoded
    @POST("api/MyCollect/deleteCollection")
    Observable<CollectResult> getCancleCollection(@FieldMap Map<String, String> params);
    /**
     * Call twin of getCancleCollection, posting the same form to the same deleteCollection path
     * and reading the reply as CollectResult. Keep the two declarations in step: changing the path
     * or result class of one without the other makes the Observable and Call callers talk to
     * different endpoints or parse different shapes.
     */
    @FormUrlEncoded
    @POST("api/MyCollect/deleteCollection")
    Call<CollectResult> getCancleCollections(@FieldMap Map<String, String> params);
    /**
     * A third declaration of the deleteCollection path, this time parsing the reply into
     * DeleteCollectionResult instead of CollectResult. The server sends one reply for this path,
     * so any change to that reply's JSON has to be matched in both result classes, since three
     * methods read it.
     */
    @FormUrlEncoded
    @POST("api/MyCollect/deleteCollection")
    Observable<DeleteCollectionResult> deleteCollection(@FieldMap Map<String, String> params);

    //商品分类
    @GET("api/common/v1/customer-client/classification")
    Observable<ClassResult> getClassData();

    //二级分类
    @GET("api/common/v1/product/screen-goods")
    Observable<TwoClassResult> getTwoClass(@QueryMap Map<String, String> params);

    //二级分类——2
    @GET("api/common/v1/product-type/list")
    Observable<TwoClassTwoResult> getTwoClasTwoData(@Query("parentId") String parentId);

    //价格从高到低
    @GET("api/common/v1/product/screen-goods")
    Observable<TwoClassResult> getPriceFallOrder(@QueryMap Map<String, String> params);

    //价格从低到高
    @GET("api/common/v1/product/screen-goods")
    Observable<TwoClassResult> getPriceJustOrder(@QueryMap Map<String, String> params);

    //销量从高到低
    @GET("api/common/v1/product/screen-goods")
    Observable<TwoClassResult> getSalesFallOrder(@QueryMap Map<String, String> params);

    //销量从低到高
    @GET("api/common/v1/product/screen-goods")
    Observable<TwoClassResult> getSalesJustOrder(@QueryMap Map<String, String> params);

    //商品详情
    @GET("api/common/v1/product/goods-detail")
    Observable<DetailResult> getDetailData(@QueryMap Map<String, String> params);

    //商品周期
    @GET("api/common/v1/product/goods-cycle")
    Observable<CycleResult> getCycleResult(@QueryMap Map<String, String> params);

    //商品详情页关注店铺
    @GET("api/common/v1/shop/have-collection")
    Observable<IsCollect> getIsCollect(@QueryMap Map<String, String> params);
    /**
     * Call twin of getIsCollect: a GET to have-collection whose map entries are appended as query
     * parameters. Retrofit URL-encodes map keys and values unless the annotation says encoded =
     * true, so a value "a b" under key k goes out as k=a%20b. A null key or value in the map
     * throws before the request is built.
     */
    @GET("api/common/v1/shop/have-collection")
    Call<IsCollect> getIsCollects(@QueryMap Map<String, String> params);

    //商品详情规格
    @GET("api/common/v1/product/goods-specification")
    Observable<SpecificationResult> getSpecificationData(@QueryMap Map<String, String> params);

    //积分兑换
    @GET("api/common/v1/product/power_shopping")
    Observable<PowerShoppingResult> getPowerShopping();

    //单买
    @FormUrlEncoded
    @POST("api/common/v1/order/purchase-immediately")
    Observable<OrderResult> getSingleOrderData(@FieldMap Map<String, String> params);

    //购物车编辑数量
    @FormUrlEncoded
    @POST("api/common/v1/my-shopping-cart/edit-shopping-carts")
    Observable<EditorShopCarResult> getEditorNumResult(@Field("repository") String repository);

    //购物车删除
    @FormUrlEncoded
    @POST("api/common/v1/my-shopping-cart/delete-shopping-carts")
    Observable<EditorShopCarResult> getCarDeleteData(@Field("repositoryId") String repositoryId);

    //购物车下单
    @FormUrlEncoded
    @POST("api/common/v1/order/add")
    Observable<OrderResult> getCarOrderResult(@FieldMap Map<String, String> params);

    //购物车列表
    @GET("api/common/v1/my-shopping-cart/serch")
    Observable<ShopCarResult> getShopCar();

    //购物车添加
    @FormUrlEncoded
    @POST("api/common/v1/my-shopping-cart/add")
    Observable<EditorShopCarResult> AddShopCarData(@FieldMap Map<String, String> params);

    //添加地址
    @FormUrlEncoded
    @POST("api/MyAddress/addAddress")
    Observable<AddAddressResult> getAddAddress(@FieldMap Map<String, String> params);

    //地址列表
    @GET("api/MyAddress/addressList")
    Observable<AddressListResult> getAddressList();

    //删除地址
    @FormUrlEncoded
    @POST("api/MyAddress/deleteAddress")
    Observable<AddAddressResult> getDeleteAddress(@Field("id") String id);

    //评价
    @GET("api/common/v1/goods-comment/goods-comments")
    Observable<EvaluateResult> getEvaluateData(@QueryMap Map<String, String> params);

    //发表商品评价
    @Multipart
    @POST("api/common/v1/goods-comment/add")
    Call<GoToCommentResult> goToComment(@Part List<MultipartBody.Part> parts);

    //店铺详情
    @GET("api/common/v1/shop/shop-detail")
    Observable<ShopDetailResult> getShopDetail(@QueryMap Map<String, String> params);

    //商户入驻申请
    @Multipart
    @POST("api/common/v1/application/business")
    Call<DeleteCercleResult> getbusiness(@Part List<MultipartBody.Part> parts);
    //个人入驻申请
    @Multipart
    @POST("api/common/v1/application/agent")
    Call<DeleteCercleResult> getApplyAgent(@Part List<MultipartBody.Part> parts);
    //余额
    @GET("api/MyAccount/getMyAccountList")
    Observable<MyBeanResult> getMyBeanResult();

//    10灯预售“支付“按钮，根据产品生成订单号，orderID传递参数（支付需要）
    @FormUrlEncoded
    @POST("api/common/v1/order/only-pulse-pay")
    Observable<EditorShopCarResult> getBeanBuy(@FieldMap Map<String,String> params);


    //二维码添加群聊
    @FormUrlEncoded
    @POST("api/FriendsGroup/addOneGroup")
    Observable<CurrencyResult> addQRGroupChat(@FieldMap Map<String, String> params);

    //商品分类列表
    @GET("api/common/v1/product/by-sales-mode")
    Call<LeDouShangPinResult> getLeDouShangpin(@QueryMap Map<String, String> params);

    //预售更多
    @GET("api/common/v1/product/by-sales-mode")
    Call<YuShouShangPinResult> getYuShouShangPin(@QueryMap Map<String, String> params);

    //人气拼团更多
    @GET("api/common/v1/product/by-sales-mode")
    Call<RenQiPinTuanResult> getRenQiPinTuanListRequest(@QueryMap Map<String, String> params);

    //人气推荐
    @GET("api/common/v1/product/products_by_page")
    Call<WeiNiTuiJianResult> getProductsByPage(@Query("pageNum")int pageNum, @Query("pageSize") int pageSize);

    //优品赚更多
    @GET("api/common/v1/product/by-sales-mode")
    Call<YouPinZhuanResult> getAdvertisement(@QueryMap Map<String, String> params);

    //推荐店铺
    @GET("api/common/v1/shop/find-groom-shop")
    Call<GroomShopResult> getGroomShop();

    //转金豆
    @FormUrlEncoded
    @POST("api/MyAccount/transferAccounts")
    Observable<ZhuanJinDouResult> transferAccounts(@FieldMap Map<String, String> params);

    //我的，用户信息
    @FormUrlEncoded
    @POST("api/My/getUserInfo")
    Observable<UserInfoResult> getUserInfo(@FieldMap Map<String, String> params);

    //我的订单
    @GET("api/common/v1/order/list")
    Observable<MyOrderResult> orderList(@QueryMap Map<String, String> params);

    //我的订单详情
    @GET("api/common/v1/order/order-info")
    Observable<MyOrderDetailResult> orderInfo(@QueryMap Map<String, String> params);
    //根据订单id获取订单详情
    @FormUrlEncoded
    @POST("api/common/v1/order/order-detail-byId")
    Observable<OrderDetailByIdResult> getOrderDetailById(@Field("orderId") String orderId);
    //物流详情
    @GET("api/common/v1/order/searchExpress")
    Observable<WuLiuDetailResult> searchExpress(@QueryMap Map<String, String> params);
    //我的预售
    @GET("api/common/v1/order/pre-sale-order")
    Observable<YuShouListResult> myYuShou(@QueryMap Map<String, String> params);
    //获取融云Token接口
    @FormUrlEncoded
    @POST("api/FriendsInfo/getToken")
    Observable<RongYunTokenResult> getRongYunToken(@FieldMap Map<String, String> params);
    //刷新用户头像和昵称
    @FormUrlEncoded
    @POST("api/FriendsInfo/getUserAvatarAndNickname")
    Call<RefreshUserInfoResult> refreshUserInfo(@FieldMap Map<String, String> params);
    //获取好友列表
    @FormUrlEncoded
    @POST("api/FriendsInfo/getFriendsList")
    Observable<FriendListResult> getFriendList(@FieldMap Map<String, String> params);
    //获取群列表
    @FormUrlEncoded
    @POST("api/FriendsGroup/getGroupList")
    Observable<GroupListResult> getGroupList(@FieldMap Map<String, String> params);
    //添加好友
    @FormUrlEncoded
    @POST("api/FriendsAdd/addFriend")
    Observable<AddFriendResult> getAddFriend(@FieldMap Map<String, String> params);
    //获取群成员
    @FormUrlEncoded
    @POST("api/FriendsGroup/getGroupMember")
    Observable<GroupMemberResult> getGroupMember(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("api/FriendsGroup/getGroupMember")
    Call<GroupMemberResult> getGroupMembers(@FieldMap Map<String,String> params);
    //添加群成员
    @FormUrlEncoded
    @POST("api/FriendsGroup/addGroupMember")
    Observable<AddGroupUserResult> addGroupMember(@FieldMap Map<String, String> params);
    //创建群
    @FormUrlEncoded
    @POST("api/FriendsGroup/createGroup")
    Observable<CreateGroupResult> createGroup(@FieldMap Map<String, String> params);
    //踢出群，退群
    @FormUrlEncoded
    @POST("api/FriendsGroup/makeManQuitGroup")
    Observable<DelGroupResult> delGroupMember(@FieldMap Map<String, String> params);
    //获取好友申请列表
    @FormUrlEncoded
    @POST("api/FriendsInfo/getAgreeFriendsList")
    Observable<AgreeListResult> getAgreeFriendsList(@FieldMap Map<String, String> params);
    //同意或拒绝好友申请
    @FormUrlEncoded
    @POST("api/FriendsAdd/agreeFriendApply")
    Observable<AgreeFriendResult> getAgreeFriend(@FieldMap Map<String, String> params);
    //获取好友信息
    @FormUrlEncoded
    @POST("api/FriendsInfo/getFriendInfo")
    Observable<SearchFriendResult> getFriendInfo(@FieldMap Map<String, String> params);
    //删除好友
    @FormUrlEncoded
    @POST("api/FriendsInfo/deleteFriend")
    Observable<DeleteCercleResult> deleteFriend(@FieldMap Map<String, String> params);
    //获取手机通讯录中注册的用户
    @FormUrlEncoded
    @POST("api/FriendsInfo/getPhoneList")
    Observable<ContactsResult> getContacts(@FieldMap Map<String, String> params);
    //编辑群名字
    @FormUrlEncoded
    @POST("api/FriendsGroup/editGroupName")
    Observable<AlterGroupNameResult> editGroupName(@FieldMap Map<String, String> params);
    //编辑群昵称
    @FormUrlEncoded
    @POST("api/FriendsGroup/editMemberName")
    Observable<AlterNameResult> editMemberName(@FieldMap Map<String, String> params);
    //群信息
    @FormUrlEncoded
    @POST("api/FriendsGroup/getGroupInfo")
    Observable<GroupInfoResult> getGroupInfo(@FieldMap Map<String, String> params);
    //退出群
    @FormUrlEncoded
    @POST("api/FriendsGroup/quitGroup")
    Observable<QuitGroupResult> quitGroup(@FieldMap Map<String, String> params);
    //群消息通知
    @FormUrlEncoded
    @POST("api/FriendsGroup/editNoDisturb")
    Observable<QuitGroupResult> editNoDisturb(@FieldMap Map<String, String> params);
    //修改群公告
    @FormUrlEncoded
    @POST("api/FriendsGroup/editGroupNotice")
    Observable<GongGaoResult> editGroupNotice(@FieldMap Map<String, String> params);
    //设置好友备注
    @FormUrlEncoded
    @POST("api/FriendsInfo/addFriendNickName")
    Observable<DeleteCercleResult> FriendNickName(@FieldMap Map<String, String> params);
    //物流信息
    @FormUrlEncoded
    @POST("api/common/v1/order/product-ship")
    Observable<ProductshipResult> getProductShipResult(@FieldMap Map<String, String> params);

    //预售收货
    @FormUrlEncoded
    @POST("api/common/v1/order/presell-premises")
    Observable<YuShouResult> presellShouHuo(@FieldMap Map<String, String> params);

    //延时收货
    @FormUrlEncoded
    @POST("api/common/v1/order/delayed-delivery")
    Observable<AddAddressResult> delayedDelivery(@FieldMap Map<String, String> params);

    //添加分享关系
    @FormUrlEncoded
    @POST("api/common/v2/sharing-links/insert")
    Observable<InsertShareResutl> InsertShare(@FieldMap Map<String, String> params);

    //我的分享
    @FormUrlEncoded
    @POST("api/common/v2/sharing-links/list")
    Observable<MyShareResult> getMyShareResult(@FieldMap Map<String, String> params);

    //分享红包
    @FormUrlEncoded
    @POST("api/common/v2/sharing-links/get-red-packet")
    Observable<YuShouResult> getRedPacket(@FieldMap Map<String, String> params);

    //分享红包详情页
    @FormUrlEncoded
    @POST("api/common/v2/sharing-links/by-result")
    Observable<RedInfoResult> getRedInfoData(@FieldMap Map<String, String> params);

    //支付宝支付
    @FormUrlEncoded
    @POST("api/common/v1/order/alipay-app-pay")
    Observable<AliPayResult> getAlipayResult(@Field("orderId") String orderId);

    //微信支付
    @FormUrlEncoded
    @POST("api/common/v1/order/wechat-app-pay")
    Observable<WeChatPayResult> getWeChatPayResult(@Field("orderId") String orderId);

    //删除订单
    @FormUrlEncoded
    @POST("api/common/v1/order/delete-order")
    Observable<DeleteCollectionResult> deleteOrder(@FieldMap Map<String, String> params);

    //取消订单
    @FormUrlEncoded
    @POST("api/common/v1/order/order-status")
    Observable<DeleteCercleResult> orderStatus( @FieldMap Map<String, String> params);

    //售后
    @Multipart
    @POST("api/common/v1/after-sales")
    Call<ShenQingShouHouResult> shouhou(@Part List<MultipartBody.Part> parts);

    //售后列表
    @GET("api/common/v1/after-sales")
    Observable<ShouHouListResult> shouHouInfo();

    @GET("api/common/v1/product-type/list")
    Observable<ProductTypelistResult> shouProductTypeList();

    //我的账本
    @FormUrlEncoded
    @POST("api/MyAccountBook/getAccountList")
    Call<MyZhangBenResult> getAccountList(@FieldMap Map<String, String> params);

    //我的账本详情页
    @FormUrlEncoded
    @POST("api/MyAccountBook/getAccountOne")
    Observable<OrderMingXiDetailResult> getAccountOne(@FieldMap Map<String, String> params);

    //我的收益
    @FormUrlEncoded
    @POST("api/MyProceeds/getProceedsList")
    Call<ZhangBenShouYiResult> getProceedsList(@FieldMap Map<String, String> params);

    //我的收益详情
    @FormUrlEncoded
    @POST("api/MyProceeds/getProceedsOne")
    Observable<YuShouMiXingResult> getProceedsOne(@FieldMap Map<String, String> params);

    //获取搜贝
    @FormUrlEncoded
    @POST("api2/ShareComplete/getSilverShare")
    Observable<ShareBeanResule> getShareBean(@FieldMap Map<String, String> params);

    //获取搜贝列表
    @GET("api/common/v2/userSlb/select-slb")
    Call<BeiBeanReuslt> getBeiList();

    //搜贝详情页
    @FormUrlEncoded
    @POST("api/common/v2/userSlb/select-slb-detail")
    Observable<SouBeiResult> getSlbDetail(@FieldMap Map<String, String> params);

    //延长收货时间
    @FormUrlEncoded
    @POST("api/common/v2/sharing-links/save-order-extend")
    Observable<YuShouResult> saveOrderExtend(@FieldMap Map<String, String> params);

    //我分享的详情
    @FormUrlEncoded
    @POST("api/common/v2/sharing-links/red_by_userId")
    Observable<RedByUserIdResult> getRednum_moey(@FieldMap Map<String, String> params);

    //大转盘抽奖
    @GET("api/common/v2/sharing-links/by-sharing-links")
    Observable<ShareAwardResult> getShareingLinks(@QueryMap Map<String,String> params);

    //大转盘分享抽奖页面
    @FormUrlEncoded
    @POST("api/common/v2/sharing-links/share_by_userId")
    Observable<ShareByUserIdResult> getShareByUserId(@FieldMap Map<String,String> params);

    //全部删除订单
    @FormUrlEncoded
    @POST("api/common/v1/order/logical-delete-order")
    Observable<DeleteCollectionResult> deleteOrderNew(@FieldMap Map<String,String> params);

    //提醒发货
    @FormUrlEncoded
    @POST("api/common/v1/order/reminding-the-shipments")
    Observable<DeleteCollectionResult> tiXingFaHuo(@FieldMap Map<String,String> params);

    //直播间地址
    @FormUrlEncoded
    @POST("live/live/setLiveUrl")
    Observable<StartLiveSetUrlResult> getStartLiveSetUrlBean(@FieldMap Map<String,String> params);

    //获取房间地址
    @GET("live/index/setlive")
    Observable<GetLiveUrlResult> getLiveUrlBean();

    /**
     * First of the live-room endpoints, whose paths start with live/ rather than api/. They still
     * resolve against the same base URL as the rest; under Retrofit's relative resolution the base
     * URL has to end with a slash, or its last path segment is replaced by the path given here.
     */
    @FormUrlEncoded
    @POST("live/live/getProductList")
    Observable<ProductListResult> getProductListBean(@FieldMap Map<String,String> params);

    /**
     * Posts the form to live/live/getLiveUrl and parses the reply as LiveListResult. It is a
     * different endpoint from getLiveUrlBean, which is a GET to live/index/setlive with no
     * parameters and its own result class GetLiveUrlResult, so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("live/live/getLiveUrl")
    Observable<LiveListResult> getLiveListBean(@FieldMap Map<String,String> params);

    /**
     * Posts the given fields to live/live/endLive. EndLiveResult is also the result class of
     * changeLiveStatus, addChatRoomMember and deleteChatRoomMember, so any field added to or
     * removed from it changes what all four callers can read.
     */
    @FormUrlEncoded
    @POST("live/live/endLive")
    Observable<EndLiveResult> getEndLiveResult(@FieldMap Map<String,String> params);

    /**
     * Posts to live/live/changeLiveStatus and reads the same EndLiveResult shape as endLive. Only
     * the path tells these requests apart on the client side; which status is set depends entirely
     * on the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("live/live/changeLiveStatus")
    Observable<EndLiveResult> getchangeLiveStatusResult(@FieldMap Map<String,String> params);

    /**
     * Posts to live/live/addChatRoomMember, again parsed as EndLiveResult. The request is sent
     * only when the returned Observable is subscribed, so a caller that builds it without
     * subscribing sends nothing.
     */
    @FormUrlEncoded
    @POST("live/live/addChatRoomMember")
    Observable<EndLiveResult> getAddChatRoomResult(@FieldMap Map<String,String> params);

    /**
     * Posts to live/live/deleteChatRoomMember, parsed as EndLiveResult like the add, end and
     * status-change requests. Subscribing twice to the same returned Observable sends the request
     * twice, since each subscription runs a fresh copy of the underlying call.
     */
    @FormUrlEncoded
    @POST("live/live/deleteChatRoomMember")
    Observable<EndLiveResult> getDeleteChatRoomResult(@FieldMap Map<String,String> params);

    /**
     * Posts to live/live/getChatRoomMemberList and is the only live-room request whose reply has
     * its own class, ChatRoomMemberListResult, instead of EndLiveResult or the product and live
     * list classes.
     */
    @FormUrlEncoded
    @POST("live/live/getChatRoomMemberList")
    Observable<ChatRoomMemberListResult> getChatRoomMemberListResult(@FieldMap Map<String,String> params);

    //领取个人红包
    @FormUrlEncoded
    @POST("api/FriendsTransaction/takeOneRedPacket")
    Observable<LingQuHongBaoResult> takeOneRedPacket(@FieldMap Map<String,String> params);

    //领取群红包
    @FormUrlEncoded
    @POST("api/FriendsTransaction/takeGroupRedPackets")
    Observable<LingQuHongBaoGroupResult> takeGroupRedPackets(@FieldMap Map<String,String> params);

    //个人红包
    @FormUrlEncoded
    @POST("api/FriendsTransaction/sendOneRedPackets")
    Observable<PrivateHongbaoResult> sendOneRedPackets(@FieldMap Map<String,String> params);

    //群红包
    @FormUrlEncoded
    @POST("api/FriendsTransaction/sendGroupRedPackets")
    Observable<PrivateHongbaoResult> sendGroupRedPackets(@FieldMap Map<String,String> params);


//我的币-账户余额
    @FormUrlEncoded
    @POST("api/FriendsTransaction/getUserAccount")
    Observable<UserAAccountResult> getUserAccount(@FieldMap Map<String,String> params);

    //个人晒单
    @Multipart
    @POST("api/SearchRing/addNews")
    Call<DeleteCercleResult> addNews(@Part List<MultipartBody.Part> parts);
    @Multipart
    @POST("api2/SearchRing/addNews")
    Call<Result<DeleteCercleResult>> addNewsOss(@Part List<MultipartBody.Part> parts);

    /**
     * Posts the given fields to the api2 getNewsList path and parses the feed list into
     * CercleListResult. It sits beside addNews, setNewsComment, setNewsGoods and deleteNews, which
     * post to the api prefix of the same SearchRing group.
     */
    @FormUrlEncoded
    @POST("api2/SearchRing/getNewsList")
    Observable<CercleListResult> getNewsList(@FieldMap Map<String, String> params);

    //发表评论
    @FormUrlEncoded
    @POST("api/SearchRing/setNewsComment")
    Observable<CommentResult> setNewsComment(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/SearchRing/setNewsGoods")
    Observable<LikeResult> setNewsGoods(@FieldMap Map<String,String> params);

    /**
     * Posts to the api2 getSpellingGroupList path and parses PinTuanListResult. It works with
     * getSpellingGroupOne below, which takes its own form fields and returns a single entry as
     * PinTuanDetailResult.
     */
    @FormUrlEncoded
    @POST("api2/MySpellingGroup/getSpellingGroupList")
    Observable<PinTuanListResult> getSpellingGroupList(@FieldMap Map<String,String> params);

    /**
     * Posts to the api2 getSpellingGroupOne path and reads the reply as PinTuanDetailResult. The
     * entry it fetches is chosen only by the fields the caller puts in the map; nothing in this
     * interface ties it to a list call.
     */
    @FormUrlEncoded
    @POST("api2/MySpellingGroup/getSpellingGroupOne")
    Observable<PinTuanDetailResult> getSpellingGroupOne(@FieldMap Map<String,String> params);

    /**
     * Posts to api/SearchRing/deleteNews and parses the reply as DeleteCercleResult, which also
     * serves as the result class for avatar upload, friend deletion, friend remarks, order status,
     * the two settlement applications and addNews. A change to that class therefore reaches all of
     * those callers.
     */
    @FormUrlEncoded
    @POST("api/SearchRing/deleteNews")
    Observable<DeleteCercleResult> deleteNews(@FieldMap Map<String, String> params);

    /**
     * Posts to the api2 MessageCenter getMessageList path and parses MessageCenterContextResult.
     * Together with the read-marking and content requests below it, and the type list at the end,
     * it makes up the message-center group of calls; each is independent and carries whatever
     * identifiers the caller adds to its map.
     */
    @FormUrlEncoded
    @POST("api2/MessageCenter/getMessageList")
    Observable<MessageCenterContextResult> getMessageCenterContextBean(@FieldMap Map<String,String> params);

    /**
     * Posts to the api2 MessageCenter setMessageRead path and reads MessageCenteredResult. Unlike
     * its neighbours this request changes state on the server, so repeating it, for example by
     * subscribing twice, sends the read marking twice.
     */
    @FormUrlEncoded
    @POST("api2/MessageCenter/setMessageRead")
    Observable<MessageCenteredResult> getMessageCenterContextredBean(@FieldMap Map<String,String> params);

    /**
     * Posts to the api2 MessageCenter getMessageContent path and parses
     * MessageCenterContextSeeResult; the message to fetch is picked only by the form fields passed
     * in.
     */
    @FormUrlEncoded
    @POST("api2/MessageCenter/getMessageContent")
    Observable<MessageCenterContextSeeResult> getMessageCenterContextseeBean(@FieldMap Map<String,String> params);

    @POST("api2/MessageCenter/getTypeList")
    Observable<MessageCenterListResult> getMessageCenterList();
}
