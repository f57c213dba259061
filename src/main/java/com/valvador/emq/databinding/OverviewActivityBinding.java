/*
 * Holds typed references to the views of the overview_activity layout, along with the variables
 * that layout binds to: a presenter, four boolean flags and thirteen nullable strings for
 * discounts, prices and totals. Callers get an instance only through the static inflate or bind
 * factories, which build the view tree or attach to an existing one. Values are then pushed in
 * through the abstract setters, which a concrete subclass implements. The getters return whatever
 * those setters last stored in the protected fields. The view fields are final and are assigned
 * once in the constructor, so the same objects stay valid for the life of the binding.
 */
package com.valvador.emq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvibex.materialui.widget.SEButton;
import com.valvador.emq.R;
import com.valvador.emq.activity.overview.OverviewActivity;

/**
 * Abstract because the setters are left to a subclass that knows how to turn each stored value
 * into view updates, while this class owns the shared state and the factories.
 */
public abstract class OverviewActivityBinding extends ViewDataBinding {
  /**
   * Each public view field is marked non-null, so callers can use it without checks once a factory
   * has returned.
   */
  @NonNull
  public final RelativeLayout homeRelativeLayout;

  @NonNull
  public final RelativeLayout layoutTotal;

  /**
   * Only the Op, Swb, Vat, Vdi and Wd groups have an editable discount field; the Lb, Misc, Ev and
   * Total groups do not.
   */
  @NonNull
  public final EditText overviewGroupEditDiscountOp;

  @NonNull
  public final EditText overviewGroupEditDiscountSwb;

  @NonNull
  public final EditText overviewGroupEditDiscountVat;

  @NonNull
  public final EditText overviewGroupEditDiscountVdi;

  @NonNull
  public final EditText overviewGroupEditDiscountWd;

  /**
   * Image containers exist for seven groups, but there are none for Ev or Total, so code that
   * loops over groups must skip those two.
   */
  @NonNull
  public final RelativeLayout overviewGroupImageLayoutLb;

  @NonNull
  public final RelativeLayout overviewGroupImageLayoutMisc;

  @NonNull
  public final RelativeLayout overviewGroupImageLayoutOp;

  @NonNull
  public final RelativeLayout overviewGroupImageLayoutSwb;

  @NonNull
  public final RelativeLayout overviewGroupImageLayoutVat;

  @NonNull
  public final RelativeLayout overviewGroupImageLayoutVdi;

  @NonNull
  public final RelativeLayout overviewGroupImageLayoutWd;

  /**
   * The Info arrow has no matching group layout, price or title field, unlike the other Next
   * images.
   */
  @NonNull
  public final ImageView overviewGroupImageNextInfo;

  @NonNull
  public final ImageView overviewGroupImageNextLb;

  @NonNull
  public final ImageView overviewGroupImageNextMisc;

  @NonNull
  public final ImageView overviewGroupImageNextOp;

  @NonNull
  public final ImageView overviewGroupImageNextSwb;

  @NonNull
  public final ImageView overviewGroupImageNextVat;

  @NonNull
  public final ImageView overviewGroupImageNextVdi;

  @NonNull
  public final ImageView overviewGroupImageNextWd;

  /**
   * Group rows cover nine groups: Ev, Lb, Misc, Op, Swb, Total, Vat, Vdi and Wd. The price and
   * title fields below follow the same nine.
   */
  @NonNull
  public final RelativeLayout overviewGroupLayoutEv;

  @NonNull
  public final RelativeLayout overviewGroupLayoutLb;

  @NonNull
  public final RelativeLayout overviewGroupLayoutMisc;

  @NonNull
  public final RelativeLayout overviewGroupLayoutOp;

  @NonNull
  public final RelativeLayout overviewGroupLayoutSwb;

  @NonNull
  public final RelativeLayout overviewGroupLayoutTotal;

  @NonNull
  public final RelativeLayout overviewGroupLayoutVat;

  @NonNull
  public final RelativeLayout overviewGroupLayoutVdi;

  @NonNull
  public final RelativeLayout overviewGroupLayoutWd;

  @NonNull
  public final TextView overviewGroupPriceEv;

  @NonNull
  public final TextView overviewGroupPriceLb;

  @NonNull
  public final TextView overviewGroupPriceMisc;

  @NonNull
  public final TextView overviewGroupPriceOp;

  @NonNull
  public final TextView overviewGroupPriceSwb;

  @NonNull
  public final TextView overviewGroupPriceTotal;

  @NonNull
  public final TextView overviewGroupPriceVat;

  @NonNull
  public final TextView overviewGroupPriceVdi;

