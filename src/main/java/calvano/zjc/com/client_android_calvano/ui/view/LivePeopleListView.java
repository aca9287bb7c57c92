/*
 * Compound view that shows chat-room members in a single horizontal row using a plain RecyclerView
 * and a LivePeopleListViewAdapter. The constructor inflates view_list_people_list and sets a
 * horizontal LinearLayoutManager. setData then swaps in a new adapter built from the given list,
 * so the constructor must have run first.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.LivePeopleListViewAdapter;

public class LivePeopleListView extends LinearLayout {


    private Context mContext;
    private View mView;
    private RecyclerView xRecyclerView;
    private LivePeopleListViewAdapter adapter;

    public LivePeopleListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initView();
    }

    private void initView() {
        mView= LayoutInflater.from(mContext).inflate(R.layout.view_list_people_list,this);
        // The id is xrecycle, but the view is cast to a plain RecyclerView. The layout must
        // declare a RecyclerView or a subclass at that id, otherwise the cast throws
        // ClassCastException.
        xRecyclerView = (RecyclerView) mView.findViewById(R.id.xrecycle);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向排列 默认是竖向排列
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Replaces any earlier adapter with a fresh one over memberBeans. Calling it again with a new
     * list rebuilds the whole row.
     */
    public void setData(List<ChatRoomMemberListResult.DataBean.MemberBean> memberBeans) {
        adapter=new LivePeopleListViewAdapter(memberBeans,mContext);
        xRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
