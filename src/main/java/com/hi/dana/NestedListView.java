/*
 * ListView that measures to the height of all its rows instead of a scrollable window.
 */
package com.hi.dana;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 处理当ListView嵌套在ScrollView里面的时候显示不了问题
 */
public final class NestedListView extends ListView {

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_VALUE >> 2 fits in the 30-bit MeasureSpec size field, and AT_MOST lets every row
        // count toward the height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


}
