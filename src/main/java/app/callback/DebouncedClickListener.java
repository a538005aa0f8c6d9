/*
 * Splits clicks into single clicks and fast repeats: a click more than intervalMillis after the
 * last accepted one runs onSingleClick, anything sooner runs onFastClick.
 */
package app.callback;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * 记录上一次点击的时间
     */
    public long lastClickTime;
    /**
     * 防快速点击
     */
    public long intervalMillis = 2000;

    /**
     * 快速点击
     */
    public abstract void onFastClick();

    /**
     * 单次点击
     */
    public abstract void onSingleClick();

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // 判断两次点击的间隔，如果小于设置的毫秒数，则为快速点击
        if (currentTimeMillis - this.lastClickTime > intervalMillis) {
            onSingleClick();
            // Only accepted clicks move the timestamp, so taps at 0, 1500 and 2100 ms run single,
            // fast, single.
            this.lastClickTime = currentTimeMillis;
        } else {
            onFastClick();
        }
    }
}
