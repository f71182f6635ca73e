/*
 * Connects the six TextView fields of MatrixTableAdapter.MyViewHolder to the views with ids tv1 to
 * tv6 in a source view, and clears them on unbind. Each id is looked up through the ButterKnife
 * Finder as a required view and then cast to the field's type.
 */
package com.melrefen.todayresult.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melrefen.todayresult.R;

public class MatrixTableAdapter$MyViewHolder$$ViewBinder<T extends com.melrefen.todayresult.adapters.MatrixTableAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The six views are looked up in order from tv1 to tv6. Each lookup names its field, so a view
   * that is missing or has the wrong type is reported against that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
  }

  /**
   * Sets every field to null and leaves the views themselves as they are.
   */
  @Override public void unbind(T target) {
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
  }
}
