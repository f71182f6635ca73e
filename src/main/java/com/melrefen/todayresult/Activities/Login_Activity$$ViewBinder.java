/*
 * ButterKnife binder for Login_Activity. bind finds the toolbar, mobile field and login button by
 * id, casts each into the target's field, and makes a button click call setBtnLogin. unbind clears
 * the same three fields.
 */
package com.melrefen.todayresult.Activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melrefen.todayresult.R;

public class Login_Activity$$ViewBinder<T extends Login_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error when the id is missing from the layout; the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.btnLogin, "field 'btnLogin' and method 'setBtnLogin'");
    target.btnLogin = finder.castView(view, R.id.btnLogin, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBtnLogin();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.etMobile = null;
    target.btnLogin = null;
  }
}
