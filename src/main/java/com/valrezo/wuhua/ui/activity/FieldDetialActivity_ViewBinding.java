/*
 * Connects FieldDetialActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each view by id, checks its type and stores it in the activity.
 * For five ids it also installs a click listener that forwards to onViewClicked. unbind reverses
 * this: it nulls the activity's view fields, detaches the listeners and drops the kept views. It
 * works once only; a second call throws.
 */
package com.valrezo.wuhua.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrezo.wuhua.R;
import com.valrezo.wuhua.wrideg.StarBar;
import com.youth.banner.Banner;

public class FieldDetialActivity_ViewBinding<T extends FieldDetialActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that got listeners are kept so unbind can detach them.
   */
  private View imgLeftView;

  private View tvAddressView;

  private View tvActionView;

  private View imgPhoneView;

  private View tvFieldOkView;

  @UiThread
  public FieldDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, then castView checks its
    // type before it is stored.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener drops a tap that comes too close after the previous one, then
    // passes the view to the shared onViewClicked switch.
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
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvTrafficInfo = Utils.findRequiredViewAsType(source, R.id.tv_trafficInfo, "field 'tvTrafficInfo'", TextView.class);
    target.rvFieldSub = Utils.findRequiredViewAsType(source, R.id.rv_field_sub, "field 'rvFieldSub'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFieldSubLeft = Utils.findRequiredViewAsType(source, R.id.rv_field_sub_left, "field 'rvFieldSubLeft'", RecyclerView.class);
    target.fieldLayout = Utils.findRequiredViewAsType(source, R.id.field_layout, "field 'fieldLayout'", RelativeLayout.class);
    target.fieldBottomLayout = Utils.findRequiredViewAsType(source, R.id.field_bottom_layout, "field 'fieldBottomLayout'", LinearLayout.class);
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
    // img_phone has no field in the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onViewClicked'");
    imgPhoneView = view;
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
    // Clearing target first makes any later unbind call fail with this exception instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvAddress = null;
    target.tvIntroduce = null;
    target.tvTrafficInfo = null;
    target.rvFieldSub = null;
    target.tvTotal = null;
    target.tvAction = null;
    target.rvFieldSubLeft = null;
    target.fieldLayout = null;
    target.fieldBottomLayout = null;
    target.fieldOkLayout = null;
    target.tvFieldOk = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener objects.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvFieldOkView.setOnClickListener(null);
    tvFieldOkView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
  }
}
