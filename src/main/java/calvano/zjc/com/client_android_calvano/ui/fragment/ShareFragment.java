/*
 * Shows the user's shares for one status tab and lets the user share an item once a share record
 * has been created. The tab title given to newInstance is read in initOther and mapped to a status
 * code for the presenter request. The presenter answers through showShareLinks, which refills
 * dataBeans and installs a new adapter. A tap reaches clickLisenter, which saves the position in
 * pos and asks the presenter to insert a share. showInsertShare then stores the returned id in
 * sharePersonId and opens the share dialog for pos, so these two fields carry state between the
 * callbacks.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.application.App;
import calvano.zjc.com.client_android_calvano.contract.MyShareContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.MyShareModel;
import calvano.zjc.com.client_android_calvano.presenter.MySharePresenter;
import calvano.zjc.com.client_android_calvano.response.InsertShareResutl;
import calvano.zjc.com.client_android_calvano.response.MyShareResult;
import calvano.zjc.com.client_android_calvano.ui.activity.NewLoginActivity;
import calvano.zjc.com.client_android_calvano.ui.adapter.MyShareAdapter;
import calvano.zjc.com.client_android_calvano.utils.WechatShareManager;

/**
 * Acts as both the presenter's view and the adapter's click callback, so the adapter reports taps
 * straight to clickLisenter.
 */
public class ShareFragment extends BaseFragment<MySharePresenter, MyShareModel> implements MyShareContract.View, MyShareAdapter.setClickItem {
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;
    /**
     * Argument key under which newInstance stores the tab title.
     */
    private static final String EXTRA_CONTENT = "content";
    /**
     * Tab title; it selects the status code and is also passed to each new adapter.
     */
    private String type;
    private MyShareAdapter adapter;
    /**
     * Holds the same items, in the same order, as the list given to the adapter, so an adapter
     * position indexes straight into it.
     */
    private List<MyShareResult.DataBean> dataBeans = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Id returned by the last successful insert; shared appends it to the shared link.
     */
    String sharePersonId;
    /**
     * Position of the tapped item, kept until the insert result arrives.
     */
    int pos;
    /**
     * Dialog that is currently open; each share option dismisses it.
     */
    AlertDialog show;

    /**
     * Keeps the title in the arguments bundle, which the platform restores when the fragment is
     * recreated.
     */
    public static ShareFragment newInstance(String menuTitle) {
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, menuTitle);
        ShareFragment fragment = new ShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_order_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initOther() {
        // getArguments is non-null only when the fragment was built through newInstance.
        type = getArguments().getString(EXTRA_CONTENT);
        App.getUserId_2();
        requsetData();
        LinearLayoutManager networkLayoutManager = new LinearLayoutManager(getActivity());
        networkLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(networkLayoutManager);

    }

    private void requsetData() {
        // Each known title maps to a status code: "未成交" to "1", "已完成" to "2" and "已失效" to "3". Any
        // other title sends no request, so the list stays empty.
        if (type.equals("未成交")) {
            mPresenter.getMyShareResult(App.getUserId_2(), "1", "0");
        } else if (type.equals("已完成")) {
            mPresenter.getMyShareResult(App.getUserId_2(), "2", "0");
        } else if (type.equals("已失效")) {
            mPresenter.getMyShareResult(App.getUserId_2(), "3", "0");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds xRecyclerView on the view built by the base class, and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showShareLinks(MyShareResult result) {
        if (result.isSuccess()) {
            // The list is cleared before the null check, so a successful result with no data
            // leaves dataBeans empty.
            dataBeans.clear();
            if (result.getData() != null) {
                List<MyShareResult.DataBean> data = result.getData();
                dataBeans.addAll(data);
                xRecyclerView.setPullRefreshEnabled(false);
                // A fresh adapter is built on every result rather than updating the old one.
                adapter = new MyShareAdapter(data, getContext(), type);
                xRecyclerView.setAdapter(adapter);
                // Registers this fragment so that item taps reach clickLisenter.
                adapter.setItemShare(this);
            }
        } else {
            Toast.makeText(getContext(), result.msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showInsertShare(InsertShareResutl resutl) {
        if (resutl.isSuccess()) {
            // The id has to be stored before shared runs, because the links built in the dialog
            // read it.
            sharePersonId = resutl.getData().getId();
            shared(pos);
        } else {
            Toast.makeText(getContext(), resutl.msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void clickLisenter(RecyclerView.ViewHolder view, int position) {
        // A null or empty token counts as signed out, and the login screen opens instead.
        if (App.getToken()!=null&&!App.getToken().equals("")) {
            // Saved because showInsertShare receives no position of its own.
            pos = position;
            mPresenter.getInsertShare(App.getUserId_2(), dataBeans.get(position).getProduct_id());
        }else {
            Intent intent = new Intent(getActivity(), NewLoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    private void shared(int position) {
        // Inflated with no parent, since the dialog attaches the view itself.
        View share_view = LayoutInflater.from(getContext()).inflate(R.layout.pop_share1, null);
        LinearLayout share_wx = (LinearLayout) share_view.findViewById(R.id.ll_share_wx);
        LinearLayout share_wxcircle = (LinearLayout) share_view.findViewById(R.id.ll_share_wxcircle);
        final LinearLayout share_qq = (LinearLayout) share_view.findViewById(R.id.ll_share_qq);
        final LinearLayout share_souquan = (LinearLayout) share_view.findViewById(R.id.ll_share_souquan);

        final AlertDialog.Builder shareDialog = new AlertDialog.Builder(getContext());
        shareDialog.getContext().getResources().getColor(R.color.transparent);

        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager wechatShareManager = WechatShareManager.getInstance(getContext());
                // The link is built from the item's product id, its activity id and sharePersonId.
                // This option passes 0 as the last argument to shareByWebchat, and the next option
                // passes 1.
                wechatShareManager.shareByWebchat(wechatShareManager.getShareContentWebpag(dataBeans.get(position).getProduct_name(), dataBeans.get(position).getProduct_name(), "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + dataBeans.get(position).getProduct_id() + "&activityId=" + dataBeans.get(position).getActivity_id() + "&type=1"+"&shareId="+sharePersonId, R.mipmap.ic_launcher), 0);
                // show has already been assigned when the dialog was displayed, before any option
                // can be tapped.
                show.dismiss();
            }
        });
        share_wxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatShareManager wechatShareManager = WechatShareManager.getInstance(getContext());
                wechatShareManager.shareByWebchat(wechatShareManager.getShareContentWebpag(dataBeans.get(position).getProduct_name(), dataBeans.get(position).getProduct_name(), "http://cdn.shop.example/scc/sole_web/html/c_commodity.html?id=" + dataBeans.get(position).getProduct_id() + "&activityId=" + dataBeans.get(position).getActivity_id() + "&type=1"+"&shareId="+sharePersonId, R.mipmap.ic_launcher), 1);
                show.dismiss();
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        share_souquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
            }
        });
        shareDialog.setView(share_view);
        // show() displays the dialog and returns it, and the option handlers use that to dismiss
        // it.
        show = shareDialog.show();
    }
}
