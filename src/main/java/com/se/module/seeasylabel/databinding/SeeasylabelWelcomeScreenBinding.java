/*
 * Binds the welcome screen layout by inflating it, finding its five required child views and
 * keeping them as public fields: the create-project button and its container, the project list, a
 * separator and a title. Both inflate overloads end in bind. bind either returns a binding holding
 * every view or throws if any view is absent, so a built instance never has a null field. getRoot
 * returns the layout's top-level RelativeLayout.
 */
package com.se.module.seeasylabel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.seeasylabel.R;

public final class SeeasylabelWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreerProjet;

  @NonNull
  public final RelativeLayout createProjectContainer;

  @NonNull
  public final RecyclerView recyclerviewProjectList;

  @NonNull
  public final View titleListSeparation;

  @NonNull
  public final TextView welcomeScreenTitle;

  private SeeasylabelWelcomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreerProjet, @NonNull RelativeLayout createProjectContainer,
      @NonNull RecyclerView recyclerviewProjectList, @NonNull View titleListSeparation,
      @NonNull TextView welcomeScreenTitle) {
    this.rootView = rootView;
    this.btnCreerProjet = btnCreerProjet;
    this.createProjectContainer = createProjectContainer;
    this.recyclerviewProjectList = recyclerviewProjectList;
    this.titleListSeparation = titleListSeparation;
    this.welcomeScreenTitle = welcomeScreenTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeasylabelWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeasylabelWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.seeasylabel_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeasylabelWelcomeScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block reports the
    // first missing view by its resource name.
    missingId: {
      id = R.id.btn_creer_projet;
      Button btnCreerProjet = ViewBindings.findChildViewById(rootView, id);
      if (btnCreerProjet == null) {
        break missingId;
      }

      id = R.id.create_project_container;
      RelativeLayout createProjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (createProjectContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview_project_list;
      RecyclerView recyclerviewProjectList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewProjectList == null) {
        break missingId;
      }

      id = R.id.title_list_separation;
      View titleListSeparation = ViewBindings.findChildViewById(rootView, id);
      if (titleListSeparation == null) {
        break missingId;
      }

      id = R.id.welcome_screen_title;
      TextView welcomeScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScreenTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so passing a view of another type to bind fails here
      // with a ClassCastException.
      return new SeeasylabelWelcomeScreenBinding((RelativeLayout) rootView, btnCreerProjet,
          createProjectContainer, recyclerviewProjectList, titleListSeparation, welcomeScreenTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
