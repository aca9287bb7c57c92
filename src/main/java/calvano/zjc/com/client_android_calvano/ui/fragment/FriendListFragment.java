/*
 * Lists the user's friends and sends one chosen friend a chat message through RongIM, with a
 * search box that narrows the list. The fragment's arguments are read once into fields. The "type"
 * argument decides both which extras are read and which message is sent when a row is tapped. The
 * presenter delivers the friend list to showFriendListResult, which fills dataList, gives each
 * entry a sort letter and refreshes RongIM's user cache. filterData and getUserInfo then read that
 * same dataList.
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
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.contract.FriendFragmentContract;
import calvano.zjc.com.client_android_calvano.core.base.BaseFragment;
import calvano.zjc.com.client_android_calvano.model.FriendFragmentModel;
import calvano.zjc.com.client_android_calvano.presenter.FriendFragmentPresenter;
import calvano.zjc.com.client_android_calvano.response.AddGroupUserResult;
import calvano.zjc.com.client_android_calvano.response.CreateGroupResult;
import calvano.zjc.com.client_android_calvano.response.DelGroupResult;
import calvano.zjc.com.client_android_calvano.response.FriendListResult;
import calvano.zjc.com.client_android_calvano.response.GroupListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.FriendListAdapter;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomShareMessage;
import calvano.zjc.com.client_android_calvano.ui.provider.CustomShuiGuoJingCaiMessage;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;
import calvano.zjc.com.client_android_calvano.widget.CharacterParser;
import calvano.zjc.com.client_android_calvano.widget.PinyinComparator;

/**
 * Also serves as RongIM's user info provider, so RongIM can resolve a user id to a name and avatar
 * from the loaded friends.
 */
