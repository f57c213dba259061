/*
 * Gives an app single sign-on through the Android AccountManager. Login and logout start a
 * ResultManagerActivity for a result. Token fetch, refresh, revocation, profile pages and session
 * transfer each look up the account through AuthenticatorHelper and call
 * AccountManager.getAuthToken with the client id as the token type. The result bundle carries a
 * serialized AppAuth AuthState under KEY_CLIENT_AUTH_STATE and endpoint configuration under
 * KEY_CLIENT_ENDPOINTS; these become SSOAuthStateToken results, a revoke request or a front-door
 * URL. Each instance holds the application context and one ClientCredential, and its constructor
 * initializes CredentialStorage with them. Results arrive asynchronously through small callback
 * interfaces.
 */
package com.welvibex.nativesso;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorDescription;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;

import com.welvibex.nativesso.accountmanager.AuthenticatorHelper;
import com.welvibex.nativesso.activity.ProfileActivity;
import com.welvibex.nativesso.activity.ResultManagerActivity;
import com.welvibex.nativesso.exeptions.SSOServiceException;
import com.se.module.exception.SEModuleException;
import com.se.module.seidms.R;
import com.se.module.seidms.exception.SEAuthentModuleException;
import com.se.module.seidms.profile.ProfileStorage;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;

import net.openid.appauth.AuthState;
import net.openid.appauth.browser.AnyBrowserMatcher;
import net.openid.appauth.browser.BrowserDescriptor;
import net.openid.appauth.browser.BrowserSelector;
import net.openid.appauth.browser.CustomTabManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

public class NativeSSO {

    private static final String TAG = "NativeSSO";
    public static final String ARG_AUTH_STATE = "ARG_AUTH_STATE";

    /**
     * Bundle key through which getToken and refreshToken tell the authenticator whether it may
     * show an activity. It is a non-final instance field, so each NativeSSO carries its own copy
     * of the key.
     */
    protected String ALLOW_ACTIVITY_LAUNCH = "ALLOW_ACTIVITY_LAUNCH";
    /**
     * Holds only the application context, so a long-lived instance does not keep an Activity
     * alive; Activity arguments are passed per call instead.
     */
    private Context mContext;
    private ClientCredential mClientCredentials;
    /**
     * Sentinel for "no toolbar colour": buildCustomTabIntent sets no colours when it receives this
     * value.
     */
    private static int EMPTY_CUSTOM_TAB_COLOR = -1;

    public NativeSSO(Context context, ClientCredential clientCredentials) {
        this.mContext = context.getApplicationContext();
        this.mClientCredentials = clientCredentials;
        // Runs at construction, so CredentialStorage holds these credentials before any method of
        // the instance is called.
        CredentialStorage.init(clientCredentials);
    }

    /**
     * Scans every authenticator type registered with AccountManager and stops at the first whose
     * package name equals this app's package. If no types are registered, the result is false.
     */
    private static boolean isAuthenticatorApplication(Context context) {
        AccountManager am = AccountManager.get(context);
        String packageName = context.getPackageName();
        AuthenticatorDescription[] authenticatorDescriptions = am.getAuthenticatorTypes();
        boolean hasAuthenticatorInfo = false;
        for (AuthenticatorDescription description : authenticatorDescriptions) {
            if (description.packageName.equals(packageName)) {
                hasAuthenticatorInfo = true;
                break;
            }
        }
        return hasAuthenticatorInfo;
    }

