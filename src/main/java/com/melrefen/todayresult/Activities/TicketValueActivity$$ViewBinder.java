/*
 * Connects TicketValueActivity's layout to its fields and click handlers. bind fills fourteen
 * fields (the top image, the title, ten number views tv0 to tv9 and two ad views) by looking up
 * each required id and casting the view, then hooks twelve views (ivBack, ivResult and iv0 to iv9)
 * to the target's handlers through debouncing listeners. Those twelve views are looked up only to
 * attach listeners and are never stored in fields, which is why unbind clears just the fourteen
 * fields.
 */
package com.melrefen.todayresult.Activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrefen.todayresult.R;

public class TicketValueActivity$$ViewBinder<T extends com.melrefen.todayresult.Activities.TicketValueActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id fails at once with an error quoting the field description, so the layout
        // must define every id used here.
        view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
        target.ivTop = finder.castView(view, R.id.ivTop, "field 'ivTop'");
        // titleNumber receives the starting number from the activity.
        view = finder.findRequiredView(source, R.id.titleNumber, "field 'titleNumber'");
        target.titleNumber = finder.castView(view, R.id.titleNumber, "field 'titleNumber'");
        // tv0 to tv9 receive ten consecutive numbers, tv0 holding the start; each ivN handler
        // later reads the text of its matching tvN.
        view = finder.findRequiredView(source, R.id.tv0, "field 'tv0'");
        target.tv0 = finder.castView(view, R.id.tv0, "field 'tv0'");
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
        target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
        view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
        target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
        view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
        target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
        view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
        target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
        view = finder.findRequiredView(source, R.id.tv8, "field 'tv8'");
        target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
        view = finder.findRequiredView(source, R.id.tv9, "field 'tv9'");
        target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'");
        // Both ad views are only bound here; the activity loads them with one shared request.
        view = finder.findRequiredView(source, R.id.ad_view1, "field 'ad_view1'");
        target.ad_view1 = finder.castView(view, R.id.ad_view1, "field 'ad_view1'");
        view = finder.findRequiredView(source, R.id.ad_view2, "field 'ad_view2'");
        target.ad_view2 = finder.castView(view, R.id.ad_view2, "field 'ad_view2'");
        // The description names only the method because ivBack has no field in the activity; the
        // view is needed just to attach its listener.
        view = finder.findRequiredView(source, R.id.ivBack, "method 'setIvBack'");
        // Debouncing drops a click that comes right after one just handled, so a double tap does
        // not open two screens or finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIvBack();
            }
        });
        // ivResult has no matching number view; its handler builds the number it sends from the
        // starting value.
        view = finder.findRequiredView(source, R.id.ivResult, "method 'setIvResult'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIvResult();
            }
        });
        // From here each image view iv0 to iv9 calls the handler with the same digit, and that
        // handler sends the text of the number view with that digit.
        view = finder.findRequiredView(source, R.id.iv0, "method 'setIv0'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv0();
            }
        });
        view = finder.findRequiredView(source, R.id.iv1, "method 'setIv1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv1();
            }
        });
        view = finder.findRequiredView(source, R.id.iv2, "method 'setIv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv2();
            }
        });
        view = finder.findRequiredView(source, R.id.iv3, "method 'setIv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv3();
            }
        });
        view = finder.findRequiredView(source, R.id.iv4, "method 'setIv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv4();
            }
        });
        view = finder.findRequiredView(source, R.id.iv5, "method 'setIv5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv5();
            }
        });
        view = finder.findRequiredView(source, R.id.iv6, "method 'setIv6'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv6();
            }
        });
        view = finder.findRequiredView(source, R.id.iv7, "method 'setIv7'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv7();
            }
        });
        view = finder.findRequiredView(source, R.id.iv8, "method 'setIv8'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv8();
            }
        });
        // The last pairing: iv9 calls setIv9, which sends the text of tv9, the starting number
        // plus nine.
        view = finder.findRequiredView(source, R.id.iv9, "method 'setIv9'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIv9();
            }
        });
    }

    /**
     * The twelve click views were never stored, so only the fourteen bound fields need clearing.
     */
    @Override public void unbind(T target) {
        target.ivTop = null;
        target.titleNumber = null;
        target.tv0 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.ad_view1 = null;
        target.ad_view2 = null;
    }
}
