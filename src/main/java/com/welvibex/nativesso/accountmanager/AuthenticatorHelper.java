/*
 * Turns a login session value into OAuth tokens through a silent single sign-on, saves the
 * resulting state as an Android account, and reads or refreshes the tokens kept in that account's
 * user data. performSilentSSOAndSaveAccount builds an AppAuth authorization request and sends it
 * with the session as a cookie; when isChina() is true it first trades the session for an
 * iPlanetDirectoryPro value. It then finds the redirect that carries the code in the response,
 * exchanges the code for tokens and finally calls createNewAccount. The static bundle builders
 * produce the option sets passed to the account authenticator. getAuthToken and getAuthState look
 * up data under the client id and can fall back to the first client id listed in the
 * KEY_TOKEN_STORAGE entry.
 */
package com.welvibex.nativesso.accountmanager;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.welvibex.nativesso.BaseCredential;
import com.welvibex.nativesso.ClientCredential;
import com.welvibex.nativesso.ClientEndpointsConfiguration;
import com.welvibex.nativesso.SSOAuthStateToken;
import com.welvibex.nativesso.SSOClientAuthentication;
import com.welvibex.nativesso.TokenStorage;
import com.welvibex.nativesso.lollipopconnection.HttpClientHelper;
import com.se.module.seidms.R;
import com.se.module.seidms.helpers.SignatureHelper;
import com.se.module.seidms.profile.ProfileStorage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticatorHelper {

  private static final String TAG = "AuthenticatorHelper";
  /**
   * Used as the error description of AuthorizationExceptions built in the silent SSO paths and as
   * log text; the trailing space separates it from whatever text is appended in logs.
   */
  private static final String SILENT_SSO_FAILED_ERROR = "SilentSSO request failed ";
  /**
   * getSSOResponseRedirectUrl only looks for a script redirect when the body contains this marker.
   */
  private static final String REDIRECT_ON_LOAD_KEY    = "redirectOnLoad";

  /**
   * Returns null when no account of the configured type exists, otherwise element 0 of the array
   * returned by getAccountsByType. Which account that is, when there are several, depends on that
   * array's order.
   */
  public static Account getAccount(Context context) {
    final AccountManager accountManager = AccountManager.get(context);
    final Account availableAccounts[] = accountManager.getAccountsByType(context.getString(R.string.seidms_account_type));

    if (availableAccounts.length == 0) {
      return null;
    } else {
      return availableAccounts[0];
    }
  }

  /**
   * run add account with a saving callback
   *
   * @param authState the auth state
   * @param clientEndpointsConfiguration ClientEndpointsConfiguration object
   * @param clientCredential for client id and client secret
   * @param context the current context
   * @param activity the activity used to launch the add account flow
   * @param savedCallback callback triggered when the account is saved or denied
   */
  public static void createNewAccount(AuthState authState,
                                                   ClientEndpointsConfiguration clientEndpointsConfiguration,
                                                   BaseCredential clientCredential,
                                                   Context context,
                                                   Activity activity,
                                                   OnAccountSavedCallback savedCallback) {
    final AccountManager accountManager = AccountManager.get(context);
    // The account name is the client id of the request behind the last authorization response, so
    // authState must hold such a response, as the states built by the silent SSO success paths do.
    final String accountName = authState.getLastAuthorizationResponse().request.clientId;
    final String accountType = context.getString(R.string.seidms_account_type);
    // The activity is passed where getAddAccountBundle expects a Context, so the app name and
    // signatures are read through it.
    final Bundle addAccountBundle = getAddAccountBundle(clientEndpointsConfiguration, authState, clientCredential, activity);
    // Auth token type and required features are null. The activity lets the system start the
    // authenticator's own screens, and the result callback is posted to a Handler bound to the
    // calling thread, so this must be called from a thread with a Looper.
    accountManager.addAccount(accountType, accountName, null, addAccountBundle, activity, new AccountManagerCallback<Bundle>() {
      @Override
      public void run(AccountManagerFuture<Bundle> future) {
        try {
          // getResult throws when the flow is cancelled or fails. Both are reported as a denial.
          future.getResult();
          // The saved callback fires only when getResult returns without throwing; the result
          // bundle itself is ignored.
          savedCallback.onAccountSaved();
        } catch (OperationCanceledException e) {
          savedCallback.onAccountDenied();
          Log.e(TAG, "Failed to create new account for the account manager" + Arrays.toString(e.getStackTrace()));
        } catch (IOException | AuthenticatorException e) {
          savedCallback.onAccountDenied();
          Log.e(TAG, "Failed to create new account for the account manager" + Arrays.toString(e.getStackTrace()));
        }
      }
    }, new Handler());
  }

  /**
   * Generate a bundle with all the necessary for adding an account
   * 
   * @param clientEndpointsConfiguration ClientEndpointsConfiguration object
   * @param authState the auth state
   * @param clientCredential credentials of the client
   * @param context the current context
   * @return a bundle with all the necessary for adding an account
   */
  public static Bundle getAddAccountBundle(ClientEndpointsConfiguration clientEndpointsConfiguration,
                                           AuthState authState,
                                           BaseCredential clientCredential,
                                           Context context) {
    // The add-account bundle carries the serialized auth state, endpoints and client credentials,
    // together with the security option, this package's signatures and its display name, all under
    // string keys the authenticator reads back.
    final Bundle bundle = new Bundle();
    bundle.putString("KEY_CLIENT_AUTH_STATE", authState.jsonSerializeString());
    bundle.putString("KEY_CLIENT_ENDPOINTS", clientEndpointsConfiguration.jsonSerialize().toString());
    bundle.putString("KEY_OPTIONS_CLIENT_CREDENTIALS", clientCredential.jsonSerialize().toString());
    bundle.putString("KEY_OPTION_SECURITY", "safe");
    // putStringArrayList needs an ArrayList, so the signature collection from SignatureHelper for
    // this package is copied into one.
    bundle.putStringArrayList("KEY_SIGNATURES", new ArrayList<>(SignatureHelper.INSTANCE.getApplicationSignature(context.getPackageName(), context)));
    bundle.putString("EXTRA_CLIENT_APP_NAME", getClientAppName(context));
    return bundle;
  }

  /**
   * Generate a bundle with all the necessary for an Silent SSO call
   *
   * @param clientCredential credentials of the client
   * @param context the current context
   * @return a bundle with all the necessary for Silent SSO
   */
  public static Bundle getSilentSsoBundle(ClientCredential clientCredential,
                                          Context context) {
    // Same option set as the add-account bundle but without auth state or endpoints, because the
    // silent SSO call starts from credentials alone.
    final Bundle bundle = new Bundle();
    bundle.putString("KEY_OPTIONS_CLIENT_CREDENTIALS", clientCredential.jsonSerialize().toString());
    bundle.putString("KEY_OPTION_SECURITY", "safe");
    bundle.putString("EXTRA_CLIENT_APP_NAME", getClientAppName(context));
    bundle.putStringArrayList("KEY_SIGNATURES", new ArrayList<>(SignatureHelper.INSTANCE.getApplicationSignature(context.getPackageName(), context)));
    return bundle;
  }

  /**
   * generate a Bundle for getting the token of the current client
   *
   * @param context the current context
   * @return a Bundle for getting the token
   */
  public static Bundle getTokenBundle(Context context) {
    // The action value 3 selects the authenticator operation. No credentials are included; the
    // authenticator identifies the caller from the signatures and app name.
    final Bundle bundle = new Bundle();
    bundle.putInt("KEY_OPTION_ACTION", 3);
    bundle.putString("KEY_OPTION_SECURITY", "safe");
    bundle.putString("EXTRA_CLIENT_APP_NAME", getClientAppName(context));
    bundle.putStringArrayList("KEY_SIGNATURES", new ArrayList<>(SignatureHelper.INSTANCE.getApplicationSignature(context.getPackageName(), context)));
    return bundle;
  }

  /**
   * generate a Bundle for refreshing the token of the current client
   *
   * @param clientCredential credentials of the client
   * @param context the current context
   * @return a Bundle for refreshing the token
   */
  public static Bundle getRefreshTokenBundle(ClientCredential clientCredential,
                                             Context context) {
    final Bundle bundle = new Bundle();
    // Action value 2 selects this operation. Credentials are included because refreshToken reads
    // KEY_OPTIONS_CLIENT_CREDENTIALS from these options when the stored account data has no
    // credentials.
    bundle.putInt("KEY_OPTION_ACTION", 2);
    bundle.putString("KEY_OPTIONS_CLIENT_CREDENTIALS", clientCredential.jsonSerialize().toString());
    bundle.putString("KEY_OPTION_SECURITY", "safe");
    bundle.putStringArrayList("KEY_SIGNATURES", new ArrayList<>(SignatureHelper.INSTANCE.getApplicationSignature(context.getPackageName(), context)));
    bundle.putString("EXTRA_CLIENT_APP_NAME", getClientAppName(context));
    return bundle;
  }

  /**
   * generate a Bundle for logout the current client
   *
   * @param context the current context
   * @return a Bundle for logout
   */
  public static Bundle getLogoutBundle(Context context) {
    final Bundle bundle = new Bundle();
    // Action value 4 selects this operation; like the token bundle it carries only the security
    // option, signatures and app name.
    bundle.putInt("KEY_OPTION_ACTION", 4);
    bundle.putString("KEY_OPTION_SECURITY", "safe");
    bundle.putStringArrayList("KEY_SIGNATURES", new ArrayList<>(SignatureHelper.INSTANCE.getApplicationSignature(context.getPackageName(), context)));
    bundle.putString("EXTRA_CLIENT_APP_NAME", getClientAppName(context));
    return bundle;
  }


  /**
   * The AuthState has no authorization response and only the error, so getAuthorizationException()
   * on it is non-null and every receiver below takes its error branch.
   */
  private static AuthState createAuthStateWithError(AuthorizationException error) {
    return new AuthState(null, error);
  }

  /**
   * For each createNewAccount call, exactly one of these two methods runs, from the AccountManager
   * result callback.
   */
  public interface OnAccountSavedCallback {
    void onAccountSaved();
    void onAccountDenied();
  }

  /**
   * Rebuilds the given token request without any scope
   */
  public static TokenRequest removeScope(TokenRequest tokenRequest, AuthorizationServiceConfiguration config) {

    // Every field of the request is copied except scope, which is set to null so the token
    // endpoint receives no scope parameter. The config argument only seeds the builder;
    // setConfiguration then replaces it with the request's own configuration.
    return  new TokenRequest.Builder(config, tokenRequest.clientId)
        .setAdditionalParameters(tokenRequest.additionalParameters)
        .setAuthorizationCode(tokenRequest.authorizationCode)
        .setClientId(tokenRequest.clientId)
        .setCodeVerifier(tokenRequest.codeVerifier)
        .setConfiguration(tokenRequest.configuration)
        .setGrantType(tokenRequest.grantType)
        .setRedirectUri(tokenRequest.redirectUri)
        .setRefreshToken(tokenRequest.refreshToken)
        .setScope(null)
        .build();
  }

  /**
   * The AuthState carries either tokens or an authorization exception. In
   * performSilentSSOAndSaveAccount a null value means the tokens were obtained but the account was
   * not saved.
   */
  public interface OnSilentSsoPerformedCallback {
    void onSilentSsoPerformed(AuthState authState);
  }

  /**
   * Performed the SilentSSO then create an account
   *
   * @param sid the cookie received at login
   * @param clientCredential credentials of the client
   * @param context the current context
   * @param activity the activity used to launch the add account flow
   * @param callback the callback for when the authState is ready
   */
  public static void performSilentSSOAndSaveAccount(String sid,
                                                    BaseCredential clientCredential,
                                                    ClientEndpointsConfiguration clientEndpointsConfiguration,
                                                    Context context,
                                                    Activity activity,
                                                    OnSilentSsoPerformedCallback callback) {


    // Only the authorization and token endpoints are set, so no discovery document is fetched.
    final AuthorizationServiceConfiguration authorizationServiceConfiguration = new AuthorizationServiceConfiguration(Uri.parse(clientEndpointsConfiguration.getAuthorizationEndpoint()),
        Uri.parse(clientEndpointsConfiguration.getTokenEndpoint()));

    // Response type "code" makes the server answer with an authorization code on the client's
    // redirect URL, which the response handlers look for.
    AuthorizationRequest.Builder builder = new AuthorizationRequest.Builder(
        authorizationServiceConfiguration,
        clientCredential.getClientId(),
        "code",
        Uri.parse(clientCredential.getRedirectUrl()));

    // Only the isChina case sets a scope; otherwise the request carries none.
    if (clientEndpointsConfiguration.isChina()) {
      builder.setScope("openid profile uid web");
    }

    final AuthorizationRequest authRequest = builder.build();
    // This service is disposed in each completion callback below, once the code exchange has
    // finished.
    final AuthorizationService authorizationService = HttpClientHelper.getAuthorizationService(context);
    if (clientEndpointsConfiguration.isChina()) {
      // Two hops: the session is first exchanged for an iPlanetDirectoryPro value, and that value
      // is then sent as the cookie on the authorization request.
      getIPlanetDirectoryPro(clientEndpointsConfiguration.getAuthority(), sid, new OnIPlanetDirectoryTokenReceivedCallback() {
        @Override
        public void onIPlanetDirectoryTokenReceived(String iPlanetDirectoryPro, AuthorizationException ex) {
          // A failed exchange ends the flow with an error AuthState, provided a callback was
          // given.
          if (ex != null && callback != null) {
            callback.onSilentSsoPerformed(createAuthStateWithError(ex));
            return;
          }
          runChinaSilentSsoResponse(authorizationService, authRequest, iPlanetDirectoryPro, clientCredential, new OnSilentSsoPerformedCallback() {
            @Override
            public void onSilentSsoPerformed(AuthState authState) {
              // Disposal happens before the account step because the token exchange that needed
              // the service is already complete.
              authorizationService.dispose();
              // Success leads to account creation, and the caller then gets the AuthState when the
              // account is saved or null when it is denied. Failure passes the AuthState carrying
              // the error straight to the caller.
              if (authState.getAuthorizationException() == null) {

                createNewAccount(authState, clientEndpointsConfiguration, clientCredential, context, activity, new OnAccountSavedCallback() {
                  @Override
                  public void onAccountSaved() {
                    if(callback != null) {
                      callback.onSilentSsoPerformed(authState);
                    }
                  }

                  @Override
                  public void onAccountDenied() {
                    if(callback != null) {
                      callback.onSilentSsoPerformed(null);
                    }
                  }
                });
              } else {
                if (callback != null) {
                  callback.onSilentSsoPerformed(authState);
                }
              }
            }
          });
        }
      });
    } else {
      // Default region: the session is sent directly as a "sid" cookie, and callSSORequest may
      // follow script redirects before the code is found.
      runSilentSsoResponse(authorizationService, authRequest, sid, clientCredential, new OnSilentSsoPerformedCallback() {
        @Override
        public void onSilentSsoPerformed(AuthState authState) {
          authorizationService.dispose();
          if (authState.getAuthorizationException() == null) {

            createNewAccount(authState, clientEndpointsConfiguration, clientCredential, context, activity, new OnAccountSavedCallback() {
              @Override
              public void onAccountSaved() {
                if(callback != null) {
                  callback.onSilentSsoPerformed(authState);
                }
              }

              @Override
              public void onAccountDenied() {
                if(callback != null) {
                  callback.onSilentSsoPerformed(null);
                }
              }
            });
          } else {
            if (callback != null) {
              callback.onSilentSsoPerformed(authState);
            }
          }
        }
      });
    }
  }

  /**
   * getIPlanetDirectoryPro always calls this with exactly one of the two arguments non-null.
   */
  public interface OnIPlanetDirectoryTokenReceivedCallback {
    void onIPlanetDirectoryTokenReceived(String iPlanetDirectoryTokenReceivedCallback, AuthorizationException ex);
  }

  /**
   * POSTs with the session as a Bearer token to the authority's oauth2iplanet path and reads the
   * "iPlanetDirectoryPro" field of the JSON reply. The status code is not examined, so any body
   * lacking that field, whatever the status, is reported as an error.
   */
  public static void getIPlanetDirectoryPro(String authority, String sid, OnIPlanetDirectoryTokenReceivedCallback callback) {
    OkHttpClient okHttpClient = HttpClientHelper.getDefaultOkHttpClient();

    // OkHttp requires a request body for POST, so an empty one with no media type is supplied.
    RequestBody requestBody = RequestBody.create(null, new byte[] {});

    Request request = new Request.Builder()
        .method("POST", requestBody)
        .addHeader("Content-Length", "0")
        .addHeader("Authorization", "Bearer " + sid)
        .url(authority + "/services/apexrest/oauth2iplanet")
        .build();

    okHttpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // Network failures become an OAuth authorization error with code 0, and the IOException is
        // kept as the cause.
        callback.onIPlanetDirectoryTokenReceived(null, new AuthorizationException(AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
            0,
            "Error while exchanging access the token to iPlanetDirectoryPro",
            e.getMessage(), null, e));
      }

      @Override
      public void onResponse(Call call, Response response) {
        String jsonResponse;
        try {
          // body().string() reads the whole body and closes it, so the response needs no separate
          // close here.
          jsonResponse = response.body().string();
          String iPlanetDirectoryPro = new JSONObject(jsonResponse).getString("iPlanetDirectoryPro");
          callback.onIPlanetDirectoryTokenReceived(iPlanetDirectoryPro, null);
        } catch (JSONException | IOException e) {
          callback.onIPlanetDirectoryTokenReceived(null, new AuthorizationException(AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
              0,
              "Error while exchanging access the token to iPlanetDirectoryPro",
              e.getMessage(), null, e));
        }
      }
    });
  }
  /**
   * perform the SilentSSO call using the iPlanetDirectoryPro cookie
   *
   * @param authorizationService the authorizationService for making networks calls to the Authorization Server
   * @param authRequest the silent SSO  as an AuthorizationRequest
   * @param iPlanetDirectoryPro the iPlanetDirectoryPro token sent as a cookie
   * @param clientCredential credentials of the client
   * @param ssoPerformedCallback the callback for when the authState is ready
   */
  private static void runChinaSilentSsoResponse(AuthorizationService authorizationService,
                                               AuthorizationRequest authRequest,
                                               String iPlanetDirectoryPro,
                                               BaseCredential clientCredential,
                                               OnSilentSsoPerformedCallback ssoPerformedCallback) {
    // Runs on the iPlanetDirectoryPro value rather than the session. Unlike callSSORequest it also
    // accepts a 3xx answer and reads the Location header, and it does not follow script redirects.
    String redirectUri = clientCredential.getRedirectUrl();
    OkHttpClient okHttpClient = HttpClientHelper.getDefaultOkHttpClient();
    // The URL is the full authorization request, with client id, redirect URI, response type and
    // any scope, serialized as query parameters.
    Request request = new Request.Builder().addHeader("Cookie", "iPlanetDirectoryPro=" + iPlanetDirectoryPro)
        .url(authRequest.toUri().toString())
        .build();
    okHttpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        Log.e(TAG, "SilentSSO request failure: " + Arrays.toString(e.getStackTrace()));
        ssoPerformedCallback.onSilentSsoPerformed(
            createAuthStateWithError(
                new AuthorizationException(
                    AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
                    0,
                    SILENT_SSO_FAILED_ERROR,
                    e.getMessage(),
                    null,
                    null)
            )
        );
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        try {
          String body = null;
          String redirectUrl = null;
          // This branch applies only when the HTTP client hands back the 3xx itself instead of
          // following it.
          if (response.isRedirect()) {
            redirectUrl = response.header("location");
          } else if (response.isSuccessful()) {
            // The redirect URI is used as a regular expression prefix, followed by URL characters.
            // For example, with redirect URI app:/cb and a body containing
            // "app:/cb?code=abc&state=x" in quotes, the match is app:/cb?code=abc&state=x: the
            // quote ends it, and trailing punctuation such as "." or ";" is excluded by the last
            // character class.
            String redirectPattern =  redirectUri + "?[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
            body = response.body().string();
            Pattern pattern = Pattern.compile(redirectPattern);
            Matcher matcher = pattern.matcher(body);
            if (matcher.find()) {
              // Only the first match in the body is used.
              redirectUrl = matcher.toMatchResult().group();
            }
          } else {
            // A status that is neither success nor redirect is reported first. The IOException
            // thrown next is caught by the outer catch and only logged, so the callback still runs
            // exactly once.
            ssoPerformedCallback.onSilentSsoPerformed(createAuthStateWithError(new AuthorizationException(AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
                response.code(),
                "Silent SSO request failed",
                response.toString(),
                null,
                null)));
            throw new IOException("Silent SSO request failed " + response);
          }
          // No redirect URL means neither a Location header nor a regex match. The body is
          // included in the error description to show what the server returned.
          if (redirectUrl == null) {
            if (body == null) {
              // In the redirect case the body has not been read yet, so it is read here for the
              // error text.
              body = response.body().string();
            }
            ssoPerformedCallback.onSilentSsoPerformed(
                createAuthStateWithError(
                    new AuthorizationException(
                        AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
                        0,
                        "Silent SSO failed Matches not found for redirectUri [" + redirectUri + "] ",
                        "Not found redirectUri [" + redirectUri + "] while Silent SSO in body:\n" + body,
                        null,
                        null)
                )
            );
            return;
          }
          // fromUri takes code, state and other parameters from the redirect's query. Scope is
          // cleared so it is not carried into the stored response.
          AuthorizationResponse authorizationResponse = new AuthorizationResponse.Builder(authRequest).fromUri(Uri.parse(redirectUrl)).setScope(null).build();
          // A redirect without a code is a failure. The server's "error" parameter is preferred as
          // the description; for example, app:/cb?error=login_required gives login_required.
          // Otherwise the HTTP response summary is used.
          if (authorizationResponse.authorizationCode == null) {
            String responseString;
            if (authorizationResponse.additionalParameters.containsKey(AuthorizationException.PARAM_ERROR)) {
              responseString = authorizationResponse.additionalParameters.get(AuthorizationException.PARAM_ERROR);
            } else {
              responseString = response.toString();
            }
            ssoPerformedCallback.onSilentSsoPerformed(
                createAuthStateWithError(
                    new AuthorizationException(
                        AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
                        response.code(),
                        SILENT_SSO_FAILED_ERROR,
                        responseString,
                        null,
                        null)
                )
            );
            // Thrown after the callback has already been told; the outer catch only logs it.
            throw new IOException("SilentSSO request failed " + redirectUrl);
          }
          // Built from the client secret and authentication type, this decides how the client
          // authenticates at the token endpoint.
          ClientAuthentication clientAuthentication = SSOClientAuthentication.getClientAuthentication(
              clientCredential.getClientSecret(),
              clientCredential.getClientAuthenticationType()
          );
          TokenRequest tokenRequest = authorizationResponse.createTokenExchangeRequest();
          // Scope is stripped from the code-exchange request before sending, as in the refresh
          // path.
          tokenRequest = AuthenticatorHelper.removeScope(tokenRequest, authRequest.configuration);
          authorizationService.performTokenRequest(tokenRequest, clientAuthentication, new AuthorizationService.TokenResponseCallback() {
            @Override
            public void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException ex) {
              if (tokenResponse != null) {
                Log.d(TAG, "SilentSSO exchange token success ");
              } else {
                Log.e(TAG, "SilentSSO exchange token failed: " + Arrays.toString(ex.getStackTrace()));

              }
              // On failure ex is non-null, so the resulting AuthState reports the error; on
              // success it holds both the authorization and token responses.
              ssoPerformedCallback.onSilentSsoPerformed(new AuthState(authorizationResponse, tokenResponse, ex));
            }
          });
        } catch (Exception e) {
          Log.e(TAG, SILENT_SSO_FAILED_ERROR);
        } finally {
          response.close();
        }
      }
    });
  }

  /**
   * perform the SilentSSO call using the sid
   *
   * @param authorizationService the authorizationService for making networks calls to the Authorization Server
   * @param authRequest the silent SSO  as an AuthorizationRequest
   * @param sid the cookie received at login
   * @param clientCredential credentials of the client
   * @param ssoPerformedCallback the callback for when the authState is ready
   */
  private static void runSilentSsoResponse(AuthorizationService authorizationService,
                                           AuthorizationRequest authRequest,
                                           String sid,
                                           BaseCredential clientCredential,
                                           OnSilentSsoPerformedCallback ssoPerformedCallback) {
    // Only the first hop carries the sid cookie unconditionally; callSSORequest decides per host
    // whether later hops get it.
    Request request = new Request.Builder()
        .addHeader("Cookie", "sid=" + sid)
        .url(authRequest.toUri().toString())
        .build();


    callSSORequest(authorizationService, authRequest, sid, clientCredential, ssoPerformedCallback, request);
  }

  /**
   * On error, returns a token that wraps the exception and stores nothing. Otherwise it stores the
   * tokens in shared preferences and, when an ID token is present, also the profile derived from
   * it.
   */
  public static SSOAuthStateToken authStateToSSOAuthState(Context context, AuthState authState) {
    // if an error occurred
    if (authState.getAuthorizationException() != null) {
      return new SSOAuthStateToken(authState.getAuthorizationException());
    }
    SSOAuthStateToken token = new SSOAuthStateToken(authState.getAccessToken(), authState.getIdToken(), authState.getRefreshToken());
    ProfileStorage.storeTokenIntoSharedPreferences(context, token);
    String idToken = token.getIdToken();
    if(idToken != null) {
      ProfileStorage.storeProfileIntoCIAMSharedPreferences(idToken, context);
    }
    return token;
  }

  /**
   * Returns null unless a non-empty auth state string was found. The access token inside the
   * bundle may still be null or empty. The boolean allows both lookups to fall back to the first
   * client id in token storage.
   */
  public static Bundle getTokenFromAccountManager(Account account, String clientId, String clientEndpointsConfigurationString, AccountManager accountManager, Boolean checkSignatures) {
    Log.d(TAG, "getTokenFromAccountManager ");
    String accessToken = getAuthToken(account, clientId, accountManager, checkSignatures);
    AccountManagerData accountManagerData = getAuthState(account, clientId, accountManager, checkSignatures);
    String authState = accountManagerData != null ? accountManagerData.authState : null;
    Bundle tokenBundle = null;
    if (!TextUtils.isEmpty(authState)) {
      tokenBundle = new Bundle();
      tokenBundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
      tokenBundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
      tokenBundle.putString(AccountManager.KEY_AUTHTOKEN, accessToken);
      tokenBundle.putString("KEY_CLIENT_AUTH_STATE",authState);
      tokenBundle.putString("KEY_CLIENT_ENDPOINTS", clientEndpointsConfigurationString);
    }
    Log.d(TAG, "getTokenFromAccountManager complete");
    return tokenBundle;
  }

  /**
   * Always returns null; the result reaches the caller later through response.onResult or
   * response.onError, as AccountManager expects when an authenticator answers asynchronously.
   */
  protected static Bundle refreshToken(AccountManager accountManager, final Account account, final String clientId, final AccountAuthenticatorResponse response, final Bundle options, Context context) {

    // Whether signatures check out decides if the lookup may fall back to the first client stored
    // in token storage.
    final AccountManagerData accountManagerData = getAuthState(account, clientId, accountManager, Authenticator.checkSignatures(context, options));
    final String authStateString = accountManagerData != null ? accountManagerData.authState : null;
    // A missing or empty auth state is reported with error code 0 and no network call is made.
    if (TextUtils.isEmpty(authStateString)) {
      Log.e(TAG, "refreshToken: Application is not authorized");
      response.onError(0, TAG + ":Application is not authorized");
      return null;
    }
    final ClientCredential baseCredential;
    final AuthState authState;
    String credentialsString = null;
    try {
      // Credentials stored with the account take priority; otherwise the
      // KEY_OPTIONS_CLIENT_CREDENTIALS value from the caller's options is used.
      if (accountManagerData.baseCredentialsJson == null) {
        credentialsString = options.getString("KEY_OPTIONS_CLIENT_CREDENTIALS");
        baseCredential = ClientCredential.jsonDeserialize(credentialsString);
      } else {
        credentialsString = accountManagerData.baseCredentialsJson;
        baseCredential = ClientCredential.jsonDeserialize(credentialsString);
      }
      Log.d(TAG, baseCredential != null ? "" + baseCredential.getClientId() : null);
      authState = AuthState.jsonDeserialize(authStateString);
    } catch (JSONException e) {
      response.onError(0, e.getMessage());
      return null;
    }
    // The client id from the account data is used rather than the argument, so after a fallback
    // the refreshed state is written under the key it was read from.
    refreshTokenAndUpdateStorage(authState, context, account, accountManagerData.clientID, baseCredential, new Authenticator.OnTokenRefreshedCallback() {
      @Override
      public void onTokenRefreshed(AuthState authState) {
        // Errors are passed on with only their description. On success the bundle carries the new
        // access token and the serialized updated state.
        if (authState.getAuthorizationException() != null) {
          response.onError(0, authState.getAuthorizationException().errorDescription);
        } else {
          final Bundle result = new Bundle();
          result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
          result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
          result.putString(AccountManager.KEY_AUTHTOKEN, authState.getAccessToken());
          result.putString("KEY_CLIENT_AUTH_STATE", authState.jsonSerializeString());
          response.onResult(result);
        }
      }
    });
    return null;
  }

  /**
   * refresh the token and update the account manager with the new authState
   *
   * @param authState the authState to be refreshed
   * @param context the current context
   * @param account the account whose user data is updated
   * @param clientId for identifying the client
   * @param baseCredential  credentials of the client
   * @param callback the callback to be executed when the new authState is ready
   */
  protected static void refreshTokenAndUpdateStorage(AuthState authState,
                                                     Context context,
                                                     Account account,
                                                     String clientId,
                                                     BaseCredential baseCredential,
                                                     Authenticator.OnTokenRefreshedCallback callback) {
    // A new AuthorizationService is created for each refresh.
    final AuthorizationService authorizationService = HttpClientHelper.getAuthorizationService(context);

    // force the refresh regardless of the token expiry
    authState.setNeedsTokenRefresh(true);

    // The refresh request uses the stored refresh token and the configuration held in the auth
    // state, so the state must contain both. Scope is stripped as in the silent SSO exchange.
    authorizationService.performTokenRequest(
      removeScope(authState.createTokenRefreshRequest(), authState.getAuthorizationServiceConfiguration()),
      SSOClientAuthentication.getClientAuthentication(
        baseCredential.getClientSecret(),
        baseCredential.getClientAuthenticationType()
      ),
      new AuthorizationService.TokenResponseCallback() {
        @Override
        public void onTokenRequestCompleted(TokenResponse response, AuthorizationException authException) {
          // update records the new tokens or the error on the same AuthState. User data is written
          // only on success, but the callback runs in both cases.
          authState.update(response, authException);
          if (authException == null) {
            Authenticator.updateUserData(context, account, clientId, authState);
          }
          callback.onTokenRefreshed(authState);
        }
      });

    authorizationService.dispose();
  }


  /**
   * Falls back to the literal "this application" when this package's info cannot be found.
   */
  private static String getClientAppName(Context context) {
    final PackageManager packageManager = context.getPackageManager();
    ApplicationInfo applicationInfo;
    try {
      applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
    } catch (final PackageManager.NameNotFoundException e) {
      applicationInfo = null;
    }
    final String applicationName = (String) (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "this application");
    return applicationName;
  }

  /**
   * The client id is used as the auth token type. If nothing is cached and the flag is true, the
   * lookup repeats with the first client id from KEY_TOKEN_STORAGE; for example, a request for
   * client A with storage listing B first returns B's token. A JSON error is logged and the empty
   * result is returned.
   */
  public static String getAuthToken(Account account, String clientId, AccountManager accountManager, Boolean tokenStorage) {
    Log.d(TAG, "get AuthToken using authTokenType provided");
    String accessToken = accountManager.peekAuthToken(account, clientId);
    // use tokenStorage for safe case
    if (tokenStorage && TextUtils.isEmpty(accessToken) ) {
      Log.d(TAG, "no AuthToken found for " + clientId + ", try to use tokenStorage");
      String tokenStorageUserData = accountManager.getUserData(account, "KEY_TOKEN_STORAGE");
      try {
        TokenStorage tokenStorage1 = TokenStorage.jsonDeserialize(tokenStorageUserData);
        String firstClientId = tokenStorage1.getFirstStoredClientId();
        Log.d(TAG, "Token storage user data found, client ID : " + firstClientId);
        accessToken = accountManager.peekAuthToken(account, firstClientId);
      } catch (JSONException e) {
        Log.e(TAG, "getAuthToken : Application is not authorized" + e);
      }
    }
    return accessToken;
  }

  /**
   * Reads the auth state string stored under the client id. With the flag true and nothing found,
   * it uses the first stored client id instead and reads that client's credentials from the tokens
   * map under that id plus "_KEY_OPTIONS_CLIENT_CREDENTIALS" (for example
   * "B_KEY_OPTIONS_CLIENT_CREDENTIALS"). It returns null only when that fallback's JSON fails to
   * parse.
   */
  public static AccountManagerData getAuthState(Account account, String clientId, AccountManager accountManager, Boolean tokenStorage) {
    Log.d(TAG, "getAuthState using authState String provided");
    String authState = accountManager.getUserData(account, clientId);
    AccountManagerData accountManagerData = null;
    String authStateOptions = null;
    // use tokenStorage first client ID for safe case
    if (tokenStorage && TextUtils.isEmpty(authState) ) {
      Log.d(TAG, "no authState String found for " + clientId + ", try to use tokenStorage");
      String tokenStorageUserData = accountManager.getUserData(account, "KEY_TOKEN_STORAGE");
      try {
        TokenStorage tokenStorage1 = TokenStorage.jsonDeserialize(tokenStorageUserData);
        String firstClientId = tokenStorage1.getFirstStoredClientId();
        authStateOptions = (String) tokenStorage1.getTokensMap().get(firstClientId+"_KEY_OPTIONS_CLIENT_CREDENTIALS");
        Log.d(TAG, "Token storage user data found, client ID : " + firstClientId);
        authState = accountManager.getUserData(account, firstClientId);
        accountManagerData = new AccountManagerData(authState, null, firstClientId, authStateOptions);
      } catch (JSONException e) {
        Log.e(TAG, "getAuthState : Application is not authorized" + e);
      }
    } else {
      // Data is returned even when the auth state is empty, so callers check it with
      // TextUtils.isEmpty.
      accountManagerData = new AccountManagerData(authState, null, clientId, authStateOptions);
    }

    return accountManagerData;
  }

  /**
   * Sends one request and handles the reply in one of three ways: a body matching the redirect URI
   * leads to the code exchange, a script-redirect page leads to a recursive call with the next
   * URL, and anything else ends with an error AuthState.
   */
  private static void callSSORequest(AuthorizationService authorizationService, AuthorizationRequest authRequest, String sid, BaseCredential clientCredential, OnSilentSsoPerformedCallback ssoPerformedCallback, Request request) {
    OkHttpClient okHttpClient = HttpClientHelper.getDefaultOkHttpClient();
    String redirectUri = clientCredential.getRedirectUrl();
    okHttpClient.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        Log.e(TAG, "SilentSSO request failure: " + Arrays.toString(e.getStackTrace()));
        ssoPerformedCallback.onSilentSsoPerformed(
            createAuthStateWithError(
                new AuthorizationException(
                    AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
                    0,
                    SILENT_SSO_FAILED_ERROR,
                    e.getMessage(),
                    null,
                    null)
            )
        );
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        try {
          String body;
          // A non-success status is reported, the response is closed and the IOException is
          // thrown; the outer catch only logs it.
          if (!response.isSuccessful()) {
            ssoPerformedCallback.onSilentSsoPerformed(createAuthStateWithError(new AuthorizationException(AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
                response.code(),
                SILENT_SSO_FAILED_ERROR,
                response.toString(),
                null,
                null)));
            response.close();
            throw new IOException("SilentSSO request failed " + response);
          }
          Log.d(TAG, "SilentSSO response received");
          // Same redirect-URI pattern as the China path; the first match in the body is taken as
          // the redirect carrying the code.
          String redirectPattern =  redirectUri + "?[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
          body = response.body().string();
          Log.d(TAG, "body : " + body);
          Pattern pattern = Pattern.compile(redirectPattern);
          Matcher matcher = pattern.matcher(body);
          if (matcher.find()) {
            Log.d(TAG, "Silent SSO callback received");
            String redirectUrl = matcher.toMatchResult().group();
            // Unlike the China path, the scope from the redirect is kept in the response.
            AuthorizationResponse authorizationResponse = new AuthorizationResponse.Builder(authRequest).fromUri(Uri.parse(redirectUrl)).build();
            // The "error" query parameter is preferred as the description, otherwise the response
            // summary; the throw afterwards is only logged.
            if (authorizationResponse.authorizationCode == null) {
              String responseString;
              if (authorizationResponse.additionalParameters.containsKey(AuthorizationException.PARAM_ERROR)) {
                responseString = authorizationResponse.additionalParameters.get(AuthorizationException.PARAM_ERROR);
              } else {
                responseString = response.toString();
              }
              ssoPerformedCallback.onSilentSsoPerformed(
                  createAuthStateWithError(
                      new AuthorizationException(
                          AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
                          response.code(),
                          SILENT_SSO_FAILED_ERROR,
                          responseString,
                          null,
                          null)
                  )
              );
              throw new IOException("SilentSSO request failed " + redirectUrl);
            }
            ClientAuthentication clientAuthentication = SSOClientAuthentication.getClientAuthentication(
                clientCredential.getClientSecret(),
                clientCredential.getClientAuthenticationType()
            );
            TokenRequest tokenRequest = authorizationResponse.createTokenExchangeRequest();
            tokenRequest = AuthenticatorHelper.removeScope(tokenRequest, authRequest.configuration);
            Log.d(TAG, "clientAuth : " + clientAuthentication);
            authorizationService.performTokenRequest(tokenRequest, clientAuthentication, new AuthorizationService.TokenResponseCallback() {
              @Override
              public void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException ex) {
                if (tokenResponse != null) {
                  Log.d(TAG, "SilentSSO exchange token success");
                } else {
                  Log.e(TAG, "SilentSSO exchange token failed: " + Arrays.toString(ex.getStackTrace()));

                }
                ssoPerformedCallback.onSilentSsoPerformed(new AuthState(authorizationResponse, tokenResponse, ex));
              }
            });
            // Returning here keeps the later fallbacks from reporting a second result for the same
            // call.
            return;
          }
          // Only reached when the body has no redirect-URI match; getSSOResponseRedirectUrl
          // returns null unless the page is a script redirect.
          String ssoResponseRedirectUrl = getSSOResponseRedirectUrl(body);
          if (ssoResponseRedirectUrl != null) {
            // make a second call with the redirectUrl found
            HttpUrl ssoRedirectUrl = response.request().url().resolve(ssoResponseRedirectUrl);
            Request.Builder requestBuilder = new Request.Builder()
                .url(ssoRedirectUrl != null ? ssoRedirectUrl.toString() : ssoResponseRedirectUrl);
            // The sid cookie is attached only when the next hop's host equals the authorization
            // endpoint host, so other hosts never receive it.
            if (ssoRedirectUrl != null && ssoRedirectUrl.host().equals(authRequest.configuration.authorizationEndpoint.getHost())) {
              requestBuilder.addHeader("Cookie", "sid=" + sid);
            }
            Request request = requestBuilder.build();
            callSSORequest(authorizationService, authRequest, sid, clientCredential, ssoPerformedCallback, request);
            return;
          }
          // Neither a redirect-URI match nor a script redirect was found, so the whole body goes
          // into the error description.
          Log.d(TAG, "Matches not found for redirectUri [" + redirectUri + "] while Silent SSO in body:\n" + body);
          ssoPerformedCallback.onSilentSsoPerformed(
              createAuthStateWithError(
                  new AuthorizationException(
                      AuthorizationException.TYPE_OAUTH_AUTHORIZATION_ERROR,
                      0,
                      "Silent SSO failed Matches not found for redirectUri [" + redirectUri + "] ",
                      "Matches not found for redirectUri [" + redirectUri + "] while Silent SSO in body:\n" + body,
                      null,
                      null)
              )
          );
        } catch (Exception e) {
          Log.e(TAG, SILENT_SSO_FAILED_ERROR + Arrays.toString(e.getStackTrace()));
        }
      }
    });

  }

  /**
   * Returns null unless the body contains the redirectOnLoad marker. The regex captures what sits
   * inside window.location.replace('...'); for example, window.location.replace('/next?x=1');
   * gives /next?x=1. The capture is greedy, so with two such calls on one line it runs to the last
   * "');".
   */
  public static String getSSOResponseRedirectUrl(String body) {
    if (body == null || !body.contains(REDIRECT_ON_LOAD_KEY)) {
      return null;
    }
    String nullRedirectUrl = null;
    Log.d(TAG, "getSSOResponseRedirectUrl body : " + body);
    Pattern pattern = Pattern.compile("window.location.replace\\('*(.*)'\\);");
    Matcher matcher = pattern.matcher(body);
    if (matcher.find()) {
      nullRedirectUrl = matcher.toMatchResult().group(1);
    }
    return nullRedirectUrl;
  }

}
