/*
 * Holds typed references to the business screen's views. These are a scroll container, a business
 * list and its progress bar, a recently viewed section, a product-selector entry point, a
 * browse-other-categories row, a retry view, and an included search panel exposed as its own
 * SearchPanelBinding. Both inflate overloads end in bind, which is the only way an instance is
 * made. bind looks up fourteen child views by id in a fixed order and throws with the resource
 * name of the first one missing. catalogFragment is not looked up at all: it is the LinearLayout
 * root itself.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout browseOtherCategories;

  @NonNull
  public final TextView browseOtherCategoriesTitle;

  /**
   * Holds a nested binding rather than a View, so the search panel's own children are reached
   * through that object's fields.
   */
  @NonNull
  public final SearchPanelBinding businessCardView;

  @NonNull
  public final RecyclerView businesses;

  /**
   * This is the same object as rootView and as getRoot's result; it is filled by casting the root,
   * not by a lookup.
   */
  @NonNull
  public final LinearLayout catalogFragment;

  @NonNull
  public final NestedScrollView containerCatalog;

  @NonNull
  public final TextView electricianLandingTitle;

  @NonNull
  public final LinearLayout productSelectorEntryPointButton;

  @NonNull
  public final TextView productSelectorEntryPointMessage;

  @NonNull
  public final LinearLayout productsSelectorEntryPointLayout;

  @NonNull
  public final ProgressBar progressBusinesses;

  @NonNull
  public final RecyclerView recentlyViewed;

  @NonNull
  public final LinearLayout recentlyViewedContainer;

  @NonNull
  public final TextView recentlyViewedTitle;

  @NonNull
  public final RetryView retryView;

  private FragmentBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout browseOtherCategories, @NonNull TextView browseOtherCategoriesTitle,
      @NonNull SearchPanelBinding businessCardView, @NonNull RecyclerView businesses,
      @NonNull LinearLayout catalogFragment, @NonNull NestedScrollView containerCatalog,
      @NonNull TextView electricianLandingTitle,
      @NonNull LinearLayout productSelectorEntryPointButton,
      @NonNull TextView productSelectorEntryPointMessage,
      @NonNull LinearLayout productsSelectorEntryPointLayout,
      @NonNull ProgressBar progressBusinesses, @NonNull RecyclerView recentlyViewed,
      @NonNull LinearLayout recentlyViewedContainer, @NonNull TextView recentlyViewedTitle,
      @NonNull RetryView retryView) {
    this.rootView = rootView;
    this.browseOtherCategories = browseOtherCategories;
    this.browseOtherCategoriesTitle = browseOtherCategoriesTitle;
    this.businessCardView = businessCardView;
    this.businesses = businesses;
    this.catalogFragment = catalogFragment;
    this.containerCatalog = containerCatalog;
    this.electricianLandingTitle = electricianLandingTitle;
    this.productSelectorEntryPointButton = productSelectorEntryPointButton;
    this.productSelectorEntryPointMessage = productSelectorEntryPointMessage;
    this.productsSelectorEntryPointLayout = productsSelectorEntryPointLayout;
    this.progressBusinesses = progressBusinesses;
    this.recentlyViewed = recentlyViewed;
    this.recentlyViewedContainer = recentlyViewedContainer;
    this.recentlyViewedTitle = recentlyViewedTitle;
    this.retryView = retryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the returned root has no container and no layout parameters
    // resolved from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so bind receives the root the same way in both cases. A non-null
    // parent still lets the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.fragment_business, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id naming the first missing view
    // in the listed order. The declared type on each lookup is the cast applied to the found view,
    // so a view of another class throws ClassCastException rather than reaching the message below.
    missingId: {
      id = R.id.browseOtherCategories;
      RelativeLayout browseOtherCategories = ViewBindings.findChildViewById(rootView, id);
      if (browseOtherCategories == null) {
        break missingId;
      }

      id = R.id.browseOtherCategoriesTitle;
      TextView browseOtherCategoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (browseOtherCategoriesTitle == null) {
        break missingId;
      }

      id = R.id.businessCardView;
      // Fetched as a plain View because SearchPanelBinding, not this class, knows the included
      // panel's children.
      View businessCardView = ViewBindings.findChildViewById(rootView, id);
      if (businessCardView == null) {
        break missingId;
      }
      // Built as soon as the panel is found, before the remaining lookups. Any exception from
      // SearchPanelBinding.bind propagates straight out of this method and skips the missing-id
      // message below.
      SearchPanelBinding binding_businessCardView = SearchPanelBinding.bind(businessCardView);

      id = R.id.businesses;
      RecyclerView businesses = ViewBindings.findChildViewById(rootView, id);
      if (businesses == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so this step can only fail
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout catalogFragment = (LinearLayout) rootView;

      id = R.id.containerCatalog;
      NestedScrollView containerCatalog = ViewBindings.findChildViewById(rootView, id);
      if (containerCatalog == null) {
        break missingId;
      }

      id = R.id.electricianLandingTitle;
      TextView electricianLandingTitle = ViewBindings.findChildViewById(rootView, id);
      if (electricianLandingTitle == null) {
        break missingId;
      }

      id = R.id.productSelectorEntryPointButton;
      LinearLayout productSelectorEntryPointButton = ViewBindings.findChildViewById(rootView, id);
      if (productSelectorEntryPointButton == null) {
        break missingId;
      }

      id = R.id.productSelectorEntryPointMessage;
      TextView productSelectorEntryPointMessage = ViewBindings.findChildViewById(rootView, id);
      if (productSelectorEntryPointMessage == null) {
        break missingId;
      }

      id = R.id.productsSelectorEntryPointLayout;
      LinearLayout productsSelectorEntryPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsSelectorEntryPointLayout == null) {
        break missingId;
      }

      id = R.id.progressBusinesses;
      ProgressBar progressBusinesses = ViewBindings.findChildViewById(rootView, id);
      if (progressBusinesses == null) {
        break missingId;
      }

      id = R.id.recentlyViewed;
      RecyclerView recentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewed == null) {
        break missingId;
      }

      id = R.id.recentlyViewedContainer;
      LinearLayout recentlyViewedContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedContainer == null) {
        break missingId;
      }

      id = R.id.recentlyViewedTitle;
      TextView recentlyViewedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedTitle == null) {
        break missingId;
      }

      id = R.id.retryView;
      RetryView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and catalogFragment
      // end up as the same object.
      return new FragmentBusinessBinding((LinearLayout) rootView, browseOtherCategories,
          browseOtherCategoriesTitle, binding_businessCardView, businesses, catalogFragment,
          containerCatalog, electricianLandingTitle, productSelectorEntryPointButton,
          productSelectorEntryPointMessage, productsSelectorEntryPointLayout, progressBusinesses,
          recentlyViewed, recentlyViewedContainer, recentlyViewedTitle, retryView);
    }
    // Example: if every view through businesses is found but containerCatalog is missing, id is
    // R.id.containerCatalog here and the message is the prefix plus that id's resource name. The
    // String reuses the label's name, which Java keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