    public static boolean isPermissionNeeded(Context context) {
        // Only API levels 23 through 25 (M inclusive, O exclusive) can need the permission; every
        // other level falls through to false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AccountManager manager = AccountManager.get(context);
            Account[] accounts = manager.getAccountsByType(context.getString(R.string.seidms_account_type));
            boolean isAuthenticator = isAuthenticatorApplication(context);
            boolean noAccounts = accounts.length == 0;

            //the permission is only required if our app is not the Authenticator and no account of this type is visible in the AccountManager
            return !isAuthenticator && noAccounts;
        }
        return false;
    }

    /**
     * Uses themeResId -1 and no additional parameters. The outcome comes back to the Activity's
     * onActivityResult under requestCode.
     */
    public void login (Activity context, int requestCode) {
        login(context, requestCode, -1);
    }

    public void login (Activity context, int requestCode, int themeResId) {
        login(context, requestCode, themeResId, null);
    }

    /**
     * ResultManagerActivity builds the intent from the client credentials and the optional
     * parameters, which are null when reached through the shorter overloads. The intent is started
     * for a result so the caller can match it by requestCode.
     */
    public void login (Activity context, int requestCode, int themeResId, Map<String, String> additionalParameters) {
        Intent loginIntent = ResultManagerActivity.createLoginIntent(context, themeResId, mClientCredentials, additionalParameters);
        context.startActivityForResult(loginIntent, requestCode);
    }

    /**
     * Callback interface for receiving events related to token retrieval
     */
    public interface OnTokenReceivedCallback {
        /**
         * SSO Token being received
         *
         * @param token SSO token received. Null if there is no account or the token could not be retrieved
         */
        void onTokenReceived(SSOAuthStateToken token);
    }

    /**
     * Fetches the Auth Token for the currently selected account from the AccountManager.
     * The authenticator activity may be launched if required.
     *
     * @param onTokenReceivedCallback Callback that will execute when token retrieve process is finished
     */
    public void getToken(Activity activity, OnTokenReceivedCallback onTokenReceivedCallback) {
        // Defaults to allowing the authenticator activity, so a non-null Activity is expected
        // here.
        getToken(activity, true, onTokenReceivedCallback);
    }

    /**
     * @param  allowLaunchActivity allow the AuthenticatorActivity to be shown if no token is found.
     *                              if false then activity param should be set to null.
     */
    public void getToken(Activity activity, Boolean allowLaunchActivity, OnTokenReceivedCallback callback) {

        // With no account, AccountManager is never called. Stored profile data is cleared and null
        // is delivered at once, on the calling thread.
        Account account = AuthenticatorHelper.getAccount(mContext);

        if (account != null) {
            AccountManager am = AccountManager.get(mContext);

            // Starts from the bundle AuthenticatorHelper prepares and adds the launch flag for the
            // authenticator to read.
            Bundle options = AuthenticatorHelper.getTokenBundle(mContext);
            options.putBoolean(ALLOW_ACTIVITY_LAUNCH, allowLaunchActivity);

            AccountManagerCallback<Bundle> accountCallback = new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                    Bundle bundle;
                    try {
                        // Cancellation and an unfinished future are only logged. For a cancelled
                        // future, getResult below throws OperationCanceledException, which the
                        // catch block turns into a null token.
                        if (future.isCancelled()) {
                            Log.d(TAG,"access canceled");
                        }
                        if (!future.isDone()) {
                            Log.d(TAG,"the operation is not yet done !");
                        }
                        bundle = future.getResult();

                        String authState = bundle.getString("KEY_CLIENT_AUTH_STATE");
                        // No serialized AuthState means the authenticator produced no token.
                        // Profile data is cleared and the callback gets a token wrapping a "Token
                        // null" error rather than null, so callers must check getException, as
                        // isUserLoggedIn does.
                        if(authState == null) {
                            ProfileStorage.removeProfileData(mContext);
                            SSOAuthStateToken authStateToken = new SSOAuthStateToken(SSOServiceException.fromException(new SEModuleException("Token null", "seidms", null)));
                            callback.onTokenReceived(authStateToken);
                        } else {
                            // jsonDeserialize throws JSONException on malformed input, which ends
                            // up in the catch block below.
                            AuthState mAuthState = AuthState.jsonDeserialize(authState);
                            SSOAuthStateToken authStateToken = AuthenticatorHelper.authStateToSSOAuthState(mContext, mAuthState);
                            callback.onTokenReceived(authStateToken);
                        }

                    } catch (OperationCanceledException | IOException | AuthenticatorException | JSONException e) {
                        // Any failure to read the result clears profile data and delivers null.
                        // refreshToken instead wraps the exception in a token.
                        ProfileStorage.removeProfileData(mContext);
                        Log.d(TAG,"Unable to retrieve auth token! " + e.getMessage());
                        callback.onTokenReceived(null);
                    }
                }
            };

            // Without an Activity, notifyAuthFailure is false and the callback runs on the main
            // looper. With an Activity, the authenticator's screen may be launched from it, and
            // the callback runs on the calling thread's Looper, so that thread must have one or
            // new Handler() throws.
            if(activity == null) {
                am.getAuthToken(account, mClientCredentials.getClientId(), options, false, accountCallback, new Handler(mContext.getMainLooper()));
            } else {
                am.getAuthToken(account, mClientCredentials.getClientId(), options, activity, accountCallback, new Handler());
            }


        } else {
            ProfileStorage.removeProfileData(mContext);
            callback.onTokenReceived(null);
        }

    }

    public interface OnTokenRefreshedCallback {
        /**
         * SSO Token being refreshed
         *
         * @param token SSO token refreshed
         */
        void onTokenRefreshed(SSOAuthStateToken token);
    }

    /**
     * Same flow as getToken, but with the refresh bundle. Every outcome reaches the callback as an
     * SSOAuthStateToken, with failures carried as its exception and never as null.
     */
    public void refreshToken(Activity activity, OnTokenRefreshedCallback callback) {

        Account account = AuthenticatorHelper.getAccount(mContext);

        if (account != null) {
            AccountManager am = AccountManager.get(mContext);
            AccountManagerCallback<Bundle> accountCallback = new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                    Bundle bundle;
                    try {
                        bundle = future.getResult();

                        String authState = bundle.getString("KEY_CLIENT_AUTH_STATE");
                        if(authState == null) {
                            ProfileStorage.removeProfileData(mContext);
                            SSOAuthStateToken authStateToken = new SSOAuthStateToken(SSOServiceException.fromException(new SEModuleException("Token null", "seidms", null)));
                            callback.onTokenRefreshed(authStateToken);
                        } else {
                            AuthState mAuthState = AuthState.jsonDeserialize(authState);
                            SSOAuthStateToken authStateToken = AuthenticatorHelper.authStateToSSOAuthState(mContext, mAuthState);
                            callback.onTokenRefreshed(authStateToken);
                        }

                    } catch (OperationCanceledException | IOException | AuthenticatorException | JSONException e) {
                        // Unlike getToken, the original exception is wrapped and passed on, so the
                        // caller can see why the refresh failed.
                        ProfileStorage.removeProfileData(mContext);
                        Log.w(TAG, "Unable to retrieve auth token while refreshing token");
                        SSOAuthStateToken authStateToken = new SSOAuthStateToken(SSOServiceException.fromException(e));
                        callback.onTokenRefreshed(authStateToken);
                    }
                }
            };


            // The refresh bundle is built from the client credentials as well as the context,
            // unlike the plain token bundle used by getToken.
            Bundle options = AuthenticatorHelper.getRefreshTokenBundle(mClientCredentials, mContext);

            // The launch flag follows whether an Activity is present: false without one, true with
            // one. The two getAuthToken forms and their Handler choice match getToken.
            if(activity == null) {
                options.putBoolean(ALLOW_ACTIVITY_LAUNCH, false);
                am.getAuthToken(account, mClientCredentials.getClientId(), options, false, accountCallback, new Handler(mContext.getMainLooper()));
            } else {
                options.putBoolean(ALLOW_ACTIVITY_LAUNCH, true);
                am.getAuthToken(account, mClientCredentials.getClientId(), options, activity, accountCallback, new Handler());
            }

        } else {
            // No account: profile data is cleared and USER_NOT_AUTHORIZED is delivered
            // synchronously inside a token.
            ProfileStorage.removeProfileData(mContext);
            callback.onTokenRefreshed(new SSOAuthStateToken(SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED));
        }
    }

    public interface OnUserLoggedInCallback {
        /**
         * Whether the user is logged in
         */
        void isUserLoggedIn(boolean isLoggedIn);
    }

    /**
     * Reveals if an user is actually logged in checking if a token is available
     *
     * @param activity Activity from where to open an user login intent if necessary
     * @param callback Callback to receive the result of being logged in inside the application
     */
    public void isUserLoggedIn(Activity activity, OnUserLoggedInCallback callback) {
        // The user counts as logged in only when getToken yields a non-null token with no attached
        // exception. Both the null case and the "Token null" case count as logged out. The
        // authenticator activity may be shown from the given activity along the way.
        getToken(activity, new OnTokenReceivedCallback() {
            @Override
            public void onTokenReceived(SSOAuthStateToken token) {
                callback.isUserLoggedIn(token != null && token.getException() == null);
            }
        });
    }

    /**
     * Opens a Webview Activity to complete the user profile.
     *
     * @param activity    Activity from where to open the profile activity
     * @param redirectUri Callback URL passed to the profile activity
     */
    public void showUserProfileCompletion(Activity activity, String redirectUri) throws SSOServiceException {

        // A missing account is reported by throwing before any asynchronous work. After that
        // point, errors only reach onFailure.
        final Account account = AuthenticatorHelper.getAccount(activity);

        if(account == null) {
            throw SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED;
        }

        SSOUtils.onSSOTokenRetrieved callback = new SSOUtils.onSSOTokenRetrieved() {
            @Override
            public void onSuccess(String userId, String accessToken, ClientEndpointsConfiguration clientEndpointsConfiguration) {
                // ProfileActivity.activityOpened is a static flag. A second request while the
                // profile page is showing is dropped, so no further activity is stacked.
                if(ProfileActivity.activityOpened) {
                    Log.d(TAG, "Profile completion webview already opened");
                    return;
                }

                // The page URL comes from the endpoint configuration delivered with the token and
                // is keyed by this app's application name.
                String webpage = clientEndpointsConfiguration.getUserProfileCompletionUrl(mClientCredentials.getApplicationName());

                Intent intent = ProfileActivity.createEditUserInfoIntent(mContext, webpage, userId, accessToken, redirectUri, mClientCredentials);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(Exception exception) {
                // Failures are only logged; the caller of showUserProfileCompletion is not
                // notified.
                Log.d(TAG, "FAILURE: " + exception.toString());
            }
        };

        // SSOUtils fetches the token through AccountManager and calls back with the user id,
        // access token and endpoint configuration consumed above.
        SSOUtils.getSSOToken(account, AccountManager.get(activity), mClientCredentials.getClientId(), activity, callback);
    }

    /**
     * Opens a Webview Activity to manage the user profile.
     *
     * @param activity    Activity from where to open the profile activity
     * @param redirectUri Callback URL passed to the profile activity
     */
    public void showUserProfile(Activity activity, String redirectUri) throws SSOServiceException {

        // Same flow as showUserProfileCompletion; only the URL taken from the endpoint
        // configuration differs.
        final Account account = AuthenticatorHelper.getAccount(activity);

        if(account == null) {
            throw SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED;
        }

        SSOUtils.onSSOTokenRetrieved callback = new SSOUtils.onSSOTokenRetrieved() {
            @Override
            public void onSuccess(String userId, String accessToken, ClientEndpointsConfiguration clientEndpointsConfiguration) {
                if(ProfileActivity.activityOpened) {
                    Log.d(TAG, "User profile webview already opened");
                    return;
                }
                String webpage = clientEndpointsConfiguration.getUserProfileUrl(mClientCredentials.getApplicationName());

                Intent intent = ProfileActivity.createEditUserInfoIntent(mContext, webpage, userId, accessToken, redirectUri, mClientCredentials);
                activity.startActivity(intent);
            }

            @Override
            public void onFailure(Exception exception) {
                Log.d(TAG, "FAILURE: " + exception.toString());
            }
        };

        SSOUtils.getSSOToken(account, AccountManager.get(activity), mClientCredentials.getClientId(), activity, callback);
    }

    /**
     * Uses themeResId -1, as login does.
     */
    public void logout(Activity context, int requestCode) {
        logout(context, requestCode,-1);
    }

    public void logout(Activity context, int requestCode, int themeResId) {
        // Unlike login, the intent is built from the application context, but the Activity still
        // starts it for a result under requestCode.
        Intent logoutIntent = ResultManagerActivity.createLogoutIntent(mContext, themeResId, mClientCredentials);
        context.startActivityForResult(logoutIntent, requestCode);
    }

    public interface OnTokenInvalidatedCallback {
        void onTokenInvalidated(boolean result, Exception error);
    }

    /**
     * Revokes the current access token on the server. AccountManager supplies the AuthState and
     * endpoint configuration, the revoke URL is built from them, and the HTTP call runs on
     * OkHttp's own thread. Every outcome, including a missing account, is posted to the given
     * handler, so the callback runs on that handler's thread.
     */
    public void revokeToken(final Activity activity, final OnTokenInvalidatedCallback callback, final Handler handler) {
        Account account = AuthenticatorHelper.getAccount(mContext);

        if (account != null) {
            AccountManager accountManager = AccountManager.get(mContext);

            Bundle bundle = new Bundle();
            bundle.putString("KEY_OPTION_SECURITY", "safe");

            // The AccountManager callback is delivered through new Handler(), which is tied to the
            // calling thread's Looper. Only the final result goes through the caller's handler.
            accountManager.getAuthToken(account, mClientCredentials.getClientId(), bundle, activity,
                    new AccountManagerCallback<Bundle>() {
                        @Override
                        public void run(AccountManagerFuture<Bundle> future) {
                            Bundle bundle;
                            try {
                                bundle = future.getResult();

                                String authStateSer = bundle.getString("KEY_CLIENT_AUTH_STATE");
                                // The endpoints come from the same result bundle as the AuthState.
                                ClientEndpointsConfiguration clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(future.getResult().getString("KEY_CLIENT_ENDPOINTS"));

                                AuthState authState = AuthState.jsonDeserialize(authStateSer);

                                // Builds the URL as the endpoint, then "?token=", then the access
                                // token as is. This assumes the endpoint has no query string of
                                // its own.
                                String url = clientEndpoints.getRevokeEndpoint().concat("?token=").concat(authState.getAccessToken());

                                performRevokeTokenRequest(url, callback, handler);

                            } catch (OperationCanceledException | IOException | AuthenticatorException | JSONException e) {
                                // Lookup and parsing failures end the flow without any network
                                // call; the exception is posted with result false.
                                Log.e(TAG,"Failed to get the necessary information from the AccountManager" +
                                        Arrays.toString(e.getStackTrace()));
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onTokenInvalidated(false, e);
                                    }
                                });
                            }

                        }
                    }, new Handler());
        } else {
            // Posted rather than called directly, so the callback runs on the handler's thread in
            // this branch too.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onTokenInvalidated(false, SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED);
                }
            });
        }
    }

    /**
     * Sends a plain GET to url with a fresh OkHttpClient. The outcome is relayed through handler
     * because OkHttp's enqueue callbacks run on a background thread.
     */
    private void performRevokeTokenRequest(String url, OnTokenInvalidatedCallback callback, Handler handler) {
        OkHttpClient mClient = new OkHttpClient();

        Request.Builder mRequestBuilder = new Request.Builder();

        mRequestBuilder.url(url);

        Request request = mRequestBuilder.build();

        Call call = mClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Transport failures such as no connection or a timeout arrive here and are
                // reported as false together with the IOException.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTokenInvalidated(false, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // isSuccessful is true for status codes 200 to 299. The status is read and the
                // response closed on the OkHttp thread before posting. A 404, for example, yields
                // false with "Unexpected HTTP status 404".
                final boolean success = response.isSuccessful();
                final int code = response.code();
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onTokenInvalidated(success, success ? null : new IOException("Unexpected HTTP status " + code));
                    }
                });
            }
        });
    }

    public interface onEncodedUrlReceivedCallback {

        void onEncodedUrlReceived(String url, Exception error);
    }

    /**
     * Builds a front-door URL that carries the session into targetAppName and can first open it in
     * a browser tab. The sid in the URL is the caller's accessToken; the AccountManager result is
     * used only for its endpoint configuration. The callback runs on the calling thread's Looper.
     */
    public void sessionTransfer(final Activity activity, final String targetAppName, final String targetLinkUri, final String accessToken, final boolean openChromeTabs,
                                final onEncodedUrlReceivedCallback callback) {

        AccountManager am = AccountManager.get(activity);

        Account account = AuthenticatorHelper.getAccount(activity);
        // A missing account is reported synchronously, before AccountManager is asked for
        // anything.
        if (account == null) {
            callback.onEncodedUrlReceived(null, SSOServiceException.GeneralExceptions.USER_NOT_AUTHORIZED);
            return;
        }

        am.getAuthToken(account, mClientCredentials.getClientId(), AuthenticatorHelper.getTokenBundle(activity), activity, new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                Bundle bundle;
                try {
                    bundle = future.getResult();

                    ClientEndpointsConfiguration clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(bundle.getString("KEY_CLIENT_ENDPOINTS"));

                    // The authorization endpoint serves only as the source of scheme and host. Bad
                    // arguments throw SEAuthentModuleException, and a bad host throws
                    // MalformedURLException (an IOException); both are caught below.
                    String url = getSessionTransferUrl(targetAppName, targetLinkUri, accessToken, clientEndpoints.getAuthorizationEndpoint());

                    Uri sessionTransferUri = Uri.parse(url);

                    // The custom tab is started before the callback runs, and the callback
                    // receives the URL also when no tab was requested. An
                    // ActivityNotFoundException from a device with no browser is passed to the
                    // callback instead of the URL.
                    if (openChromeTabs) {
                        try {
                            activity.startActivity(prepareCustomTabTransferSessionIntent(activity, sessionTransferUri));
                        } catch (ActivityNotFoundException e) {
                            Log.e(TAG, "No browser available for session transfer");
                            callback.onEncodedUrlReceived(null, e);
                            return;
                        }
                    }

                    callback.onEncodedUrlReceived(url, null);
                } catch (OperationCanceledException | IOException | AuthenticatorException | JSONException | SEAuthentModuleException e) {
                    Log.e(TAG,"Failed to get the necessary information from the AccountManager" +
                            Arrays.toString(e.getStackTrace()));
                    callback.onEncodedUrlReceived(null, e);
                }

            }
        }, new Handler());
    }

    /**
     * Picks any installed browser through AppAuth's BrowserSelector and targets its package. The
     * intent is a Custom Tabs intent if that browser supports them, otherwise a plain ACTION_VIEW.
     * With no browser, ActivityNotFoundException is thrown, and sessionTransfer catches it.
     */
    private Intent prepareCustomTabTransferSessionIntent(Context context, Uri uri) {
        CustomTabManager mCustomTabManager = new CustomTabManager(context);

        BrowserDescriptor browser = BrowserSelector.select(context, AnyBrowserMatcher.INSTANCE);

        if (browser == null) {
            throw new ActivityNotFoundException();
        }

        // The manager is bound to the chosen browser only while the tab builder is created and is
        // disposed right afterwards.
        mCustomTabManager.bind(browser.packageName);

        CustomTabsIntent mCustomTabsIntent = buildCustomTabIntent(mCustomTabManager, -1);
        mCustomTabManager.dispose();

        Intent intent;

        if (browser.useCustomTab) {
            intent = mCustomTabsIntent.intent;
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
        }

        intent.setPackage(browser.packageName);
        intent.setData(uri);
        // The title-visibility extra is set in both branches, including on the plain ACTION_VIEW
        // intent.
        intent.putExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, CustomTabsIntent.NO_TITLE);

        return intent;
    }

    /**
     * The only caller passes -1, the sentinel, so the builder's default toolbar colours are kept.
     * Any other value sets both the primary and the secondary toolbar colour.
     */
    private CustomTabsIntent buildCustomTabIntent(CustomTabManager manager, int color) {
        CustomTabsIntent.Builder intentBuilder = manager.createTabBuilder();
        if (color != EMPTY_CUSTOM_TAB_COLOR) {
            intentBuilder.setToolbarColor(color);
            intentBuilder.setSecondaryToolbarColor(color);
        }
        return intentBuilder.build();
    }

    /**
     * Validates the arguments, then nests an encoded TransferSession path inside a front-door URL.
     * It uses no instance state, so it can be called without an instance.
     */
    public static String getSessionTransferUrl(String targetAppName, String targetLinkUri, String accessToken, String hostUrl) throws MalformedURLException, SEAuthentModuleException {
        String errorMessage = checkSessionTransferUrlParameters(targetAppName, accessToken, hostUrl);

        // The message of the first failed check becomes the exception text; for example, a null
        // accessToken yields "Access Token null".
        if(!errorMessage.isEmpty()) {
            throw new SEAuthentModuleException(errorMessage, "seidms", null);
        }

        String encodedTargetAppName = Uri.encode(targetAppName);

        String targetPath = "/identity/TransferSession".concat("?app=").concat(encodedTargetAppName);

        // A null or empty targetLinkUri leaves target_link_uri out. Otherwise the value is
        // percent-encoded before it is appended.
        if(targetLinkUri != null && !targetLinkUri.equals("")) {
            String encodedTargetLinkUri = Uri.encode(targetLinkUri);
            targetPath = targetPath.concat("&target_link_uri=").concat(encodedTargetLinkUri);
        }

        // The whole path and query are encoded again for retURL, so values encoded above end up
        // double-encoded. For example, app name "My App" becomes app=My%20App and then My%2520App
        // inside retURL, while "/", "?" and "=" become %2F, %3F and %3D.
        String encodedTargetPath = Uri.encode(targetPath);

        // The checks reject only a null hostUrl, so an empty or scheme-less hostUrl makes new URL
        // throw MalformedURLException.
        URL url = new URL(hostUrl);

        // Keeps only the scheme and host, so any port, path or query in hostUrl is dropped.
        String baseUrl = url.getProtocol() + "://" + url.getHost();

        // The access token is placed in sid exactly as given, without encoding.
        String sfdcUrl = baseUrl + "/identity/secur/frontdoor.jsp".concat("?sid=").concat(accessToken);

        // <host>/identity/secur/frontdoor.jsp?sid=<access_token>&retURL=<encoded target path>
        return sfdcUrl.concat("&retURL=") + encodedTargetPath;

    }

    /**
     * Checks in the order app name, access token, host URL and returns the first failure's
     * message, or an empty string when all pass. hostUrl is checked for null only, and
     * targetLinkUri is not checked at all.
     */
    private static String checkSessionTransferUrlParameters(String targetAppName, String accessToken, String hostUrl) {
        if(targetAppName == null) {
            return "target App name null";
        }

        if(targetAppName.isEmpty()) {
            return "Empty target App name";
        }

        if(accessToken == null) {
            return "Access Token null";
        }

        if (accessToken.isEmpty()) {
            return "Empty Access Token";
        }

        if (hostUrl == null) {
            return "Host URL null";
        }

        return "";
    }

}
