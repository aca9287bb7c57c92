/*
 * Shows the list of incoming friend requests and lets the user accept one. initPresenter links the
 * presenter to this view and model, then asks for the list. showAgreeFriendListResult copies the
 * reply into dataBeanList, which the adapter also reads, and redraws. Tapping accept on a row
 * stores that row in model and sends an accept request. showAgreeFriendResult then marks that
 * stored row with result 1, so each reply is applied to the most recently tapped row.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.AgreeFriendContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.AgreeFriendModel;
import calvano.zjc.com.client_android_calvano.presenter.AgreeFriendPresenter;
import calvano.zjc.com.client_android_calvano.response.AgreeFriendResult;
import calvano.zjc.com.client_android_calvano.response.AgreeListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.AgreeFriendAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class NewFriendsActivity extends BaseActivity<AgreeFriendPresenter, AgreeFriendModel> implements AgreeFriendContract.View {

    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.line_x_1)
    View lineX1;
    @BindView(R.id.search_view)
    ImageView searchView;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.icon_view)
    RoundedImageView iconView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.add_friend)
    TextView addFriend;
    @BindView(R.id.listview)
    ListView xlistview;

    /**
     * The adapter is built on this same list instance, so it must be changed in place with clear
     * and addAll, never reassigned.
     */
    List<AgreeListResult.DataBean.ListBean> dataBeanList = new ArrayList<>();
    AgreeFriendAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friends;
    }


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
    public void initPresenter() {
        // The list request is issued only after setVM has handed the presenter this view and the
        // model.
        mPresenter.setVM(this, mModel);
        mPresenter.showAgreeFriendListRequest();
    }


    /**
     * Holds the last row whose accept button was tapped; showAgreeFriendResult updates it when the
     * reply arrives.
     */
    AgreeListResult.DataBean.ListBean model;

    @Override
    public void initOther() {
        adapter = new AgreeFriendAdapter(this, dataBeanList);
        adapter.setListener(new onItemClickAgreeFriendListener() {
            @Override
            public void onAgreeFriend(View view, int pos) {
                // pos indexes dataBeanList directly, which matches the adapter's rows because both
                // share the list.
                model = dataBeanList.get(pos);
                mPresenter.showAgreeFriendRequest(model.getUser_id(), "1");
            }
        });
        xlistview.setAdapter(adapter);

        toolbarTitle.setText(R.string.newfriend);
        lineX1.setVisibility(View.GONE);
        // INVISIBLE hides the more button but keeps its space in the toolbar, unlike the GONE
        // divider above.
        tbMore.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        // Only the back button is bound to this handler, so any other id falls through without
        // effect.
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }

    /**
     * The adapter calls this with the tapped row's view and its position in the list.
     */
    public interface onItemClickAgreeFriendListener {
        void onAgreeFriend(View view, int pos);
    }

    @Override
    public void showAgreeFriendResult(AgreeFriendResult result) {
        // On failure nothing changes, and the row keeps its old state.
        if (result.isSuccess()) {
            // Mutating the stored row is enough, because it is the same object the adapter
            // displays.
            model.setResult(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAgreeFriendListResult(AgreeListResult result) {
        // An empty reply shows the server message and leaves the current rows untouched. For
        // example, a reply with 3 entries clears the list, adds all 3, toasts "3" and redraws.
        if (result.getData().getList().size() == 0) {
            ToastUitl.showShortDebug(result.msg);
        } else {
            dataBeanList.clear();
            dataBeanList.addAll(result.getData().getList());
            ToastUitl.showShortDebug(result.getData().getList().size() + "");
            adapter.notifyDataSetChanged();
        }

    }
}
