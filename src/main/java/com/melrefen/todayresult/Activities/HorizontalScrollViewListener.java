package com.melrefen.todayresult.Activities;

/**
 * Callback that receives an observable horizontal scroll view's new and old scroll offsets.
 */
public interface HorizontalScrollViewListener {
    void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
}
