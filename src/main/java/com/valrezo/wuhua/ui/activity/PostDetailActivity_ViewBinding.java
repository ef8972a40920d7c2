/*
 * Connects a PostDetailActivity to the views inside a root view and sends its clicks to the
 * activity. The constructor finds seven required views and stores them in the activity's fields.
 * It then gives four more views (back, collection, like and report) a debouncing click listener
 * that calls target.onViewClicked, and keeps each of those views in a field. unbind clears the
 * fields, detaches and drops the four listeners, and finally clears target, so a second call
 * throws.
 */
package com.valrezo.wuhua.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrezo.wuhua.R;

public class PostDetailActivity_ViewBinding<T extends PostDetailActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is what marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of the four view fields keeps a clicked view so its listener can be removed in unbind.
   */
  private View view2131230865;

  private View view2131230995;

  private View view2131230917;

  private View view2131230913;

  @UiThread
  public PostDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // given class, and the error names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tvZan'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.edComment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'edComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view2131230865 = view;
    // Debouncing drops repeat clicks that come before the previous click is handled, so a fast
    // double tap does not toggle a like or collection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this handler; the activity switches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_right, "method 'onViewClicked'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_zan, "method 'onViewClicked'");
    view2131230917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_report, "method 'onViewClicked'");
    view2131230913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.imgRight = null;
    target.rvComment = null;
    target.imgZan = null;
    target.tvZan = null;
    target.swipe = null;
    target.edComment = null;

    // Each listener is detached before its view reference is dropped, because it captures the
    // activity and would otherwise keep calling it.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230917.setOnClickListener(null);
    view2131230917 = null;
    view2131230913.setOnClickListener(null);
    view2131230913 = null;

    this.target = null;
  }
}
