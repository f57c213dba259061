/*
 * Declares the typed view holder for the main screen layout, with one final field per identified
 * view, from the drawer layout and side lists to the range colour drawer and grid. Instances come
 * through the static inflate and bind factories, which route into ViewDataBinding with the
 * mainscreen_layout resource. The concrete subclass locates each view and hands it to the
 * protected constructor, after which the fields never change. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.valvador.emq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.welvibex.materialui.widget.SEButton;
import com.welvibex.materialui.widget.SEExpandableListView;
import com.welvibex.materialui.widget.SEImageView;
import com.welvibex.materialui.widget.SETextView;
import com.valvador.emq.R;
import com.valvador.emq.customcomponent.ClickableSlidingDrawer;

public abstract class MainscreenLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final, marked non-null, assigned once in the constructor and refers to a view in
   * the inflated tree.
   */
  @NonNull
  public final TextView addaroom;

  @NonNull
  public final LinearLayout connectedDevice;

  @NonNull
  public final TextView connectedDeviceText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText customroom;

  /**
   * SE-prefixed fields keep their library widget types rather than base Android classes, so
   * callers need no cast.
   */
  @NonNull
  public final SEImageView drawerClose;

  @NonNull
  public final RelativeLayout drawerCloseLayout;

  @NonNull
  public final SETextView drawerHeading;

  /**
   * Top container of the navigation drawer; the implementing subclass fills it from slot 1 of its
   * bindings array.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final SEExpandableListView expRangeColorValues;

  @NonNull
  public final SEButton footerButtonSave;

  @NonNull
  public final RelativeLayout footerView;

  @NonNull
  public final RelativeLayout frameContainerRelative;

  @NonNull
  public final GridView grdColors;

  @NonNull
  public final LinearLayout handle;

  @NonNull
  public final RelativeLayout headerlayout;

  /**
   * The root view: the implementing subclass fills it from slot 0 and clears its tag.
   */
  @NonNull
  public final RelativeLayout homeRelativeLayout;

  @NonNull
  public final SEImageView imgCloseDrawer;

  @NonNull
  public final SEImageView imgRangeSelected;

  @NonNull
  public final ListView listRangeValues;

  @NonNull
  public final ListView listRightSlidermenu;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final LinearLayout rangeLayout;

  @NonNull
  public final NestedScrollView rangeScrollView;

  @NonNull
  public final TextView rangeforall;

  @NonNull
  public final LinearLayout rangeforallLayout;

  @NonNull
  public final RelativeLayout relativeLayoutRight;

  /**
   * Typed as the app's own ClickableSlidingDrawer, so its methods are reachable without casting.
   */
  @NonNull
  public final ClickableSlidingDrawer slidingDrawer;

  @NonNull
  public final TextView smartHomeTitle;

  @NonNull
  public final SETextView txtRangeColorHeaderTitle;

  @NonNull
  public final SETextView txtSelectRangeColor;

  @NonNull
  public final SETextView txtSelectedRoomName;

  @NonNull
  public final View vTopTitleLineDivider;

  @NonNull
  public final SEButton viewprofile;

  @NonNull
  public final Button wiserEdit;

  /**
   * Parameters follow a case-sensitive name sort, not layout order; for example rangeScrollView
   * precedes rangeforall because uppercase sorts first. Each parameter is assigned to the field of
   * the same name, so a subclass must pass views in exactly this order.
   */
  protected MainscreenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addaroom, LinearLayout connectedDevice, TextView connectedDeviceText,
      LinearLayout content, EditText customroom, SEImageView drawerClose,
      RelativeLayout drawerCloseLayout, SETextView drawerHeading, DrawerLayout drawerLayout,
      SEExpandableListView expRangeColorValues, SEButton footerButtonSave,
      RelativeLayout footerView, RelativeLayout frameContainerRelative, GridView grdColors,
      LinearLayout handle, RelativeLayout headerlayout, RelativeLayout homeRelativeLayout,
      SEImageView imgCloseDrawer, SEImageView imgRangeSelected, ListView listRangeValues,
      ListView listRightSlidermenu, ListView listView1, LinearLayout rangeLayout,
      NestedScrollView rangeScrollView, TextView rangeforall, LinearLayout rangeforallLayout,
      RelativeLayout relativeLayoutRight, ClickableSlidingDrawer slidingDrawer,
      TextView smartHomeTitle, SETextView txtRangeColorHeaderTitle, SETextView txtSelectRangeColor,
      SETextView txtSelectedRoomName, View vTopTitleLineDivider, SEButton viewprofile,
      Button wiserEdit) {
    // _localFieldCount tells the base class how many observable fields to track; the implementing
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addaroom = addaroom;
    this.connectedDevice = connectedDevice;
    this.connectedDeviceText = connectedDeviceText;
    this.content = content;
    this.customroom = customroom;
    this.drawerClose = drawerClose;
    this.drawerCloseLayout = drawerCloseLayout;
    this.drawerHeading = drawerHeading;
    this.drawerLayout = drawerLayout;
    this.expRangeColorValues = expRangeColorValues;
    this.footerButtonSave = footerButtonSave;
    this.footerView = footerView;
    this.frameContainerRelative = frameContainerRelative;
    this.grdColors = grdColors;
    this.handle = handle;
    this.headerlayout = headerlayout;
    this.homeRelativeLayout = homeRelativeLayout;
    this.imgCloseDrawer = imgCloseDrawer;
    this.imgRangeSelected = imgRangeSelected;
    this.listRangeValues = listRangeValues;
    this.listRightSlidermenu = listRightSlidermenu;
    this.listView1 = listView1;
    this.rangeLayout = rangeLayout;
    this.rangeScrollView = rangeScrollView;
    this.rangeforall = rangeforall;
    this.rangeforallLayout = rangeforallLayout;
    this.relativeLayoutRight = relativeLayoutRight;
    this.slidingDrawer = slidingDrawer;
    this.smartHomeTitle = smartHomeTitle;
    this.txtRangeColorHeaderTitle = txtRangeColorHeaderTitle;
    this.txtSelectRangeColor = txtSelectRangeColor;
    this.txtSelectedRoomName = txtSelectedRoomName;
    this.vTopTitleLineDivider = vTopTitleLineDivider;
    this.viewprofile = viewprofile;
    this.wiserEdit = wiserEdit;
  }

  @NonNull
  public static MainscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the view is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates mainscreen_layout and returns the binding created for it, typed
    // through the type argument.
    return ViewDataBinding.<MainscreenLayoutBinding>inflateInternal(inflater, R.layout.mainscreen_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainscreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainscreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so no parent layout parameters are applied at
    // inflate time.
    return ViewDataBinding.<MainscreenLayoutBinding>inflateInternal(inflater, R.layout.mainscreen_layout, null, false, component);
  }

  public static MainscreenLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainscreenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for mainscreen_layout, and the result is cast to this
    // type.
    return (MainscreenLayoutBinding)bind(component, view, R.layout.mainscreen_layout);
  }
}
