/*
 * Wraps the fragment_product_substitutes layout in one object that holds a typed reference to each
 * of nine views plus the FrameLayout root. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks the views up by id in a fixed order and calls the private constructor
 * only after every lookup has succeeded. A failed lookup creates no binding; instead a
 * NullPointerException names the first id that was not found.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

/**
 * Since bind is the only path to the private constructor and checks each view first, every public
 * field is non-null. Being final, the fields keep the views found at bind time for the life of the
 * binding.
 */
public final class FragmentProductSubstitutesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView productSubstitutesContent;

  @NonNull
  public final TextView productSubstitutesDescription;

  @NonNull
  public final RecyclerView productSubstitutesDocumentsList;

  @NonNull
  public final CheckBox productSubstitutesDocumentsSwitcher;

  @NonNull
  public final RecyclerView productSubstitutesList;

  @NonNull
  public final ProgressBar productSubstitutesListProgress;

  @NonNull
  public final FrameLayout productSubstitutesProductGroup;

  @NonNull
  public final ProgressBar productSubstitutesProgress;

  @NonNull
  public final RetryView productSubstitutesRetryView;

  /**
   * Stores the references unchecked, because bind has already ruled out nulls.
   */
  private FragmentProductSubstitutesBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView productSubstitutesContent,
      @NonNull TextView productSubstitutesDescription,
      @NonNull RecyclerView productSubstitutesDocumentsList,
      @NonNull CheckBox productSubstitutesDocumentsSwitcher,
      @NonNull RecyclerView productSubstitutesList,
      @NonNull ProgressBar productSubstitutesListProgress,
      @NonNull FrameLayout productSubstitutesProductGroup,
      @NonNull ProgressBar productSubstitutesProgress,
      @NonNull RetryView productSubstitutesRetryView) {
    this.rootView = rootView;
    this.productSubstitutesContent = productSubstitutesContent;
    this.productSubstitutesDescription = productSubstitutesDescription;
    this.productSubstitutesDocumentsList = productSubstitutesDocumentsList;
    this.productSubstitutesDocumentsSwitcher = productSubstitutesDocumentsSwitcher;
    this.productSubstitutesList = productSubstitutesList;
    this.productSubstitutesListProgress = productSubstitutesListProgress;
    this.productSubstitutesProductGroup = productSubstitutesProductGroup;
    this.productSubstitutesProgress = productSubstitutesProgress;
    this.productSubstitutesRetryView = productSubstitutesRetryView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSubstitutesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params, so
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductSubstitutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true, because attaching through the
    // inflater would return the parent rather than the new root and bind would then search the
    // wrong view. The parent is still passed so the root gets matching layout params.
    View root = inflater.inflate(R.layout.fragment_product_substitutes, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, after the
    // layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductSubstitutesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block, while success returns from inside it. So the
    // code after the block runs only on failure, and id then holds the id of the view that failed.
    missingId: {
      id = R.id.productSubstitutesContent;
      // findChildViewById looks among the descendants of rootView, not rootView itself, and
      // returns null when no view has the id. A view with the id but of a different type throws
      // ClassCastException at this assignment instead of reaching the error path.
      NestedScrollView productSubstitutesContent = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesContent == null) {
        break missingId;
      }

      id = R.id.productSubstitutesDescription;
      TextView productSubstitutesDescription = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesDescription == null) {
        break missingId;
      }

      id = R.id.productSubstitutesDocumentsList;
      RecyclerView productSubstitutesDocumentsList = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesDocumentsList == null) {
        break missingId;
      }

      id = R.id.productSubstitutesDocumentsSwitcher;
      CheckBox productSubstitutesDocumentsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesDocumentsSwitcher == null) {
        break missingId;
      }

      id = R.id.productSubstitutesList;
      RecyclerView productSubstitutesList = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesList == null) {
        break missingId;
      }

      id = R.id.productSubstitutesListProgress;
      ProgressBar productSubstitutesListProgress = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesListProgress == null) {
        break missingId;
      }

      id = R.id.productSubstitutesProductGroup;
      FrameLayout productSubstitutesProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesProductGroup == null) {
        break missingId;
      }

      id = R.id.productSubstitutesProgress;
      ProgressBar productSubstitutesProgress = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesProgress == null) {
        break missingId;
      }

      id = R.id.productSubstitutesRetryView;
      RetryView productSubstitutesRetryView = ViewBindings.findChildViewById(rootView, id);
      if (productSubstitutesRetryView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here even
      // though all nine lookups passed.
      return new FragmentProductSubstitutesBinding((FrameLayout) rootView,
          productSubstitutesContent, productSubstitutesDescription,
          productSubstitutesDocumentsList, productSubstitutesDocumentsSwitcher,
          productSubstitutesList, productSubstitutesListProgress, productSubstitutesProductGroup,
          productSubstitutesProgress, productSubstitutesRetryView);
    }
    // Example: if productSubstitutesListProgress is absent, the five views before it were found
    // and id still holds R.id.productSubstitutesListProgress. The message ends in its resource
    // name in package:id/name form, and the three views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
