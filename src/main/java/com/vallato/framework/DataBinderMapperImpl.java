/*
 * Lets the data binding runtime look up bindings for this module and turn binding-resource ids
 * into property names. Every layout or tag lookup here answers that nothing is bound, and lookups
 * for other modules are reached through collectDependencies.
 */
package com.vallato.framework;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * This module has no data-bound layouts, so no layout id or tag maps to a binding here. It still
 * names the BR ids of com.vallato.framework.BR and lists the base adapters mapper as dependency.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null for every layout id, whether the layout has one root view or several.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 for every tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 28 return null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Being a nested holder class, InnerBrLookup is initialised on first use, so the static block
     * fills the table on the first call to convertBrIdToString. Capacity 29 fits ids 0 to 28.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "area");
      sKeys.put(3, "click");
      sKeys.put(4, "cn");
      sKeys.put(5, "device");
      sKeys.put(6, "draw");
      sKeys.put(7, "electricity");
      sKeys.put(8, "email");
      sKeys.put(9, "gearArray");
      sKeys.put(10, "gearDraw");
      sKeys.put(11, "gid");
      sKeys.put(12, "group");
      sKeys.put(13, "liquidLevel");
      sKeys.put(14, "log");
      sKeys.put(15, "me");
      sKeys.put(16, "mode");
      sKeys.put(17, "name");
      sKeys.put(18, "nickname");
      sKeys.put(19, "oilName");
      sKeys.put(20, "operation");
      sKeys.put(21, "password");
      sKeys.put(22, "show");
      sKeys.put(23, "sign");
      sKeys.put(24, "simVo");
      sKeys.put(25, "staff");
      sKeys.put(26, "status");
      sKeys.put(27, "text");
      sKeys.put(28, "timer");
    }
  }
}
