/*
 * Connects KefuActivity's title field and click handler to the views under a given root. The
 * constructor stores tv_title in the activity and attaches click listeners to the back icon and
 * both contact rows, each forwarding the tapped view to onViewClicked. unbind clears the title
 * field, detaches the listeners and drops the kept views; a second call throws.
 */
package com.valrezo.wuhua.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrezo.wuhua.R;

public class KefuActivity_ViewBinding<T extends KefuActivity> implements Unbinder {
  /**
   * The bound activity; nulled by unbind so a repeated call is caught.
   */
  protected T target;

  /**
   * These three views have no fields in the activity; they are kept here only so unbind can remove
   * their listeners.
   */
  private View imgLeftView;

  private View rlyQqView;

  private View rlyWeixinView;

  @UiThread
  public KefuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    imgLeftView = view;
    // Each listener drops a tap that comes too soon after the last, then calls onViewClicked,
    // whose switch picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_qq, "method 'onViewClicked'");
    rlyQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_weixin, "method 'onViewClicked'");
    rlyWeixinView = view;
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
    // Clearing target first means a second unbind fails here rather than clearing the title field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listeners releases the references they hold to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    rlyQqView.setOnClickListener(null);
    rlyQqView = null;
    rlyWeixinView.setOnClickListener(null);
    rlyWeixinView = null;
  }
}
