/*
 * Compound view that shows chat-room members in a vertical XRecyclerView. The constructor inflates
 * the layout and sets up the layout manager, and setData later attaches a LiveNumberListAllAdapter
 * over the given members. setData depends on the recycler that initView looked up, so it works
 * only after construction has finished.
 */
package calvano.zjc.com.client_android_calvano.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.response.ChatRoomMemberListResult;
import calvano.zjc.com.client_android_calvano.ui.adapter.LiveNumberListAllAdapter;

public class LiveNumberListView extends LinearLayout {


    private Context mContext;
    private View mView;
    private XRecyclerView xRecyclerView;
    private LiveNumberListAllAdapter adapter;

    public LiveNumberListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout's children to this LinearLayout. The
        // returned mView is therefore this view, and findViewById searches those children.
        mView= LayoutInflater.from(mContext).inflate(R.layout.view_live_number_list,this);
        xRecyclerView = (XRecyclerView) mView.findViewById(R.id.xrecycle);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Each call builds a new adapter over the given list and replaces the previous one rather than
     * updating it. The list reference goes straight to the adapter constructor.
     */
    public void setData(List<ChatRoomMemberListResult.DataBean.MemberBean> memberBeans) {
        adapter=new LiveNumberListAllAdapter(memberBeans,mContext);
        xRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