  @NonNull
  public final TextView overviewGroupPriceWd;

  @NonNull
  public final TextView overviewGroupTitleEv;

  @NonNull
  public final TextView overviewGroupTitleLb;

  @NonNull
  public final TextView overviewGroupTitleMisc;

  @NonNull
  public final TextView overviewGroupTitleOp;

  @NonNull
  public final TextView overviewGroupTitleSwb;

  @NonNull
  public final TextView overviewGroupTitleTotal;

  @NonNull
  public final TextView overviewGroupTitleVat;

  @NonNull
  public final TextView overviewGroupTitleVdi;

  @NonNull
  public final TextView overviewGroupTitleWd;

  @NonNull
  public final TextView priceHeader;

  /**
   * A custom button class rather than a platform widget, so the layout must declare this exact
   * type for the cast in the constructor to hold.
   */
  @NonNull
  public final SEButton saveButton;

  /**
   * This is the view. The string setter named setTotalPrice writes mTotalPrice and does not touch
   * this field directly.
   */
  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final View viewTopLineBorder;

  @Bindable
  protected OverviewActivity mPresenter;

  /**
   * These four flags default to false in Java until their setters run, so any view that depends on
   * them starts in the false state.
   */
  @Bindable
  protected boolean mIsCurrencyVisible;

  @Bindable
  protected boolean mIsSwbAvailable;

  @Bindable
  protected boolean mIsWdAvailable;

  @Bindable
  protected boolean mIsVDIAvailable;

  /**
   * The discount and percentage values are kept as strings, so any number formatting or parsing
   * happens outside this class.
   */
  @Bindable
  protected String mVdiDiscount;

  @Bindable
  protected String mSwbDiscount;

  @Bindable
  protected String mWdDiscount;

  @Bindable
  protected String mVatPercentage;

  /**
   * The price strings are kept separate from the price TextViews. The setters decide how each
   * string reaches a view.
   */
  @Bindable
  protected String mVdiPrice;

  @Bindable
  protected String mSwbPrice;

  @Bindable
  protected String mWdPrice;

  @Bindable
  protected String mAmPrice;

  @Bindable
  protected String mLabourPrice;

  @Bindable
  protected String mMiscPrice;

  /**
   * The total without VAT, the VAT amount and the total are stored as three separate strings.
   * Nothing here derives one from the others, so the caller must keep them consistent.
   */
  @Bindable
  protected String mTotalWithoutVatPrice;

  @Bindable
  protected String mVatPrice;

  @Bindable
  protected String mTotalPrice;

