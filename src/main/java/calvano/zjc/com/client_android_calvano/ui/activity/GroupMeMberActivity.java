/*
 * Lists a group's members in a paged five-column grid. Tapping a member opens that member's detail
 * screen or, when the screen was started from a chat, mentions that member and closes. initOther
 * asks the presenter for page 0 with 50 members per page. showGroupMemberListResult replaces the
 * list on page 0 and appends on later pages, and the refresh and load-more callbacks move pageSize
 * before each request. When a page fails, pageSize is stepped back so the next load-more asks for
 * the same page again.
 */
package calvano.zjc.com.client_android_calvano.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import io.rong.imkit.mention.RongMentionManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.GroupMeMberContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseActivity;
import calvano.zjc.com.client_android_calvano.model.GroupMemberModel;
import calvano.zjc.com.client_android_calvano.presenter.GroupMemberPresenter;
import calvano.zjc.com.client_android_calvano.response.GroupMemberResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.GroupMeMberAdapter;
import calvano.zjc.com.client_android_calvano.ui.view.MyGridView;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

public class GroupMeMberActivity extends BaseActivity<GroupMemberPresenter, GroupMemberModel> implements GroupMeMberContract.View {
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tb_More)
    TextView tbMore;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.listview)
    XRecyclerView xRecyclerView;

    List<GroupMemberResult.DataBean.ListBean> dataList = new ArrayList<>();
    GroupMeMberAdapter adapter;
    String groupId;
    /**
     * Despite its name, this is the index of the current page, starting at 0. It is sent to the
     * presenter as a string, with the page length fixed at "50".
     */
    int pageSize = 0;
    /**
     * Page count from the last successful reply. It stays 0 until one arrives, so a load-more
     * before that only shows the all-loaded toast.
     */
    int pageTotal;
    /**
     * Value of the "type" extra. The value "talk" switches item taps to mention mode.
     */
    String type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_me_mber;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initOther() {
        groupId = getIntent().getStringExtra("groupId");
        type = getIntent().getStringExtra("type");
        // First request, for page 0 with 50 members.
        mPresenter.showGroupMemberListResult(groupId, "50", "" + pageSize);


        toolbarTitle.setText(R.string.qunchengyuanqiangqing);
        tbMore.setVisibility(View.INVISIBLE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(gridLayoutManager);

        adapter = new GroupMeMberAdapter(dataList, this);
        xRecyclerView.setAdapter(adapter);


        // pos indexes dataList directly, so it must follow the order the adapter shows.
        adapter.setListener(new onItemOnClickListener() {
            @Override
            public void onDetailClick(View v, final int pos) {
                GroupMemberResult.DataBean.ListBean listBean1 = dataList.get(pos);
                if (type != null && type.equals("talk")) {//聊天中调转过来
                    // Members with a null or empty avatar are not mentioned, but the screen still
                    // closes.
                    if (listBean1.getAvatar() != null && !listBean1.getAvatar().equals("")) {
                        RongMentionManager.getInstance().mentionMember(new UserInfo("" + listBean1.getUsername(), listBean1.getNick_name(), Uri.parse(listBean1.getAvatar())));
                    }
                    finish();
                } else {
                    // In every other case, opens UserDetailActivity with the member's id, name and
                    // avatar, and the type "group".
                    Intent intent = new Intent(GroupMeMberActivity.this, UserDetailActivity.class);
                    intent.putExtra("id", listBean1.getId());
                    intent.putExtra("type", "group");
                    intent.putExtra("name", listBean1.getNick_name());
                    intent.putExtra("url", listBean1.getAvatar());
                    startActivity(intent);
                }
            }
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 0 so that the reply clears the list before adding.
                pageSize = 0;
                mPresenter.showGroupMemberListResult(groupId, "50", "" + pageSize);
                xRecyclerView.refreshComplete();

            }

            @Override
            public void onLoadMore() {
                // Example: with pageTotal 3, pages 1 and 2 are requested, and the third load-more
                // makes pageSize 3 and only shows the toast.
                pageSize++;
                if (pageSize < pageTotal) {
                    mPresenter.showGroupMemberListResult(groupId, "50", "" + pageSize);
                } else {
                    ToastUitl.showShort(R.string.yijingshiquanbushuju);
                }
                xRecyclerView.loadMoreComplete();
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Undoes the load-more increment so the failed page is asked for again. It never goes
        // below 0.
        if (pageSize > 0) {
            pageSize--;
        }
    }

    @OnClick({R.id.imv_back})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.imv_back:
                finish();
                break;
        }
    }


    @Override
    public void showGroupMemberListResult(GroupMemberResult groupMemberListResult) {
        if (groupMemberListResult.isSuccess()) {
            // pageSize 0 means a first load or a refresh, so old entries are dropped. Later pages
            // are appended.
            if (pageSize == 0) {
                dataList.clear();
            }
            pageTotal = groupMemberListResult.getData().getPage_total();

            dataList.addAll(groupMemberListResult.getData().getList());
            adapter.notifyDataSetChanged();

        } else if (pageSize > 0) {
            pageSize--;
        }
    }

    public interface onItemOnClickListener {
        void onDetailClick(View v, int pos);
    }
}
