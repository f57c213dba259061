/*
 * Maps five of the app's layout resources to their binding classes, and maps binding variable ids
 * to their names. getDataBinder turns a layout resource id into a local code from 1 to 5 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is exactly "layout/<name>_0"
 * and builds the matching binding. getLayoutId goes the other way, from such a tag back to the
 * resource id, through InnerLayoutIdLookup. All lookup tables are static, filled once in static
 * initializers and only read afterwards, so the tag strings in the switch and in
 * InnerLayoutIdLookup must stay identical.
 */
package com.valvador.emq;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvador.emq.databinding.LayoutRangeItemBindingImpl;
import com.valvador.emq.databinding.LayoutRowRangeItemBindingImpl;
import com.valvador.emq.databinding.MainscreenLayoutBindingImpl;
import com.valvador.emq.databinding.OverviewActivityBindingImpl;
import com.valvador.emq.databinding.WidgetNumberPickerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_LAYOUTRANGEITEM = 1;

  private static final int LAYOUT_LAYOUTROWRANGEITEM = 2;

  private static final int LAYOUT_MAINSCREENLAYOUT = 3;

  private static final int LAYOUT_OVERVIEWACTIVITY = 4;

  private static final int LAYOUT_WIDGETNUMBERPICKERLAYOUT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvador.emq.R.layout.layout_range_item, LAYOUT_LAYOUTRANGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvador.emq.R.layout.layout_row_range_item, LAYOUT_LAYOUTROWRANGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvador.emq.R.layout.mainscreen_layout, LAYOUT_MAINSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvador.emq.R.layout.overview_activity, LAYOUT_OVERVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valvador.emq.R.layout.widget_number_picker_layout, LAYOUT_WIDGETNUMBERPICKERLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means layoutId is none of the five layouts, and the method falls through to
    // return null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a binding class, so it
      // fails with a RuntimeException rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only its own tag. For example, R.layout.mainscreen_layout gives code
        // 3, and the tag "layout/mainscreen_layout_0" yields a MainscreenLayoutBindingImpl, while
        // any other tag throws IllegalArgumentException naming the tag received.
        case  LAYOUT_LAYOUTRANGEITEM: {
          if ("layout/layout_range_item_0".equals(tag)) {
            return new LayoutRangeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_range_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTROWRANGEITEM: {
          if ("layout/layout_row_range_item_0".equals(tag)) {
            return new LayoutRowRangeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_row_range_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSCREENLAYOUT: {
          if ("layout/mainscreen_layout_0".equals(tag)) {
            return new MainscreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mainscreen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OVERVIEWACTIVITY: {
          if ("layout/overview_activity_0".equals(tag)) {
            return new OverviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for overview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETNUMBERPICKERLAYOUT: {
          if ("layout/widget_number_picker_layout_0".equals(tag)) {
            return new WidgetNumberPickerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_number_picker_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no first view to read a tag from, so null is returned at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag is checked for null; every call that does not
    // throw ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from InnerLayoutIdLookup both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for ids outside 0 to 21, so an unknown id yields null rather than
    // an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding a new base adapters mapper is built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Id 0 is "_all" and ids 1 to 21 follow the variable names in alphabetical order, 22 entries
     * in all, matching the capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(22);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "amPrice");
      sKeys.put(2, "isCurrencyVisible");
      sKeys.put(3, "isSwbAvailable");
      sKeys.put(4, "isVDIAvailable");
      sKeys.put(5, "isWdAvailable");
      sKeys.put(6, "labourPrice");
      sKeys.put(7, "miscPrice");
      sKeys.put(8, "presenter");
      sKeys.put(9, "range");
      sKeys.put(10, "rangeTitle");
      sKeys.put(11, "selectedRangeModel");
      sKeys.put(12, "swbDiscount");
      sKeys.put(13, "swbPrice");
      sKeys.put(14, "totalPrice");
      sKeys.put(15, "totalWithoutVatPrice");
      sKeys.put(16, "vatPercentage");
      sKeys.put(17, "vatPrice");
      sKeys.put(18, "vdiDiscount");
      sKeys.put(19, "vdiPrice");
      sKeys.put(20, "wdDiscount");
      sKeys.put(21, "wdPrice");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: each key is the exact tag a case accepts,
     * and each value is that case's R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/layout_range_item_0", com.valvador.emq.R.layout.layout_range_item);
      sKeys.put("layout/layout_row_range_item_0", com.valvador.emq.R.layout.layout_row_range_item);
      sKeys.put("layout/mainscreen_layout_0", com.valvador.emq.R.layout.mainscreen_layout);
      sKeys.put("layout/overview_activity_0", com.valvador.emq.R.layout.overview_activity);
      sKeys.put("layout/widget_number_picker_layout_0", com.valvador.emq.R.layout.widget_number_picker_layout);
    }
  }
}
