/*
 * Shows the user's profile page and sends taps on its entries to other screens. On setup it opens
 * the private "userinfo" preferences, registers with EventBus and calls setUserInfo. setUserInfo
 * paints values cached in App at once and asks the presenter for fresh data. showMyUserInfoResult
 * then fills the counters, keeps the shop-keeper and agent flags in fields and writes several
 * values to the preferences. onViewClicked checks the App token for most entries and sends a
 * signed-out user to NewLoginActivity; the shop and agent entries also read those flags, which
 * stay false until a successful result arrives.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jrmf360.rylib.JrmfClient;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.constant.Constants;
import calvano.zjc.com.client_android_calvano.contract.MyFragmentContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.MyFragmentModel;
import calvano.zjc.com.client_android_calvano.presenter.MyFragmentPresenter;
import calvano.zjc.com.client_android_calvano.response.UserInfoResult;
import calvano.zjc.com.client_android_calvano.ui.activity.AddressActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.CarteBleueActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.FreezingReminderActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.InvitingFriendsActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MessageCenterActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyFavoriteActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyOrderActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyPinTuanActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyPresellActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyProfileActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.MyShouHouFuwuActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.SettingActivity;
import calvano.zjc.com.client_android_calvano.ui.activity.YinHangKaActivity;
import calvano.zjc.com.client_android_calvano.ui.view.CommonDialog;
import calvano.zjc.com.client_android_calvano.ui.web.WebActvitiy;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * The generic types tie the fragment to MyFragmentPresenter and MyFragmentModel, and initPresenter
 * links them to this view through the contract.
 */
public class MyFragment extends BaseFragment<MyFragmentPresenter, MyFragmentModel> implements MyFragmentContract.View {

    /**
     * These five counter views are written only by showMyUserInfoResult, so until a successful
     * result arrives they keep whatever text the layout gives them.
     */
    @BindView(R.id.wode_zhuli_view)
    TextView wodeZhuliView;
    @BindView(R.id.wode_pintuan_view)
    TextView wodePintuanView;
    @BindView(R.id.wode_fenxiang_view)
    TextView wodeFenxiangView;
    @BindView(R.id.youhuiquan_view)
    TextView youhuiquanView;
    @BindView(R.id.liaodou_view)
    TextView liaodouView;

