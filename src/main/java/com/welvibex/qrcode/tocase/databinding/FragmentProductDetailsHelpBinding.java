/*
 * Wraps one inflated fragment_product_details_help view tree and gives callers typed references to
 * its views instead of repeated findViewById calls. Control enters through either inflate
 * overload, which builds the tree and passes it to bind, or through bind directly when the tree
 * already exists. bind looks up every required child in a fixed order and calls the private
 * constructor only after all of them are found, so an instance never holds a null view. The first
 * missing child aborts the whole bind with a NullPointerException that names that child's resource
 * ID.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.torvaTro.views.IconedButton;
import com.welvibex.qrcode.tocase.R;

public final class FragmentProductDetailsHelpBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as helpContainer, because bind supplies the root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once, from a lookup that bind has already checked
   * for null.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final IconedButton btnCall;

  @NonNull
  public final IconedButton btnChat;

  @NonNull
  public final ConstraintLayout faqLayoutContainer;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final AppCompatTextView faqTitle;

  @NonNull
  public final IconedButton gotoCatalog;

  @NonNull
  public final IconedButton gotoRange;

  @NonNull
  public final ConstraintLayout helpContainer;

  @NonNull
  public final Group installGuideGroup;

  @NonNull
  public final CardView mainVideoCardView;

  @NonNull
  public final Group moreVideosGroup;

  @NonNull
  public final RecyclerView moreVideosRecycler;

  @NonNull
  public final AppCompatTextView moreVideosappCompatTextView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvSeeAllFaqs;

  @NonNull
  public final AppCompatImageView videoThumbHelpProductDetails;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final AppCompatButton viewAllVideosHelpProductDetails;

  /**
   * Private, so bind is the only way to create an instance, and no field can receive a view that
   * was not checked first.
   */
  private FragmentProductDetailsHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull IconedButton btnCall, @NonNull IconedButton btnChat,
      @NonNull ConstraintLayout faqLayoutContainer, @NonNull RecyclerView faqRecyclerView,
      @NonNull AppCompatTextView faqTitle, @NonNull IconedButton gotoCatalog,
      @NonNull IconedButton gotoRange, @NonNull ConstraintLayout helpContainer,
      @NonNull Group installGuideGroup, @NonNull CardView mainVideoCardView,
      @NonNull Group moreVideosGroup, @NonNull RecyclerView moreVideosRecycler,
      @NonNull AppCompatTextView moreVideosappCompatTextView, @NonNull ProgressBar progressbar,
      @NonNull TextView title, @NonNull AppCompatTextView tvSeeAllFaqs,
      @NonNull AppCompatImageView videoThumbHelpProductDetails, @NonNull TextView videoTitle,
      @NonNull AppCompatButton viewAllVideosHelpProductDetails) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.faqLayoutContainer = faqLayoutContainer;
    this.faqRecyclerView = faqRecyclerView;
    this.faqTitle = faqTitle;
    this.gotoCatalog = gotoCatalog;
    this.gotoRange = gotoRange;
    this.helpContainer = helpContainer;
    this.installGuideGroup = installGuideGroup;
    this.mainVideoCardView = mainVideoCardView;
    this.moreVideosGroup = moreVideosGroup;
    this.moreVideosRecycler = moreVideosRecycler;
    this.moreVideosappCompatTextView = moreVideosappCompatTextView;
    this.progressbar = progressbar;
    this.title = title;
    this.tvSeeAllFaqs = tvSeeAllFaqs;
    this.videoThumbHelpProductDetails = videoThumbHelpProductDetails;
    this.videoTitle = videoTitle;
    this.viewAllVideosHelpProductDetails = viewAllVideosHelpProductDetails;
  }

  /**
   * Returns the root exactly as bind received it; nothing here re-inflates, so repeated calls give
   * the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the layout's root are
   * not turned into layout parameters at this point.
   */
  @NonNull
  public static FragmentProductDetailsHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it create layout parameters for the root that match the parent's type.
    View root = inflater.inflate(R.layout.fragment_product_details_help, parent, false);
    // Attachment is done here with addView, so when attachToParent is true, parent must be
    // non-null or this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree from any source, as long as its root is a ConstraintLayout that holds
   * every required ID; otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentProductDetailsHelpBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and reaches the error path; id is
    // declared outside the block and set before every lookup, so it still holds the ID that
    // failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the earliest missing
      // view is reported; for example, if both btnCall and faqTitle were absent, the message would
      // name btnCall alone.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnCall;
      IconedButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      IconedButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.faqLayoutContainer;
      ConstraintLayout faqLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqLayoutContainer == null) {
        break missingId;
      }

      id = R.id.faqRecyclerView;
      RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      id = R.id.faqTitle;
      AppCompatTextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.gotoCatalog;
      IconedButton gotoCatalog = ViewBindings.findChildViewById(rootView, id);
      if (gotoCatalog == null) {
        break missingId;
      }

      id = R.id.gotoRange;
      IconedButton gotoRange = ViewBindings.findChildViewById(rootView, id);
      if (gotoRange == null) {
        break missingId;
      }

      // helpContainer is the root itself, taken by cast rather than by lookup, because
      // findChildViewById searches only below the root; this step never takes the missing-ID path,
      // but it throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout helpContainer = (ConstraintLayout) rootView;

      id = R.id.installGuideGroup;
      Group installGuideGroup = ViewBindings.findChildViewById(rootView, id);
      if (installGuideGroup == null) {
        break missingId;
      }

      id = R.id.mainVideoCardView;
      CardView mainVideoCardView = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoCardView == null) {
        break missingId;
      }

      id = R.id.moreVideosGroup;
      Group moreVideosGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreVideosGroup == null) {
        break missingId;
      }

      id = R.id.moreVideosRecycler;
      RecyclerView moreVideosRecycler = ViewBindings.findChildViewById(rootView, id);
      if (moreVideosRecycler == null) {
        break missingId;
      }

      id = R.id.moreVideosappCompatTextView;
      AppCompatTextView moreVideosappCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreVideosappCompatTextView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSeeAllFaqs;
      AppCompatTextView tvSeeAllFaqs = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllFaqs == null) {
        break missingId;
      }

      id = R.id.videoThumbHelpProductDetails;
      AppCompatImageView videoThumbHelpProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbHelpProductDetails == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.viewAllVideosHelpProductDetails;
      AppCompatButton viewAllVideosHelpProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewAllVideosHelpProductDetails == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded; the root is passed twice, once as rootView
      // and once as helpContainer.
      return new FragmentProductDetailsHelpBinding((ConstraintLayout) rootView, barrier, btnCall,
          btnChat, faqLayoutContainer, faqRecyclerView, faqTitle, gotoCatalog, gotoRange,
          helpContainer, installGuideGroup, mainVideoCardView, moreVideosGroup, moreVideosRecycler,
          moreVideosappCompatTextView, progressbar, title, tvSeeAllFaqs,
          videoThumbHelpProductDetails, videoTitle, viewAllVideosHelpProductDetails);
    }
    // Turns the numeric ID that failed into its full resource name, in the form package:id/entry,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails here instead of returning an object with a null field; the message carries the
    // resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
