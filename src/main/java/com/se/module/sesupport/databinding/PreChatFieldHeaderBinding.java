/*
 * Wraps an inflated pre-chat header layout in a holder that keeps direct references to its
 * horizontal rule, rule icon and header text views. Both inflate overloads load the layout and
 * pass its root to bind, which looks up each required child by ID and calls the private
 * constructor only after all three are found. Callers then read the public fields instead of
 * repeating view lookups.
 */
package com.se.module.sesupport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.se.module.sesupport.R;
import com.se.module.sesupport.widgets.SESupportSalesforceTextView;

public final class PreChatFieldHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View preChatHeaderHorizontalRule;

  @NonNull
  public final AppCompatImageView preChatHeaderHorizontalRuleIcon;

  @NonNull
  public final SESupportSalesforceTextView preChatHeaderText;

  /**
   * Private, so bind is the only way to get an instance, and it reaches this constructor only
   * after every lookup has returned a view.
   */
  private PreChatFieldHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View preChatHeaderHorizontalRule,
      @NonNull AppCompatImageView preChatHeaderHorizontalRuleIcon,
      @NonNull SESupportSalesforceTextView preChatHeaderText) {
    this.rootView = rootView;
    this.preChatHeaderHorizontalRule = preChatHeaderHorizontalRule;
    this.preChatHeaderHorizontalRuleIcon = preChatHeaderHorizontalRuleIcon;
    this.preChatHeaderText = preChatHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreChatFieldHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreChatFieldHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the parent still supplies layout parameters while
    // the view is added explicitly below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_chat_field_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreChatFieldHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the latest lookup, so a break names the exact missing view in the
    // error below; for example, a layout without the icon breaks at the second check and the
    // message names pre_chat_header_horizontal_rule_icon.
    missingId: {
      id = R.id.pre_chat_header_horizontal_rule;
      View preChatHeaderHorizontalRule = ViewBindings.findChildViewById(rootView, id);
      if (preChatHeaderHorizontalRule == null) {
        break missingId;
      }

      id = R.id.pre_chat_header_horizontal_rule_icon;
      AppCompatImageView preChatHeaderHorizontalRuleIcon = ViewBindings.findChildViewById(rootView, id);
      if (preChatHeaderHorizontalRuleIcon == null) {
        break missingId;
      }

      id = R.id.pre_chat_header_text;
      SESupportSalesforceTextView preChatHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (preChatHeaderText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException only after all three children were found.
      return new PreChatFieldHeaderBinding((LinearLayout) rootView, preChatHeaderHorizontalRule,
          preChatHeaderHorizontalRuleIcon, preChatHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
