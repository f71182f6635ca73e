/*
 * Connects SearchActivity's layout views to its fields and click handlers. bind looks up each
 * required id in the source, casts the view into the matching field of the target, and for the
 * back, zoom-in, zoom-out and search views adds a debouncing listener that calls the target's
 * handler. unbind clears the same seven fields so the target stops holding the views; it leaves
 * the listeners in place.
 */
package com.melrefen.todayresult.Activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrefen.todayresult.R;

public class SearchActivity$$ViewBinder<T extends com.melrefen.todayresult.Activities.SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting this description when the id is absent, so
        // every id bound here must exist in the layout the activity inflates.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'setIvBack'");
        target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
        // The debouncing listener ignores a click that arrives right after one it has just
        // handled, so a quick double tap on back calls setIvBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIvBack();
            }
        });
        view = finder.findRequiredView(source, R.id.ivZoomIn, "field 'ivZoomIn' and method 'setIvZoomIn'");
        target.ivZoomIn = finder.castView(view, R.id.ivZoomIn, "field 'ivZoomIn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIvZoomIn();
            }
        });
        view = finder.findRequiredView(source, R.id.ivZoomOut, "field 'ivZoomOut' and method 'setIvZoomOut'");
        target.ivZoomOut = finder.castView(view, R.id.ivZoomOut, "field 'ivZoomOut'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setIvZoomOut();
            }
        });
        view = finder.findRequiredView(source, R.id.etSearch, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.etSearch, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'setTvSearch'");
        target.tvSearch = finder.castView(view, R.id.tvSearch, "field 'tvSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setTvSearch();
            }
        });
        // ad_view gets no listener; the activity builds and loads its ad request itself.
        view = finder.findRequiredView(source, R.id.ad_view, "field 'ad_view'");
        target.ad_view = finder.castView(view, R.id.ad_view, "field 'ad_view'");
    }

    /**
     * Only the fields are cleared; the views keep the listeners attached in bind.
     */
    @Override public void unbind(T target) {
        target.toolbar = null;
        target.ivBack = null;
        target.ivZoomIn = null;
        target.ivZoomOut = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.ad_view = null;
    }
}
