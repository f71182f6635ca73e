/*
 * Fills the eleven TextView fields of a ResultListAdapter.MyViewHolder from a row layout, and
 * clears them again. ButterKnife.bind calls bind with the holder as target and the inflated row
 * view as source. After that, each field holds the view with the matching R.id. unbind sets every
 * field back to null, so the holder no longer refers to those views.
 */
package com.melrefen.todayresult.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrefen.todayresult.R;

/**
 * The type is generic over T, so it works for MyViewHolder or any subclass of it.
 */
public class ResultListAdapter$MyViewHolder$$ViewBinder<T extends ResultListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, so the row layout must contain all
    // eleven ids. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.index0, "field 'index0'");
    target.index0 = finder.castView(view, R.id.index0, "field 'index0'");
    view = finder.findRequiredView(source, R.id.index1, "field 'index1'");
    target.index1 = finder.castView(view, R.id.index1, "field 'index1'");
    view = finder.findRequiredView(source, R.id.index2, "field 'index2'");
    target.index2 = finder.castView(view, R.id.index2, "field 'index2'");
    view = finder.findRequiredView(source, R.id.index3, "field 'index3'");
    target.index3 = finder.castView(view, R.id.index3, "field 'index3'");
    view = finder.findRequiredView(source, R.id.index4, "field 'index4'");
    target.index4 = finder.castView(view, R.id.index4, "field 'index4'");
    view = finder.findRequiredView(source, R.id.index5, "field 'index5'");
    target.index5 = finder.castView(view, R.id.index5, "field 'index5'");
    view = finder.findRequiredView(source, R.id.index6, "field 'index6'");
    target.index6 = finder.castView(view, R.id.index6, "field 'index6'");
    view = finder.findRequiredView(source, R.id.index7, "field 'index7'");
    target.index7 = finder.castView(view, R.id.index7, "field 'index7'");
    view = finder.findRequiredView(source, R.id.index8, "field 'index8'");
    target.index8 = finder.castView(view, R.id.index8, "field 'index8'");
    view = finder.findRequiredView(source, R.id.index9, "field 'index9'");
    target.index9 = finder.castView(view, R.id.index9, "field 'index9'");
    view = finder.findRequiredView(source, R.id.index10, "field 'index10'");
    target.index10 = finder.castView(view, R.id.index10, "field 'index10'");
  }

  /**
   * Undoes bind field by field. After this call, the holder must be bound again before use.
   */
  @Override public void unbind(T target) {
    target.index0 = null;
    target.index1 = null;
    target.index2 = null;
    target.index3 = null;
    target.index4 = null;
    target.index5 = null;
    target.index6 = null;
    target.index7 = null;
    target.index8 = null;
    target.index9 = null;
    target.index10 = null;
  }
}
