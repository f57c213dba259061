/*
 * Binds the view_invoice_item layout, which holds close, content and error images, file icon and
 * name texts and a progress bar. It differs from the other bindings: the content is inflated
 * straight into a required parent, and that parent becomes the binding's root. bind then finds the
 * six children by id in order and throws for the first one that is absent.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class ViewInvoiceItemBinding implements ViewBinding {
  /**
   * The root is typed as a plain View and is never cast, because it is whatever view bind
   * received. When created through inflate, that view is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView error;

  @NonNull
  public final TextView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ProgressBar progress;

  private ViewInvoiceItemBinding(@NonNull View rootView, @NonNull ImageView closeImage,
      @NonNull ImageView contentImage, @NonNull ImageView error, @NonNull TextView fileIcon,
      @NonNull TextView fileName, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contentImage = contentImage;
    this.error = error;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be omitted here. Without it there is nothing to inflate into, so a null
    // parent throws at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to the parent, so the children become
    // descendants of the parent.
    inflater.inflate(R.layout.view_invoice_item, parent);
    // bind is given the parent rather than the inflated view, so the lookups search the parent and
    // getRoot returns it.
    return bind(parent);
  }

  @NonNull
  public static ViewInvoiceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the view currently being sought. If closeImage, contentImage and error are found
    // but fileIcon is not, id ends as fileIcon and fileName and progress are never searched.
    missingId: {
      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contentImage;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.error;
      ImageView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.fileIcon;
      TextView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ViewInvoiceItemBinding(rootView, closeImage, contentImage, error, fileIcon,
          fileName, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
