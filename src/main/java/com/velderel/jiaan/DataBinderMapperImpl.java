/*
 * Maps Android layout resource ids and root-view tags to data binding classes for sixteen layouts.
 * A static table turns each layout resource id into a local constant from 1 to 16. getDataBinder
 * switches on that constant, checks that the view's tag equals the expected "layout/<name>_0"
 * string, and constructs the matching binding. getLayoutId maps a tag string back to a resource
 * id, and convertBrIdToString maps a binding id to its name, each through a nested holder class.
 * collectDependencies returns fresh mappers from two other modules.
 */
package com.velderel.jiaan;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.velderel.jiaan.databinding.ActivityMealwaitingBindingImpl;
import com.velderel.jiaan.databinding.BeginToolbarBindingImpl;
import com.velderel.jiaan.databinding.BtnRenterSubmitBindingImpl;
import com.velderel.jiaan.databinding.BtnSubmitBindingImpl;
import com.velderel.jiaan.databinding.ContainerBindingImpl;
import com.velderel.jiaan.databinding.DialogOrderPayBindingImpl;
import com.velderel.jiaan.databinding.DialogTczcBindingImpl;
import com.velderel.jiaan.databinding.FragmentFollowingBindingImpl;
import com.velderel.jiaan.databinding.FragmentOvertbeginBindingImpl;
import com.velderel.jiaan.databinding.FragmentPayorderdetailBindingImpl;
import com.velderel.jiaan.databinding.FragmentPictureBindingImpl;
import com.velderel.jiaan.databinding.IncludeFollowingMainContainerBindingImpl;
import com.velderel.jiaan.databinding.IncludePayDataBindingImpl;
import com.velderel.jiaan.databinding.IncludeTaocaninfoBindingImpl;
import com.velderel.jiaan.databinding.LayoutCustomDialogBindingImpl;
import com.velderel.jiaan.databinding.RenterToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings only for this package's layouts; any other id leads to a null result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * has to keep meaning "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYMEALWAITING = 1;

  private static final int LAYOUT_BEGINTOOLBAR = 2;

  private static final int LAYOUT_BTNRENTERSUBMIT = 3;

  private static final int LAYOUT_BTNSUBMIT = 4;

  private static final int LAYOUT_CONTAINER = 5;

  private static final int LAYOUT_DIALOGORDERPAY = 6;

  private static final int LAYOUT_DIALOGTCZC = 7;

  private static final int LAYOUT_FRAGMENTFOLLOWING = 8;

  private static final int LAYOUT_FRAGMENTOVERTBEGIN = 9;

  private static final int LAYOUT_FRAGMENTPAYORDERDETAIL = 10;

  private static final int LAYOUT_FRAGMENTPICTURE = 11;

  private static final int LAYOUT_INCLUDEFOLLOWINGMAINCONTAINER = 12;

  private static final int LAYOUT_INCLUDEPAYDATA = 13;

  private static final int LAYOUT_INCLUDETAOCANINFO = 14;

  private static final int LAYOUT_LAYOUTCUSTOMDIALOG = 15;

  private static final int LAYOUT_RENTERTOOLBAR = 16;

  /**
   * Sized for the sixteen layouts, it maps a resource id from R.layout to the local constant that
   * getDataBinder switches on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once when the class loads. Each resource id must map to a distinct constant that has
    // a case in getDataBinder, or that layout silently falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.activity_mealwaiting, LAYOUT_ACTIVITYMEALWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.begin_toolbar, LAYOUT_BEGINTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.btn_renter_submit, LAYOUT_BTNRENTERSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.btn_submit, LAYOUT_BTNSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.container, LAYOUT_CONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.dialog_order_pay, LAYOUT_DIALOGORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.dialog_tczc, LAYOUT_DIALOGTCZC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.fragment_following, LAYOUT_FRAGMENTFOLLOWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.fragment_overtbegin, LAYOUT_FRAGMENTOVERTBEGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.fragment_payorderdetail, LAYOUT_FRAGMENTPAYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.fragment_picture, LAYOUT_FRAGMENTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.include_following_main_container, LAYOUT_INCLUDEFOLLOWINGMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.include_pay_data, LAYOUT_INCLUDEPAYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.include_taocaninfo, LAYOUT_INCLUDETAOCANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.layout_custom_dialog, LAYOUT_LAYOUTCUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velderel.jiaan.R.layout.renter_toolbar, LAYOUT_RENTERTOOLBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered id, such as a layout from another module, the lookup yields 0, the if is
    // skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so unregistered layouts never
      // need a tag.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag throws instead of returning null, which
      // makes it a hard error rather than "not mine".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one exact tag string for its layout, compared with equals. Any
      // other tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMEALWAITING: {
          // Example: layoutId R.layout.activity_mealwaiting gives local id 1. The tag must be
          // exactly "layout/activity_mealwaiting_0" to get an ActivityMealwaitingBindingImpl.
          if ("layout/activity_mealwaiting_0".equals(tag)) {
            return new ActivityMealwaitingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mealwaiting is invalid. Received: " + tag);
        }
        case  LAYOUT_BEGINTOOLBAR: {
          if ("layout/begin_toolbar_0".equals(tag)) {
            return new BeginToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for begin_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BTNRENTERSUBMIT: {
          if ("layout/btn_renter_submit_0".equals(tag)) {
            return new BtnRenterSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btn_renter_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_BTNSUBMIT: {
          if ("layout/btn_submit_0".equals(tag)) {
            return new BtnSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btn_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTAINER: {
          if ("layout/container_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for container is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERPAY: {
          if ("layout/dialog_order_pay_0".equals(tag)) {
            return new DialogOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTCZC: {
          if ("layout/dialog_tczc_0".equals(tag)) {
            return new DialogTczcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tczc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWING: {
          if ("layout/fragment_following_0".equals(tag)) {
            return new FragmentFollowingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_following is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERTBEGIN: {
          if ("layout/fragment_overtbegin_0".equals(tag)) {
            return new FragmentOvertbeginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overtbegin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYORDERDETAIL: {
          if ("layout/fragment_payorderdetail_0".equals(tag)) {
            return new FragmentPayorderdetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payorderdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICTURE: {
          if ("layout/fragment_picture_0".equals(tag)) {
            return new FragmentPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEFOLLOWINGMAINCONTAINER: {
          if ("layout/include_following_main_container_0".equals(tag)) {
            return new IncludeFollowingMainContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_following_main_container is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPAYDATA: {
          if ("layout/include_pay_data_0".equals(tag)) {
            return new IncludePayDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_pay_data is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETAOCANINFO: {
          if ("layout/include_taocaninfo_0".equals(tag)) {
            return new IncludeTaocaninfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_taocaninfo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMDIALOG: {
          if ("layout/layout_custom_dialog_0".equals(tag)) {
            return new LayoutCustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RENTERTOOLBAR: {
          if ("layout/renter_toolbar_0".equals(tag)) {
            return new RenterToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for renter_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids the lookup does not know. All sixteen registered constants have a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local lookup as the single-view overload; 0 again means the layout is not
    // registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      // Even when the tag is present, control then falls to the final return null, because this
      // overload builds no binding for any layout here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup.sKeys loads that holder class on first use, so its map is built
    // only when a tag lookup happens. Example: "layout/container_0" yields R.layout.container.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing; an unknown tag such as "layout/foo_0" gives null here
    // and 0 is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 or 1 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list and new mapper instances on every call; capacity 2 matches the two entries
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class loaded on first access to sKeys, so the id-to-name table costs nothing until
   * convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys and names must stay in step with the BR constants: _all is 0 and viewModule is 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModule");
    }
  }

  /**
   * Holder class for the reverse direction, tag string to layout resource id, loaded lazily on
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the sixteen tag strings registered below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each key must be exactly the string the matching case in getDataBinder compares against.
      // If they differ, getLayoutId can report a layout whose tag getDataBinder then rejects.
      sKeys.put("layout/activity_mealwaiting_0", com.velderel.jiaan.R.layout.activity_mealwaiting);
      sKeys.put("layout/begin_toolbar_0", com.velderel.jiaan.R.layout.begin_toolbar);
      sKeys.put("layout/btn_renter_submit_0", com.velderel.jiaan.R.layout.btn_renter_submit);
      sKeys.put("layout/btn_submit_0", com.velderel.jiaan.R.layout.btn_submit);
      sKeys.put("layout/container_0", com.velderel.jiaan.R.layout.container);
      sKeys.put("layout/dialog_order_pay_0", com.velderel.jiaan.R.layout.dialog_order_pay);
      sKeys.put("layout/dialog_tczc_0", com.velderel.jiaan.R.layout.dialog_tczc);
      sKeys.put("layout/fragment_following_0", com.velderel.jiaan.R.layout.fragment_following);
      sKeys.put("layout/fragment_overtbegin_0", com.velderel.jiaan.R.layout.fragment_overtbegin);
      sKeys.put("layout/fragment_payorderdetail_0", com.velderel.jiaan.R.layout.fragment_payorderdetail);
      sKeys.put("layout/fragment_picture_0", com.velderel.jiaan.R.layout.fragment_picture);
      sKeys.put("layout/include_following_main_container_0", com.velderel.jiaan.R.layout.include_following_main_container);
      sKeys.put("layout/include_pay_data_0", com.velderel.jiaan.R.layout.include_pay_data);
      sKeys.put("layout/include_taocaninfo_0", com.velderel.jiaan.R.layout.include_taocaninfo);
      sKeys.put("layout/layout_custom_dialog_0", com.velderel.jiaan.R.layout.layout_custom_dialog);
      sKeys.put("layout/renter_toolbar_0", com.velderel.jiaan.R.layout.renter_toolbar);
    }
  }
}
