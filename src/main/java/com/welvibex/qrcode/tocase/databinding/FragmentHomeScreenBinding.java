/*
 * Connects the home screen layout, fragment_home_screen, to typed references for forty of its
 * child views, one nested SearchPanelBinding and its FrameLayout root. Callers either inflate the
 * layout through one of the two inflate overloads or hand an already inflated view to bind. Both
 * paths end in bind, which looks up each required id under the root in a fixed order and then
 * either builds the object through the private constructor or throws. All references are final, so
 * they keep pointing at the views found during that one bind call.
 */
package com.welvibex.qrcode.tocase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvibex.qrcode.tocase.R;

public final class FragmentHomeScreenBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, typed as FrameLayout because bind casts the root
   * view to that class before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView additionalServicesRoot;

  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final LinearLayout btnCallSupport;

  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final Button btnCreateQuote;

  @NonNull
  public final LinearLayout btnDocuments;

  @NonNull
  public final LinearLayout btnFAQ;

  @NonNull
  public final LinearLayout btnNewcase;

  @NonNull
  public final Button btnOpenCatalog;

  @NonNull
  public final LinearLayout btnProducts;

  @NonNull
  public final LinearLayout btnSupportFAQ;

  @NonNull
  public final CardView favoriteRoot;

  @NonNull
  public final LinearLayout fragmentHomeContent;

  @NonNull
  public final CardView goCatalogRoot;

  /**
   * Holds the binding built from the view with id goToCatalogSearch, so callers reach that part of
   * the screen through SearchPanelBinding's members; the view itself is not kept in a field of
   * this class.
   */
  @NonNull
  public final SearchPanelBinding goToCatalogSearch;

  @NonNull
  public final LinearLayout greetingsRoot;

  @NonNull
  public final Button homeLogin;

  @NonNull
  public final Button homeRegister;

  @NonNull
  public final RecyclerView listAdditionalServices;

  @NonNull
  public final RecyclerView listRecommendedApps;

  @NonNull
  public final RecyclerView listTiles;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final CardView loginRoot;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final RecyclerView monthlyPromoList;

  @NonNull
  public final TextView points;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final CardView quoteRoot;

  @NonNull
  public final CardView recommendedAppsRoot;

  @NonNull
  public final LinearLayout rewardsContainer;

  /**
   * Typed as plain View, so whatever view class the layout places under this id passes the lookup
   * without any class check.
   */
  @NonNull
  public final View spaceAfterListTiles;

  @NonNull
  public final LinearLayout supportButton;

  @NonNull
  public final CardView supportRoot;

  @NonNull
  public final LinearLayout supportSubView;

  @NonNull
  public final ImageView supportUpDownImage;

  @NonNull
  public final TextView txtDocsTitle;

  @NonNull
  public final TextView txtFAQTitle;

  @NonNull
  public final TextView txtMyCorner;

  @NonNull
  public final TextView txtProdTitle;

  @NonNull
  public final TextView txtProfile;

  @NonNull
  public final TextView txtUsername;

  /**
   * Private, so the only way to get an instance is bind, which has already checked each argument
   * against null; the constructor itself only stores them.
   */
  private FragmentHomeScreenBinding(@NonNull FrameLayout rootView,
      @NonNull CardView additionalServicesRoot, @NonNull ImageView brandLogo,
      @NonNull LinearLayout btnCallSupport, @NonNull LinearLayout btnChat,
      @NonNull Button btnCreateQuote, @NonNull LinearLayout btnDocuments,
      @NonNull LinearLayout btnFAQ, @NonNull LinearLayout btnNewcase,
      @NonNull Button btnOpenCatalog, @NonNull LinearLayout btnProducts,
      @NonNull LinearLayout btnSupportFAQ, @NonNull CardView favoriteRoot,
      @NonNull LinearLayout fragmentHomeContent, @NonNull CardView goCatalogRoot,
      @NonNull SearchPanelBinding goToCatalogSearch, @NonNull LinearLayout greetingsRoot,
      @NonNull Button homeLogin, @NonNull Button homeRegister,
      @NonNull RecyclerView listAdditionalServices, @NonNull RecyclerView listRecommendedApps,
      @NonNull RecyclerView listTiles, @NonNull Button loginButton, @NonNull CardView loginRoot,
      @NonNull LinearLayout loginView, @NonNull RecyclerView monthlyPromoList,
      @NonNull TextView points, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull CardView quoteRoot, @NonNull CardView recommendedAppsRoot,
      @NonNull LinearLayout rewardsContainer, @NonNull View spaceAfterListTiles,
      @NonNull LinearLayout supportButton, @NonNull CardView supportRoot,
      @NonNull LinearLayout supportSubView, @NonNull ImageView supportUpDownImage,
      @NonNull TextView txtDocsTitle, @NonNull TextView txtFAQTitle, @NonNull TextView txtMyCorner,
      @NonNull TextView txtProdTitle, @NonNull TextView txtProfile, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.additionalServicesRoot = additionalServicesRoot;
    this.brandLogo = brandLogo;
    this.btnCallSupport = btnCallSupport;
    this.btnChat = btnChat;
    this.btnCreateQuote = btnCreateQuote;
    this.btnDocuments = btnDocuments;
    this.btnFAQ = btnFAQ;
    this.btnNewcase = btnNewcase;
    this.btnOpenCatalog = btnOpenCatalog;
    this.btnProducts = btnProducts;
    this.btnSupportFAQ = btnSupportFAQ;
    this.favoriteRoot = favoriteRoot;
    this.fragmentHomeContent = fragmentHomeContent;
    this.goCatalogRoot = goCatalogRoot;
    this.goToCatalogSearch = goToCatalogSearch;
    this.greetingsRoot = greetingsRoot;
    this.homeLogin = homeLogin;
    this.homeRegister = homeRegister;
    this.listAdditionalServices = listAdditionalServices;
    this.listRecommendedApps = listRecommendedApps;
    this.listTiles = listTiles;
    this.loginButton = loginButton;
    this.loginRoot = loginRoot;
    this.loginView = loginView;
    this.monthlyPromoList = monthlyPromoList;
    this.points = points;
    this.pullToRefresh = pullToRefresh;
    this.quoteRoot = quoteRoot;
    this.recommendedAppsRoot = recommendedAppsRoot;
    this.rewardsContainer = rewardsContainer;
    this.spaceAfterListTiles = spaceAfterListTiles;
    this.supportButton = supportButton;
    this.supportRoot = supportRoot;
    this.supportSubView = supportSubView;
    this.supportUpDownImage = supportUpDownImage;
    this.txtDocsTitle = txtDocsTitle;
    this.txtFAQTitle = txtFAQTitle;
    this.txtMyCorner = txtMyCorner;
    this.txtProdTitle = txtProdTitle;
    this.txtProfile = txtProfile;
    this.txtUsername = txtUsername;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, so callers can use
   * FrameLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout parameters are not built for any
   * container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given, yet passing parent still lets
    // LayoutInflater build layout parameters that fit it; attaching, if asked for, is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_home_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root was added, so a layout missing a required id throws here while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any root that holds these ids, for instance one a fragment inflated itself, but the
   * root must be a FrameLayout for the cast at the end. Checks stop at the first absent id, so a
   * layout missing several views reports only the earliest in this order and skips the lookups
   * after it.
   */
  @NonNull
  public static FragmentHomeScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labelled block ends in a return, so the code after it runs only when a break left the
    // block, with id still holding the value that failed.
    missingId: {
      id = R.id.additionalServicesRoot;
      // findChildViewById hands back the view typed as the variable it is assigned to, so a view
      // that has this id but is of another class fails with a ClassCastException here, not with
      // the missing-view message.
      CardView additionalServicesRoot = ViewBindings.findChildViewById(rootView, id);
      if (additionalServicesRoot == null) {
        break missingId;
      }

      id = R.id.brandLogo;
      ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
      if (brandLogo == null) {
        break missingId;
      }

      id = R.id.btnCallSupport;
      LinearLayout btnCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSupport == null) {
        break missingId;
      }

      id = R.id.btnChat;
      LinearLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnCreateQuote;
      Button btnCreateQuote = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateQuote == null) {
        break missingId;
      }

      id = R.id.btnDocuments;
      LinearLayout btnDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnDocuments == null) {
        break missingId;
      }

      id = R.id.btnFAQ;
      LinearLayout btnFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnFAQ == null) {
        break missingId;
      }

      id = R.id.btnNewcase;
      LinearLayout btnNewcase = ViewBindings.findChildViewById(rootView, id);
      if (btnNewcase == null) {
        break missingId;
      }

      id = R.id.btnOpenCatalog;
      Button btnOpenCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenCatalog == null) {
        break missingId;
      }

      id = R.id.btnProducts;
      LinearLayout btnProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnProducts == null) {
        break missingId;
      }

      id = R.id.btnSupportFAQ;
      LinearLayout btnSupportFAQ = ViewBindings.findChildViewById(rootView, id);
      if (btnSupportFAQ == null) {
        break missingId;
      }

      id = R.id.favoriteRoot;
      CardView favoriteRoot = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRoot == null) {
        break missingId;
      }

      // The resource name keeps the underscores of fragment_home_content while the field is camel
      // case; the underscore form is the one the exception would print.
      id = R.id.fragment_home_content;
      LinearLayout fragmentHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHomeContent == null) {
        break missingId;
      }

      id = R.id.goCatalogRoot;
      CardView goCatalogRoot = ViewBindings.findChildViewById(rootView, id);
      if (goCatalogRoot == null) {
        break missingId;
      }

      id = R.id.goToCatalogSearch;
      // Fetched as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding made from it.
      View goToCatalogSearch = ViewBindings.findChildViewById(rootView, id);
      if (goToCatalogSearch == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the lookups that
      // follow, so whatever SearchPanelBinding.bind does with that view happens even if a later id
      // turns out to be missing.
      SearchPanelBinding binding_goToCatalogSearch = SearchPanelBinding.bind(goToCatalogSearch);

      id = R.id.greetingsRoot;
      LinearLayout greetingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (greetingsRoot == null) {
        break missingId;
      }

      id = R.id.homeLogin;
      Button homeLogin = ViewBindings.findChildViewById(rootView, id);
      if (homeLogin == null) {
        break missingId;
      }

      id = R.id.homeRegister;
      Button homeRegister = ViewBindings.findChildViewById(rootView, id);
      if (homeRegister == null) {
        break missingId;
      }

      id = R.id.listAdditionalServices;
      RecyclerView listAdditionalServices = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalServices == null) {
        break missingId;
      }

      id = R.id.listRecommendedApps;
      RecyclerView listRecommendedApps = ViewBindings.findChildViewById(rootView, id);
      if (listRecommendedApps == null) {
        break missingId;
      }

      id = R.id.listTiles;
      RecyclerView listTiles = ViewBindings.findChildViewById(rootView, id);
      if (listTiles == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginRoot;
      CardView loginRoot = ViewBindings.findChildViewById(rootView, id);
      if (loginRoot == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.monthlyPromoList;
      RecyclerView monthlyPromoList = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPromoList == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.quoteRoot;
      CardView quoteRoot = ViewBindings.findChildViewById(rootView, id);
      if (quoteRoot == null) {
        break missingId;
      }

      id = R.id.recommendedAppsRoot;
      CardView recommendedAppsRoot = ViewBindings.findChildViewById(rootView, id);
      if (recommendedAppsRoot == null) {
        break missingId;
      }

      id = R.id.rewardsContainer;
      LinearLayout rewardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardsContainer == null) {
        break missingId;
      }

      id = R.id.spaceAfterListTiles;
      View spaceAfterListTiles = ViewBindings.findChildViewById(rootView, id);
      if (spaceAfterListTiles == null) {
        break missingId;
      }

      id = R.id.supportButton;
      LinearLayout supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.supportRoot;
      CardView supportRoot = ViewBindings.findChildViewById(rootView, id);
      if (supportRoot == null) {
        break missingId;
      }

      id = R.id.supportSubView;
      LinearLayout supportSubView = ViewBindings.findChildViewById(rootView, id);
      if (supportSubView == null) {
        break missingId;
      }

      id = R.id.supportUpDownImage;
      ImageView supportUpDownImage = ViewBindings.findChildViewById(rootView, id);
      if (supportUpDownImage == null) {
        break missingId;
      }

      id = R.id.txtDocsTitle;
      TextView txtDocsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDocsTitle == null) {
        break missingId;
      }

      id = R.id.txtFAQTitle;
      TextView txtFAQTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFAQTitle == null) {
        break missingId;
      }

      id = R.id.txtMyCorner;
      TextView txtMyCorner = ViewBindings.findChildViewById(rootView, id);
      if (txtMyCorner == null) {
        break missingId;
      }

      id = R.id.txtProdTitle;
      TextView txtProdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProdTitle == null) {
        break missingId;
      }

      id = R.id.txtProfile;
      TextView txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the forty-one ids was found
      // under rootView.
      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a root of another class can pass every lookup
      // and still fail here with a ClassCastException.
      return new FragmentHomeScreenBinding((FrameLayout) rootView, additionalServicesRoot,
          brandLogo, btnCallSupport, btnChat, btnCreateQuote, btnDocuments, btnFAQ, btnNewcase,
          btnOpenCatalog, btnProducts, btnSupportFAQ, favoriteRoot, fragmentHomeContent,
          goCatalogRoot, binding_goToCatalogSearch, greetingsRoot, homeLogin, homeRegister,
          listAdditionalServices, listRecommendedApps, listTiles, loginButton, loginRoot, loginView,
          monthlyPromoList, points, pullToRefresh, quoteRoot, recommendedAppsRoot, rewardsContainer,
          spaceAfterListTiles, supportButton, supportRoot, supportSubView, supportUpDownImage,
          txtDocsTitle, txtFAQTitle, txtMyCorner, txtProdTitle, txtProfile, txtUsername);
    }
    // getResourceName turns the failed id into its package:type/entry name, for example a missing
    // btnChat gives a name ending in id/btnChat.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name, so the example above reads the prefix,
    // then the package, then :id/btnChat.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
