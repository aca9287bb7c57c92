/*
 * Lists the groups the user belongs to and opens a RongIM group chat when one is tapped. It also
 * serves as RongIM's group-info source for the group ids it has loaded. initPresenter wires the
 * presenter to the model, and every onResume asks it for the list. The reply arrives in
 * showGroupListResult, which fills dataBeanList, the same list the adapter shows and getGroupInfo
 * searches. The provider is set in onCreate and cleared in onDestroy, so lookups only succeed
 * while this screen exists and after a list has loaded.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyGroupListContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.MyGroupListModel;
import calvano.zjc.com.client_android_calvano.presenter.MyGroupListPresenter;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.GroupListAdapter;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class MyGroupActivity extends BaseActivity<MyGroupListPresenter, MyGroupListModel> implements MyGroupListContract.View, RongIM.GroupInfoProvider {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    ImageView tbMore;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.search_view)
    ImageView searchView;
    @BindView(R.id.listview)
    ListView listview;

    GroupListAdapter adapter;

    /**
     * Shared by the adapter, the click handler and getGroupInfo; ListView positions index straight
     * into it.
     */
    List<GroupListResult.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The true flag asks RongIM to cache the Group objects this provider returns.
        RongIM.setGroupInfoProvider(this, true);

    }

    @Override
    protected void onDestroy() {
        RongIM.setGroupInfoProvider(null, true);
        super.onDestroy();
    }

    @Override
    public void initOther() {
        adapter = new GroupListAdapter(dataBeanList, this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                GroupListResult.DataBean model = dataBeanList.get(i);
                name = model.getName();
                url = model.getAvatar();
                id = model.getId();
                // The cache is refreshed before the chat opens, so the chat screen already has
                // this group's name and avatar without calling back into getGroupInfo.
                RongIM.getInstance().refreshGroupInfoCache(new Group(id, name, Uri.parse(url)));
                RongIM.getInstance().startGroupChat(MyGroupActivity.this, model.getId(), model.getName());
            }
        });


    }

    /**
     * These hold the last tapped group's values; url starts as "" rather than null.
     */
    String name;
    String url = "";
    String id;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before each request keeps the list from doubling, since showGroupListResult
        // appends rather than replaces. For example, with three groups loaded, resume clears the
        // list to zero and the reply adds three again.
        if (dataBeanList != null) {
            dataBeanList.clear();
            adapter.notifyDataSetChanged();
        }
        mPresenter.showGroupListResult();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group;
    }

    @OnClick({R.id.imv_back, R.id.tb_More})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
            case R.id.tb_More:
                startActivity(AddFriendaToGroupActivity.class);
                break;
        }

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
    public void showGroupListResult(GroupListResult result) {
        // On failure the list stays empty, since onResume cleared it. The server message is shown
        // as a toast in both cases.
        if (result.isSuccess()) {
            dataBeanList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
        ToastUitl.showShort(result.msg);
    }

    @Override
    public Group getGroupInfo(String groupId) {

        // Searches the list in order by id, and the first match is also pushed into RongIM's
        // cache. Returns null when the list is empty or the id is unknown, for example if RongIM
        // asks before the reply has arrived.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                GroupListResult.DataBean dataBean = dataBeanList.get(i);
                if (dataBean.getId().equals(groupId)) {
                    Group group=new Group(dataBean.getId(), dataBean.getName(), Uri.parse(dataBean.getAvatar()));
                    RongIM.getInstance().refreshGroupInfoCache(group);
                    return group;

                }
            }
        }

        return null;
    }

}
