/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * 68 layouts, and converts binding-variable ids and tag strings for the data binding runtime. A
 * layout resource id is first mapped to a dense local id from 1 to 68 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits that range into blocks of 50 and sends each
 * block to its own switch method, which checks the root view's tag string before building the
 * binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads variable names from InnerBrLookup. All tables
 * are static, filled once in static initializers and only read afterwards.
 */
package com.dalnevik.tommy;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnevik.tommy.databinding.ActivityAccountBindingImpl;
import com.dalnevik.tommy.databinding.ActivityDeviceConfigBindingImpl;
import com.dalnevik.tommy.databinding.ActivityMainBindingImpl;
import com.dalnevik.tommy.databinding.ActivityPageBindingImpl;
import com.dalnevik.tommy.databinding.ActivityScanBindingImpl;
import com.dalnevik.tommy.databinding.ActivityWebBindingImpl;
import com.dalnevik.tommy.databinding.DialogDeviceLoadingBindingImpl;
import com.dalnevik.tommy.databinding.DialogInputBindingImpl;
import com.dalnevik.tommy.databinding.DialogPrivacyBindingImpl;
import com.dalnevik.tommy.databinding.FragmentAccountBindingBindingImpl;
import com.dalnevik.tommy.databinding.FragmentAddDeviceBindingImpl;
import com.dalnevik.tommy.databinding.FragmentAddStaffBindingImpl;
import com.dalnevik.tommy.databinding.FragmentAddTimerBindingImpl;
import com.dalnevik.tommy.databinding.FragmentAmbientLightBindingImpl;
import com.dalnevik.tommy.databinding.FragmentAreaBindingImpl;
import com.dalnevik.tommy.databinding.FragmentAuthBindingImpl;
import com.dalnevik.tommy.databinding.FragmentBleWifiBindingImpl;
import com.dalnevik.tommy.databinding.FragmentChangePasswordBindingImpl;
import com.dalnevik.tommy.databinding.FragmentDeviceDetailsBindingImpl;
import com.dalnevik.tommy.databinding.FragmentDeviceInfoBindingImpl;
import com.dalnevik.tommy.databinding.FragmentDeviceSelectBindingImpl;
import com.dalnevik.tommy.databinding.FragmentGaodeMapBindingImpl;
import com.dalnevik.tommy.databinding.FragmentGoogleMapBindingImpl;
import com.dalnevik.tommy.databinding.FragmentGroupBindingImpl;
import com.dalnevik.tommy.databinding.FragmentGroupDetailsBindingImpl;
import com.dalnevik.tommy.databinding.FragmentGroupNameBindingImpl;
import com.dalnevik.tommy.databinding.FragmentGroupSelectBindingImpl;
import com.dalnevik.tommy.databinding.FragmentGroupSettingBindingImpl;
import com.dalnevik.tommy.databinding.FragmentHomeBindingImpl;
import com.dalnevik.tommy.databinding.FragmentLevelResetBindingImpl;
import com.dalnevik.tommy.databinding.FragmentLoginBindingImpl;
import com.dalnevik.tommy.databinding.FragmentMeBindingImpl;
import com.dalnevik.tommy.databinding.FragmentOilSelectBindingImpl;
import com.dalnevik.tommy.databinding.FragmentPersonalBindingImpl;
import com.dalnevik.tommy.databinding.FragmentQuickLoginBindingImpl;
import com.dalnevik.tommy.databinding.FragmentSettingBindingImpl;
import com.dalnevik.tommy.databinding.FragmentSignUpBindingImpl;
import com.dalnevik.tommy.databinding.FragmentTimerListBindingImpl;
import com.dalnevik.tommy.databinding.FragmentWelcomeBindingImpl;
import com.dalnevik.tommy.databinding.ItemAmbientLightColorBindingImpl;
import com.dalnevik.tommy.databinding.ItemAreaBindingImpl;
import com.dalnevik.tommy.databinding.ItemAuthBindingImpl;
import com.dalnevik.tommy.databinding.ItemAuthRecordBindingImpl;
import com.dalnevik.tommy.databinding.ItemBleScanBindingImpl;
import com.dalnevik.tommy.databinding.ItemDeviceFilterBindingImpl;
import com.dalnevik.tommy.databinding.ItemDeviceLogBindingImpl;
import com.dalnevik.tommy.databinding.ItemDeviceMoreBindingImpl;
import com.dalnevik.tommy.databinding.ItemDeviceOperationBindingImpl;
import com.dalnevik.tommy.databinding.ItemDeviceSelectBindingImpl;
import com.dalnevik.tommy.databinding.ItemGroupBindingImpl;
import com.dalnevik.tommy.databinding.ItemHomeBindingImpl;
import com.dalnevik.tommy.databinding.ItemMeBindingImpl;
import com.dalnevik.tommy.databinding.ItemMessageBindingImpl;
import com.dalnevik.tommy.databinding.ItemSmartGroupBindingImpl;
import com.dalnevik.tommy.databinding.ItemStaffBindingImpl;
import com.dalnevik.tommy.databinding.ItemTimerBindingImpl;
import com.dalnevik.tommy.databinding.ItemToBeRenewedBindingImpl;
import com.dalnevik.tommy.databinding.LayoutBleScanBindingImpl;
import com.dalnevik.tommy.databinding.LayoutBleStatusBindingImpl;
import com.dalnevik.tommy.databinding.LayoutBleTipsBindingImpl;
import com.dalnevik.tommy.databinding.LayoutElectricityBindingImpl;
import com.dalnevik.tommy.databinding.LayoutGearStubBindingImpl;
import com.dalnevik.tommy.databinding.LayoutHomeHeaderBindingImpl;
import com.dalnevik.tommy.databinding.LayoutWifiConnectBindingImpl;
import com.dalnevik.tommy.databinding.PopupAmbientLightBindingImpl;
import com.dalnevik.tommy.databinding.PopupAppVersionBindingImpl;
import com.dalnevik.tommy.databinding.PopupDeviceMoreBindingImpl;
import com.dalnevik.tommy.databinding.WindowDeviceFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds four parallel tables that must agree for every layout: the LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, its case in one of the two switch methods, and its tag entry in
 * InnerLayoutIdLookup. A layout added to only some of them either resolves to no binding (null) or
 * throws on its tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder reads 0 as "not a layout of this mapper". The ids are consecutive so that
   * (id - 1) / 50 picks the right switch block.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYDEVICECONFIG = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPAGE = 4;

  private static final int LAYOUT_ACTIVITYSCAN = 5;

  private static final int LAYOUT_ACTIVITYWEB = 6;

  private static final int LAYOUT_DIALOGDEVICELOADING = 7;

  private static final int LAYOUT_DIALOGINPUT = 8;

  private static final int LAYOUT_DIALOGPRIVACY = 9;

  private static final int LAYOUT_FRAGMENTACCOUNTBINDING = 10;

  private static final int LAYOUT_FRAGMENTADDDEVICE = 11;

  private static final int LAYOUT_FRAGMENTADDSTAFF = 12;

  private static final int LAYOUT_FRAGMENTADDTIMER = 13;

  private static final int LAYOUT_FRAGMENTAMBIENTLIGHT = 14;

  private static final int LAYOUT_FRAGMENTAREA = 15;

  private static final int LAYOUT_FRAGMENTAUTH = 16;

  private static final int LAYOUT_FRAGMENTBLEWIFI = 17;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 18;

  private static final int LAYOUT_FRAGMENTDEVICEDETAILS = 19;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 20;

  private static final int LAYOUT_FRAGMENTDEVICESELECT = 21;

  private static final int LAYOUT_FRAGMENTGAODEMAP = 22;

  private static final int LAYOUT_FRAGMENTGOOGLEMAP = 23;

  private static final int LAYOUT_FRAGMENTGROUP = 24;

  private static final int LAYOUT_FRAGMENTGROUPDETAILS = 25;

  private static final int LAYOUT_FRAGMENTGROUPNAME = 26;

  private static final int LAYOUT_FRAGMENTGROUPSELECT = 27;

  private static final int LAYOUT_FRAGMENTGROUPSETTING = 28;

  private static final int LAYOUT_FRAGMENTHOME = 29;

  private static final int LAYOUT_FRAGMENTLEVELRESET = 30;

  private static final int LAYOUT_FRAGMENTLOGIN = 31;

  private static final int LAYOUT_FRAGMENTME = 32;

  private static final int LAYOUT_FRAGMENTOILSELECT = 33;

  private static final int LAYOUT_FRAGMENTPERSONAL = 34;

  private static final int LAYOUT_FRAGMENTQUICKLOGIN = 35;

  private static final int LAYOUT_FRAGMENTSETTING = 36;

  private static final int LAYOUT_FRAGMENTSIGNUP = 37;

  private static final int LAYOUT_FRAGMENTTIMERLIST = 38;

  private static final int LAYOUT_FRAGMENTWELCOME = 39;

  private static final int LAYOUT_ITEMAMBIENTLIGHTCOLOR = 40;

  private static final int LAYOUT_ITEMAREA = 41;

  private static final int LAYOUT_ITEMAUTH = 42;

  private static final int LAYOUT_ITEMAUTHRECORD = 43;

  private static final int LAYOUT_ITEMBLESCAN = 44;

  private static final int LAYOUT_ITEMDEVICEFILTER = 45;

  private static final int LAYOUT_ITEMDEVICELOG = 46;

  private static final int LAYOUT_ITEMDEVICEMORE = 47;

  private static final int LAYOUT_ITEMDEVICEOPERATION = 48;

  private static final int LAYOUT_ITEMDEVICESELECT = 49;

  /**
   * Value 50 is the last id in block 0: (50 - 1) / 50 = 0, so this layout is served by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMGROUP = 50;

  /**
   * Value 51 opens block 1: (51 - 1) / 50 = 1, so this and every later constant up to 68 must have
   * its case in internalGetViewDataBinding1, not in the first switch.
   */
  private static final int LAYOUT_ITEMHOME = 51;

  private static final int LAYOUT_ITEMME = 52;

  private static final int LAYOUT_ITEMMESSAGE = 53;

  private static final int LAYOUT_ITEMSMARTGROUP = 54;

  private static final int LAYOUT_ITEMSTAFF = 55;

  private static final int LAYOUT_ITEMTIMER = 56;

  private static final int LAYOUT_ITEMTOBERENEWED = 57;

  private static final int LAYOUT_LAYOUTBLESCAN = 58;

  private static final int LAYOUT_LAYOUTBLESTATUS = 59;

  private static final int LAYOUT_LAYOUTBLETIPS = 60;

  private static final int LAYOUT_LAYOUTELECTRICITY = 61;

  private static final int LAYOUT_LAYOUTGEARSTUB = 62;

  private static final int LAYOUT_LAYOUTHOMEHEADER = 63;

  private static final int LAYOUT_LAYOUTWIFICONNECT = 64;

  private static final int LAYOUT_POPUPAMBIENTLIGHT = 65;

  private static final int LAYOUT_POPUPAPPVERSION = 66;

  private static final int LAYOUT_POPUPDEVICEMORE = 67;

  /**
   * Highest local id, 68. It equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP, so a
   * new layout would take 69 and, being at most 100, would still fall into block 1.
   */
  private static final int LAYOUT_WINDOWDEVICEFILTER = 68;

  /**
   * Keyed by R.layout resource id, valued by the local LAYOUT_ constants. The sparse array avoids
   * boxing the int keys, and the capacity of 68 matches the number of puts in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put pairs a resource id with its local id. The resource ids come from R and are not
    // consecutive, which is why this table is needed before the dense switch dispatch can work.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_config, LAYOUT_ACTIVITYDEVICECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page, LAYOUT_ACTIVITYPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_loading, LAYOUT_DIALOGDEVICELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_binding, LAYOUT_FRAGMENTACCOUNTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device, LAYOUT_FRAGMENTADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_staff, LAYOUT_FRAGMENTADDSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_timer, LAYOUT_FRAGMENTADDTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ambient_light, LAYOUT_FRAGMENTAMBIENTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_area, LAYOUT_FRAGMENTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth, LAYOUT_FRAGMENTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ble_wifi, LAYOUT_FRAGMENTBLEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_details, LAYOUT_FRAGMENTDEVICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_select, LAYOUT_FRAGMENTDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gaode_map, LAYOUT_FRAGMENTGAODEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_google_map, LAYOUT_FRAGMENTGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_details, LAYOUT_FRAGMENTGROUPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_name, LAYOUT_FRAGMENTGROUPNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_select, LAYOUT_FRAGMENTGROUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_setting, LAYOUT_FRAGMENTGROUPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_level_reset, LAYOUT_FRAGMENTLEVELRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oil_select, LAYOUT_FRAGMENTOILSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quick_login, LAYOUT_FRAGMENTQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_timer_list, LAYOUT_FRAGMENTTIMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ambient_light_color, LAYOUT_ITEMAMBIENTLIGHTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_area, LAYOUT_ITEMAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth, LAYOUT_ITEMAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auth_record, LAYOUT_ITEMAUTHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ble_scan, LAYOUT_ITEMBLESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_filter, LAYOUT_ITEMDEVICEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_log, LAYOUT_ITEMDEVICELOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_more, LAYOUT_ITEMDEVICEMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_operation, LAYOUT_ITEMDEVICEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_select, LAYOUT_ITEMDEVICESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_group, LAYOUT_ITEMGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_me, LAYOUT_ITEMME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smart_group, LAYOUT_ITEMSMARTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_staff, LAYOUT_ITEMSTAFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timer, LAYOUT_ITEMTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_to_be_renewed, LAYOUT_ITEMTOBERENEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ble_scan, LAYOUT_LAYOUTBLESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ble_status, LAYOUT_LAYOUTBLESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ble_tips, LAYOUT_LAYOUTBLETIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_electricity, LAYOUT_LAYOUTELECTRICITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gear_stub, LAYOUT_LAYOUTGEARSTUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_header, LAYOUT_LAYOUTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifi_connect, LAYOUT_LAYOUTWIFICONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_ambient_light, LAYOUT_POPUPAMBIENTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_app_version, LAYOUT_POPUPAPPVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_device_more, LAYOUT_POPUPDEVICEMORE);
    // Last of the 68 entries. After this block runs the array is never written again, so
    // concurrent readers only ever see the filled table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_device_filter, LAYOUT_WINDOWDEVICEFILTER);
  }

  /**
   * Builds the binding for a single inflated root view. The local id decides which switch method
   * runs, and the view's tag decides whether construction is allowed. The result is null when the
   * layout is not one of this mapper's 68.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id unknown to this mapper yields 0 here, the SparseIntArray default, which skips
    // all the work below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids are real layouts of this mapper; for 0 the method falls through to
    // the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other layouts
      // are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognised layout whose root has no tag cannot be checked against its expected
        // "layout/..._0" string, so the method stops with an unchecked exception instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: local id 29 gives (29 - 1) / 50 = 0 and runs the first switch; local id 60 gives
      // 59 / 50 = 1 and runs the second. An index of 2 or more, reachable only with local ids
      // above 100, has no case and ends in return null.
      switch(methodIndex) {
        case 0: {
          // Block 0 covers local ids 1 through 50, from LAYOUT_ACTIVITYACCOUNT to
          // LAYOUT_ITEMGROUP.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers local ids 51 through 68, from LAYOUT_ITEMHOME to
          // LAYOUT_WINDOWDEVICEFILTER.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not in INTERNAL_LAYOUT_ID_LOOKUP and for a block index without a case.
    // Callers must handle null as "not mine".
    return null;
  }

  /**
   * Each case compares the tag with one exact string and either constructs that layout's binding
   * class or throws. The tag is tested with "literal".equals(tag), so a tag of any non-String type
   * simply fails the comparison and leads to the exception.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Cases are keyed by the local LAYOUT_ constants, so the switch works on the small dense range
    // 1 to 50 rather than on scattered resource ids.
    switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // Only the "_0" form of the tag is accepted; a root view tagged with any other string
          // for this layout, such as a different suffix, reaches the throw below.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          // An unexpected tag for a recognised layout is treated as a caller error, and the
          // message carries the received tag so the mismatch can be seen in the stack trace.
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICECONFIG: {
          if ("layout/activity_device_config_0".equals(tag)) {
            return new ActivityDeviceConfigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAGE: {
          if ("layout/activity_page_0".equals(tag)) {
            return new ActivityPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICELOADING: {
          if ("layout/dialog_device_loading_0".equals(tag)) {
            return new DialogDeviceLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUT: {
          if ("layout/dialog_input_0".equals(tag)) {
            return new DialogInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        // The layout is named fragment_account_binding, so its binding class, built from the
        // layout name plus "BindingImpl", reads FragmentAccountBindingBindingImpl with "Binding"
        // twice; this is the same naming rule as every other case.
        case  LAYOUT_FRAGMENTACCOUNTBINDING: {
          if ("layout/fragment_account_binding_0".equals(tag)) {
            return new FragmentAccountBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDEVICE: {
          if ("layout/fragment_add_device_0".equals(tag)) {
            return new FragmentAddDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSTAFF: {
          if ("layout/fragment_add_staff_0".equals(tag)) {
            return new FragmentAddStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDTIMER: {
          if ("layout/fragment_add_timer_0".equals(tag)) {
            return new FragmentAddTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAMBIENTLIGHT: {
          if ("layout/fragment_ambient_light_0".equals(tag)) {
            return new FragmentAmbientLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ambient_light is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAREA: {
          if ("layout/fragment_area_0".equals(tag)) {
            return new FragmentAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTH: {
          if ("layout/fragment_auth_0".equals(tag)) {
            return new FragmentAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBLEWIFI: {
          if ("layout/fragment_ble_wifi_0".equals(tag)) {
            return new FragmentBleWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ble_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEDETAILS: {
          if ("layout/fragment_device_details_0".equals(tag)) {
            return new FragmentDeviceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICESELECT: {
          if ("layout/fragment_device_select_0".equals(tag)) {
            return new FragmentDeviceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_select is invalid. Received: " + tag);
        }
        // fragment_gaode_map and fragment_google_map are two separate layouts with separate local
        // ids 22 and 23, each needing its own exact tag.
        case  LAYOUT_FRAGMENTGAODEMAP: {
          if ("layout/fragment_gaode_map_0".equals(tag)) {
            return new FragmentGaodeMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gaode_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOOGLEMAP: {
          if ("layout/fragment_google_map_0".equals(tag)) {
            return new FragmentGoogleMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_google_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUP: {
          if ("layout/fragment_group_0".equals(tag)) {
            return new FragmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPDETAILS: {
          if ("layout/fragment_group_details_0".equals(tag)) {
            return new FragmentGroupDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPNAME: {
          if ("layout/fragment_group_name_0".equals(tag)) {
            return new FragmentGroupNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPSELECT: {
          if ("layout/fragment_group_select_0".equals(tag)) {
            return new FragmentGroupSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUPSETTING: {
          if ("layout/fragment_group_setting_0".equals(tag)) {
            return new FragmentGroupSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEVELRESET: {
          if ("layout/fragment_level_reset_0".equals(tag)) {
            return new FragmentLevelResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_level_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTME: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new FragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOILSELECT: {
          if ("layout/fragment_oil_select_0".equals(tag)) {
            return new FragmentOilSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oil_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKLOGIN: {
          if ("layout/fragment_quick_login_0".equals(tag)) {
            return new FragmentQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIMERLIST: {
          if ("layout/fragment_timer_list_0".equals(tag)) {
            return new FragmentTimerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_timer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAMBIENTLIGHTCOLOR: {
          if ("layout/item_ambient_light_color_0".equals(tag)) {
            return new ItemAmbientLightColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ambient_light_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAREA: {
          if ("layout/item_area_0".equals(tag)) {
            return new ItemAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTH: {
          if ("layout/item_auth_0".equals(tag)) {
            return new ItemAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAUTHRECORD: {
          if ("layout/item_auth_record_0".equals(tag)) {
            return new ItemAuthRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_auth_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLESCAN: {
          if ("layout/item_ble_scan_0".equals(tag)) {
            return new ItemBleScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ble_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEFILTER: {
          if ("layout/item_device_filter_0".equals(tag)) {
            return new ItemDeviceFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICELOG: {
          if ("layout/item_device_log_0".equals(tag)) {
            return new ItemDeviceLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEMORE: {
          if ("layout/item_device_more_0".equals(tag)) {
            return new ItemDeviceMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEOPERATION: {
          if ("layout/item_device_operation_0".equals(tag)) {
            return new ItemDeviceOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICESELECT: {
          if ("layout/item_device_select_0".equals(tag)) {
            return new ItemDeviceSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_select is invalid. Received: " + tag);
        }
        // Last case of block 0. Moving it or adding a case after it in this method would break the
        // 50-per-block rule in getDataBinder, because id 51 is routed to the second switch.
        case  LAYOUT_ITEMGROUP: {
          if ("layout/item_group_0".equals(tag)) {
            return new ItemGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group is invalid. Received: " + tag);
        }
    }
    // Reached only if a local id from 1 to 50 had no case here; with all 50 cases present, every
    // id routed to this method ends in a return or a throw above.
    return null;
  }

  /**
   * Same tag-then-construct pattern as internalGetViewDataBinding0, for local ids 51 to 68.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Any id passed here that is not between 51 and 68 matches no case and falls to return null.
    switch(localizedLayoutId) {
        // First case of block 1, local id 51, matching the dispatch (51 - 1) / 50 = 1.
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMME: {
          if ("layout/item_me_0".equals(tag)) {
            return new ItemMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMARTGROUP: {
          if ("layout/item_smart_group_0".equals(tag)) {
            return new ItemSmartGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAFF: {
          if ("layout/item_staff_0".equals(tag)) {
            return new ItemStaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_staff is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMER: {
          if ("layout/item_timer_0".equals(tag)) {
            return new ItemTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOBERENEWED: {
          if ("layout/item_to_be_renewed_0".equals(tag)) {
            return new ItemToBeRenewedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_to_be_renewed is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLESCAN: {
          if ("layout/layout_ble_scan_0".equals(tag)) {
            return new LayoutBleScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ble_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLESTATUS: {
          if ("layout/layout_ble_status_0".equals(tag)) {
            return new LayoutBleStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ble_status is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBLETIPS: {
          if ("layout/layout_ble_tips_0".equals(tag)) {
            return new LayoutBleTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ble_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTELECTRICITY: {
          if ("layout/layout_electricity_0".equals(tag)) {
            return new LayoutElectricityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_electricity is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGEARSTUB: {
          if ("layout/layout_gear_stub_0".equals(tag)) {
            return new LayoutGearStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gear_stub is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEHEADER: {
          if ("layout/layout_home_header_0".equals(tag)) {
            return new LayoutHomeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWIFICONNECT: {
          if ("layout/layout_wifi_connect_0".equals(tag)) {
            return new LayoutWifiConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifi_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAMBIENTLIGHT: {
          if ("layout/popup_ambient_light_0".equals(tag)) {
            return new PopupAmbientLightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_ambient_light is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPAPPVERSION: {
          if ("layout/popup_app_version_0".equals(tag)) {
            return new PopupAppVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_app_version is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDEVICEMORE: {
          if ("layout/popup_device_more_0".equals(tag)) {
            return new PopupDeviceMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_device_more is invalid. Received: " + tag);
        }
        // Highest local id, 68. New layouts up to local id 100 belong after this case in this
        // method.
        case  LAYOUT_WINDOWDEVICEFILTER: {
          if ("layout/window_device_filter_0".equals(tag)) {
            return new WindowDeviceFilterBindingImpl(component, view);
          }
          // As in every case, a mismatched tag throws rather than falling through to the next case
          // or returning null.
          throw new IllegalArgumentException("The tag for window_device_filter is invalid. Received: " + tag);
        }
    }
    // Reached only if a local id routed to block 1 had no case in this switch.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views, where views[0] carries the tag. For
   * every input the shown body ends in return null; the only effect it can have besides that is
   * the RuntimeException for an untagged first view of a known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-id step as the single-view overload, with 0 meaning the layout is
    // not one of this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined; the other entries of views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Mirrors the single-view overload: a recognised layout with an untagged first root is an
        // error, not a null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for recognised layouts whose first view has a tag alike,
    // since no case constructs a binding here.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string such as "layout/item_home_0" to its R.layout id.
   * Returns 0 both for a null tag and for a tag not in the table, so callers cannot tell these two
   * cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first; HashMap would accept a null key, but this keeps the result for
    // null fixed at 0.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys here triggers that nested class's static initializer the
    // first time, so the map is only built when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is required because unboxing a null Integer into the int return would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name stored for a binding-variable id, for example 13 gives "liquidLevel"
   * and 0 gives "_all". Ids outside 0 to 28 return null, which is SparseArray's default for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First access here runs InnerBrLookup's static initializer, so the 29 names are only stored
    // once some id is converted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call holding three further mappers from other modules. Each call
   * builds fresh mapper instances; nothing is cached in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the exact number of adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx data binding library's own mapper for its base adapters, listed alongside the
    // two module mappers that follow.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.vallato.framework.DataBinderMapperImpl());
    result.add(new com.dalnevik.commons.DataBinderMapperImpl());
    // The returned list is a mutable ArrayList; callers may change it without affecting later
    // calls, since each call builds a new one.
    return result;
  }

  /**
   * Holder class for the id-to-name table. As a static nested class it is initialised on first use
   * of sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 29 matches the 29 puts below, keys 0 to 28.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Key 0 maps to "_all"; the other names follow in alphabetical order from 1 to 28, so a new
      // variable inserted alphabetically would shift every later id.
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
      // Last entry, 28. convertBrIdToString returns null for 29 and above.
      sKeys.put(28, "timer");
    }
  }

  /**
   * Holder class for the tag-to-resource-id table used only by getLayoutId. Its 68 keys are the
   * same tag strings the switch methods compare against, so both must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by full tag strings in the form "layout/<name>_0", valued by boxed R.layout ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key here must equal, character for character, the literal in the matching switch
      // case; otherwise getLayoutId and getDataBinder disagree about which tags are valid.
      sKeys.put("layout/activity_account_0", R.layout.activity_account);
      sKeys.put("layout/activity_device_config_0", R.layout.activity_device_config);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_page_0", R.layout.activity_page);
      sKeys.put("layout/activity_scan_0", R.layout.activity_scan);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_device_loading_0", R.layout.dialog_device_loading);
      sKeys.put("layout/dialog_input_0", R.layout.dialog_input);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/fragment_account_binding_0", R.layout.fragment_account_binding);
      sKeys.put("layout/fragment_add_device_0", R.layout.fragment_add_device);
      sKeys.put("layout/fragment_add_staff_0", R.layout.fragment_add_staff);
      sKeys.put("layout/fragment_add_timer_0", R.layout.fragment_add_timer);
      sKeys.put("layout/fragment_ambient_light_0", R.layout.fragment_ambient_light);
      sKeys.put("layout/fragment_area_0", R.layout.fragment_area);
      sKeys.put("layout/fragment_auth_0", R.layout.fragment_auth);
      sKeys.put("layout/fragment_ble_wifi_0", R.layout.fragment_ble_wifi);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_device_details_0", R.layout.fragment_device_details);
      sKeys.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
      sKeys.put("layout/fragment_device_select_0", R.layout.fragment_device_select);
      sKeys.put("layout/fragment_gaode_map_0", R.layout.fragment_gaode_map);
      sKeys.put("layout/fragment_google_map_0", R.layout.fragment_google_map);
      sKeys.put("layout/fragment_group_0", R.layout.fragment_group);
      sKeys.put("layout/fragment_group_details_0", R.layout.fragment_group_details);
      sKeys.put("layout/fragment_group_name_0", R.layout.fragment_group_name);
      sKeys.put("layout/fragment_group_select_0", R.layout.fragment_group_select);
      sKeys.put("layout/fragment_group_setting_0", R.layout.fragment_group_setting);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_level_reset_0", R.layout.fragment_level_reset);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_oil_select_0", R.layout.fragment_oil_select);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_quick_login_0", R.layout.fragment_quick_login);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_timer_list_0", R.layout.fragment_timer_list);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/item_ambient_light_color_0", R.layout.item_ambient_light_color);
      sKeys.put("layout/item_area_0", R.layout.item_area);
      sKeys.put("layout/item_auth_0", R.layout.item_auth);
      sKeys.put("layout/item_auth_record_0", R.layout.item_auth_record);
      sKeys.put("layout/item_ble_scan_0", R.layout.item_ble_scan);
      sKeys.put("layout/item_device_filter_0", R.layout.item_device_filter);
      sKeys.put("layout/item_device_log_0", R.layout.item_device_log);
      sKeys.put("layout/item_device_more_0", R.layout.item_device_more);
      sKeys.put("layout/item_device_operation_0", R.layout.item_device_operation);
      sKeys.put("layout/item_device_select_0", R.layout.item_device_select);
      sKeys.put("layout/item_group_0", R.layout.item_group);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_me_0", R.layout.item_me);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_smart_group_0", R.layout.item_smart_group);
      sKeys.put("layout/item_staff_0", R.layout.item_staff);
      sKeys.put("layout/item_timer_0", R.layout.item_timer);
      sKeys.put("layout/item_to_be_renewed_0", R.layout.item_to_be_renewed);
      sKeys.put("layout/layout_ble_scan_0", R.layout.layout_ble_scan);
      sKeys.put("layout/layout_ble_status_0", R.layout.layout_ble_status);
      sKeys.put("layout/layout_ble_tips_0", R.layout.layout_ble_tips);
      sKeys.put("layout/layout_electricity_0", R.layout.layout_electricity);
      sKeys.put("layout/layout_gear_stub_0", R.layout.layout_gear_stub);
      sKeys.put("layout/layout_home_header_0", R.layout.layout_home_header);
      sKeys.put("layout/layout_wifi_connect_0", R.layout.layout_wifi_connect);
      sKeys.put("layout/popup_ambient_light_0", R.layout.popup_ambient_light);
      sKeys.put("layout/popup_app_version_0", R.layout.popup_app_version);
      sKeys.put("layout/popup_device_more_0", R.layout.popup_device_more);
      // Last of the 68 tag entries, matching LAYOUT_WINDOWDEVICEFILTER's case, the final one in
      // internalGetViewDataBinding1.
      sKeys.put("layout/window_device_filter_0", R.layout.window_device_filter);
    }
  }
}
