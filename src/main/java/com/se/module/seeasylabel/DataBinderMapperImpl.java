/*
 * Maps this module's twelve data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a small local index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root
 * view's tag against the expected string ending in _0 and constructs the matching BindingImpl.
 * getLayoutId goes the other way, from tag string to layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names a variable id through InnerBrLookup. collectDependencies returns the
 * base adapters mapper as this mapper's single declared dependency.
 */
package com.se.module.seeasylabel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.se.module.seeasylabel.databinding.SeeasylabelAdjustmentInfoBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelDialogBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelDialogPrinterInfoBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentConfirmationDialogBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentDeleteRowDialogBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentGridSetupTutorialDialogBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentGuestUserDialogBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentLabelWarningDialogBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentLoggedInUserDialogBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelFragmentPrintingInstructionsDialogBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelNewGridScreenBindingImpl;
import com.se.module.seeasylabel.databinding.SeeasylabelTakePhotoScreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_SEEASYLABELADJUSTMENTINFO = 1;

  private static final int LAYOUT_SEEASYLABELDIALOG = 2;

  private static final int LAYOUT_SEEASYLABELDIALOGPRINTERINFO = 3;

  private static final int LAYOUT_SEEASYLABELFRAGMENTCONFIRMATIONDIALOG = 4;

  private static final int LAYOUT_SEEASYLABELFRAGMENTDELETEROWDIALOG = 5;

  private static final int LAYOUT_SEEASYLABELFRAGMENTGRIDSETUPTUTORIALDIALOG = 6;

  private static final int LAYOUT_SEEASYLABELFRAGMENTGUESTUSERDIALOG = 7;

  private static final int LAYOUT_SEEASYLABELFRAGMENTLABELWARNINGDIALOG = 8;

  private static final int LAYOUT_SEEASYLABELFRAGMENTLOGGEDINUSERDIALOG = 9;

  private static final int LAYOUT_SEEASYLABELFRAGMENTPRINTINGINSTRUCTIONSDIALOG = 10;

  private static final int LAYOUT_SEEASYLABELNEWGRIDSCREEN = 11;

  private static final int LAYOUT_SEEASYLABELTAKEPHOTOSCREEN = 12;

  /**
   * The capacity of 12 matches the twelve entries put below; keys are R.layout ids and values are
   * the LAYOUT_ constants the switch dispatches on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout needs three matching pieces: an entry here, a case in getDataBinder and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_adjustment_info, LAYOUT_SEEASYLABELADJUSTMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_dialog, LAYOUT_SEEASYLABELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_dialog_printer_info, LAYOUT_SEEASYLABELDIALOGPRINTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_fragment_confirmation_dialog, LAYOUT_SEEASYLABELFRAGMENTCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_fragment_delete_row_dialog, LAYOUT_SEEASYLABELFRAGMENTDELETEROWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_fragment_grid_setup_tutorial_dialog, LAYOUT_SEEASYLABELFRAGMENTGRIDSETUPTUTORIALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_fragment_guest_user_dialog, LAYOUT_SEEASYLABELFRAGMENTGUESTUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_fragment_label_warning_dialog, LAYOUT_SEEASYLABELFRAGMENTLABELWARNINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_fragment_logged_in_user_dialog, LAYOUT_SEEASYLABELFRAGMENTLOGGEDINUSERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_fragment_printing_instructions_dialog, LAYOUT_SEEASYLABELFRAGMENTPRINTINGINSTRUCTIONSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_new_grid_screen, LAYOUT_SEEASYLABELNEWGRIDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seeasylabel_take_photo_screen, LAYOUT_SEEASYLABELTAKEPHOTOSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.seeasylabel_dialog gives 2 and selects the SeeasylabelDialogBindingImpl
    // case; a layout from another module is absent, gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag on the root view tells which layout variant the view came from; a view without a
      // tag cannot be matched and is rejected with RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEEASYLABELADJUSTMENTINFO: {
          // Only the exact _0 string is accepted, compared with equals on the constant, so a tag
          // naming another layout, another suffix or a non-String object throws
          // IllegalArgumentException instead of binding the wrong class.
          if ("layout/seeasylabel_adjustment_info_0".equals(tag)) {
            return new SeeasylabelAdjustmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_adjustment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELDIALOG: {
          if ("layout/seeasylabel_dialog_0".equals(tag)) {
            return new SeeasylabelDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELDIALOGPRINTERINFO: {
          if ("layout/seeasylabel_dialog_printer_info_0".equals(tag)) {
            return new SeeasylabelDialogPrinterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_dialog_printer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELFRAGMENTCONFIRMATIONDIALOG: {
          if ("layout/seeasylabel_fragment_confirmation_dialog_0".equals(tag)) {
            return new SeeasylabelFragmentConfirmationDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_fragment_confirmation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELFRAGMENTDELETEROWDIALOG: {
          if ("layout/seeasylabel_fragment_delete_row_dialog_0".equals(tag)) {
            return new SeeasylabelFragmentDeleteRowDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_fragment_delete_row_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELFRAGMENTGRIDSETUPTUTORIALDIALOG: {
          if ("layout/seeasylabel_fragment_grid_setup_tutorial_dialog_0".equals(tag)) {
            return new SeeasylabelFragmentGridSetupTutorialDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_fragment_grid_setup_tutorial_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELFRAGMENTGUESTUSERDIALOG: {
          if ("layout/seeasylabel_fragment_guest_user_dialog_0".equals(tag)) {
            return new SeeasylabelFragmentGuestUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_fragment_guest_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELFRAGMENTLABELWARNINGDIALOG: {
          if ("layout/seeasylabel_fragment_label_warning_dialog_0".equals(tag)) {
            return new SeeasylabelFragmentLabelWarningDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_fragment_label_warning_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELFRAGMENTLOGGEDINUSERDIALOG: {
          if ("layout/seeasylabel_fragment_logged_in_user_dialog_0".equals(tag)) {
            return new SeeasylabelFragmentLoggedInUserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_fragment_logged_in_user_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELFRAGMENTPRINTINGINSTRUCTIONSDIALOG: {
          if ("layout/seeasylabel_fragment_printing_instructions_dialog_0".equals(tag)) {
            return new SeeasylabelFragmentPrintingInstructionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_fragment_printing_instructions_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELNEWGRIDSCREEN: {
          if ("layout/seeasylabel_new_grid_screen_0".equals(tag)) {
            return new SeeasylabelNewGridScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_new_grid_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_SEEASYLABELTAKEPHOTOSCREEN: {
          if ("layout/seeasylabel_take_photo_screen_0".equals(tag)) {
            return new SeeasylabelTakePhotoScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for seeasylabel_take_photo_screen is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view must carry a tag or RuntimeException is thrown; no case
    // here produces a binding, so the result is null for every input.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // A null tag maps to 0, the same value as an unknown tag, so callers need only one not-found
    // check.
    if (tag == null) {
      return 0;
    }
    // The boxed value is unboxed only after the null check, so a tag missing from the table yields
    // 0 rather than a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, and that null is passed
    // straight back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its one entry, the base adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class this table is built only when convertBrIdToString first touches it;
   * it maps seven names to keys 0 through 6.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "confirmationDialogViewModel");
      sKeys.put(2, "countryObj");
      sKeys.put(3, "dialog");
      sKeys.put(4, "handler");
      sKeys.put(5, "isChecked");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Each tag string maps back to its R.layout id, e.g. "layout/seeasylabel_new_grid_screen_0" to
   * R.layout.seeasylabel_new_grid_screen. As a nested holder class the table is built only on the
   * first getLayoutId call that reaches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/seeasylabel_adjustment_info_0", R.layout.seeasylabel_adjustment_info);
      sKeys.put("layout/seeasylabel_dialog_0", R.layout.seeasylabel_dialog);
      sKeys.put("layout/seeasylabel_dialog_printer_info_0", R.layout.seeasylabel_dialog_printer_info);
      sKeys.put("layout/seeasylabel_fragment_confirmation_dialog_0", R.layout.seeasylabel_fragment_confirmation_dialog);
      sKeys.put("layout/seeasylabel_fragment_delete_row_dialog_0", R.layout.seeasylabel_fragment_delete_row_dialog);
      sKeys.put("layout/seeasylabel_fragment_grid_setup_tutorial_dialog_0", R.layout.seeasylabel_fragment_grid_setup_tutorial_dialog);
      sKeys.put("layout/seeasylabel_fragment_guest_user_dialog_0", R.layout.seeasylabel_fragment_guest_user_dialog);
      sKeys.put("layout/seeasylabel_fragment_label_warning_dialog_0", R.layout.seeasylabel_fragment_label_warning_dialog);
      sKeys.put("layout/seeasylabel_fragment_logged_in_user_dialog_0", R.layout.seeasylabel_fragment_logged_in_user_dialog);
      sKeys.put("layout/seeasylabel_fragment_printing_instructions_dialog_0", R.layout.seeasylabel_fragment_printing_instructions_dialog);
      sKeys.put("layout/seeasylabel_new_grid_screen_0", R.layout.seeasylabel_new_grid_screen);
      sKeys.put("layout/seeasylabel_take_photo_screen_0", R.layout.seeasylabel_take_photo_screen);
    }
  }
}
