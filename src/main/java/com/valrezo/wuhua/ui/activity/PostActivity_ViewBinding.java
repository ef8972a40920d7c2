/*
 * Connects a PostActivity to the views inside a root view and sends its clicks to the activity.
 * The constructor finds five required views and stores them in the target's fields. It then
 * attaches a debouncing click listener to four more views, each of which calls
 * target.onViewClicked, and keeps each of those views in its own field. unbind undoes all of this
 * in reverse: it clears the target's fields, removes the listeners, drops the stored views and
 * finally clears target, so it works only once.
 */
package com.valrezo.wuhua.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.wrideg.PictureAndTextEditorView;

public class PostActivity_ViewBinding<T extends PostActivity> implements Unbinder {
  /**
   * Stays set until unbind; unbind checks it for null to know whether the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Each of the four view fields holds a view that got a click listener, so unbind can detach that
   * listener later.
   */
  private View view2131230856;

  private View view2131230994;

  private View view2131230865;

  private View view2131231085;

  @UiThread
  public PostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing from source or the view has a
    // different type, and the error names the field in the quoted string.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", PictureAndTextEditorView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view2131230865 = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share this one handler, and the activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rly_region, "method 'onViewClicked'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add, "method 'onViewClicked'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onViewClicked'");
    view2131231085 = view;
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
    // Because target is set to null at the end, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight = null;
    target.tvRegion = null;
    target.edTitle = null;
    target.edContent = null;

    // Each listener captures target, so it is detached before the view reference is dropped and
    // can no longer call the activity.
    view2131230865.setOnClickListener(null);
    view2131230865 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231085.setOnClickListener(null);
    view2131231085 = null;

    this.target = null;
  }
}
