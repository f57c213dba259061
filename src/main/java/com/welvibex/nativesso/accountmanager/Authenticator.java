/*
 * Android account authenticator for one account type. Each account's user data holds, per token
 * type, the raw AuthState JSON, a TokenStorage map of access tokens and the client endpoint
 * configuration. Each addAccount and getAuthToken call classifies the caller with
 * computeCallerState. Callers asking for the "safe" option get their token type recorded in shared
 * preferences and usually receive an intent to AccountAccessActivity; a signature check can
 * instead let a background refresh or token fetch run directly. Other callers are served inline as
 * legacy, except for token types already recorded as safe. Signature approvals are cached as a
 * string set in the same preferences file, and refreshed AppAuth states are written back through
 * updateUserData.
 */
package com.welvibex.nativesso.accountmanager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArraySet;

import com.se.module.seidms.helpers.SignatureHelper;
import com.welvibex.nativesso.BaseCredential;
import com.welvibex.nativesso.ClientCredential;
import com.welvibex.nativesso.ClientEndpointsConfiguration;
import com.welvibex.nativesso.IdTokenHelper;
import com.welvibex.nativesso.SSOClientAuthentication;
import com.welvibex.nativesso.SdkCredentials;
import com.welvibex.nativesso.TokenStorage;
import com.welvibex.nativesso.lollipopconnection.HttpClientHelper;

import java.io.IOException;
import java.util.List;
import java.util.Set;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientAuthentication;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;

public class Authenticator extends AbstractAccountAuthenticator {
    /**
     * Option key that selects the caller path; only the exact value of KEY_OPTION_SECURITY_SAFE
     * leads away from the legacy path.
     */
    public static final String KEY_OPTION_SECURITY = "KEY_OPTION_SECURITY";
    public static final String KEY_OPTION_SECURITY_SAFE = "safe";
    public static final String KEY_CLIENT_ENDPOINTS = "KEY_CLIENT_ENDPOINTS";
    /**
     * Option key carrying a serialized AuthState; the same JSON is stored in account user data
     * under the token type name itself, not under this key.
     */
    public static final String KEY_CLIENT_AUTH_STATE = "KEY_CLIENT_AUTH_STATE";
    /**
     * Preference key for the set of signature strings that checkSignatures accepts for packages
     * not matching the fixed package.
     */
    public static final String KEY_SIGN_CACHE = "KEY_SIGN_CACHE";
    /**
     * Integer option choosing the action; an absent key reads as 0, which, like
     * ACTION_SILENT_LOGIN, falls to the default silent SSO branch in both switches.
     */
    static final String KEY_OPTION_ACTION = "KEY_OPTION_ACTION";
    static final String SHARED_PREFERENCES_AUTH_FILE = "seidms_authentication";
    /**
     * Used both as an option key and as a suffix inside TokenStorage: for token type "openid" the
     * credentials are stored under "openid_KEY_OPTIONS_CLIENT_CREDENTIALS".
     */
    static final String KEY_CLIENT_CREDENTIALS = "KEY_OPTIONS_CLIENT_CREDENTIALS";
    /**
     * User-data key for the serialized TokenStorage; a legacy logout removes the whole account
     * once this map is empty.
     */
    static final String KEY_TOKEN_STORAGE = "KEY_TOKEN_STORAGE";
    private static final String TAG = "SsoAuthenticator";
    static final int ACTION_SILENT_LOGIN = 1;
    static final int ACTION_REFRESH_TOKEN = 2;
    static final int ACTION_GET_TOKEN = 3;
    static final int ACTION_LOGOUT = 4;
    static final int ERROR_SILENT_SSO_FAILED = 1;
    /**
     * Preference key for the token types ever requested by a safe caller; once a type is in this
     * set, legacy callers are refused for it.
     */
    public static final String KEY_SAFE_TOKEN_TYPES = "KEY_SAFE_TOKEN_TYPES";
    private Context mContext;
    /**
     * Boolean option; when absent it reads as false, so refresh and get-token requests from safe
     * callers run in the background instead of launching the activity.
     */
    protected String ALLOW_ACTIVITY_LAUNCH = "ALLOW_ACTIVITY_LAUNCH";

