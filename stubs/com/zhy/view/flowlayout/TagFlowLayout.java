// Stands in for com.zhy.view.flowlayout.TagFlowLayout (hongyang flowlayout library): a FlowLayout of the
// adapter's tag views. A tap reports the tag to the OnTagClickListener; unless the listener returns
// true, the tapped tag becomes the selected one (View.setSelected, so state_selected selectors show it).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            T item = adapter.getItem(i);
            final View tagView = adapter.getView(this, i, item);
            tagView.setSelected(adapter.setSelected(i, item));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean handled = onTagClickListener != null
                            && onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    if (!handled) {
                        for (int j = 0; j < getChildCount(); j++) {
                            getChildAt(j).setSelected(j == position);
                        }
                    }
                }
            });
            addView(tagView);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
