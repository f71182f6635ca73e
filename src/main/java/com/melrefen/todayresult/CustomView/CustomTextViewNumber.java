/*
 * Each of the three constructors calls init after the superclass constructor, so views built in
 * code and views inflated from layout XML all get the asset font.
 */
package com.melrefen.todayresult.CustomView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for ticket numbers, drawn in the Roboto-Regular.ttf asset font.
 */
public class CustomTextViewNumber extends TextView {

    public CustomTextViewNumber(Context context) {
        super(context);
        init();
    }

    public CustomTextViewNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTextViewNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The font file is read from assets anew for every view created.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Roboto-Regular.ttf"));
    }
}
