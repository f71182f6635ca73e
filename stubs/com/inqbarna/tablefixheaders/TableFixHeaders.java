package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.inqbarna.tablefixheaders.adapters.BaseTableAdapter;

/**
 * Stand-in for the fixed-header table library's view: a plain grid of the adapter's cells, the
 * header row (-1) on top and the header column (-1) at the left, each cell sized by the adapter's
 * getWidth and getHeight. It does not scroll.
 */
public class TableFixHeaders extends ViewGroup {

    private BaseTableAdapter adapter;

    public TableFixHeaders(Context context) {
        super(context);
    }

    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children are added row by row, from (-1, -1) to (rows - 1, columns - 1).
     */
    public void setAdapter(BaseTableAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int row = -1; row < adapter.getRowCount(); row++) {
            for (int column = -1; column < adapter.getColumnCount(); column++) {
                addView(adapter.getView(row, column, null, this));
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (adapter != null) {
            int columns = adapter.getColumnCount() + 1;
            for (int i = 0; i < getChildCount(); i++) {
                int row = i / columns - 1, column = i % columns - 1;
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(adapter.getWidth(column), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(adapter.getHeight(row), MeasureSpec.EXACTLY));
                if (row == -1) width += adapter.getWidth(column);
                if (column == -1) height += adapter.getHeight(row);
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (adapter == null) return;
        int columns = adapter.getColumnCount() + 1;
        int x = 0, y = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (i % columns == 0 && i > 0) {
                x = 0;
                y += getChildAt(i - 1).getMeasuredHeight();
            }
            View child = getChildAt(i);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
