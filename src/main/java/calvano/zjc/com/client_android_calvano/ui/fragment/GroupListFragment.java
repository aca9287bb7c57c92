/*
 * Shows the user's group chats as a list that can be filtered, and sends one message to the group
 * the user taps, which message depending on the "type" argument. initOther copies the arguments
 * into fields, registers the fragment as RongIM's group-info provider, asks the presenter for the
 * groups and binds an adapter over dataBeanList. The presenter's reply arrives in
 * showGroupListResult, which appends to that same list and refreshes the adapter. A tap refreshes
 * RongIM's cached info for that group, builds the message for the current type and sends it; the
 * activity closes only when the send succeeds. getGroupInfo answers RongIM's lookups from the same
 * loaded list.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.MyGroupListContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.MyGroupListModel;
import calvano.zjc.com.client_android_calvano.presenter.MyGroupListPresenter;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.GroupListAdapter;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomShareMessage;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomShuiGuoJingCaiMessage;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.CharacterParser;
import calvano.zjc.com.client_android_calvano.widget.PinyinGroupComparator;

public class GroupListFragment extends BaseFragment<MyGroupListPresenter, MyGroupListModel> implements MyGroupListContract.View, RongIM.GroupInfoProvider {
    /**
     * The adapter is built over this list. It is also the source for filtering and for
     * getGroupInfo lookups.
     */
    List<GroupListResult.DataBean> dataBeanList = new ArrayList<GroupListResult.DataBean>();
    GroupListAdapter adapter;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.search_view)
    ImageView searchView;

    /**
     * Selects which arguments are read in initOther and which message a tap sends. A null or
     * unrecognised value falls through to the full product-share branch in both places.
     */
    String type;
    /**
     * Only set for the "zhuanfa" type; its content is sent again to the chosen group.
     */
    Message msg;
    double price;
    /**
     * These start as empty strings, but a branch of initOther overwrites them with whatever the
     * bundle holds, which may be null.
     */
    String productName = "";
    String productId = "";
    String productImage = "";
    String activityId = "";
    double oldPrice;
    String sealModelId = "";

    /**
     * Converts a group name to its pinyin spelling, so typed letters can match the start of a
     * Chinese name.
     */
    private CharacterParser characterParser;
    private PinyinGroupComparator pinyinComparator;


    public static GroupListFragment newInstance(Bundle bundle) {
        GroupListFragment fragment = new GroupListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_group_list_layout;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    /**
     * An empty filter shows every group. Otherwise a group is kept only if its name contains the
     * filter or its pinyin spelling starts with it; null and empty names are dropped. For example,
     * filter "ab" keeps a group named "Team ab" by substring.
     */
    private void filterData(String filterStr) {
        List<GroupListResult.DataBean> filterDateList = new ArrayList<GroupListResult.DataBean>();
        if (TextUtils.isEmpty(filterStr)) {
            // This assigns the loaded list itself rather than a copy, so the sort below reorders
            // dataBeanList in place.
            filterDateList = dataBeanList;
        } else {
            filterDateList.clear();
            for (GroupListResult.DataBean model : dataBeanList) {
                String name = model.getName();
                if (name != null) {
                    if (name.equals("")) {

                    } else {
                        if (name.indexOf(filterStr.toString()) != -1
                                || characterParser.getSelling(name).startsWith(
                                filterStr.toString())) {
                            filterDateList.add(model);

                        }
                    }

                }
            }
        }
        // Both the filtered and the unfiltered result are shown in pinyin order.
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateListView(filterDateList);

    }


    @Override
    protected void initOther() {
        Bundle bundle = getArguments();
        // A missing "type" leaves type null, which selects the final branch.
        type = bundle.getString("type");
        if (type != null && type.equals("zhuanfa")) {
            msg = bundle.getParcelable("msg");
        } else if (type != null && type.equals("水果竞猜")) {

        } else if (type != null && type.equals("3")) {
            productId = bundle.getString("productId");
            activityId = bundle.getString("activityId");
            productImage = bundle.getString("productImage");
            // For this type and type "4", a missing price reads as 0.
            price = bundle.getDouble("price", 0);
        } else if (type != null && type.equals("4")) {
            price = bundle.getDouble("price", 0);
        } else {
            // The default branch reads every product field, because the full share message sent on
            // a tap carries all of them.
            price = bundle.getDouble("price", 0);
            oldPrice = bundle.getDouble("oldPrice", 0);
            productName = bundle.getString("productName");
            productId = bundle.getString("productId");
            productImage = bundle.getString("productImage");
            activityId = bundle.getString("activityId");
            sealModelId = bundle.getString("sealModelId");
        }

        characterParser = CharacterParser.getInstance();

        pinyinComparator = new PinyinGroupComparator();

        // From here on, RongIM can call getGroupInfo to resolve a group id to a name and avatar.
        RongIM.setGroupInfoProvider(this, true);
        // The group list arrives later through showGroupListResult, which fills dataBeanList.
        mPresenter.showGroupListResult();
        // The adapter holds dataBeanList, so the addAll and notifyDataSetChanged in
        // showGroupListResult show up without rebinding.
        adapter = new GroupListAdapter(dataBeanList, getActivity());
        listview.setAdapter(adapter);

        //加点击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the adapter, not from dataBeanList, because after filtering
                // the positions follow the filtered list.
                GroupListResult.DataBean model = (GroupListResult.DataBean) adapter.getItem(position);
                final String name = model.getName();
                final String url = model.getAvatar();
                final String id1 = model.getId();
                // Updating the cache first means the group shows its current name and avatar in
                // later views. A null avatar is passed as a null Uri.
                RongIM.getInstance().refreshGroupInfoCache(new Group(id1, name, url == null ? null : Uri.parse(url)));
                if (type != null && type.equals("zhuanfa")) {
                    // Sends the earlier message's content unchanged to the chosen group. On error
                    // a debug toast appears and the screen stays open so another group can be
                    // tried.
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, id1, msg.getContent(),
                            null, null, new RongIMClient.SendMessageCallback() {
                                @Override
                                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                                    ToastUitl.showShortDebug("转发失败" + errorCode);
                                }

                                @Override
                                public void onSuccess(Integer integer) {
                                    ToastUitl.showShortDebug("转发成功");
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                }
                            });
                } else if (type != null && type.equals("水果竞猜")) {
                    // The message is obtained with no arguments, matching the empty branch for
                    // this type in initOther.
                    CustomShuiGuoJingCaiMessage redMsg = CustomShuiGuoJingCaiMessage.obtain();
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, id1, redMsg, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            ToastUitl.showShortDebug("分享失败" + errorCode);
                            Log.e("RongRedPacketProvider", "-----onError--" + errorCode);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("分享成功");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else if (type != null && type.equals("3")) {
                    // Carries the price, product id, image and activity id read for type "3",
                    // tagged with 3.
                    CustomShareMessage customShareMessage = CustomShareMessage.obtain(price, productId, productImage, activityId, 3);
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, id1, customShareMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            ToastUitl.showShortDebug("分享失败" + errorCode);
                            Log.e("RongRedPacketProvider", "-----onError--" + errorCode);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("分享成功");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else if (type != null && type.equals("4")) {
                    // Type "4" sends only the price, tagged with 4.
                    CustomShareMessage customShareMessage = CustomShareMessage.obtain(price, 4);
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, id1, customShareMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            ToastUitl.showShortDebug("分享失败" + errorCode);
                            Log.e("RongRedPacketProvider", "-----onError--" + errorCode);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("分享成功");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                } else {
                    // The fallback share carries the price, old price, name, ids and image from
                    // the default branch, tagged with 1.
                    CustomShareMessage customShareMessage = CustomShareMessage.obtain(price, oldPrice, productName, productId, productImage, activityId, sealModelId, 1);
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, id1, customShareMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            ToastUitl.showShortDebug("分享失败" + errorCode);
                            Log.e("RongRedPacketProvider", "-----onError--" + errorCode);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("分享成功");
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
                }
            }
        });

        searchEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke, so deleting the text brings the whole list
                // back at once.
                filterData(s.toString());


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the keyboard's search action is consumed (returns true); any other action returns
        // false and gets default handling.
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean ret = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ret = true;
                    //处理事件
                    if (TextUtils.isEmpty(searchEdittext.getText().toString())) {
                        ToastUitl.show("搜索框内容不能为空", Toast.LENGTH_LONG);
                        return ret;
                    }
                    filterData(searchEdittext.getText().toString());
                }
                return ret;

            }

        });

    }

    /**
     * Scans the loaded groups in order and returns the first whose id equals s. It also pushes
     * that group into RongIM's cache. It returns null if no group matches, or if the list has not
     * loaded yet.
     */
    @Override
    public Group getGroupInfo(String s) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (int i = 0; i < dataBeanList.size(); i++) {
                GroupListResult.DataBean groupsBean = dataBeanList.get(i);
                if (groupsBean.getId().equals(s)) {
                    Group mGroup = new Group(groupsBean.getId(), groupsBean.getName(), groupsBean.getAvatar() == null ? null : Uri.parse(groupsBean.getAvatar()));
                    RongIM.getInstance().refreshGroupInfoCache(mGroup);
                    return mGroup;
                }
            }
        }
        return null;
    }

    /**
     * Loading and error callbacks from the presenter are accepted but do nothing here.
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

    @Override
    public void showGroupListResult(GroupListResult result) {
        // Groups are appended only on success. The server's message is toasted in both cases.
        if (result.isSuccess()) {
            dataBeanList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
        ToastUitl.showShort(result.msg);
    }

}
