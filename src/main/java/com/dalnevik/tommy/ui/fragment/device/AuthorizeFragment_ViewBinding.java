/*
 * Finds each view that AuthorizeFragment binds in the inflated layout and stores it in the
 * fragment's fields. It routes clicks on the area code, the title-bar back text and the complete
 * button to the fragment's onClick. ButterKnife.bind in onCreateView runs the constructor, and
 * unbind reverses every step.
 */
package com.dalnevik.tommy.ui.fragment.device;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnevik.tommy.R;
import com.dalnevik.tommy.weight.view.TitleBar;

public class AuthorizeFragment_ViewBinding implements Unbinder {
  private AuthorizeFragment target;

  private View areaCodeView;

  private View textTitleBankView;

  private View btnCompleteView;

  @UiThread
  public AuthorizeFragment_ViewBinding(final AuthorizeFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.area_code, "field 'areaCode' and method 'onClick'");
    target.areaCode = Utils.castView(view, R.id.area_code, "field 'areaCode'", TextView.class);
    areaCodeView = view;
    // init runs after this binding and sets the fragment itself as the area code's click listener,
    // which replaces this debounced one, since a view keeps only one listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.groupSelect = Utils.findRequiredViewAsType(source, R.id.group_select, "field 'groupSelect'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.text_title_bank, "method 'onClick'");
    textTitleBankView = view;
    // DebouncingOnClickListener ignores quick repeat taps, which stops a double tap on complete
    // from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeFragment target = this.target;
    // The target is the binding state, so a second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.areaCode = null;
    target.editMobile = null;
    target.recyclerView = null;
    target.groupSelect = null;

    // Clearing the listeners drops the inner classes that hold the fragment, so the detached views
    // no longer keep it alive.
    areaCodeView.setOnClickListener(null);
    areaCodeView = null;
    textTitleBankView.setOnClickListener(null);
    textTitleBankView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
