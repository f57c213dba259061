/*
 * Binds the saved-grid screen layout: a ConstraintLayout root with a delete-project row, a
 * LinearLayout around the settings area, and two ViewStub placeholders. inflate builds the tree
 * detached, attaches it to a parent only on request, and passes it to bind. bind resolves the five
 * children in order and throws on the first one that is absent. The ViewStub fields refer to the
 * stubs themselves; the binding holds no reference to whatever layout a stub inflates later.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelSavedGridScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteProjectContainer;

  @NonNull
  public final LinearLayout linearlayoutSettingLayoutViewstub;

  /**
   * Once inflated, a ViewStub replaces itself in its parent, so this field then points at a stub
   * that is no longer in the hierarchy; use the view the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub settingLayoutViewstub;

  /**
   * bind requires this stub as well as the other one, so a layout lacking either stub fails
   * binding with a NullPointerException.
   */
  @NonNull
  public final ViewStub settingLayoutViewstubUs;

  @NonNull
  public final TextView txtDeleteProject;

  private SeeasylabelSavedGridScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteProjectContainer,
      @NonNull LinearLayout linearlayoutSettingLayoutViewstub,
      @NonNull ViewStub settingLayoutViewstub, @NonNull ViewStub settingLayoutViewstubUs,
      @NonNull TextView txtDeleteProject) {
    this.rootView = rootView;
    this.deleteProjectContainer = deleteProjectContainer;
    this.linearlayoutSettingLayoutViewstub = linearlayoutSettingLayoutViewstub;
    this.settingLayoutViewstub = settingLayoutViewstub;
    this.settingLayoutViewstubUs = settingLayoutViewstubUs;
    this.txtDeleteProject = txtDeleteProject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelSavedGridScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelSavedGridScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so root is always the screen's own
    // ConstraintLayout and never the parent.
    View root = inflater.inflate(R.layout.seeasylabel_saved_grid_screen, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelSavedGridScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.delete_project_container;
      LinearLayout deleteProjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteProjectContainer == null) {
        break missingId;
      }

      id = R.id.linearlayout_setting_layout_viewstub;
      LinearLayout linearlayoutSettingLayoutViewstub = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSettingLayoutViewstub == null) {
        break missingId;
      }

      id = R.id.setting_layout_viewstub;
      // Binding must happen before either stub is inflated. Afterwards the stub is gone from the
      // tree, so this lookup fails unless the inflated layout reuses the id, and bind throws.
      ViewStub settingLayoutViewstub = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutViewstub == null) {
        break missingId;
      }

      id = R.id.setting_layout_viewstub_us;
      ViewStub settingLayoutViewstubUs = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutViewstubUs == null) {
        break missingId;
      }

      id = R.id.txt_delete_project;
      TextView txtDeleteProject = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteProject == null) {
        break missingId;
      }

      return new SeeasylabelSavedGridScreenBinding((ConstraintLayout) rootView,
          deleteProjectContainer, linearlayoutSettingLayoutViewstub, settingLayoutViewstub,
          settingLayoutViewstubUs, txtDeleteProject);
    }
    // id holds the lookup that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
