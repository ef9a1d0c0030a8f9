/*
 * Binds ServiceRenewalFragment's view fields to the views with matching ids inside source. It also
 * routes clicks on the cancel and WeChat payment buttons to the fragment's onClick. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind also clears
 * every bound field and can succeed only once.
 */
package com.dalnevik.tommy.ui.fragment.device.renew;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class ServiceRenewalFragment_ViewBinding implements Unbinder {
  private ServiceRenewalFragment target;

  private View view2131296336;

  private View view2131296725;

  @UiThread
  public ServiceRenewalFragment_ViewBinding(final ServiceRenewalFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view has a different type, so the layout
    // must contain all of these views.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.deviceAvatar = Utils.findRequiredViewAsType(source, R.id.device_avatar, "field 'deviceAvatar'", ImageView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.simCard = Utils.findRequiredViewAsType(source, R.id.sim_card, "field 'simCard'", TextView.class);
    target.activaTime = Utils.findRequiredViewAsType(source, R.id.activa_time, "field 'activaTime'", TextView.class);
    target.expireDate = Utils.findRequiredViewAsType(source, R.id.expire_date, "field 'expireDate'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.serviceFee = Utils.findRequiredViewAsType(source, R.id.service_fee, "field 'serviceFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view2131296336 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_payment, "method 'onClick'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceRenewalFragment target = this.target;
    // A second unbind throws here. target is nulled before the fields are cleared, so the binding
    // counts as cleared from this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.deviceAvatar = null;
    target.deviceName = null;
    target.simCard = null;
    target.activaTime = null;
    target.expireDate = null;
    target.recyclerView = null;
    target.serviceFee = null;

    // Removing the listeners stops the buttons from keeping a reference to the fragment.
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