    /**
     * Level badge image, which Glide loads from the level image URL in the user-info result.
     */
    @BindView(R.id.dengji)
    ImageView dengji;
    @BindView(R.id.my_msg)
    ImageView myMsg;
    @BindView(R.id.my_setting)
    ImageView mySetting;
    @BindView(R.id.icon_view)
    RoundedImageView iconView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.more_image)
    ImageView moreImage;
    @BindView(R.id.id_view)
    TextView idView;

    @BindView(R.id.exp_view)
    TextView expView;

    @BindView(R.id.exp_name)
    TextView expName;

    /**
     * setUserInfo keeps this layout and btnLogin mutually exclusive: one is VISIBLE while the
     * other is GONE, depending on whether the App token is empty.
     */
    @BindView(R.id.login_layout)
    LinearLayout loginLayout;
    @BindView(R.id.soucang_number)
    TextView soucangNumberView;
    @BindView(R.id.imv_invitingfriends)
    ImageView invitingfriends;
    /**
     * Receives the money value exactly as the result delivers it, with no formatting.
     */
    @BindView(R.id.balance_view)
    TextView balanceView;
    /**
     * Assigned in initOther, and showMyUserInfoResult writes through it, so a result must not be
     * rendered before initOther has run.
     */
    SharedPreferences sp = null;

    CommonDialog confirmDialog;

    /**
     * Takes no arguments, because the fragment reads all of its state from App and from the
     * presenter.
     */
    public static MyFragment newInstance() {
        MyFragment myFragment = new MyFragment();
        return myFragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my;
    }


    @Override
    public void initPresenter() {
        // setUserInfo calls mPresenter, so this link must be in place before that call.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initOther() {
        // Opened before setUserInfo so that the presenter result, which is written back through
        // sp, finds the field set.
        sp=getActivity().getSharedPreferences("userinfo",Context.MODE_PRIVATE);
        // Paired with the unregister in onDestroyView, because EventBus refuses to register the
        // same subscriber twice while it is still registered.
        EventBus.getDefault().register(this);
        setUserInfo();

    }

    /**
     * Refreshes the page in two stages: it paints the values App holds right away, then requests
     * fresh data. The avatar falls back to a bundled drawable when App has none, and the
     * signed-out branch sets the same drawable.
     */
    public void setUserInfo() {
        if (App.getAvatar() != null && !App.getAvatar().equals("")) {
            Glide.with(getActivity()).load(App.getAvatar()).into(iconView);
        }else {
            iconView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.mipmap.morentouxiang));
        }
        // A non-empty token counts as signed in. With a token, loginLayout and the name are shown;
        // without one, only btnLogin is shown.
        if (!App.getToken().equals("")) {
            loginLayout.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);
            nameView.setText(App.getName());

        } else {
            loginLayout.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
            iconView.setBackgroundDrawable(getActivity().getResources().getDrawable(R.mipmap.morentouxiang));

        }
        // The request is sent from both branches, so a signed-out user also triggers it.
        mPresenter.showMyUserInfoResult();

    }

    /**
     * Receives plain String events posted to EventBus and acts only on two exact strings; any
     * other string is ignored. The first re-runs setUserInfo, which repaints cached values and
     * then requests data. The second only requests the presenter data again.
     */
    @Subscribe
    public void onEvtent(String event) {
        if (event.equals("登录成功")) {
            setUserInfo();
        } else if (event.equals("修改信息")) {
            mPresenter.showMyUserInfoResult();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register made in initOther, so events stop reaching the fragment once its
        // views are torn down.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A single handler serves every entry on the page and dispatches on the clicked view's id.
     */
    @OnClick({R.id.vip_layout, R.id.zhuli_layout, R.id.pintuan_layout, R.id.address_layout, R.id.shouhou_layout,
            R.id.my_layout_zhangben, R.id.yusou_layout, R.id.my_daili, R.id.wodehongbao_layout, R.id.my_shop_layout,
            R.id.card_gestion_layout, R.id.shoucang_layout, R.id.kefuxiaosou, R.id.my_setting, R.id.my_pintuan_layout,
            R.id.my_order_layout, R.id.imv_invitingfriends, R.id.btn_login, R.id.quan_view, R.id.dou_view, R.id.my_fenxiang_layout,
            R.id.my_msg, R.id.icon_view,R.id.yue_view})
    public void onViewClicked(View view) {
        confirmDialog = new CommonDialog(getActivity());
        switch (view.getId()) {
             case R.id.icon_view:
                // Most cases repeat this check: a non-null, non-empty App token opens the target
                // screen, and otherwise NewLoginActivity opens.
                if (App.getToken()!=null&&!App.getToken().equals("")) {
                    startActivity(MyProfileActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                 break;

            // yue_view, quan_view, dou_view and my_layout_zhangben all open CarteBleueActivity
            // behind the same token check.
            case R.id.yue_view:
                if (App.getToken()!=null&&!App.getToken().equals("")) {
                    startActivity(CarteBleueActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            // btn_login, my_setting, vip_layout and wodehongbao_layout are the only cases that act
            // without a token check.
            case R.id.btn_login:
                    startActivity(NewLoginActivity.class);
                break;
            case R.id.my_setting://设置
                startActivity(SettingActivity.class);


                break;
            case R.id.my_msg://我的消息
                if (App.getToken() != null && !App.getToken().equals("")) {
                    // Starts the screen with an explicit Intent through getContext() rather than
                    // the startActivity helper, but applies the same token rule.
                    Intent intent = new Intent(getContext(), MessageCenterActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), NewLoginActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case R.id.vip_layout:
                // Shows a freshly built CommonDialog each time, independent of the confirmDialog
                // field.
                CommonDialog confirmDialog5 = new CommonDialog(getActivity());
                confirmDialog5.show();
                break;
            case R.id.quan_view:
                if (App.getToken()!=null&&!App.getToken().equals("")) {
                    startActivity(CarteBleueActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.dou_view:
                if (App.getToken()!=null&&!App.getToken().equals("")) {
                    startActivity(CarteBleueActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.yusou_layout:
                if (App.getToken() != null && !App.getToken().equals("")) {
                    startActivity(MyPresellActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.my_daili:
                if (App.getToken() != null && !App.getToken().equals("")) {
                    // is_agent comes from the last successful user-info result and starts as
                    // false, so before a result arrives a signed-in user sees the toast.
                    if (is_agent) {
                        Bundle bundle = new Bundle();
                        // The page URL is Constants.DAILI with the raw token string appended
                        // directly after it.
                        bundle.putString("url", Constants.DAILI + App.getToken());
                        bundle.putString("title", "我的代理");
                        startActivity(WebActvitiy.class, bundle);
                    } else {
                        ToastUitl.showShort("您还没申请代理");
                    }
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.my_shop_layout://我的店铺
                if (App.getToken() != null && !App.getToken().equals("")) {
                    if (is_shopkeeper) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", Constants.STORE + App.getToken());
                        bundle.putString("title", "我的店铺");
                        // Unlike the agent page, the shop page also passes a type extra whose
                        // value is Constants.TEST.
                        bundle.putString("type", Constants.TEST);
                        startActivity(WebActvitiy.class, bundle);
                    } else {
                        ToastUitl.showShort("您尚未开店");
                    }

                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.my_layout_zhangben:
                if (App.getToken()!=null&&!App.getToken().equals("")) {
                    startActivity(CarteBleueActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;

            case R.id.imv_invitingfriends:
                if (App.getToken() != null && !App.getToken().equals("")) {
                    startActivity(InvitingFriendsActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.shoucang_layout:
                if (App.getToken() != null && !App.getToken().equals("")) {
                    startActivity(MyFavoriteActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.my_pintuan_layout://我的拼团
                if (App.getToken() != null && !App.getToken().equals("")) {
                    Bundle bundle = new Bundle();
                    // MyPinTuanActivity serves two entries and tells them apart by this extra:
                    // type "1" for this entry and "2" for my_fenxiang_layout.
                    bundle.putString("type", "1");
                    startActivity(MyPinTuanActivity.class, bundle);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.my_fenxiang_layout://我的分享
                if (App.getToken() != null && !App.getToken().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    startActivity(MyPinTuanActivity.class, bundle);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.my_order_layout://我的订单
                if (App.getToken() != null && !App.getToken().equals("")) {
                    startActivity(MyOrderActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.address_layout://地址管理
                if (App.getToken() != null && !App.getToken().equals("")) {
                    startActivity(AddressActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.kefuxiaosou:
                if (App.getToken()!=null&&!App.getToken().equals("")) {
                    // Opens a Rong IM customer-service chat with a fixed id and title, passing
                    // null as the last argument.
                    RongIM.getInstance().startCustomerServiceChat(getActivity(), "YOUR_KEFU_ID","在线客服",null);
                }else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.card_gestion_layout://银行卡管理
                if (App.getToken() != null && !App.getToken().equals("")) {
                    startActivity(YinHangKaActivity.class);

                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;

            case R.id.shouhou_layout://售后服务
                if (App.getToken() != null && !App.getToken().equals("")) {
                    startActivity(MyShouHouFuwuActivity.class);
                } else {
                    startActivity(NewLoginActivity.class);
                }
                break;
            case R.id.wodehongbao_layout:
                // Opens the JrmfClient wallet screen with only the hosting activity, without
                // checking the token.
                JrmfClient.intentWallet(getActivity());
                break;
        }

    }

    /**
     * Both flags are written only by showMyUserInfoResult and are read only by the shop and agent
     * click cases.
     */
    private boolean is_shopkeeper = false;//是否是店主
    private boolean is_agent = false;//是否是代理商

    /**
     * This callback and the two that follow have empty bodies, so loading and error states produce
     * no change in the UI.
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


    /**
     * Renders a presenter result. On success it fills every view, keeps the role flags, stores six
     * preference entries and pushes user info to Rong IM. The debug toast of result.msg runs
     * whether or not the call succeeded.
     */
    @Override
    public void showMyUserInfoResult(UserInfoResult result) {
        if (result.isSuccess()) {
            Glide.with(getActivity()).load(result.getData().getAvatar()).into(iconView);
            idView.setText("ID:" + result.getData().getUsername());
            nameView.setText(result.getData().getNick_name());
            balanceView.setText(result.getData().getMoney());
            expView.setText("搜了值:" + result.getData().getExp());
            expName.setText(result.getData().getLevel_name());
            Glide.with(getActivity()).load(result.getData().getLevel_image_url()).into(dengji);
            // Prefixing "" turns the value into a String, so setText receives text; an int passed
            // to setText would be read as a resource id.
            youhuiquanView.setText("" + result.getData().getCoupon());
            // Coin and silver arrive as strings and are shown as their integer sum: for example
            // coin "12" and silver "30" display "42". A non-numeric string makes parseInt throw
            // NumberFormatException.
            liaodouView.setText("" + (Integer.parseInt(result.getData().getCoin()) + Integer.parseInt(result.getData().getSilver())));
            soucangNumberView.setText("" + result.getData().getCollection_num());
            wodeZhuliView.setText("" + result.getData().getHelp_num());
            wodePintuanView.setText("" + result.getData().getGroup_num());
            wodeFenxiangView.setText("" + result.getData().getShare_num());
            is_shopkeeper = result.getData().isIs_shopkeeper();
            is_agent = result.getData().isIs_agent();
            boolean ispass=result.getData().isIs_pay_password();
            SharedPreferences.Editor editor=sp.edit();
            editor.putString("avatar",result.getData().getAvatar());
            editor.putString("nickname",result.getData().getNick_name());
            editor.putBoolean("hasSetSecret",ispass);
            editor.putBoolean("shopKeeper",is_shopkeeper);
            editor.putString("shopName",result.getData().getShop_name());
            editor.putString("shopId",result.getData().getShop_id());
            // commit writes synchronously on the calling thread and returns only after the write,
            // whereas apply would return before it.
            editor.commit();
            //设置用户信息，给融云
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                    App.getUid(), App.getName(), Uri.parse(App.getAvatar())));
            // Both Rong IM calls build their UserInfo from App's cached uid, name and avatar, not
            // from the result data just received.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(App.getUid(),
                    App.getName(), Uri.parse(App.getAvatar())));
            // This check runs last, after every view and preference above has already been
            // updated.
            if (result.getData().getStatus() == 0) {//账号已被冻结
                startActivity(FreezingReminderActivity.class);
            }

        }
        ToastUitl.showShortDebug(result.msg);
    }
}
