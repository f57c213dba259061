/*
 * Binds one document search result card, whose root is a CardView containing text views for the
 * type, title, category, language, publish date and version. inflate creates the card from its
 * layout and passes the root to bind, and bind can also be called alone on an existing card. bind
 * resolves six children by id in a fixed order. The card view field is not looked up: it is the
 * root itself, cast to CardView. A binding is returned only when every lookup succeeds; otherwise
 * the first missing id is reported in a NullPointerException.
 */
package com.se.module.sesearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesearch.R;

public final class SesearchDocumentSearchItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as a TextView, so the layout's view with this id must be a TextView or a subclass for
   * its cast to succeed.
   */
  @NonNull
  public final TextView ivDocumentType;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the same
   * card.
   */
  @NonNull
  public final CardView resultCardCardView;

  @NonNull
  public final TextView resultCardTitle;

  @NonNull
  public final TextView tvDocumentCategory;

  @NonNull
  public final TextView tvDocumentLanguage;

  @NonNull
  public final TextView tvDocumentPublishDate;

  @NonNull
  public final TextView tvDocumentVersion;

  private SesearchDocumentSearchItemBinding(@NonNull CardView rootView,
      @NonNull TextView ivDocumentType, @NonNull CardView resultCardCardView,
      @NonNull TextView resultCardTitle, @NonNull TextView tvDocumentCategory,
      @NonNull TextView tvDocumentLanguage, @NonNull TextView tvDocumentPublishDate,
      @NonNull TextView tvDocumentVersion) {
    this.rootView = rootView;
    this.ivDocumentType = ivDocumentType;
    this.resultCardCardView = resultCardCardView;
    this.resultCardTitle = resultCardTitle;
    this.tvDocumentCategory = tvDocumentCategory;
    this.tvDocumentLanguage = tvDocumentLanguage;
    this.tvDocumentPublishDate = tvDocumentPublishDate;
    this.tvDocumentVersion = tvDocumentVersion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SesearchDocumentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SesearchDocumentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.sesearch_document_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SesearchDocumentSearchItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was missing.
    missingId: {
      id = R.id.iv_document_type;
      TextView ivDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentType == null) {
        break missingId;
      }

      // No lookup is needed because the card is the root. This step can never break, but the cast
      // throws ClassCastException if the root is not a CardView.
      CardView resultCardCardView = (CardView) rootView;

      id = R.id.result_card_title;
      TextView resultCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (resultCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_document_category;
      TextView tvDocumentCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentCategory == null) {
        break missingId;
      }

      id = R.id.tv_document_language;
      TextView tvDocumentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentLanguage == null) {
        break missingId;
      }

      id = R.id.tv_document_publish_date;
      TextView tvDocumentPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_document_version;
      TextView tvDocumentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentVersion == null) {
        break missingId;
      }

      // rootView and resultCardCardView are passed separately even though both come from the same
      // object.
      return new SesearchDocumentSearchItemBinding((CardView) rootView, ivDocumentType,
          resultCardCardView, resultCardTitle, tvDocumentCategory, tvDocumentLanguage,
          tvDocumentPublishDate, tvDocumentVersion);
    }
    // For example, if only tv_document_language is absent, the loop breaks there and the message
    // names that resource. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
