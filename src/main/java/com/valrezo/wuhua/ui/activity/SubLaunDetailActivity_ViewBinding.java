/*
 * Binds SubLaunDetailActivity's annotated fields to views under a given root and routes clicks to
 * its onViewClicked. The constructor looks up each view by id, casts it and writes it into the
 * target. For the six clickable ids it also keeps the view and attaches a debouncing listener that
 * forwards to onViewClicked. unbind undoes this: it nulls every target field, detaches and drops
 * the six listeners, and clears target, so a second call throws.
 */
package com.valrezo.wuhua.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.wrideg.StarBar;
import com.youth.banner.Banner;

public class SubLaunDetailActivity_ViewBinding<T extends SubLaunDetailActivity> implements Unbinder {
  /**
   * The bound activity; it is set in the constructor and nulled by unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so that unbind can remove their listeners.
   */
  private View imgLeftView;

  private View imgPhoneView;

  private View tvActionView;

  private View tvAddressView;

  private View tvFieldOkView;

  private View rlyNumView;

  @UiThread
  public SubLaunDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing under source, using
    // the quoted description in the message; the cast also fails if the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A clickable view is found first and cast separately, because the same reference is stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.sbLever = Utils.findRequiredViewAsType(source, R.id.sb_lever, "field 'sbLever'", StarBar.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tvTag1'", TextView.class);
    target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tvTag2'", TextView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tvTag3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvTrafficInfo = Utils.findRequiredViewAsType(source, R.id.tv_trafficInfo, "field 'tvTrafficInfo'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFieldSubLeft = Utils.findRequiredViewAsType(source, R.id.rv_field_sub_left, "field 'rvFieldSubLeft'", RecyclerView.class);
    target.rvFieldSub = Utils.findRequiredViewAsType(source, R.id.rv_field_sub, "field 'rvFieldSub'", RecyclerView.class);
    target.fieldLayout = Utils.findRequiredViewAsType(source, R.id.field_layout, "field 'fieldLayout'", LinearLayout.class);
    target.fieldOkLayout = Utils.findRequiredViewAsType(source, R.id.field_ok_layout, "field 'fieldOkLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_field_ok, "field 'tvFieldOk' and method 'onViewClicked'");
    target.tvFieldOk = Utils.castView(view, R.id.tv_field_ok, "field 'tvFieldOk'", TextView.class);
    tvFieldOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rly_num has no field in the activity; only its click listener is bound, and onViewClicked
    // tells it apart by its id.
    view = Utils.findRequiredView(source, R.id.rly_num, "method 'onViewClicked'");
    rlyNumView = view;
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
    // Guards against a second unbind, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's view references; any later use of them in the
    // activity throws NullPointerException.
    target.tvTitle = null;
    target.imgLeft = null;
    target.banner = null;
    target.tvName = null;
    target.sbLever = null;
    target.tvDistance = null;
    target.tvTime = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.imgPhone = null;
    target.tvIntroduce = null;
    target.tvTrafficInfo = null;
    target.tvNum = null;
    target.tvAction = null;
    target.tvAddress = null;
    target.rvFieldSubLeft = null;
    target.rvFieldSub = null;
    target.fieldLayout = null;
    target.fieldOkLayout = null;
    target.tvFieldOk = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvFieldOkView.setOnClickListener(null);
    tvFieldOkView = null;
    rlyNumView.setOnClickListener(null);
    rlyNumView = null;

    this.target = null;
  }
}
