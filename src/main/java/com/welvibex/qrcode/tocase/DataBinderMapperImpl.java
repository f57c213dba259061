/*
 * Maps this module's layout ids, layout tags and bindable-variable ids to data-binding objects and
 * names, and lists the mappers of the libraries it depends on. Both layout tables are empty. So
 * the binder and layout-id methods answer null or 0 for every input, and the work falls to the
 * mappers returned by collectDependencies. Only the variable-id table is filled, and it mirrors
 * the constants in BR.
 */
package com.welvibex.qrcode.tocase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created with capacity 0 and never filled, so get returns the SparseIntArray default of 0 for
   * any layout id.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty table this test is true for every id, so the method returns null before
    // touching the view. A null result tells the library that this mapper does not own the layout.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    if (view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null instead of failing on views[0].
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0, the not-found value, for a null tag without consulting the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag yields null from the map, and unboxing that null would throw, hence the check
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 25; for example, id 11 gives isChecked.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The list holds six mappers: the library's base adapters first, then five module mappers
    // whose layouts and variables are resolved outside this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.se.module.seeasylabel.DataBinderMapperImpl());
    result.add(new com.se.module.seelectricianlearning.DataBinderMapperImpl());
    result.add(new com.se.module.seelectricianrewards.DataBinderMapperImpl());
    result.add(new com.se.module.sesupport.DataBinderMapperImpl());
    result.add(new com.valvador.emq.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The table sits in a static holder class, so it is built the first time convertBrIdToString
     * reads it. Its 26 entries must match BR one for one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "chooseLanguageDialogViewModel");
      sKeys.put(2, "confirmationDialogViewModel");
      sKeys.put(3, "countryObj");
      sKeys.put(4, "dialog");
      sKeys.put(5, "earnPointDialogViewModel");
      sKeys.put(6, "filterByTopicModel");
      sKeys.put(7, "filterByTopicViewModel");
      sKeys.put(8, "handler");
      sKeys.put(9, "homePageViewModel");
      sKeys.put(10, "invoiceHistoryViewModel");
      sKeys.put(11, "isChecked");
      sKeys.put(12, "learningViewModel");
      sKeys.put(13, "mainActivityViewModel");
      sKeys.put(14, "navigationHostViewModel");
      sKeys.put(15, "pointHistoryViewModel");
      sKeys.put(16, "redemptionViewModel");
      sKeys.put(17, "scratchCardViewModel");
      sKeys.put(18, "searchRetailerViewModel");
      sKeys.put(19, "searchViewModel");
      sKeys.put(20, "uploadInvoiceViewModel");
      sKeys.put(21, "userMobileNumberDialogViewModel");
      sKeys.put(22, "videoDialogViewModel");
      sKeys.put(23, "viewModel");
      sKeys.put(24, "welcomeBonusDialogViewModel");
      sKeys.put(25, "youtubePlayerViewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
