/*
 * Binds the company search layout, whose FrameLayout root holds fourteen required children. Among
 * them are a search EditText with a clear ImageView, a results RecyclerView, two separate
 * ProgressBars, a RetryView, a loading overlay, a toolbar inside an app bar, a new-company Button
 * and a privacy TextView. The inflate overloads create the tree and pass its root to bind. bind
 * resolves the ids in a fixed order and throws on the first absent one, so an instance is built
 * only with every field non-null.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welvibex.torvaTro.widget.RetryView;
import com.welvibex.qrcode.tocase.R;

public final class FragmentCompanySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clearSearch;

  /**
   * The field keeps the name of R.id.companyInformationAppbar, an id also used by the company
   * information binding; each bind searches only under its own root, so the shared id does not
   * clash.
   */
  @NonNull
  public final AppBarLayout companyInformationAppbar;

  @NonNull
  public final EditText companySearch;

  @NonNull
  public final FrameLayout companySearchLoadingOverlay;

  @NonNull
  public final View divider;

  @NonNull
  public final Button newCompanyButton;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final RetryView searchCompanyRetryView;

  @NonNull
  public final Toolbar searchCompanyToolbar;

  /**
   * searchProgressBar and selectCompanyProgressBar come from two distinct ids and are independent
   * views; toggling one does not affect the other.
   */
  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final RecyclerView searchResultsList;

  @NonNull
  public final ProgressBar selectCompanyProgressBar;

  /**
   * The name is the camel-cased form of R.id.txt_data_privacy, while the other fields here match
   * their ids exactly.
   */
  @NonNull
  public final TextView txtDataPrivacy;

  /**
   * Private constructor; bind is the only caller and passes each of the fourteen views only after
   * its null check.
   */
  private FragmentCompanySearchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView clearSearch, @NonNull AppBarLayout companyInformationAppbar,
      @NonNull EditText companySearch, @NonNull FrameLayout companySearchLoadingOverlay,
      @NonNull View divider, @NonNull Button newCompanyButton, @NonNull CardView searchCard,
      @NonNull RetryView searchCompanyRetryView, @NonNull Toolbar searchCompanyToolbar,
      @NonNull ProgressBar searchProgressBar, @NonNull RecyclerView searchResultsList,
      @NonNull ProgressBar selectCompanyProgressBar, @NonNull TextView txtDataPrivacy) {
    this.rootView = rootView;
    this.clearSearch = clearSearch;
    this.companyInformationAppbar = companyInformationAppbar;
    this.companySearch = companySearch;
    this.companySearchLoadingOverlay = companySearchLoadingOverlay;
    this.divider = divider;
    this.newCompanyButton = newCompanyButton;
    this.searchCard = searchCard;
    this.searchCompanyRetryView = searchCompanyRetryView;
    this.searchCompanyToolbar = searchCompanyToolbar;
    this.searchProgressBar = searchProgressBar;
    this.searchResultsList = searchResultsList;
    this.selectCompanyProgressBar = selectCompanyProgressBar;
    this.txtDataPrivacy = txtDataPrivacy;
  }

  /**
   * Returns the FrameLayout root captured in bind, the single view that holds all fourteen
   * referenced children.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that bind gets this layout's own root; parent only
    // supplies layout params unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.fragment_company_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each of the fourteen steps writes id before searching, and a null result breaks out at once,
    // so the exception names the first absent id in this order and later ones are not looked up.
    missingId: {
      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.companyInformationAppbar;
      AppBarLayout companyInformationAppbar = ViewBindings.findChildViewById(rootView, id);
      if (companyInformationAppbar == null) {
        break missingId;
      }

      id = R.id.companySearch;
      EditText companySearch = ViewBindings.findChildViewById(rootView, id);
      if (companySearch == null) {
        break missingId;
      }

      id = R.id.companySearchLoadingOverlay;
      FrameLayout companySearchLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (companySearchLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.newCompanyButton;
      Button newCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (newCompanyButton == null) {
        break missingId;
      }

      id = R.id.searchCard;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.searchCompanyRetryView;
      RetryView searchCompanyRetryView = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyRetryView == null) {
        break missingId;
      }

      id = R.id.searchCompanyToolbar;
      Toolbar searchCompanyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchCompanyToolbar == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.searchResultsList;
      RecyclerView searchResultsList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsList == null) {
        break missingId;
      }

      id = R.id.selectCompanyProgressBar;
      ProgressBar selectCompanyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (selectCompanyProgressBar == null) {
        break missingId;
      }

      // This lookup uses the snake_case id txt_data_privacy; renaming it in the layout changes
      // which R.id constant must appear here.
      id = R.id.txt_data_privacy;
      TextView txtDataPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtDataPrivacy == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; if the top view is not a FrameLayout, the
      // cast throws ClassCastException.
      return new FragmentCompanySearchBinding((FrameLayout) rootView, clearSearch,
          companyInformationAppbar, companySearch, companySearchLoadingOverlay, divider,
          newCompanyButton, searchCard, searchCompanyRetryView, searchCompanyToolbar,
          searchProgressBar, searchResultsList, selectCompanyProgressBar, txtDataPrivacy);
    }
    // Example: if the first eleven views resolve but selectCompanyProgressBar does not, id holds
    // R.id.selectCompanyProgressBar, and the message ends with that id's resource name;
    // txt_data_privacy is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
