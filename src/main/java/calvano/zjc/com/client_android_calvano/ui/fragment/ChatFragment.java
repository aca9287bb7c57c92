/*
 * Customises the Rong IM conversation screen. It supplies its own message adapter, which hides the
 * selection check button on voice messages. It also turns on the extra "more" click items and
 * provides a drawable and a toast for its own click action.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.VoiceMessage;

import java.util.List;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.utils.ToastUitl;

/**
 * @describe 消息
 */
public class ChatFragment extends ConversationFragment implements IClickActions {

    /**
     * Created in onCreate and returned by onResolveAdapter, so that method returns null if it is
     * reached before onCreate.
     */
    MyMessageListAdapter adapter;

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new MyMessageListAdapter(getActivity());
        getMessageAdapter();
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return adapter;
    }

    public class MyMessageListAdapter extends MessageListAdapter {

        public MyMessageListAdapter(Context context) {
            super(context);
        }

        @Override
        protected boolean allowShowCheckButton(Message message) {
            boolean result = true;
            MessageContent content = message.getContent();
            // voice messages get no check button
            if (content instanceof VoiceMessage) {
                result = false;
            }
            return result;
        }
    }

    @Override
    public boolean showMoreClickItem() {
        // Returning true turns on the kit's extra click items for this conversation, drawn from
        // getMoreClickActions.
        return true;
    }

    @Override
    public List<IClickActions> getMoreClickActions() {
        return super.getMoreClickActions();
    }

    /**
     * Context.getDrawable(int) exists only from API 21, hence the RequiresApi marking; code on
     * older versions must not reach this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public Drawable obtainDrawable(Context context) {
        return getActivity().getDrawable(R.mipmap.xuanzhong);
    }

    @Override
    public void onClick(Fragment fragment) {
        ToastUitl.showShort("ssssssssss");
    }
}