public class FriendListFragment extends BaseFragment<FriendFragmentPresenter, FriendFragmentModel> implements FriendFragmentContract.View, RongIM.UserInfoProvider {
    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.search_edittext)
    EditText searchEdittext;
    @BindView(R.id.search_view)
    ImageView searchView;

    /**
     * The bundle must carry at least "type", because initOther reads its arguments without a null
     * check; the other keys it needs depend on that type.
     */
    public static FriendListFragment newInstance(Bundle bundle) {
        FriendListFragment fragment = new FriendListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        // Reuses the group list layout, which must contain the views bound above by id.
        return R.layout.fragment_group_list_layout;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; the showFriendListResult call in
        // initOther relies on this wiring.
        mPresenter.setVM(this, mModel);
    }

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    FriendListAdapter adapter;
    /**
     * The full, sorted friend list; filtered views are built from it and getUserInfo searches it.
     */
    private List<FriendListResult.DataBean> dataList = new ArrayList<>();
    String type;
    Message msg;
    double price;
    /**
     * Empty-string defaults mean the share message gets "" for any field the chosen type never
     * reads; for example productName stays "" when type is "3".
     */
    String productName = "";
    String productId = "";
    String productImage = "";
    String activityId = "";
    String sealModelId = "";
    double oldPrice;

    @Override
    protected void initOther() {
        Bundle extras = getArguments();
        type = extras.getString("type");
        // Each type reads only its own extras: "zhuanfa" takes a Message to forward, "水果竞猜" takes
        // nothing more, "3" takes product, activity, image and price, "4" takes only price, and
        // any other value, including null, takes the full product set.
        if (type != null && type.equals("zhuanfa")) {
            msg = extras.getParcelable("msg");
        } else if (type != null && type.equals("水果竞猜")) {

        } else {
            if (type != null && type.equals("3")) {
                productId = extras.getString("productId");
                activityId = extras.getString("activityId");
                productImage = extras.getString("productImage");
                // A missing price becomes 0 through the default, so a share still goes out with a
                // zero price.
                price = extras.getDouble("price", 0);
            } else if (type != null && type.equals("4")) {
                price = extras.getDouble("price", 0);
            } else {
                price = extras.getDouble("price", 0);
                oldPrice = extras.getDouble("oldPrice", 0);
                productName = extras.getString("productName");
                productId = extras.getString("productId");
                productImage = extras.getString("productImage");
                activityId = extras.getString("activityId");
                sealModelId = extras.getString("sealModelId");
            }
        }


        // Registers this fragment as the provider before the list loads, so RongIM can call
        // getUserInfo.
        RongIM.setUserInfoProvider(this, true);
        characterParser = CharacterParser.getInstance();
        // Asks the presenter for the friends; the answer arrives later in showFriendListResult.
        mPresenter.showFriendListResult();
        pinyinComparator = new PinyinComparator();

        // The adapter is built over dataList itself, so notifyDataSetChanged in
        // showFriendListResult shows changes made to that list.
        adapter = new FriendListAdapter(getContext(), dataList);
        listview.setAdapter(adapter);


        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the adapter rather than dataList, so the tap matches what is
                // on screen after a filter.
                FriendListResult.DataBean model = (FriendListResult.DataBean) adapter.getItem(position);

                // The cache is refreshed only when there is a non-empty avatar. Friends without
                // one keep whatever showFriendListResult cached.
                if (model.getAvatar() != null && !model.getAvatar().equals("")) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(model.getUsername(), model.getNick_name(), Uri.parse(model.getAvatar())));
                }


                if (type != null && type.equals("zhuanfa")) {
                    // Forwards the original message's content unchanged as a private message to
                    // the tapped friend's username.
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, model.getUsername(), msg.getContent(), null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode e) {
                            ToastUitl.showShortDebug("转发失败" + e);
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("转发成功");
                            // On success the whole host activity closes. On error only a debug
                            // toast shows and the list stays open, so another friend can be tried.
                            getActivity().finish();
                        }
                    });
                } else if (type != null && type.equals("水果竞猜")) {
                    // Sends a message built with no arguments, so nothing read from the bundle
                    // goes into it.
                    CustomShuiGuoJingCaiMessage customShareMessage = CustomShuiGuoJingCaiMessage.obtain();
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, model.getUsername(), customShareMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                            ToastUitl.showShortDebug("分享失败" + e);
                            Log.e("RongRedPacketProvider", "-----onError--" + e);

                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("分享成功");

                            getActivity().finish();
                        }
                    });
                } else if (type != null && type.equals("3")) {
                    // Type "3" share: price, product id, image and activity id, with kind 3.
                    CustomShareMessage customShareMessage = CustomShareMessage.obtain(price, productId, productImage, activityId, 3);
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, model.getUsername(), customShareMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                            ToastUitl.showShortDebug("分享失败" + e);
                            Log.e("RongRedPacketProvider", "-----onError--" + e);

                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("分享成功");

                            getActivity().finish();
                        }
                    });
                } else if (type != null && type.equals("4")) {
                    // Type "4" share: only the price, with kind 4.
                    CustomShareMessage customShareMessage = CustomShareMessage.obtain(price, 4);
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, model.getUsername(), customShareMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                            ToastUitl.showShortDebug("分享失败" + e);
                            Log.e("RongRedPacketProvider", "-----onError--" + e);

                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("分享成功");

                            getActivity().finish();
                        }
                    });
                } else {
                    // The default share carries every product field, including old price and
                    // sealModelId, with kind 1.
                    CustomShareMessage customShareMessage = CustomShareMessage.obtain(price, oldPrice, productName, productId, productImage, activityId, sealModelId, 1);
                    RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, model.getUsername(), customShareMessage, null, null, new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer messageId, RongIMClient.ErrorCode e) {
                            ToastUitl.showShortDebug("分享失败" + e);
                            Log.e("RongRedPacketProvider", "-----onError--" + e);

                        }

                        @Override
                        public void onSuccess(Integer integer) {
                            ToastUitl.showShortDebug("分享成功");

                            getActivity().finish();
                        }
                    });
                }

            }
        });

        // 根据输入框输入值的改变来过滤搜索
        searchEdittext.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters again on every keystroke, so clearing the box brings the full list back
                // at once.
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Other editor actions return false and keep
                // their default handling.
                boolean DoneAction = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty box gets a toast instead of a filter; the text watcher has already
                    // shown the full list by then.
                    if (TextUtils.isEmpty(searchEdittext.getText().toString()))
                        ToastUitl.show("搜索框内容不能为空", Toast.LENGTH_LONG);
                    else {
                        filterData(searchEdittext.getText().toString());
                    }
                    DoneAction = true;
                }
                return DoneAction;
            }
        });
    }


    /**
     * Opens a private chat. If the display name is empty or null, "聊天" is used as the title.
     */
    public void startChat(String touserAction, String toUserName) {
        if (!TextUtils.isEmpty(toUserName))
            RongIM.getInstance().startPrivateChat(getContext(), touserAction, toUserName);
        else
            RongIM.getInstance().startPrivateChat(getContext(), touserAction, "聊天");

    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Builds a new list for a search, but an empty query reuses dataList itself, so the sort
        // below reorders the master list in place.
        List<FriendListResult.DataBean> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = dataList;
        } else {
            filterDateList.clear();
            for (FriendListResult.DataBean model : dataList) {
                String name = model.getNick_name();
                // Friends with no nickname never match a non-empty query.
                if (name != null && !name.equals("")) {
                    // A friend matches when the query appears anywhere in the nickname, or when
                    // the spelling from getSelling starts with the query. For example, a query of
                    // "li" keeps a name whose getSelling result begins with "li".
                    if (name.indexOf(filterStr.toString()) != -1 || characterParser.getSelling(name).startsWith(filterStr.toString())) {
                        filterDateList.add(model);
                    }
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        // The adapter receives the filtered list; later taps read from it through getItem.
        adapter.updateListView(filterDateList);
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        UserInfo user = null;
        if (dataList != null && dataList.size() != 0) {
            for (int i = 0; i < dataList.size(); i++) {
                FriendListResult.DataBean userInfo = dataList.get(i);
                if (userInfo != null) {
                    if (userInfo.getUsername() != null && userInfo.getUsername().equals(userId)) {
                        // A null avatar becomes a null Uri, because Uri.parse is only called on a
                        // real string.
                        user = new UserInfo(userInfo.getUsername(), userInfo.getNick_name(), userInfo.getAvatar() == null ? null : Uri.parse(userInfo.getAvatar()));
                        RongIM.getInstance().refreshUserInfoCache(user);
                        return user;
                    }
                }
            }
        }
        return user;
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
    public void showFriendListResult(FriendListResult result) {
        // An empty result only shows the server's message and leaves any earlier dataList and the
        // on-screen list untouched.
        if (result.getData().size() == 0) {
            ToastUitl.show(result.msg, Toast.LENGTH_LONG);
        } else {
            // Clears before refilling, so a repeated load replaces the list instead of appending
            // duplicates.
            dataList.clear();
            for (int i = 0; i < result.getData().size(); i++) {
                if (result.getData().get(i).getNick_name() != null && !result.getData().get(i).getNick_name().equals("")) {
                    // The sort letter comes from the nickname's first character, passed through
                    // characterParser.convert, whose first character is then uppercased.
                    String name = result.getData().get(i).getNick_name().substring(0, 1);
                    String pinyin = characterParser.convert(name);
                    String sortString = pinyin.substring(0, 1).toUpperCase();

                    // Anything outside A to Z, such as a digit, falls into the "#" group. Entries
                    // with no nickname also get "#".
                    if (sortString.matches("[A-Z]")) {
                        result.getData().get(i).setSortLetters(sortString.toUpperCase());
                    } else {
                        result.getData().get(i).setSortLetters("#");
                    }
                } else {
                    result.getData().get(i).setSortLetters("#");
                }

                // Entries without a username are dropped, because they cannot be messaged or
                // looked up. They still received a sort letter above.
                if (result.getData().get(i).getUsername() != null) {
                    dataList.add(result.getData().get(i));
                    String avatar = result.getData().get(i).getAvatar();
                    // Seeds RongIM's cache for every friend kept, so chats show names and avatars
                    // without waiting for getUserInfo.
                    UserInfo user = new UserInfo(result.getData().get(i).getUsername(), result.getData().get(i).getNick_name(), avatar == null ? null : Uri.parse(avatar));
                    RongIM.getInstance().refreshUserInfoCache(user);
                }


            }

            // Sorts with the same comparator that filterData uses, so full and filtered lists keep
            // the same order.
            Collections.sort(dataList, pinyinComparator);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void showCreatGroupResult(CreateGroupResult result) {

    }

    @Override
    public void showAddGroupResult(AddGroupUserResult result) {

    }

    @Override
    public void showdelGroupResult(DelGroupResult result) {

    }

    @Override
    public void showGroupListResult(GroupListResult result) {

    }
}
