/*
 * Binds seven views of the fragment_see_all_faqs layout to typed fields on one holder rooted at a
 * LinearLayout. Callers get the holder through inflate, which always routes through bind, or by
 * calling bind on a view tree that is already inflated. bind confirms that every child exists
 * before it constructs the holder, so a returned binding holds no null views.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentSeeAllFaqsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView cardDescription;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final AppCompatTextView cardTitle;

  /**
   * The field chatRoot is filled from the resource ID chat_root. A missing view is therefore
   * reported under the underscore name, not the field name.
   */
  @NonNull
  public final FrameLayout chatRoot;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final LinearLayout productInfoContainer;

  @NonNull
  public final Toolbar seeAllFaqsToolbar;

  private FragmentSeeAllFaqsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView cardDescription, @NonNull ImageView cardImage,
      @NonNull AppCompatTextView cardTitle, @NonNull FrameLayout chatRoot,
      @NonNull RecyclerView faqRecyclerView, @NonNull LinearLayout productInfoContainer,
      @NonNull Toolbar seeAllFaqsToolbar) {
    this.rootView = rootView;
    this.cardDescription = cardDescription;
    this.cardImage = cardImage;
    this.cardTitle = cardTitle;
    this.chatRoot = chatRoot;
    this.faqRecyclerView = faqRecyclerView;
    this.productInfoContainer = productInfoContainer;
    this.seeAllFaqsToolbar = seeAllFaqsToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeeAllFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only the layout parameters
    // defined in its own layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeeAllFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs. Asking the
    // inflater to attach would return the parent instead. Attachment is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_see_all_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeeAllFaqsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Any failed lookup jumps past the return below with id still set to the ID just tried. The
      // order of the checks decides which ID is named when several are missing.
      id = R.id.cardDescription;
      AppCompatTextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.cardTitle;
      AppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.chat_root;
      FrameLayout chatRoot = ViewBindings.findChildViewById(rootView, id);
      if (chatRoot == null) {
        break missingId;
      }

      id = R.id.faqRecyclerView;
      RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      id = R.id.productInfoContainer;
      LinearLayout productInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (productInfoContainer == null) {
        break missingId;
      }

      id = R.id.seeAllFaqsToolbar;
      Toolbar seeAllFaqsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (seeAllFaqsToolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The constructor only stores views that bind has
      // already checked for null.
      return new FragmentSeeAllFaqsBinding((LinearLayout) rootView, cardDescription, cardImage,
          cardTitle, chatRoot, faqRecyclerView, productInfoContainer, seeAllFaqsToolbar);
    }
    // Resolving the ID to its resource name makes the NullPointerException point at the exact
    // view, such as seeAllFaqsToolbar, that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
