/*
 * Runs sign-in and sign-out for an OpenID Connect client as a short-lived Activity and hands the
 * outcome back through setResult. Login first tries silent SSO through the Android AccountManager
 * account; if that fails with an AuthenticatorException, it discovers endpoints, opens an AppAuth
 * authorization request in a browser, receives the code in onActivityResult, exchanges it for
 * tokens and saves an account before returning. Logout is driven from onResume: the first resume
 * revokes tokens, removes the account and opens the logout page in a Custom Tab, and the next
 * resume completes the logout. Endpoints, auth state, credential, tab color and the logout flags
 * are saved in onSaveInstanceState so a recreated instance continues the same flow. Errors are
 * returned as RESULT_OK with an SSOAuthStateToken that wraps the exception; RESULT_CANCELED means
 * the user aborted.
 */
package com.welvibex.nativesso.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import com.welvibex.nativesso.AutoDiscoveryHelper;
import com.welvibex.nativesso.BaseCredential;
import com.welvibex.nativesso.ClientCredential;
import com.welvibex.nativesso.ClientEndpointsConfiguration;
import com.welvibex.nativesso.CredentialStorage;
import com.welvibex.nativesso.SSOAuthStateToken;
import com.welvibex.nativesso.SSOClientAuthentication;
import com.welvibex.nativesso.SdkCredentials;
import com.welvibex.nativesso.accountmanager.AuthenticatorHelper;
import com.welvibex.nativesso.exeptions.SSOServiceException;
import com.welvibex.nativesso.lollipopconnection.HttpClientHelper;
import com.se.module.seidms.AuthentModule;
import com.se.module.seidms.profile.ProfileStorage;
import com.se.module.semodulemanager.bus.message.analytics.SEBusAnalytics;
import com.se.module.semodulemanager.bus.message.log.SEBusLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.ResponseTypeValues;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.browser.CustomTabManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callers start it with one of the two intent factories and read "ARG_AUTH_STATE" from the result
 * intent after a login.
 */
public class ResultManagerActivity extends Activity {
  /**
   * Request code for the browser authorization flow; onActivityResult ignores any other code.
   */
  private static final int RC_AUTH = 1;
  private static final String TAG = "ResultManagerActivity";
  public static final String EXTRA_CLIENT_CREDENTIAL = "EXTRA_CLIENT_CREDENTIAL";
  private static final String EXTRA_ADDITIONAL_PARAMETERS = "EXTRA_ADDITIONAL_PARAMETERS";
  private static final String EXTRA_AUTH_STATE = "EXTRA_AUTH_STATE";
  private static final String EXTRA_CLIENT_ENDPOINTS = "EXTRA_CLIENT_ENDPOINTS";
  private static final String EXTRA_LOGOUT_STARTED = "EXTRA_LOGOUT_STARTED";
  public static final String EXTRA_CUSTOM_TAB_COLOR = "EXTRA_CUSTOM_TAB_COLOR";
  public static final String EXTRA_PERFORM_LOGIN = "EXTRA_PERFORM_LOGIN";
  public static final String EXTRA_PERFORM_LOGOUT = "EXTRA_PERFORM_LOGOUT";
  /**
   * Sentinel meaning no toolbar color was chosen; the factories leave the extra out for it and
   * buildCustomTabIntent then skips styling.
   */
  private static int EMPTY_CUSTOM_TAB_COLOR = -1;
  private ClientEndpointsConfiguration mEndpointsConfiguration;
  private AuthState mAuthState;
  private ClientCredential mClientCredential;
  private CustomTabManager mCustomTabManager;
  private int mCustomTabColor;
  /**
   * Set in onDestroy so a late autodiscovery callback does not start a browser flow from a
   * finished activity.
   */
  private boolean isDestroyed = false;

  private boolean isPerformLogout = false;
  /**
   * False until performLogout has run once; the next onResume then finishes the logout instead of
   * starting it again.
   */
  private boolean mLogoutStarted = false;