  /**
   * The view arguments must be passed in the same order as the fields they fill. Two views of the
   * same type, such as two TextViews, could be swapped without any compile error.
   */
  protected OverviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout homeRelativeLayout, RelativeLayout layoutTotal,
      EditText overviewGroupEditDiscountOp, EditText overviewGroupEditDiscountSwb,
      EditText overviewGroupEditDiscountVat, EditText overviewGroupEditDiscountVdi,
      EditText overviewGroupEditDiscountWd, RelativeLayout overviewGroupImageLayoutLb,
      RelativeLayout overviewGroupImageLayoutMisc, RelativeLayout overviewGroupImageLayoutOp,
      RelativeLayout overviewGroupImageLayoutSwb, RelativeLayout overviewGroupImageLayoutVat,
      RelativeLayout overviewGroupImageLayoutVdi, RelativeLayout overviewGroupImageLayoutWd,
      ImageView overviewGroupImageNextInfo, ImageView overviewGroupImageNextLb,
      ImageView overviewGroupImageNextMisc, ImageView overviewGroupImageNextOp,
      ImageView overviewGroupImageNextSwb, ImageView overviewGroupImageNextVat,
      ImageView overviewGroupImageNextVdi, ImageView overviewGroupImageNextWd,
      RelativeLayout overviewGroupLayoutEv, RelativeLayout overviewGroupLayoutLb,
      RelativeLayout overviewGroupLayoutMisc, RelativeLayout overviewGroupLayoutOp,
      RelativeLayout overviewGroupLayoutSwb, RelativeLayout overviewGroupLayoutTotal,
      RelativeLayout overviewGroupLayoutVat, RelativeLayout overviewGroupLayoutVdi,
      RelativeLayout overviewGroupLayoutWd, TextView overviewGroupPriceEv, TextView overviewGroupPriceLb,
      TextView overviewGroupPriceMisc, TextView overviewGroupPriceOp, TextView overviewGroupPriceSwb,
      TextView overviewGroupPriceTotal, TextView overviewGroupPriceVat, TextView overviewGroupPriceVdi,
      TextView overviewGroupPriceWd, TextView overviewGroupTitleEv, TextView overviewGroupTitleLb,
      TextView overviewGroupTitleMisc, TextView overviewGroupTitleOp, TextView overviewGroupTitleSwb,
      TextView overviewGroupTitleTotal, TextView overviewGroupTitleVat, TextView overviewGroupTitleVdi,
      TextView overviewGroupTitleWd, TextView priceHeader, SEButton saveButton, TextView totalPrice,
      View viewTopLineBorder) {
    // The base class is set up first with the component, the root view and the number of tracked
    // observable fields. Only after that are the final view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRelativeLayout = homeRelativeLayout;
    this.layoutTotal = layoutTotal;
    this.overviewGroupEditDiscountOp = overviewGroupEditDiscountOp;
    this.overviewGroupEditDiscountSwb = overviewGroupEditDiscountSwb;
    this.overviewGroupEditDiscountVat = overviewGroupEditDiscountVat;
    this.overviewGroupEditDiscountVdi = overviewGroupEditDiscountVdi;
    this.overviewGroupEditDiscountWd = overviewGroupEditDiscountWd;
    this.overviewGroupImageLayoutLb = overviewGroupImageLayoutLb;
    this.overviewGroupImageLayoutMisc = overviewGroupImageLayoutMisc;
    this.overviewGroupImageLayoutOp = overviewGroupImageLayoutOp;
    this.overviewGroupImageLayoutSwb = overviewGroupImageLayoutSwb;
    this.overviewGroupImageLayoutVat = overviewGroupImageLayoutVat;
    this.overviewGroupImageLayoutVdi = overviewGroupImageLayoutVdi;
    this.overviewGroupImageLayoutWd = overviewGroupImageLayoutWd;
    this.overviewGroupImageNextInfo = overviewGroupImageNextInfo;
    this.overviewGroupImageNextLb = overviewGroupImageNextLb;
    this.overviewGroupImageNextMisc = overviewGroupImageNextMisc;
    this.overviewGroupImageNextOp = overviewGroupImageNextOp;
    this.overviewGroupImageNextSwb = overviewGroupImageNextSwb;
    this.overviewGroupImageNextVat = overviewGroupImageNextVat;
    this.overviewGroupImageNextVdi = overviewGroupImageNextVdi;
    this.overviewGroupImageNextWd = overviewGroupImageNextWd;
    this.overviewGroupLayoutEv = overviewGroupLayoutEv;
    this.overviewGroupLayoutLb = overviewGroupLayoutLb;
    this.overviewGroupLayoutMisc = overviewGroupLayoutMisc;
    this.overviewGroupLayoutOp = overviewGroupLayoutOp;
    this.overviewGroupLayoutSwb = overviewGroupLayoutSwb;
    this.overviewGroupLayoutTotal = overviewGroupLayoutTotal;
    this.overviewGroupLayoutVat = overviewGroupLayoutVat;
    this.overviewGroupLayoutVdi = overviewGroupLayoutVdi;
    this.overviewGroupLayoutWd = overviewGroupLayoutWd;
    this.overviewGroupPriceEv = overviewGroupPriceEv;
    this.overviewGroupPriceLb = overviewGroupPriceLb;
    this.overviewGroupPriceMisc = overviewGroupPriceMisc;
    this.overviewGroupPriceOp = overviewGroupPriceOp;
    this.overviewGroupPriceSwb = overviewGroupPriceSwb;
    this.overviewGroupPriceTotal = overviewGroupPriceTotal;
    this.overviewGroupPriceVat = overviewGroupPriceVat;
    this.overviewGroupPriceVdi = overviewGroupPriceVdi;
    this.overviewGroupPriceWd = overviewGroupPriceWd;
    this.overviewGroupTitleEv = overviewGroupTitleEv;
    this.overviewGroupTitleLb = overviewGroupTitleLb;
    this.overviewGroupTitleMisc = overviewGroupTitleMisc;
    this.overviewGroupTitleOp = overviewGroupTitleOp;
    this.overviewGroupTitleSwb = overviewGroupTitleSwb;
    this.overviewGroupTitleTotal = overviewGroupTitleTotal;
    this.overviewGroupTitleVat = overviewGroupTitleVat;
    this.overviewGroupTitleVdi = overviewGroupTitleVdi;
    this.overviewGroupTitleWd = overviewGroupTitleWd;
    this.priceHeader = priceHeader;
    this.saveButton = saveButton;
    this.totalPrice = totalPrice;
    this.viewTopLineBorder = viewTopLineBorder;
  }

  /**
   * Accepts null, which clears the presenter. Any handler in the layout that goes through it would
   * then have nothing to call.
   */
  public abstract void setPresenter(@Nullable OverviewActivity presenter);

  /**
   * Each boolean setter takes a primitive, so these flags can never be null, unlike the string
   * values.
   */
  public abstract void setIsCurrencyVisible(boolean isCurrencyVisible);

  public abstract void setIsSwbAvailable(boolean isSwbAvailable);

  public abstract void setIsWdAvailable(boolean isWdAvailable);

  public abstract void setIsVDIAvailable(boolean isVDIAvailable);

  /**
   * Each string setter accepts null. The matching getter returns null afterwards, and the view's
   * treatment of null is left to the implementation.
   */
  public abstract void setVdiDiscount(@Nullable String vdiDiscount);

  public abstract void setSwbDiscount(@Nullable String swbDiscount);

  public abstract void setWdDiscount(@Nullable String wdDiscount);

  public abstract void setVatPercentage(@Nullable String vatPercentage);

  public abstract void setVdiPrice(@Nullable String vdiPrice);

  public abstract void setSwbPrice(@Nullable String swbPrice);

  public abstract void setWdPrice(@Nullable String wdPrice);

  public abstract void setAmPrice(@Nullable String amPrice);

  public abstract void setLabourPrice(@Nullable String labourPrice);

  public abstract void setMiscPrice(@Nullable String miscPrice);

  public abstract void setTotalWithoutVatPrice(@Nullable String totalWithoutVatPrice);

  public abstract void setVatPrice(@Nullable String vatPrice);

  public abstract void setTotalPrice(@Nullable String totalPrice);

  /**
   * The getters only read the protected fields. They reflect the last value set, not what the user
   * may have typed into an EditText.
   */
  public boolean getIsCurrencyVisible() {
    return mIsCurrencyVisible;
  }

  public boolean getIsSwbAvailable() {
    return mIsSwbAvailable;
  }

  public boolean getIsWdAvailable() {
    return mIsWdAvailable;
  }

  public boolean getIsVDIAvailable() {
    return mIsVDIAvailable;
  }

  /**
   * The result is null until setVdiDiscount is called with a non-null value.
   */
  @Nullable
  public String getVdiDiscount() {
    return mVdiDiscount;
  }

  @Nullable
  public String getSwbDiscount() {
    return mSwbDiscount;
  }

  @Nullable
  public String getWdDiscount() {
    return mWdDiscount;
  }

  @Nullable
  public String getVatPercentage() {
    return mVatPercentage;
  }

  @Nullable
  public String getVdiPrice() {
    return mVdiPrice;
  }

  @Nullable
  public String getSwbPrice() {
    return mSwbPrice;
  }

  @Nullable
  public String getWdPrice() {
    return mWdPrice;
  }

  @Nullable
  public String getAmPrice() {
    return mAmPrice;
  }

  @Nullable
  public String getLabourPrice() {
    return mLabourPrice;
  }

  @Nullable
  public String getMiscPrice() {
    return mMiscPrice;
  }

  @Nullable
  public String getTotalWithoutVatPrice() {
    return mTotalWithoutVatPrice;
  }

  @Nullable
  public String getVatPrice() {
    return mVatPrice;
  }

  @Nullable
  public String getTotalPrice() {
    return mTotalPrice;
  }

  /**
   * The presenter getter comes after the value getters but behaves the same way: it returns the
   * last stored reference or null.
   */
  @Nullable
  public OverviewActivity getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component, then inflates overview_activity under root. When
   * attachToRoot is true, the new tree is added to root as it is inflated.
   */
  @NonNull
  public static OverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end here or in the two-argument variant, which passes the layout id to the
   * base inflateInternal. The cast to this type holds only if overview_activity is the layout
   * bound to this class.
   */
  @Deprecated
  @NonNull
  public static OverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverviewActivityBinding>inflateInternal(inflater, R.layout.overview_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout params from a future parent are not applied at inflate
   * time.
   */
  @NonNull
  public static OverviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument path, but with root fixed to null and attachToRoot fixed to false.
   */
  @Deprecated
  @NonNull
  public static OverviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverviewActivityBinding>inflateInternal(inflater, R.layout.overview_activity, null, false, component);
  }

  /**
   * Binds a view tree that was already inflated from overview_activity, using the default
   * component, instead of creating new views.
   */
  public static OverviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Calls the base class's static bind with the layout id and casts the result. Passing a view
   * from a different layout does not give a usable binding of this type.
   */
  @Deprecated
  public static OverviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverviewActivityBinding)bind(component, view, R.layout.overview_activity);
  }
}
