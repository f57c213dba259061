/*
 * Binds the seequotev2_fragment_project layout to public final fields for its twenty-three
 * required child views: a chip group, five ConstraintLayout sections, a NestedScrollView, a
 * ProgressBar, four RecyclerViews and eleven text views. inflate inflates the layout and forwards
 * the tree to bind. bind looks up each child by id in a fixed order, stops at the first one
 * missing and throws with its resource name; otherwise it builds the binding with every field set.
 * The object holds only these view references, all fixed at construction.
 */
package com.se.module.seequotev2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.se.module.seequotev2.R;

public final class Seequotev2FragmentProjectBinding implements ViewBinding {
  /**
   * Root of the tree, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraintHeating;

  @NonNull
  public final ConstraintLayout constraintRetry;

  /**
   * Typed ConstraintLayout, so the view under R.id.linear_customize must be of that class or the
   * assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout linearCustomize;

  /**
   * Looked up as a child of the root, unlike the options layout, where the scroll view is the root
   * itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout productList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHeating;

  @NonNull
  public final RecyclerView recyclerViewProducts;

  @NonNull
  public final RecyclerView recyclerViewSize;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final TextView seequotev2Textview51;

  @NonNull
  public final TextView seequotev2Textview52;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView txtCustomize;

  @NonNull
  public final TextView txtProductList;

  /**
   * Arguments follow the lookup order in bind. Many share the type TextView or RecyclerView, so
   * swapping two of the same type would still compile but point the fields at the wrong views.
   */
  private Seequotev2FragmentProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout constraint,
      @NonNull ConstraintLayout constraintHeating, @NonNull ConstraintLayout constraintRetry,
      @NonNull ConstraintLayout linearCustomize, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout productList, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewHeating, @NonNull RecyclerView recyclerViewProducts,
      @NonNull RecyclerView recyclerViewSize, @NonNull RecyclerView recyclerViewType,
      @NonNull TextView seequotev2Textview51, @NonNull TextView seequotev2Textview52,
      @NonNull TextView textView, @NonNull TextView textView10, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView8, @NonNull TextView txtCustomize, @NonNull TextView txtProductList) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.constraint = constraint;
    this.constraintHeating = constraintHeating;
    this.constraintRetry = constraintRetry;
    this.linearCustomize = linearCustomize;
    this.nestedScrollView = nestedScrollView;
    this.productList = productList;
    this.progressBar = progressBar;
    this.recyclerViewHeating = recyclerViewHeating;
    this.recyclerViewProducts = recyclerViewProducts;
    this.recyclerViewSize = recyclerViewSize;
    this.recyclerViewType = recyclerViewType;
    this.seequotev2Textview51 = seequotev2Textview51;
    this.seequotev2Textview52 = seequotev2Textview52;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView8 = textView8;
    this.txtCustomize = txtCustomize;
    this.txtProductList = txtProductList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Seequotev2FragmentProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Seequotev2FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below attaches it only when attachToParent is
    // true, and a null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.seequotev2_fragment_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Seequotev2FragmentProjectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup writes its id first, so whichever view breaks out leaves its own
    // id behind for the error message after the block.
    missingId: {
      // This layout uses the id chipGroup while the hub layout uses chip_group; both feed a field
      // named chipGroup, so the field name alone does not show which id a layout carries.
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.constraint_heating;
      ConstraintLayout constraintHeating = ViewBindings.findChildViewById(rootView, id);
      if (constraintHeating == null) {
        break missingId;
      }

      id = R.id.constraint_retry;
      ConstraintLayout constraintRetry = ViewBindings.findChildViewById(rootView, id);
      if (constraintRetry == null) {
        break missingId;
      }

      id = R.id.linear_customize;
      ConstraintLayout linearCustomize = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomize == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.product_list;
      ConstraintLayout productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // R.id.recyclerView_heating feeds recyclerViewHeating. The four RecyclerViews are checked
      // one after another, and a failure at this step leaves id at this value.
      id = R.id.recyclerView_heating;
      RecyclerView recyclerViewHeating = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeating == null) {
        break missingId;
      }

      id = R.id.recyclerView_products;
      RecyclerView recyclerViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProducts == null) {
        break missingId;
      }

      id = R.id.recyclerView_size;
      RecyclerView recyclerViewSize = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSize == null) {
        break missingId;
      }

      id = R.id.recyclerView_type;
      RecyclerView recyclerViewType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview51;
      TextView seequotev2Textview51 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview51 == null) {
        break missingId;
      }

      id = R.id.seequotev2Textview52;
      TextView seequotev2Textview52 = ViewBindings.findChildViewById(rootView, id);
      if (seequotev2Textview52 == null) {
        break missingId;
      }

      // The bare textView id and the numbered ones are checked in this order, with textView10
      // before textView2, so if both textView10 and textView2 are missing, the error names
      // textView10.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.txt_customize;
      TextView txtCustomize = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomize == null) {
        break missingId;
      }

      id = R.id.txt_product_list;
      TextView txtProductList = ViewBindings.findChildViewById(rootView, id);
      if (txtProductList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; it runs only after all twenty-three
      // lookups have succeeded.
      return new Seequotev2FragmentProjectBinding((ConstraintLayout) rootView, chipGroup, constraint,
          constraintHeating, constraintRetry, linearCustomize, nestedScrollView, productList,
          progressBar, recyclerViewHeating, recyclerViewProducts, recyclerViewSize, recyclerViewType,
          seequotev2Textview51, seequotev2Textview52, textView, textView10, textView2, textView3,
          textView4, textView5, textView8, txtCustomize, txtProductList);
    }
    // Example: if everything through progress_bar is found but recyclerView_heating is not, id is
    // R.id.recyclerView_heating and the message names that resource; any views missing after it go
    // unreported until it is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