  /**
   * Passes the credential and the optional extra parameters as JSON strings. For example, a map
   * {a=1} is stored as the string {"a":"1"}. If building the JSON throws, the parameters extra is
   * dropped and login goes ahead without them.
   */
  public static Intent createLoginIntent(
      @NonNull Context context,
      int customTabColor,
      @NonNull ClientCredential clientCredential,
      @Nullable Map<String, String> additionalParams) {
    Intent intent = new Intent(context, ResultManagerActivity.class);
    if(customTabColor != EMPTY_CUSTOM_TAB_COLOR) {
      intent.putExtra(EXTRA_CUSTOM_TAB_COLOR, customTabColor);
    }
    intent.putExtra(EXTRA_PERFORM_LOGIN, true );
    intent.putExtra(EXTRA_CLIENT_CREDENTIAL, clientCredential.jsonSerialize().toString());
    // With these flags, an instance already on top gets the intent through onNewIntent instead of
    // a second instance being created.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    if(additionalParams != null) {
      JSONObject json = new JSONObject();
      try {
        for (Map.Entry<String, String> entry : additionalParams.entrySet()) {
          json.put(entry.getKey(), entry.getValue());
        }
        intent.putExtra(EXTRA_ADDITIONAL_PARAMETERS, json.toString());
      } catch (JSONException ignore) {}
    }
    return intent;
  }

  /**
   * Carries no extra parameters, and logout does not start in onCreate; it begins at the first
   * onResume.
   */
  public static Intent createLogoutIntent(
          @NonNull Context context,
          int customTabColor,
          @NonNull ClientCredential clientCredential) {
    Intent intent = new Intent(context, ResultManagerActivity.class);
    if(customTabColor != EMPTY_CUSTOM_TAB_COLOR) {
      intent.putExtra(EXTRA_CUSTOM_TAB_COLOR, customTabColor);
    }
    intent.putExtra(EXTRA_PERFORM_LOGOUT, true );
    intent.putExtra(EXTRA_CLIENT_CREDENTIAL, clientCredential.jsonSerialize().toString());
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A null bundle means a fresh start, so the flow is read from the intent; otherwise the
    // activity is being recreated mid-flow and only its saved state is restored.
    if (savedInstanceState == null) {
      mCustomTabColor = getIntent().getIntExtra(EXTRA_CUSTOM_TAB_COLOR,EMPTY_CUSTOM_TAB_COLOR );
      boolean isPerformLogin  = getIntent().getBooleanExtra( EXTRA_PERFORM_LOGIN, false  );
      isPerformLogout = getIntent().getBooleanExtra( EXTRA_PERFORM_LOGOUT, false  );

      try {
        Map<String, String> additionalParams = new HashMap<>();
        String json = getIntent().getStringExtra(EXTRA_ADDITIONAL_PARAMETERS);
        // A missing extra is parsed as an empty object, so additionalParams stays an empty map
        // rather than null.
        json = (json == null) ? "{}" : json;
        JSONObject jsonObject = new JSONObject(json);
        Iterator<String> iterator = jsonObject.keys();
        while(iterator.hasNext()) {
          String key = iterator.next();
          String value = jsonObject.getString(key);
          if(value != null)
            additionalParams.put(key, value);
        }
        json = getIntent().getStringExtra(EXTRA_CLIENT_CREDENTIAL);
        json = json != null ? json : "{}";
        mClientCredential = ClientCredential.jsonDeserialize(json);
        // Login starts at once. Logout only arms the flags here, because onResume runs right after
        // onCreate and starts it there.
        if(isPerformLogin) {
          performLogin(additionalParams);
        }else {
          if(isPerformLogout) {
            mLogoutStarted = false;
          }
        }
      } catch (JSONException e) {
        // A malformed extra ends the activity at once with an error result.
        handleAuthCompletedWithError(e);
      }
    } else {
      // The flow is not restarted here: a pending browser result still arrives through
      // onActivityResult, and the restored mLogoutStarted makes onResume complete a logout rather
      // than repeat it.
      try {
        mCustomTabColor = savedInstanceState.getInt(EXTRA_CUSTOM_TAB_COLOR);
        isPerformLogout = savedInstanceState.getBoolean(EXTRA_PERFORM_LOGOUT);
        mLogoutStarted = savedInstanceState.getBoolean(EXTRA_LOGOUT_STARTED);
        if (savedInstanceState.containsKey(EXTRA_CLIENT_ENDPOINTS))
          mEndpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(savedInstanceState.getString(EXTRA_CLIENT_ENDPOINTS));
        if (savedInstanceState.containsKey(EXTRA_AUTH_STATE))
          mAuthState = AuthState.jsonDeserialize(savedInstanceState.getString(EXTRA_AUTH_STATE));
        mClientCredential = ClientCredential.jsonDeserialize(savedInstanceState.getString(EXTRA_CLIENT_CREDENTIAL));
      } catch (JSONException e) {
        handleAuthCompletedWithError(e);
      }
    }
  }

 @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if(mEndpointsConfiguration != null)
      outState.putString(EXTRA_CLIENT_ENDPOINTS, mEndpointsConfiguration.jsonSerialize().toString());
    if(mAuthState != null)
      outState.putString(EXTRA_AUTH_STATE, mAuthState.jsonSerializeString());
    // Saved unconditionally, so mClientCredential must be set by the time the activity can be
    // stopped.
    outState.putString(EXTRA_CLIENT_CREDENTIAL, mClientCredential.jsonSerialize().toString());
    outState.putInt(EXTRA_CUSTOM_TAB_COLOR, mCustomTabColor);
    outState.putBoolean(EXTRA_PERFORM_LOGOUT, isPerformLogout);
    outState.putBoolean(EXTRA_LOGOUT_STARTED, mLogoutStarted);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Set before super so callbacks that arrive afterwards see the flag.
    isDestroyed = true;

    super.onDestroy();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Trace for a logout: onCreate leaves mLogoutStarted false; the first onResume sets it true
    // and calls performLogout; the Custom Tab pauses this activity; when the user comes back,
    // onResume sees true, releases the tab binding and finishes with RESULT_OK.
    if(isPerformLogout) {
      Log.d(TAG, "isPerformLogout started Logout Started" + mLogoutStarted);
      if (!mLogoutStarted) {
        Log.d(TAG, "isPerformLogout started");
        mLogoutStarted = true;
        performLogout();
      }else {
        disposeCustomTabManager();
        handleLogoutCompleted();
      }
    }
  }

  private void disposeCustomTabManager() {
    if (mCustomTabManager != null)
      mCustomTabManager.dispose();
  }

  /**
   * Reads the account's data with the token bundle to learn its stored endpoints, then revokes and
   * removes the account. Without an account, it goes straight to completion.
   */
  private void performLogout() {
    final Account account = AuthenticatorHelper.getAccount(this);
    if (account != null) {
      AccountManager.get(this).getAuthToken(
              account,
              mClientCredential.getClientId(),
              AuthenticatorHelper.getTokenBundle(this),
              this,
              new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                  try {
                    Bundle bundle = future.getResult();
                    // The endpoints stored with the account decide between browser logout and
                    // direct completion. If the key is absent, tokens are still revoked and the
                    // logout completes.
                    String endpoints = bundle.getString("KEY_CLIENT_ENDPOINTS");
                    if (endpoints != null) {
                      ClientEndpointsConfiguration endpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(endpoints);
                      Log.d(TAG,"endpointsConfiguration : "+endpointsConfiguration);
                      Log.d(TAG,"getRedirectUrl : "+CredentialStorage.getInstance().getClientCredential().getRedirectUrl());
                      revokeTokensAndRemoveAccount(account, new AccountManagerCallback<Bundle>() {
                        @Override
                        public void run(AccountManagerFuture<Bundle> future) {
                          // China endpoints skip the browser logout and complete right after
                          // revocation; other environments open the logout URL, and completion
                          // then waits for the next onResume.
                          if(!endpointsConfiguration.isChina()) {
                            try {
                              // The redirect URL comes from the CredentialStorage singleton, not
                              // from mClientCredential read from the intent.
                              showLogoutCustomTab(endpointsConfiguration.getLogoutUrl( CredentialStorage.getInstance().getClientCredential().getRedirectUrl()));
                            } catch (ActivityNotFoundException e) {
                              disposeCustomTabManager();
                              handleLogoutCompleted();
                            }
                          } else
                            handleLogoutCompleted();
                        }
                      });
                    } else {
                      revokeTokensAndRemoveAccount(account, new AccountManagerCallback<Bundle>() {
                        @Override
                        public void run(AccountManagerFuture<Bundle> future) {
                          handleLogoutCompleted();
                        }
                      });
                    }
                  } catch (IOException | AuthenticatorException | JSONException e) {
                    Log.e(TAG, "Failed to get the necessary information from the AccountManager while logout");
                    revokeTokensAndRemoveAccount(account, new AccountManagerCallback<Bundle>() {
                      @Override
                      public void run(AccountManagerFuture<Bundle> future) {
                        handleLogoutCompleted();
                      }
                    });
                  } catch (OperationCanceledException ex) {
                    handleLogoutCancelled();
                  }
                }
              },
              new Handler());
    } else {
      handleLogoutCompleted();
    }
  }

  /**
   * Makes a second getAuthToken call with the logout bundle and forwards its future to callback
   * whatever its outcome; callers ignore that future. With a null account, callback never runs, so
   * callers here pass only non-null accounts.
   */
  private void revokeTokensAndRemoveAccount(Account account,final AccountManagerCallback callback) {
    Log.d("revokeTRemoveAccount","started");
    if(account != null) {
      Log.d("revokeTRemoveAccount","account not null");
      AccountManager.get(this).getAuthToken(
              account,
              CredentialStorage.getInstance().getClientCredential().getClientId(),
              AuthenticatorHelper.getLogoutBundle(this),
              this,
              new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                  callback.run(future);
                }
              },
              new Handler());
    }
  }

  /**
   * Started with startActivity, not for a result, so the return from the tab is only seen through
   * onResume.
   */
  private void showLogoutCustomTab(String logoutUrl) {
    Uri urlToLoad = Uri.parse(logoutUrl);
    Intent customTabIntent = prepareCustomTabLogoutIntent(urlToLoad);
    startActivity(customTabIntent);
  }

  @NonNull
  private Intent prepareCustomTabLogoutIntent(Uri urlToLoad) {
    // Kept in a field so onResume or the error path can dispose the binding after the tab closes.
    mCustomTabManager = new CustomTabManager(this);
    BrowserDescriptor descriptor = BrowserSelector.select(this, AnyBrowserMatcher.INSTANCE);
    if (descriptor == null) {
      // Thrown when no browser is installed; showLogoutCustomTab's caller catches it and completes
      // the logout.
      throw new ActivityNotFoundException();
    }
    mCustomTabManager.bind(descriptor.packageName);
    CustomTabsIntent intent = buildCustomTabIntent(mCustomTabManager);
    Intent customTabIntent;
    // A browser without Custom Tab support gets a plain ACTION_VIEW intent, so the toolbar colors
    // set by the builder do not apply to it.
    if (descriptor.useCustomTab) {
      customTabIntent = intent.intent;
    } else {
      customTabIntent = new Intent(Intent.ACTION_VIEW);
    }
    customTabIntent.setPackage(descriptor.packageName);
    customTabIntent.setData(urlToLoad);
    customTabIntent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.NO_TITLE );
    return customTabIntent;
  }

  @NonNull
  private CustomTabsIntent buildCustomTabIntent(CustomTabManager customTabManager) {
    CustomTabsIntent.Builder builder = customTabManager.createTabBuilder();
    // The one color is used for both the top and bottom toolbars.
    if (mCustomTabColor != EMPTY_CUSTOM_TAB_COLOR) {
      builder.setToolbarColor(mCustomTabColor);
      builder.setSecondaryToolbarColor(mCustomTabColor);
    }
    return builder.build();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Only replaces the stored intent: extras are read only in onCreate, so a relaunch delivered
    // here starts no new login or logout.
    setIntent(intent);
  }

  /**
   * Clears the stored profile and, when the module has a duration tracker, logs the elapsed time
   * with the logout event before returning RESULT_OK without data.
   */
  private void handleLogoutCompleted() {
    Log.d(TAG,"handleLogoutCompleted");
    ProfileStorage.removeProfileData(getApplicationContext());

    AuthentModule module = AuthentModule.getInstance();
    if (module != null && module.duration != null) {
      Bundle bundle = new Bundle();
      bundle.putLong("duration", module.duration.calculateDuration());
      SEBusAnalytics.Companion.logEvent("seidms","AUTH_LOGOUT", bundle, module);
    }
    setResult(RESULT_OK);
    finish();
  }

  private void handleLogoutCancelled() {
    setResult(RESULT_CANCELED);
    finish();
  }

  /**
   * With an existing account, silent SSO is tried first; its success returns immediately without
   * any browser step.
   */
  protected void performLogin(final Map<String, String> additionalParams) {
    final Account account = AuthenticatorHelper.getAccount(this);
    final ClientCredential clientCredential = mClientCredential;
    if (account != null) {
      SEBusLog.logVerbose(TAG,"AUTH_SSO",AuthentModule.getInstance());
      SEBusAnalytics.Companion.logEvent("seidms","AUTH_SSO", new Bundle(), AuthentModule.getInstance());
      AccountManager.get(this).getAuthToken(
              account,
              clientCredential.getClientId(),
              AuthenticatorHelper.getSilentSsoBundle(clientCredential, this),
              this,
              new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                  try {
                    Bundle bundle = future.getResult();
                    // The default text when the key is absent is not valid JSON, so a missing auth
                    // state ends in the JSONException error path.
                    AuthState authorizationState = AuthState.jsonDeserialize(bundle.getString("KEY_CLIENT_AUTH_STATE", "No KEY_CLIENT_AUTH_STATE"));
                    handleAuthCompleted(authorizationState);
                  } catch (AuthenticatorException e) {
                    // Silent SSO failed, fall back to the interactive login flow
                    Log.w(TAG, " Authenticator Exception : "+e);
                    performAutodiscoveryAndContinueLogin(clientCredential, additionalParams);
                  } catch (IOException | JSONException | OperationCanceledException e) {
                    // A cancelled account request is reported as an error here, not as
                    // RESULT_CANCELED.
                    handleAuthCompletedWithError(e);
                  }
                }
              },
              new Handler());
    }
    else
      performAutodiscoveryAndContinueLogin(clientCredential, additionalParams);
  }

  /**
   * Fetches the endpoints, stores them in mEndpointsConfiguration for the code exchange and for
   * saved state, then opens the browser login.
   */
  private void performAutodiscoveryAndContinueLogin(final ClientCredential clientCredential, final Map<String, String> additionalParams) {
    AutoDiscoveryHelper.performAutoDiscovery(Uri.parse(clientCredential.getAutodiscoveryUrl()), clientCredential.getEnvironment(), new AutoDiscoveryHelper.EndpointsReceivedCallback() {
      @Override
      public void onEndpointsReceived(ClientEndpointsConfiguration endpointsConfiguration, SSOServiceException autodiscoveryFailure) {
        // Drops the result if the activity was destroyed while the request was running.
        if (isDestroyed) return;
        if (autodiscoveryFailure != null) {
          handleAuthCompletedWithError(autodiscoveryFailure);
        } else {
          mEndpointsConfiguration = endpointsConfiguration;
          performCustomTabLogin(clientCredential, endpointsConfiguration, additionalParams);
        }
      }
    });
  }

  /**
   * prompt=login asks the server to show its login page even when a browser session exists. China
   * endpoints add the scope "openid profile uid web", and any extra parameters are added to the
   * authorization request.
   */
  private void performCustomTabLogin(ClientCredential clientCredential, ClientEndpointsConfiguration endpoints, Map<String, String> additionalParams) {
    AuthorizationServiceConfiguration serviceConfig =
            new AuthorizationServiceConfiguration(
                    Uri.parse(endpoints.getAuthorizationEndpointForApp(clientCredential.getApplicationName())),
                    Uri.parse(endpoints.getTokenEndpoint()));

    AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(serviceConfig, clientCredential.getClientId(), ResponseTypeValues.CODE, Uri.parse(clientCredential.getRedirectUrl()));
    builder.setPrompt("login");
    if(endpoints.isChina()){
      builder.setScope("openid profile uid web");
    }
    if (additionalParams != null) {
      builder.setAdditionalParameters(additionalParams);
    }

    AuthorizationRequest authRequest = builder.build();
    AuthorizationService authService = HttpClientHelper.getAuthorizationService(getBaseContext());
    CustomTabsIntent intent = buildCustomTabIntent(authService.getCustomTabManager());

    try {
      // AppAuth returns an intent that opens the browser and later delivers the redirect back to
      // onActivityResult under RC_AUTH.
      Intent authIntent = authService.getAuthorizationRequestIntent(authRequest, intent);

      if (authIntent != null) {
        // Same flags as the launch intents, so an instance already on top is reused rather than
        // stacked.
        authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityForResult(authIntent, RC_AUTH);
      }
    } catch (ActivityNotFoundException ex) {
      handleAuthCompletedWithError(SSOServiceException.noBrowserEx("Browser not found", ex));
    }
    // The service is only needed to build the intent; the result arrives through onActivityResult,
    // not through this service.
    authService.dispose();
  }

  /**
   * Converts the AppAuth state to the SDK token returned to the caller and stores the profile
   * taken from its ID token before finishing.
   */
  private void handleAuthCompleted(AuthState authState) {
    Intent result = new Intent();
    final SSOAuthStateToken ssoAuthState = AuthenticatorHelper.authStateToSSOAuthState(getApplicationContext(), authState);
    result.putExtra("ARG_AUTH_STATE", ssoAuthState);
    ProfileStorage.storeProfileIntoCIAMSharedPreferences(ssoAuthState.getIdToken(), getApplicationContext());

    Log.d(TAG,"AUTH_FLOW_COMPLETE");
    AuthentModule module = AuthentModule.getInstance();
    if (module != null && module.duration != null) {
      Bundle bundle = new Bundle();
      bundle.putLong("duration", module.duration.calculateDuration());
      SEBusAnalytics.Companion.logEvent("seidms","AUTH_FLOW_COMPLETE", bundle, module);
    }
    setResult(RESULT_OK, result);
    finish();
  }

  /**
   * Logs the elapsed time with the abort event when a duration tracker exists, then returns
   * RESULT_CANCELED without data.
   */
  private void handleAuthCancelled() {
    Log.d(TAG,"AUTH_FLOW_ABORTED");
    AuthentModule module = AuthentModule.getInstance();
    if (module != null && module.duration != null) {
      Bundle bundle = new Bundle();
      bundle.putLong("duration", module.duration.calculateDuration());
      SEBusAnalytics.Companion.logEvent("seidms","AUTH_FLOW_ABORTED", bundle, module);
    }
    setResult(RESULT_CANCELED);
    finish();
  }

  private void handleAuthCompletedWithError(Exception e) {
    handleAuthCompletedWithError(SSOServiceException.fromException(e));
  }

  /**
   * Errors are returned as RESULT_OK, so callers must check the exception inside the returned
   * token rather than the result code.
   */
  private void handleAuthCompletedWithError(SSOServiceException ex) {
    Intent result = new Intent();
    result.putExtra("ARG_AUTH_STATE", new SSOAuthStateToken(ex));
    setResult(RESULT_OK, result);
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == RC_AUTH) {
      // RESULT_CANCELED from the browser flow means the user closed it before finishing.
      if (resultCode == RESULT_CANCELED) {
        handleAuthCancelled();
      } else {
        AuthorizationResponse response = AuthorizationResponse.fromIntent(data);
        AuthorizationException error = AuthorizationException.fromIntent(data);
        // The state is built even when error is set, from whichever of response and error is
        // present.
        mAuthState = new AuthState(response, error);
        if (error != null) {
          Log.e(TAG,"Login flow completed with exception: " + error);
          handleAuthCompletedWithError(error);
          return;
        }
        // When the endpoints were not kept, for example missing from restored state, autodiscovery
        // runs again before the exchange; otherwise the stored ones are reused.
        if (mEndpointsConfiguration == null) {
          AutoDiscoveryHelper.performAutoDiscovery(Uri.parse(mClientCredential.getAutodiscoveryUrl()), mClientCredential.getEnvironment(), new AutoDiscoveryHelper.EndpointsReceivedCallback() {
            @Override
            public void onEndpointsReceived(ClientEndpointsConfiguration endpointsConfiguration, SSOServiceException exception) {
              if (exception != null) {
                handleAuthCompletedWithError(exception);
                return;
              }
              mEndpointsConfiguration = endpointsConfiguration;
              exchangeAuthorizationCode(mEndpointsConfiguration);
            }
          });
        } else {
          exchangeAuthorizationCode(mEndpointsConfiguration);
        }
      }
    }
  }

  private void exchangeAuthorizationCode(final ClientEndpointsConfiguration clientEndpointsConfiguration) {
    // China endpoints require a client secret; without one the exchange is not attempted and an
    // error result is returned.
    if(clientEndpointsConfiguration.isChina() && TextUtils.isEmpty(mClientCredential.getClientSecret())) {
      handleAuthCompletedWithError(SSOServiceException.authEx("Client Secret must be specified for China"));
      return;
    }
    // The code and redirect URI in the token request come from the authorization response stored
    // in mAuthState in onActivityResult, so that step must run first.
    TokenRequest tokenRequest = mAuthState.getLastAuthorizationResponse().createTokenExchangeRequest();
    tokenRequest=AuthenticatorHelper.removeScope(tokenRequest, mAuthState.getAuthorizationServiceConfiguration());
    // The client authentication method is chosen from the credential's secret and authentication
    // type.
    ClientAuthentication clientAuthentication = SSOClientAuthentication.getClientAuthentication(mClientCredential.getClientSecret(), mClientCredential.getClientAuthenticationType());

    AuthorizationService authService = HttpClientHelper.getAuthorizationService(getBaseContext());
    Activity activity = this;
    authService.performTokenRequest(tokenRequest, clientAuthentication, new AuthorizationService.TokenResponseCallback() {
      @Override
      public void onTokenRequestCompleted(TokenResponse response, AuthorizationException exception) {
        // The state is updated before branching, so a failed exchange is also recorded in
        // mAuthState.
        mAuthState.update(response, exception);
        if (exception != null)
          handleAuthCompletedWithError(SSOServiceException.authEx(exception.error));
        else {
          Log.d(TAG,"create new account from exchangeAuthorizationCode performTokenRequest response");
          // The activity result depends only on this call: a saved account returns the tokens, and
          // a denied account is reported as cancelled.
          AuthenticatorHelper.createNewAccount(mAuthState, clientEndpointsConfiguration, mClientCredential, getBaseContext(), activity, new AuthenticatorHelper.OnAccountSavedCallback() {
            @Override
            public void onAccountSaved() {
              handleAuthCompleted(mAuthState);
            }

            @Override
            public void onAccountDenied() {
              handleAuthCancelled();
            }
          });

          // Also sign in silently against the SDK's own client for this environment
          BaseCredential baseCredential = SdkCredentials.getClientCredentials(clientEndpointsConfiguration.getEnvironment(), clientEndpointsConfiguration.isChina());
          // Uses the new access token to sign in the SDK's own client; its outcome is only logged
          // and never changes the result this activity returns.
          AuthenticatorHelper.performSilentSSOAndSaveAccount(mAuthState.getAccessToken(),baseCredential, clientEndpointsConfiguration, getApplicationContext(), activity,
                  new AuthenticatorHelper.OnSilentSsoPerformedCallback() {
                    @Override
                    public void onSilentSsoPerformed(AuthState authState) {
                      if (authState != null) {
                        if (authState.getAuthorizationException() != null)
                          Log.w(TAG, "Silent SSO for SDK error " + authState.getAuthorizationException());
                        else
                          Log.i(TAG, "Silent SSO for SDK success");
                      } else {
                        Log.i(TAG, "User denied access to the account");
                      }
                    }
                  });
        }
      }

    });
    authService.dispose();
  }
}