    /**
     * Constructor for the abstract account management
     * controller
     *
     * @param context : The calling context used to access the system functions
     */
    Authenticator(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response,
                                 String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response,
                             String accountType, String authTokenType,
                             String[] requiredFeatures,
                             Bundle options) throws NetworkErrorException {

        // Only the LEGACY result changes behaviour here; SAFE and NEED_VALIDATION both take the
        // activity path below.
        CallerState status = this.computeCallerState(options);

        if (status != CallerState.LEGACY) {

            // Recording the type before the activity runs makes later legacy addAccount or
            // getAuthToken calls for the same type fail at the safe-type check.
            this.addToSafeTokensTypes(authTokenType);
            String appName = getClientAppName(options);
            // Returning the intent under KEY_INTENT lets AccountManager start the activity, which
            // receives the response object and answers the caller itself.
            Intent intent = AccountAccessActivity.validateAccountIntent(mContext, appName, "ADD_ACCOUNT", response, null, accountType, authTokenType, options);

            Bundle bundle = new Bundle();
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);
            return bundle;

        } else {

            if (this.isTokenTypeSafe(authTokenType)) {
                response.onError(AccountManager.ERROR_CODE_CANCELED, "These credentials are managed by an application that has an incompatible newer version on the cIAM module.");
                return null;
            }
            AccountManager accountManager = AccountManager.get(mContext);
            Account[] accounts = accountManager.getAccountsByType(accountType);

            // Auth state and endpoints are both required; client credentials are optional and only
            // stored when present.
            if (!options.containsKey(KEY_CLIENT_AUTH_STATE) || !options.containsKey(KEY_CLIENT_ENDPOINTS)) {
                response.onError(0, "missing information");
                return null;
            }
            AuthState clientState;

            String displayName;
            try {
                clientState = AuthState.jsonDeserialize(options.getString(KEY_CLIENT_AUTH_STATE));
            } catch (JSONException e) {
                Log.e(TAG, "revocation_endpoint parameter not found");

                response.onError(0, e.getMessage());

                return null;
            }
            try {
                // The account name is the display name from the ID token, so two logins with the
                // same display name share one account.
                displayName = IdTokenHelper.getDisplayName(clientState.getIdToken());
            } catch (JSONException e) {
                Log.e(TAG, "Failed to extract an account name from the IdToken");
                response.onError(0, e.getMessage());
                return null;
            }

            Account account = null;
            // Existing accounts are matched by exact name; no match leads to creating a new one.
            if (accounts.length > 0) {
                for (Account account1 : accounts) {
                    if (account1.name.equals(displayName)) {
                        account = account1;
                        break;
                    }
                }
            }

            if (account == null) {
                //create a new account
                account = new Account(displayName, accountType);
                Bundle userdata = new Bundle();

                TokenStorage tokenStorage = new TokenStorage();
                // The new TokenStorage starts with one entry, the access token under the token
                // type, plus the caller's credentials under the suffixed key when given.
                tokenStorage.addToken(authTokenType, clientState.getAccessToken());
                if (options.containsKey(KEY_CLIENT_CREDENTIALS)) {
                    tokenStorage.getTokensMap().put(authTokenType + "_" + KEY_CLIENT_CREDENTIALS, options.getString(KEY_CLIENT_CREDENTIALS));
                }

                userdata.putString(KEY_TOKEN_STORAGE, tokenStorage.jsonSerialize().toString());
                // The raw AuthState is keyed by the token type so getAuthToken's default branch
                // can read it back with getUserData(account, authTokenType).
                userdata.putString(authTokenType, options.getString(KEY_CLIENT_AUTH_STATE));
                userdata.putString(KEY_CLIENT_ENDPOINTS, options.getString(KEY_CLIENT_ENDPOINTS));

                accountManager.addAccountExplicitly(account, "dummy", userdata);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // These strings are the values of
                    // AccountManager.PACKAGE_NAME_KEY_LEGACY_VISIBLE and
                    // PACKAGE_NAME_KEY_LEGACY_NOT_VISIBLE; marking both visible exposes the
                    // account to apps under either legacy visibility rule on API 26 and later.
                    AccountManager.get(mContext).setAccountVisibility(account, "android:accounts:key_legacy_visible", AccountManager.VISIBILITY_VISIBLE);
                    AccountManager.get(mContext).setAccountVisibility(account, "android:accounts:key_legacy_not_visible", AccountManager.VISIBILITY_VISIBLE);
                }
            } else {

                // For an existing account only the state and TokenStorage entry for this type are
                // updated; stored endpoints and credentials are left as they were.
                updateUserData(mContext, account, authTokenType, clientState);
            }

            Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, displayName);

            result.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);
            result.putString(AccountManager.KEY_AUTHTOKEN, clientState.getAccessToken());
            // Caching the access token in AccountManager for this type, in addition to the user
            // data copy.
            accountManager.setAuthToken(account, authTokenType, clientState.getAccessToken());
            response.onResult(result);

        }

        // The result has already gone through response.onResult, and returning null tells
        // AccountManager to wait for the response instead of using a bundle.
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response,
                                     Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(final AccountAuthenticatorResponse response,
                               final Account account, String authTokenType, Bundle options) {
        final int actionType = options.getInt(KEY_OPTION_ACTION);
        Log.d(TAG, "actionType : " + actionType);

        CallerState state;
        AccountManager accountManager;
        String clientEndpointsRaw;
        state = this.computeCallerState(options);
        accountManager = AccountManager.get(mContext);
        // Endpoints come from the account's stored user data, not from the caller's options.
        clientEndpointsRaw = accountManager.getUserData(account, KEY_CLIENT_ENDPOINTS);

        if (state != CallerState.LEGACY) {
            this.addToSafeTokensTypes(authTokenType);

            String appName;
            switch (actionType) {
                case ACTION_REFRESH_TOKEN:
                    boolean allowActivityLaunch = options.getBoolean(ALLOW_ACTIVITY_LAUNCH);
                    if (!allowActivityLaunch) {
                        Log.d(TAG, "BackGround refresh token");

                        // A background refresh is only allowed when the caller's package passes
                        // checkSignatures; otherwise an error is reported and nothing is
                        // refreshed.
                        boolean isValid = checkSignatures(mContext, options);
                        if (isValid) {
                            Log.d(TAG, "Signature valid");

                            AuthenticatorHelper.refreshToken(accountManager, account, authTokenType, response, options, mContext);
                        } else {
                            response.onError(0, "SsoAuthenticator:ACTION_REFRESH_TOKEN" + "Application is not authorized");
                        }

                        return null;
                    }
                    appName = "REFRESH_TOKEN";
                    break;
                case ACTION_GET_TOKEN:
                    allowActivityLaunch = options.getBoolean(ALLOW_ACTIVITY_LAUNCH);
                    Log.d(TAG, "ACTION_GET_TOKEN");
                    if (!allowActivityLaunch) {
                        // The signature result is passed to the helper as a flag; a null bundle
                        // from it is reported as not authorized.
                        Bundle bundle = AuthenticatorHelper.getTokenFromAccountManager(account, authTokenType, clientEndpointsRaw, accountManager, this.checkSignatures(mContext, options));
                        if (bundle != null) {
                            response.onResult(bundle);
                        } else {
                            response.onError(0, "SsoAuthenticator:ACTION_GET_TOKEN" + ":Application is not authorized");
                        }

                        return null;
                    }
                    appName = "GET_TOKEN";
                    break;
                case ACTION_LOGOUT:
                    Log.d(TAG, "ACTION_LOGOUT ");
                    appName = "LOGOUT";
                    break;
                default:
                    Log.d(TAG, "ACTION_SSO ");
                    appName = "SSO";
                    break;
            }
            // Blanking these entries means any token or auth state the caller put in its options
            // is not forwarded to the activity.
            options.putString(AccountManager.KEY_AUTHTOKEN, "");
            options.putString(KEY_CLIENT_AUTH_STATE, "");
            // Unlike addAccount, the app name shown here is taken from the caller's
            // EXTRA_CLIENT_APP_NAME option rather than looked up from the package manager.
            Intent intent = AccountAccessActivity.validateAccountIntent(mContext, options.getString("EXTRA_CLIENT_APP_NAME"), appName, response, account, account.type, authTokenType, options);

            Bundle bundle = new Bundle();
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);
            return bundle;

        } else {

            // Same refusal as in addAccount: a type once claimed by a safe caller is never served
            // on the legacy path.
            if (this.isTokenTypeSafe(authTokenType)) {
                response.onError(AccountManager.ERROR_CODE_CANCELED, "These credentials are managed by an application that has an incompatible newer version on the cIAM module.");
                return null;
            }

            Log.d(TAG, "actionType : " + actionType);
            switch (actionType) {
                case ACTION_REFRESH_TOKEN:
                    AuthenticatorHelper.refreshToken(accountManager, account, authTokenType, response, options, mContext);
                    // falls through: the stored token is returned as well
                case ACTION_GET_TOKEN:
                    Log.d(TAG, "ACTION_GET_TOKEN ");
                    // Legacy callers always pass false, so the helper never receives a signature
                    // approval for them.
                    Bundle bundle = AuthenticatorHelper.getTokenFromAccountManager(account, authTokenType, clientEndpointsRaw, accountManager, false);
                    if (bundle != null) {
                        response.onResult(bundle);
                    } else {
                        response.onError(0, "SsoAuthenticator:ACTION_GET_TOKEN" + "LEGACY:Application is not authorized");
                    }

                    return null;
                case ACTION_LOGOUT:
                    Log.w(TAG, "ACTION_LOGOUT Legacy");

                    // Legacy logout revokes the stored access token, removes this type's entries
                    // from TokenStorage and drops the account when nothing remains.
                    String tokenStorageRaw = accountManager.getUserData(account, KEY_TOKEN_STORAGE);
                    TokenStorage tokenStorage = null;
                    ClientEndpointsConfiguration endpointsConfiguration = null;
                    try {
                        tokenStorage = TokenStorage.jsonDeserialize(tokenStorageRaw);
                        endpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(clientEndpointsRaw);
                    } catch (JSONException ex) {
                        Log.w(TAG, "No stored TokenStorage or ClientEndpointsConfiguration", ex);
                    }
                    if (tokenStorage != null && endpointsConfiguration != null) {
                        String accessToken = tokenStorage.getTokensMap().get(authTokenType);
                        // The revoke request is a plain GET: endpoint E and token T give the URL
                        // E?token=T.
                        String revokeUrl = endpointsConfiguration.getRevokeEndpoint().concat("?token=").concat(accessToken);
                        OkHttpClient client = HttpClientHelper.getDefaultOkHttpClient();
                        Request request = new Request.Builder()
                                .url(revokeUrl)
                                .build();
                        try {
                            // The response is closed to release the connection; a network failure
                            // is only logged so local cleanup below still happens.
                            client.newCall(request).execute().close();
                        } catch (IOException e) {
                            Log.w(TAG, "Revoke token failed");
                        }

                        // Both the token and its credentials entry are removed, so an account
                        // holding a single type ends up with an empty map and is removed.
                        tokenStorage.getTokensMap().remove(authTokenType);
                        tokenStorage.getTokensMap().remove(authTokenType + "_" + KEY_CLIENT_CREDENTIALS);
                        if (tokenStorage.getTokensMap().isEmpty()) {
                            // From API 22 the four-argument removeAccount is used with a null
                            // activity; older versions use the boolean-future variant.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                accountManager.removeAccount(account, null, new AccountManagerCallback<Bundle>() {
                                    @Override
                                    public void run(AccountManagerFuture<Bundle> future) {
                                        Log.d(TAG, "Account removed");
                                    }
                                }, null);
                            } else {
                                accountManager.removeAccount(account, new AccountManagerCallback<Boolean>() {
                                    @Override
                                    public void run(AccountManagerFuture<Boolean> future) {
                                        Log.d(TAG, "Account removed");
                                    }
                                }, null);

                            }
                        } else {
                            accountManager.setUserData(account, KEY_TOKEN_STORAGE, tokenStorage.jsonSerializeString());
                        }
                    }

                    // Logout always reports success with an empty bundle, including when nothing
                    // was stored or revocation failed.
                    response.onResult(new Bundle());
                    return null;
                default:
                    Log.d(TAG, "After action Type ");

                    ClientEndpointsConfiguration clientEndpoints;
                    ClientCredential clientCredentials;
                    String tokenRaw;
                    try {
                        // Credentials come from the caller's options while endpoints come from the
                        // account; either failing to parse ends the request with the JSON error
                        // message.
                        clientCredentials = ClientCredential.jsonDeserialize(options.getString(KEY_CLIENT_CREDENTIALS));
                        clientEndpoints = ClientEndpointsConfiguration.jsonDeserialize(clientEndpointsRaw);
                    } catch (JSONException e) {
                        Log.e(TAG, "Unable to get ClientCredential or ClientEndpointsConfiguration");
                        response.onError(0, e.getMessage());
                        return null;
                    }

                    SdkCredentials.getClientCredentials(clientEndpoints.getEnvironment(), clientEndpoints.isChina());

                    // An empty value means this token type was never added to this account, which
                    // is treated as the caller not being authorized.
                    tokenRaw = accountManager.getUserData(account, authTokenType);
                    if (TextUtils.isEmpty(tokenRaw)) {
                        //this application is not authorize to use this account
                        response.onError(0, "Application is not authorized to use SSO");
                        return null;
                    }
                    AuthState clientAuthState;
                    try {
                        clientAuthState = AuthState.jsonDeserialize(tokenRaw);
                    } catch (JSONException e) {
                        response.onError(0, e.getMessage());
                        return null;
                    }

                    // The refresh is asynchronous; the result reaches the caller only through the
                    // callback, and this method returns null right away.
                    refreshTokenAndUpdateStorage(clientAuthState, mContext, account, authTokenType, clientCredentials, new OnTokenRefreshedCallback() {
                        @Override
                        public void onTokenRefreshed(AuthState authState) {

                            if (authState.getAuthorizationException() != null) {
                                response.onError(0, authState.getAuthorizationException().errorDescription);
                            } else {

                                Bundle result = new Bundle();
                                result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
                                result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);

                                result.putString(AccountManager.KEY_AUTHTOKEN, authState.getAccessToken());
                                // authState and clientAuthState are the same object, so the
                                // serialized state already contains the refreshed tokens.
                                result.putString(KEY_CLIENT_AUTH_STATE, clientAuthState.jsonSerializeString());
                                result.putString(KEY_CLIENT_ENDPOINTS, clientEndpointsRaw);

                                response.onResult(result);
                            }
                        }
                    });
                    return null;
            }
        }
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // The same label is returned for every token type.
        return "full";
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response,
                                    Account account, String authTokenType, Bundle options)
            throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response,
                              Account account, String[] features) throws NetworkErrorException {
        return null;
    }

    /**
     * The parameter named token is the token type used as the user-data key.
     */
    private void refreshTokenAndUpdateStorage(AuthState authState, final Context context, final Account account, final String token, BaseCredential credentials, final OnTokenRefreshedCallback callback) {
        AuthorizationService mAuthorizationService = HttpClientHelper.getAuthorizationService(context);
        final AuthState clientAuthState = authState;
        // Forces the state to treat its access token as needing refresh regardless of its expiry
        // time.
        clientAuthState.setNeedsTokenRefresh(true);

        // AppAuth throws an IllegalStateException here if the state holds no refresh token.
        TokenRequest tokenRequest = clientAuthState.createTokenRefreshRequest();
        tokenRequest = AuthenticatorHelper.removeScope(tokenRequest, clientAuthState.getAuthorizationServiceConfiguration());

        ClientAuthentication clientAuthentication = SSOClientAuthentication.getClientAuthentication(credentials.getClientSecret(), credentials.getClientAuthenticationType());

        mAuthorizationService.performTokenRequest(tokenRequest, clientAuthentication, new AuthorizationService.TokenResponseCallback() {
            @Override
            public void onTokenRequestCompleted(TokenResponse tokenResponse,
                                                AuthorizationException authorizationException) {

                // update records either the new tokens or the error in the shared state object
                // that the callback reads.
                clientAuthState.update(tokenResponse, authorizationException);
                if (authorizationException == null) {
                    // Storage is only rewritten on success, so a failed refresh leaves the
                    // previously stored state untouched.
                    updateUserData(mContext, account, token, clientAuthState);
                }
                callback.onTokenRefreshed(clientAuthState);
            }
        });

        mAuthorizationService.dispose();
    }

    /**
     * Writes in three places: the raw AuthState JSON under the token type, the AccountManager auth
     * token cache, and the TokenStorage entry. If TokenStorage fails to parse, the first two
     * writes remain and only the storage update is skipped.
     */
    static void updateUserData(Context context, Account account, String token, AuthState authState) {
        AccountManager accountManager = AccountManager.get(context);
        accountManager.setUserData(account, token, authState.jsonSerializeString());
        accountManager.setAuthToken(account, token, authState.getAccessToken());

        String rawTokenStorage = accountManager.getUserData(account, KEY_TOKEN_STORAGE);
        try {
            TokenStorage tokenStorage = TokenStorage.jsonDeserialize(rawTokenStorage);
            tokenStorage.addToken(token, authState.getAccessToken());
            accountManager.setUserData(account, KEY_TOKEN_STORAGE, tokenStorage.jsonSerializeString());
        } catch (JSONException j) {
            Log.e(TAG, "Error while updating user data, unable to deserialize TokenStorage");
        }
    }

    /**
     * A caller is approved when the package manager reports a non-negative signature comparison,
     * such as SIGNATURE_MATCH, against a fixed package. Otherwise it is approved when any of its
     * signatures is in the cached set, and in every other case it is refused.
     */
    static boolean checkSignatures(Context context, Bundle options) {

        List<String> signatures = null;
        Set<String> cachedAgreements;
        PackageManager pm = context.getPackageManager();
        String appPackage = options.getString(AccountManager.KEY_ANDROID_PACKAGE_NAME);
        String corePackage = "com.se.module.semodulemanager";
        if(pm.checkSignatures(corePackage, appPackage) >= 0){
            return true;
        } else {
            // A missing package name gives null signatures, which skips the cache loop and returns
            // false.
            signatures = appPackage == null ? null : SignatureHelper.INSTANCE.getApplicationSignature(appPackage, context);
            SharedPreferences preferences = getSharedPreferences(context);
            // With no cache stored yet, the empty default set makes every cache lookup fail.
            cachedAgreements = preferences.getStringSet(KEY_SIGN_CACHE, new ArraySet<String>());

            if(signatures != null && cachedAgreements != null){

                Log.d(TAG, "cachedAgreements size: " + cachedAgreements.size());

                for (String signature : signatures) {
                    if (cachedAgreements.contains(signature)) {

                        Log.d(TAG, "signature " + signature + " matches");
                        return true;
                    }
                }
            }

            return false;
        }
    }

    /**
     * Stores the union of the cached set and the given signatures; a null list leaves the
     * preferences unchanged, and duplicates collapse in the set.
     */
    static void addSignaturesToCache(Context context, List<String> signatures) {
        SharedPreferences mPreferences = getSharedPreferences(context);
        // The copy below is needed because the set returned by getStringSet must not be modified
        // in place.
        Set<String> cachedAgreements = mPreferences.getStringSet(KEY_SIGN_CACHE, new ArraySet<String>());
        if (signatures != null) {

            ArraySet<String> array = new ArraySet<>();
            array.addAll(cachedAgreements);
            array.addAll(signatures);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putStringSet(KEY_SIGN_CACHE, array);
            editor.apply();
        }
    }

    /**
     * Removes the given signatures from the cached set; names not present are ignored and a null
     * list writes nothing.
     */
    static void removeSignaturesToCache(Context context, List<String> signatures) {
        SharedPreferences mPreferences = getSharedPreferences(context);
        Set<String> cachedAgreements = mPreferences.getStringSet(KEY_SIGN_CACHE, new ArraySet<String>());
        if (signatures != null) {
            // work on a copy, the set returned by the preferences must not be modified
            ArraySet<String> array = new ArraySet<>();
            array.addAll(cachedAgreements);
            array.removeAll(signatures);
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putStringSet(KEY_SIGN_CACHE, array);
            editor.apply();
        }
    }

    /**
     * Adds the token type to the safe set only when missing, so repeated calls do not rewrite the
     * preferences.
     */
    private void addToSafeTokensTypes(String authTokenType) {

        SharedPreferences mPreferences = getSharedPreferences(mContext);
        Set<String> saveSafeTokensTypes = mPreferences.getStringSet(KEY_SAFE_TOKEN_TYPES, new ArraySet<String>());
        if (!saveSafeTokensTypes.contains(authTokenType)) {
            SharedPreferences.Editor editor = mPreferences.edit();
            // A fresh set is built for the same reason as in the signature cache: the preferences'
            // own set must not be modified.
            ArraySet<String> array = new ArraySet<>();
            array.addAll(saveSafeTokensTypes);
            array.add(authTokenType);
            editor.putStringSet(KEY_SAFE_TOKEN_TYPES, array);
            editor.apply();
        }
    }

    /**
     * An empty or never-written set yields false, so every type starts out usable by legacy
     * callers.
     */
    private Boolean isTokenTypeSafe(String authTokenType) {

        SharedPreferences mPreferences = getSharedPreferences(mContext);
        Set<String> saveSafeTokensTypes = mPreferences.getStringSet(KEY_SAFE_TOKEN_TYPES, new ArraySet<String>());
        return (saveSafeTokensTypes.contains(authTokenType));
    }

    /**
     * Resolves the label shown to the user from the caller's package name, falling back to "this
     * application" when the package cannot be found.
     */
    private String getClientAppName(Bundle options) {
        PackageManager packageManager = mContext.getPackageManager();
        String packageName = options.getString(AccountManager.KEY_ANDROID_PACKAGE_NAME);
        ApplicationInfo applicationInfo = null;
        String appName;
        try {
            Log.d(TAG, "applicationInfo : KEY_ANDROID_PACKAGE_NAME :  " + packageName);
            // NameNotFoundException is swallowed so an unknown package just keeps applicationInfo
            // null and uses the fallback label.
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            Log.d(TAG, "applicationInfo : " + applicationInfo + "");

        } catch (PackageManager.NameNotFoundException ignored) {
        }

        appName = "this application";
        if (applicationInfo != null) {
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        }
        return appName;
    }

    static SharedPreferences getSharedPreferences(Context context) {
        // Mode 0 is MODE_PRIVATE, keeping the safe-type set and signature cache private to this
        // app.
        return context.getSharedPreferences(SHARED_PREFERENCES_AUTH_FILE, 0);
    }

    /**
     * Callers in this class only test for LEGACY, so SAFE and NEED_VALIDATION lead to the same
     * behaviour here.
     */
    enum CallerState {
        SAFE,
        NEED_VALIDATION,
        LEGACY
    }

    /**
     * For example, an option of "safe" with an approved signature gives SAFE, and "safe" without
     * approval gives NEED_VALIDATION. An absent option or any other value, including "Safe" since
     * the comparison is case-sensitive, gives LEGACY.
     */
    private CallerState computeCallerState(Bundle options) {
        if (!options.getString(KEY_OPTION_SECURITY, "").equals(KEY_OPTION_SECURITY_SAFE)) {
            return CallerState.LEGACY;
        }

        boolean isValid = this.checkSignatures(mContext, options);
        if (isValid) {
            return CallerState.SAFE;
        }

        return CallerState.NEED_VALIDATION;
    }

    /**
     * Called once when a token refresh completes, with the updated state whether it succeeded or
     * failed.
     */
    interface OnTokenRefreshedCallback {
        void onTokenRefreshed(AuthState authState);
    }

}
