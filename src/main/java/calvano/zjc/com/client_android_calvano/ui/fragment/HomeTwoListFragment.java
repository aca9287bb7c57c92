/*
 * Shows one background image picked by the "tag" argument: tags "0" through "5" each map to a
 * different drawable. Any other tag leaves the image view as the layout defines it.
 */
package calvano.zjc.com.client_android_calvano.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import calvano.zjc.com.client_android_calvano.R;
import calvano.zjc.com.client_android_calvano.core.base.BaseLazyLoadFragment;

/**
 * 功能描述: 首页二级
 */

public class HomeTwoListFragment extends BaseLazyLoadFragment {
    ImageView imageView;
    String type;

    /**
     * The tag is stored in the arguments bundle so it survives re-creation of the fragment and is
     * read back in initView.
     */
    public static HomeTwoListFragment newInstance(String tag) {
        HomeTwoListFragment fragment = new HomeTwoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_two_list, container, false);
        initView(view, container);
        return view;
    }

    private void initView(View view, ViewGroup container) {
        imageView = (ImageView) view.findViewById(R.id.imv_bj);
        // The value comes only from newInstance's bundle. A fragment created without that bundle
        // has no tag to switch on.
        type=getArguments().getString("tag");
        switch (type) {
            case "0":
                imageView.setImageResource(R.mipmap.shengtaicun);
                break;
            case "1":
                imageView.setImageResource(R.mipmap.souyuan);
                break;
            case "2":
                imageView.setImageResource(R.mipmap.zhongjunchuang);
                break;
            case "3"://免费游
                imageView.setImageResource(R.mipmap.mianfeiyou);
                break;
            case "4"://好租房
                imageView.setImageResource(R.mipmap.haozufang);
                break;
            case "5":
                imageView.setImageResource(R.mipmap.youpinche);
                break;
            // An unknown tag sets no image.
            default:
                break;
        }
    }
}
