/*
 * Holds typed references to a screen made of a list, a create-case button, and an empty-state
 * container with its description text. Both inflate overloads end in bind, which is the only way
 * an instance is made. bind finds four child views by id in a fixed order and throws with the
 * resource name of the first one missing. The root must be a FrameLayout, because bind casts it to
 * that type.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentCallMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCreateCase;

  @NonNull
  public final TextView emptyStateDescription;

  @NonNull
  public final LinearLayout emptystate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so bind is the only way to obtain an instance; every field is final and set once
   * here.
   */
  private FragmentCallMenuBinding(@NonNull FrameLayout rootView, @NonNull Button btnCreateCase,
      @NonNull TextView emptyStateDescription, @NonNull LinearLayout emptystate,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCreateCase = btnCreateCase;
    this.emptyStateDescription = emptyStateDescription;
    this.emptystate = emptystate;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater never attaches the view; a non-null parent still lets
    // the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.fragment_call_menu, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the first view not
    // found; a found view of another class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.btnCreateCase;
      Button btnCreateCase = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCase == null) {
        break missingId;
      }

      id = R.id.empty_state_description;
      TextView emptyStateDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateDescription == null) {
        break missingId;
      }

      // Field and id are both the all-lowercase emptystate, while empty_state_description above
      // maps to camel case.
      id = R.id.emptystate;
      LinearLayout emptystate = ViewBindings.findChildViewById(rootView, id);
      if (emptystate == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new FragmentCallMenuBinding((FrameLayout) rootView, btnCreateCase,
          emptyStateDescription, emptystate, recyclerView);
    }
    // Example: if btnCreateCase is found but empty_state_description is not, id still holds
    // R.id.empty_state_description, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
