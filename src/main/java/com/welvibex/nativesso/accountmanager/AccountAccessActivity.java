/*
 * Runs one account request on behalf of a calling app, from a Bundle of intent extras that
 * validateAccountIntent builds. onCreate copies the extras into fields that every action method
 * reads. It then checks the caller's signatures with Authenticator.checkSignatures, and shows a
 * grant/deny dialog when they are not recognised. performAction picks the work by action string:
 * add an account, return a stored token, refresh, log out, or silent SSO. Most paths report to the
 * AccountAuthenticatorResponse through onResult or onError and then call finishAuthentication. The
 * refresh path instead hands its reporting to AuthenticatorHelper.refreshToken.
 */
package com.welvibex.nativesso.accountmanager;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArraySet;

import com.welvibex.nativesso.BaseCredential;
import com.welvibex.nativesso.ClientCredential;
import com.welvibex.nativesso.ClientEndpointsConfiguration;
import com.welvibex.nativesso.IdTokenHelper;
import com.welvibex.nativesso.SSOClientAuthentication;
import com.welvibex.nativesso.SdkCredentials;
import com.welvibex.nativesso.TokenStorage;
import com.welvibex.nativesso.lollipopconnection.HttpClientHelper;
import com.se.module.seidms.R;

import java.io.IOException;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * A plain Activity whose result code carries no outcome; callers learn what happened only through
 * the AccountAuthenticatorResponse held in mResponse.
 */
public class AccountAccessActivity extends Activity {
    static final String TAG = "AccountAccessActivity";
    /**
     * Private extra keys, written by validateAccountIntent and read back in onCreate; both sides
     * must use the same constants.
     */
    private final static String EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE = "EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE";
    private final static String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";
    private final static String EXTRA_TOKEN_TYPE = "EXTRA_TOKEN_TYPE";
    private final static String EXTRA_AUTHENTICATION_OPTIONS = "EXTRA_AUTHENTICATION_OPTIONS";
    private final static String EXTRA_ACTION = "EXTRA_ACTION";
    private final static String SHARED_PREFERENCES_CACHE_KEY = "SHARED_PREFERENCES_CACHE_KEY";

    /**
     * Action values that validateAccountIntent stores under EXTRA_ACTION and that performAction's
     * switch compares against.
     */
    static final String EXTRA_ACTION_ADD_ACCOUNT = "ADD_ACCOUNT";
    static final String EXTRA_ACTION_GET_TOKEN = "GET_TOKEN";
    static final String EXTRA_ACTION_REFRESH_TOKEN = "REFRESH_TOKEN";
    static final String EXTRA_ACTION_LOGOUT = "LOGOUT";
    static final String EXTRA_ACTION_SSO = "SSO";
    /**
     * Name shown in the grant dialog text; when it is null, an empty string is used instead.
     */
    static final String EXTRA_CLIENT_APP_NAME = "EXTRA_CLIENT_APP_NAME";
    /**
     * Key inside mOptions for the caller's list of signature strings, which are added to or
     * removed from the Authenticator cache.
     */
    static final String KEY_SIGNATURES = "KEY_SIGNATURES";
    static final String EXTRA_RESULT = "EXTRA_RESULT";

    /**
     * Callback to the AccountManager caller; each action answers it with onResult or onError
     * before the activity finishes.
     */
    private AccountAuthenticatorResponse mResponse;
    /**
     * Options from the caller; the Authenticator keys in it carry signatures, a serialized
     * AuthState, endpoints JSON and client credentials JSON.
     */
    private Bundle mOptions;

    private Account mAccount;
    private String mAccountType;
    private String mTokenType;
    private String mAction;
    private Bundle mResult;

    /**
     * False only while the grant dialog waits for an answer; onStop reads it to forget a grant
     * that was never given.
     */
    private Boolean isDecisionMade = true;


    /**
     * Packs the whole request into extras; NO_ANIMATION pairs with overridePendingTransition(0,0)
     * in finishAuthentication, so the activity opens and closes without transitions.
     */
    public static Intent validateAccountIntent(Context context, String clientAppName,
                                               String action,
                                               AccountAuthenticatorResponse response,
                                               Account account, String accountType,
                                               String tokenType,
                                               Bundle options) {
        Intent intent = new Intent(context, AccountAccessActivity.class);
        intent.putExtra(EXTRA_CLIENT_APP_NAME, clientAppName);
        intent.putExtra(EXTRA_ACTION, action);
        intent.putExtra(EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra(EXTRA_ACCOUNT, account);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra(EXTRA_TOKEN_TYPE, tokenType);
        intent.putExtra(EXTRA_AUTHENTICATION_OPTIONS, options);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seidms_activity_get_account_validator);
        // getExtras() returns null for an intent without extras, so the intent must come from
        // validateAccountIntent or carry the same extras.
        Bundle extras = getIntent().getExtras();
        String clientAppName = extras.getString(EXTRA_CLIENT_APP_NAME);
        mResult = extras.getBundle(EXTRA_RESULT);
        mResponse = extras.getParcelable(EXTRA_ACCOUNT_AUTHENTICATOR_RESPONSE);
        mAccount = extras.getParcelable(EXTRA_ACCOUNT);

        mAccountType = extras.getString(AccountManager.KEY_ACCOUNT_TYPE);
        mTokenType = extras.getString(EXTRA_TOKEN_TYPE);

        mOptions = extras.getParcelable(EXTRA_AUTHENTICATION_OPTIONS);
        mAction = extras.getString(EXTRA_ACTION);

        getSharedPreferences("seidms_authentication", Context.MODE_PRIVATE).getStringSet(SHARED_PREFERENCES_CACHE_KEY, new ArraySet<String>());

        // Known signatures skip the dialog and run the action at once; unknown ones need an
        // explicit user decision first.
        if(Authenticator.checkSignatures(AccountAccessActivity.this, mOptions)) {
            Log.d(TAG, "Signature valid");
            performAction();
        } else {
            String message = String.format(getResources().getString(R.string.seidms_grant_text), (clientAppName == null) ? "" : clientAppName);
            AlertDialog.Builder builder = new AlertDialog.Builder(AccountAccessActivity.this);
            builder.setTitle(getResources().getString(R.string.seidms_grant_title));
            builder.setMessage(message);

            // Set before the dialog is shown, so an onStop that comes before a button press
            // removes the signatures.
            isDecisionMade = false;

            // Granting caches the signatures, so later requests from the same caller pass
            // checkSignatures without a dialog. setCancelable(false) means only the two buttons
            // can close the dialog.
            AlertDialog dialog = builder.setPositiveButton(R.string.seidms_grant_button_text, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Log.i(TAG, "Granted access");
                    dialog.dismiss();
                    isDecisionMade = true;
                    Authenticator.addSignaturesToCache(AccountAccessActivity.this, mOptions.getStringArrayList(KEY_SIGNATURES));
                    performAction();

                }

            }).setNegativeButton(R.string.seidms_deny_button_text, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Log.i(TAG, "Denied access");
                    dialog.dismiss();
                    isDecisionMade = true;
                    // Denying removes the signatures and answers with ERROR_CODE_CANCELED; no
                    // action runs.
                    Authenticator.removeSignaturesToCache(AccountAccessActivity.this, mOptions.getStringArrayList(KEY_SIGNATURES));
                    mResponse.onError(AccountManager.ERROR_CODE_CANCELED, "The user denied access to the account.");
                    finishAuthentication();
                }
            }).setCancelable(false).show();

            // Buttons exist only once the dialog is shown, so the colours are set after show().
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.seidms_life_green));
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.seidms_life_green));
        }
    }

    /**
     * Dispatches on mAction; a null action throws in the String switch. An unknown action finishes
     * without calling mResponse.
     */
    private void performAction() {
        Log.d(TAG, "performAction: " + mAction);
        switch (mAction) {
            case EXTRA_ACTION_ADD_ACCOUNT:
                addAccount();
                break;
            case EXTRA_ACTION_LOGOUT:
                logout();
                break;
            case EXTRA_ACTION_REFRESH_TOKEN:
                refreshToken();
                break;
            case EXTRA_ACTION_GET_TOKEN:
                getAuthToken();
                break;
            case EXTRA_ACTION_SSO:
                silentSSO();
                break;
            default:
                finishAuthentication();
        }
    }

    /**
     * Always sets RESULT_OK, even after an error, because the real outcome has already gone
     * through mResponse; the zero transition stops an exit animation.
     */
    private void finishAuthentication() {
        Log.d(TAG, "finishAuthentication");
        setResult(Activity.RESULT_OK, null);
        finish();
        overridePendingTransition(0,0);
    }

    /**
     * Needs both a serialized AuthState and endpoints JSON in mOptions. The account name is the
     * display name from the ID token. An account of mAccountType with that exact name is updated;
     * otherwise a new one is created. Both cases return name, type and access token, and cache the
     * token.
     */
    private void addAccount() {
        AccountManager am = AccountManager.get(this);
        Account[] accounts = am.getAccountsByType(mAccountType);

        if (mOptions.containsKey(Authenticator.KEY_CLIENT_AUTH_STATE) &&
                mOptions.containsKey(Authenticator.KEY_CLIENT_ENDPOINTS)) {

            AuthState clientAuthState;
            try {
                // A malformed AuthState string ends the request with error code 0 and the parser's
                // message.
                clientAuthState = AuthState.jsonDeserialize(mOptions.getString(Authenticator.KEY_CLIENT_AUTH_STATE));
            } catch (JSONException e) {
                Log.e(TAG, "revocation_endpoint parameter not found");
                mResponse.onError(0, e.getMessage());
                finishAuthentication();
                return;
            }

            String accountName;
            try {
                // The ID token must parse for a name to exist; on failure nothing is written to
                // AccountManager.
                accountName = IdTokenHelper.getDisplayName(clientAuthState.getIdToken());

            } catch (JSONException e) {
                Log.e(TAG, "Failed to extract an account name from the IdToken");
                mResponse.onError(0, e.getMessage());
                finishAuthentication();
                return;
            }

            Account account = null;
            // Matching uses equals on the name only; the type already matches because accounts
            // came from getAccountsByType(mAccountType).
            if(accounts.length > 0) {
                for (Account act: accounts) {
                    if(act.name.equals(accountName)) {
                        account = act;
                        break;
                    }
                }
            }

            if (account == null) {
                account = new Account(accountName, mAccountType);

                Bundle userData = new Bundle();
                TokenStorage tokenStorage = new TokenStorage();

                // The token storage maps the token type to the access token; getAuthToken and
                // silentSSO later take its first stored client id as a fallback key.
                tokenStorage.addToken(mTokenType, clientAuthState.getAccessToken());
                if(mOptions.containsKey(Authenticator.KEY_OPTIONS_CLIENT_CREDENTIALS)) {
                    // Credentials are stored under the token type, an underscore and the key
                    // constant, e.g. token type "abc" gives "abc_" followed by
                    // KEY_OPTIONS_CLIENT_CREDENTIALS's value. Later, logout treats every value in
                    // this map as a token to revoke.
                    tokenStorage.getTokensMap().put(mTokenType + "_" + Authenticator.KEY_OPTIONS_CLIENT_CREDENTIALS, mOptions.getString(Authenticator.KEY_OPTIONS_CLIENT_CREDENTIALS));
                }
                userData.putString(Authenticator.KEY_TOKEN_STORAGE, tokenStorage.jsonSerialize().toString());
                // The full AuthState JSON is stored under the token type itself; getAuthToken and
                // silentSSO read it back through getUserData(mAccount, mTokenType).
                userData.putString(mTokenType, mOptions.getString(Authenticator.KEY_CLIENT_AUTH_STATE));
                userData.putString(Authenticator.KEY_CLIENT_ENDPOINTS, mOptions.getString(Authenticator.KEY_CLIENT_ENDPOINTS));

                // Creates the account and its user data in one call, so the keys above exist as
                // soon as the account does.
                am.addAccountExplicitly(account, "dummy", userData);

                // From API 26, account visibility is per package; setting both legacy keys to
                // VISIBLE covers packages that have no explicit visibility setting.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    AccountManager.get(this).setAccountVisibility(
                            account,
                            AccountManager.PACKAGE_NAME_KEY_LEGACY_VISIBLE,
                            AccountManager.VISIBILITY_VISIBLE);
                    AccountManager.get(this).setAccountVisibility(
                            account,
                            AccountManager.PACKAGE_NAME_KEY_LEGACY_NOT_VISIBLE,
                            AccountManager.VISIBILITY_VISIBLE);
                }

                Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, accountName);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, mAccountType);
                result.putString(AccountManager.KEY_AUTHTOKEN, clientAuthState.getAccessToken());

                // Caching the access token lets getAuthToken return it through peekAuthToken
                // without a network call.
                am.setAuthToken(account, mTokenType, clientAuthState.getAccessToken());
                mResponse.onResult(result);
            } else {
                // An existing account keeps its entry, and Authenticator.updateUserData writes the
                // new AuthState for this token type.
                Authenticator.updateUserData(this, account, mTokenType, clientAuthState);

                Bundle result = new Bundle();
                result.putString(AccountManager.KEY_ACCOUNT_NAME, accountName);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, mAccountType);
                result.putString(AccountManager.KEY_AUTHTOKEN, clientAuthState.getAccessToken());

                am.setAuthToken(account, mTokenType, clientAuthState.getAccessToken());
                mResponse.onResult(result);
            }

            finishAuthentication();
        } else {
            // Missing auth state or endpoints is reported with code 0, and nothing is written.
            mResponse.onError(0, "missing information");
            finishAuthentication();
        }
    }

    /**
     * Makes no network call: it returns the cached token and the stored AuthState JSON together
     * with the endpoints JSON. peekAuthToken returns null when nothing is cached, and that null
     * goes into the result as is.
     */
    void getAuthToken() {

        AccountManager am = AccountManager.get(this);

        String endpointsUserData = am.getUserData(mAccount, Authenticator.KEY_CLIENT_ENDPOINTS);
        String authToken = am.peekAuthToken(mAccount, mTokenType);
        String userData = am.getUserData(mAccount, mTokenType);

        // With no data under the requested token type, it falls back to the first client id in the
        // token storage and uses that id as the key for both the token and the AuthState.
        if(TextUtils.isEmpty(userData)) {
            Log.d(TAG, "no user date for " + mTokenType + ", try to use tokenStorage");
            String tokenStorageUserData = am.getUserData(mAccount, Authenticator.KEY_TOKEN_STORAGE);
            try {
                TokenStorage tokenStorage = TokenStorage.jsonDeserialize(tokenStorageUserData);
                String clientID = tokenStorage.getFirstStoredClientId();
                Log.d(TAG, "Token storage user data found, client ID : "+ clientID);

                authToken = am.peekAuthToken(mAccount, clientID);
                userData = am.getUserData(mAccount, clientID);
            } catch (JSONException e) {
                // Unreadable token storage means this caller never stored data for the account, so
                // the request fails with code 0.
                Log.e(TAG, "getAuthToken : Application is not authorized");
                mResponse.onError(0, "Application is not authorized");
                finishAuthentication();
                return;
            }
        }

        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, mAccount.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, mAccount.type);
        result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        result.putString(Authenticator.KEY_CLIENT_AUTH_STATE, userData);
        result.putString(Authenticator.KEY_CLIENT_ENDPOINTS, endpointsUserData);

        mResponse.onResult(result);

        finishAuthentication();
    }

    /**
     * Delegates fully to AuthenticatorHelper.refreshToken with this activity; answering mResponse
     * and finishing are left to that helper.
     */
    void refreshToken(){
        Log.d(TAG,"refreshToken started");
        AccountManager accountManager = AccountManager.get(this);
        AuthenticatorHelper.refreshToken(accountManager, mAccount, mTokenType, mResponse, mOptions, this);
    }

    /**
     * Reads the token storage and endpoints before removing the account, because its user data
     * goes away with it. It then sends one revocation request for each stored value.
     */
    void logout() {
        AccountManager am = AccountManager.get(this);

        String clientEndpointsUserData = am.getUserData(mAccount, Authenticator.KEY_CLIENT_ENDPOINTS);

        TokenStorage tokenStorage = null;
        ClientEndpointsConfiguration clientEndpointsConfiguration = null;

        // If either JSON fails to parse, the revocation below is skipped, but the account is still
        // removed and the logout still succeeds.
        try {
            tokenStorage = TokenStorage.jsonDeserialize(am.getUserData(mAccount, Authenticator.KEY_TOKEN_STORAGE));
            if(clientEndpointsUserData != null) {
                clientEndpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(clientEndpointsUserData);
            }
        } catch (JSONException e) {
            Log.w(TAG, "No stored TokenStorage or ClientEndpointsConfiguration", e);
        }

        // API 22 added the removeAccount overload with an Activity argument and a Bundle result;
        // older versions use the Boolean form. Both callbacks only log.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            am.removeAccount(mAccount, null, new AccountManagerCallback<Bundle>() {
                @Override
                public void run(AccountManagerFuture<Bundle> future) {
                    Log.d(TAG, "Account removed");
                }
            }, null);
        } else {
            am.removeAccount(mAccount, new AccountManagerCallback<Boolean>() {
                @Override
                public void run(AccountManagerFuture<Boolean> future) {
                    Log.d(TAG, "Account removed");
                }
            }, null);
        }

        // Revocation runs only when both the stored tokens and the revoke endpoint are known.
        if(tokenStorage != null && clientEndpointsConfiguration != null) {
            for (String key : tokenStorage.getTokensMap().keySet()) {
                String refreshToken =  tokenStorage.getTokensMap().get(key);

                // Each request is a GET to the revoke endpoint with "?token=" and the stored value
                // appended.
                String logoutUrl = clientEndpointsConfiguration.getRevokeEndpoint().concat("?token=").concat(refreshToken);

                // Requests are queued asynchronously; onResponse closes the body so the connection
                // can be reused, and failures are only logged.
                HttpClientHelper.getDefaultOkHttpClient().newCall(new Request.Builder().url(logoutUrl).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("resultLogout", "FAILED");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        response.close();
                        Log.d("resultLogout", "SUCCESS");
                    }
                });
            }
        }

        // Success is reported with an empty Bundle right away, without waiting for the revocation
        // calls.
        mResponse.onResult(new Bundle());
        finishAuthentication();
    }

    /**
     * Needs client credentials in mOptions and endpoints on the account. AuthState JSON under
     * mTokenType is refreshed with the caller's credentials. Failing that, JSON under the SDK web
     * client id is refreshed with SDK credentials, then exchanged through
     * performSilentSSOAndSaveAccount. Failing both, the first client id in the token storage is
     * used.
     */
    void silentSSO() {
        AccountManager am = AccountManager.get(this);
        final String endpointsJson = am.getUserData(mAccount, Authenticator.KEY_CLIENT_ENDPOINTS);

        final ClientCredential cred;
        final ClientEndpointsConfiguration endpointsConfiguration;
        try {
            // Both the caller's credentials and the stored endpoints must parse; otherwise the
            // request ends with code 0.
            cred = ClientCredential.jsonDeserialize(mOptions.getString(Authenticator.KEY_OPTIONS_CLIENT_CREDENTIALS));
            endpointsConfiguration = ClientEndpointsConfiguration.jsonDeserialize(endpointsJson);

        } catch (JSONException e) {
            Log.e(TAG, "Unable to get ClientCredential or ClientEndpointsConfiguration");
            mResponse.onError(0, e.getMessage());
            finishAuthentication();
            return;
        }

        // The SDK's own credentials depend on the environment and the China flag in the stored
        // endpoints configuration.
        BaseCredential oktaWebCredentials = SdkCredentials.getClientCredentials(endpointsConfiguration.getEnvironment(), endpointsConfiguration.isChina());

        final AuthState clientAuthState;
        String userData = am.getUserData(mAccount, mTokenType);
        if (TextUtils.isEmpty(userData)) {
            userData = am.getUserData(mAccount, oktaWebCredentials.getClientId());
            if (TextUtils.isEmpty(userData)) {
                // No user data found in the storage
                userData = am.getUserData(mAccount, Authenticator.KEY_TOKEN_STORAGE);
                if (TextUtils.isEmpty(userData)) {
                    // Code 1 signals that the account holds no data this caller can use.
                    mResponse.onError(1, "No data in the Token Storage");
                    finishAuthentication();
                    return;
                }

                TokenStorage tokenStorage;
                try {
                    tokenStorage = TokenStorage.jsonDeserialize(userData);
                    // The first stored client id serves as the key to the AuthState JSON that gets
                    // refreshed.
                    String clientId = tokenStorage.getFirstStoredClientId();
                    userData = am.getUserData(mAccount, clientId);
                    clientAuthState = AuthState.jsonDeserialize(userData);
                } catch (JSONException e) {
                    mResponse.onError(0, e.getMessage());
                    finishAuthentication();
                    return;
                }

                // After the refresh, the token and AuthState are read back from the account under
                // mTokenType instead of from refreshedAuthState. If nothing is stored there, the
                // request fails as not authorized.
                refreshTokenAndUpdateStorage(clientAuthState, this, mAccount, mTokenType, cred, new Authenticator.OnTokenRefreshedCallback() {
                    @Override
                    public void onTokenRefreshed(AuthState refreshedAuthState) {
                        if (refreshedAuthState.getAuthorizationException() != null) {
                            mResponse.onError(1, refreshedAuthState.getAuthorizationException().errorDescription);
                            finishAuthentication();
                        } else {
                            try {
                                ClientEndpointsConfiguration.jsonDeserialize(endpointsJson);
                            } catch (JSONException e) {
                                mResponse.onError(0, e.getMessage());
                                finishAuthentication();
                                return;
                            }

                            String accessToken = am.peekAuthToken(mAccount, mTokenType);
                            String userData = am.getUserData(mAccount, mTokenType);

                            if(TextUtils.isEmpty(userData)) {
                                Log.e(TAG, "refreshTokenAndUpdateStorage callback: Application is not authorized");
                                mResponse.onError(0, "Application is not authorized");
                                finishAuthentication();
                                return;
                            }

                            Bundle result = new Bundle();
                            result.putString(AccountManager.KEY_ACCOUNT_NAME, mAccount.name);
                            result.putString(AccountManager.KEY_ACCOUNT_TYPE, mAccount.type);
                            result.putString(AccountManager.KEY_AUTHTOKEN, accessToken);
                            result.putString(Authenticator.KEY_CLIENT_AUTH_STATE, userData);
                            result.putString(Authenticator.KEY_CLIENT_ENDPOINTS, endpointsJson);

                            mResponse.onResult(result);
                            finishAuthentication();
                        }
                    }
                });
            } else {
                try {
                    clientAuthState = AuthState.jsonDeserialize(userData);
                } catch (JSONException e) {
                    mResponse.onError(0, e.getMessage());
                    finishAuthentication();
                    return;
                }

                // Kept because, inside the anonymous callbacks below, this refers to the callback
                // and not the activity.
                final Context context = this;
                // Refreshes the SDK web session with SDK credentials; its fresh access token is
                // what performSilentSSOAndSaveAccount uses to get the caller's own AuthState.
                refreshTokenAndUpdateStorage(clientAuthState, this, mAccount, mTokenType, oktaWebCredentials, new Authenticator.OnTokenRefreshedCallback() {
                    @Override
                    public void onTokenRefreshed(AuthState refreshedAuthState) {
                        if (refreshedAuthState.getAuthorizationException() != null) {
                            mResponse.onError(1, refreshedAuthState.getAuthorizationException().errorDescription);
                            finishAuthentication();
                        } else {
                            final String accessToken = refreshedAuthState.getAccessToken();
                            AuthenticatorHelper.performSilentSSOAndSaveAccount(accessToken, cred, endpointsConfiguration, (Activity) context, (Activity) context,
                                    new AuthenticatorHelper.OnSilentSsoPerformedCallback() {
                                        @Override
                                        public void onSilentSsoPerformed(AuthState resultAuthState) {

                                            // Errors from the SSO step are reported with code 1,
                                            // as are errors from the refresh step.
                                            if(resultAuthState.getAuthorizationException() != null) {
                                                mResponse.onError(1, resultAuthState.getAuthorizationException().errorDescription);
                                                finishAuthentication();
                                            } else {
                                                Bundle result = new Bundle();
                                                result.putString(AccountManager.KEY_ACCOUNT_NAME, mAccount.name);
                                                result.putString(AccountManager.KEY_ACCOUNT_TYPE, mAccount.type);
                                                result.putString(AccountManager.KEY_AUTHTOKEN, resultAuthState.getAccessToken());
                                                result.putString(Authenticator.KEY_CLIENT_AUTH_STATE, resultAuthState.jsonSerializeString());
                                                result.putString(Authenticator.KEY_CLIENT_ENDPOINTS, endpointsJson);

                                                finishAuthentication();
                                                mResponse.onResult(result);
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        } else {
            // Direct case: the caller already has an AuthState stored under its token type, so a
            // refresh alone answers the request.
            try {
                clientAuthState = AuthState.jsonDeserialize(userData);
            } catch (JSONException e) {
                mResponse.onError(0, e.getMessage());
                finishAuthentication();
                return;
            }

            refreshTokenAndUpdateStorage(clientAuthState, this, mAccount, mTokenType, cred, new Authenticator.OnTokenRefreshedCallback() {
                @Override
                public void onTokenRefreshed(AuthState refreshedAuthState) {
                    if (refreshedAuthState.getAuthorizationException() != null) {
                        // This branch reports refresh failures with code 0, whereas the other two
                        // use 1.
                        mResponse.onError(0, refreshedAuthState.getAuthorizationException().errorDescription);
                        finishAuthentication();
                    } else {
                        Bundle result = new Bundle();
                        result.putString(AccountManager.KEY_ACCOUNT_NAME, mAccount.name);
                        result.putString(AccountManager.KEY_ACCOUNT_TYPE, mAccount.type);
                        result.putString(AccountManager.KEY_AUTHTOKEN, refreshedAuthState.getAccessToken());
                        // clientAuthState is the same object that refreshTokenAndUpdateStorage
                        // updated in place, so its JSON already holds the refreshed tokens.
                        result.putString(Authenticator.KEY_CLIENT_AUTH_STATE, clientAuthState.jsonSerializeString());
                        result.putString(Authenticator.KEY_CLIENT_ENDPOINTS, endpointsJson);

                        mResponse.onResult(result);
                        finishAuthentication();
                    }
                }
            });
        }
    }

    /**
     * Forces a token refresh for authState, using client authentication built from the
     * credentials' secret and authentication type. The refresh request is passed through
     * AuthenticatorHelper.removeScope first. The callback always runs, and callers detect failure
     * through authState.getAuthorizationException().
     */
    private void refreshTokenAndUpdateStorage(final AuthState authState, Context context, final Account account, final String authTokenType, BaseCredential clientCredentials, final Authenticator.OnTokenRefreshedCallback callback) {
        AuthorizationService mAuthService = HttpClientHelper.getAuthorizationService(context);

        // Marks the access token as needing refresh, so the AuthState does not treat its current
        // token as still valid.
        authState.setNeedsTokenRefresh(true);

        final Activity activity = this;

        mAuthService.performTokenRequest(
                AuthenticatorHelper.removeScope(authState.createTokenRefreshRequest(),authState.getAuthorizationServiceConfiguration()),
                SSOClientAuthentication.getClientAuthentication(clientCredentials.getClientSecret(), clientCredentials.getClientAuthenticationType()),
                new AuthorizationService.TokenResponseCallback() {
                    @Override
                    public void onTokenRequestCompleted(TokenResponse tokenResponse, AuthorizationException exception) {
                        // update mutates the AuthState passed in, which is why callers can reuse
                        // their own reference after the callback.
                        authState.update(tokenResponse, exception);
                        if(exception == null) {
                            // Only a successful refresh is persisted; Authenticator.updateUserData
                            // stores it under authTokenType on this account.
                            Authenticator.updateUserData((Activity) activity, account, authTokenType, authState);
                        }

                        callback.onTokenRefreshed(authState);
                    }
                }
        );

        mAuthService.dispose();
    }

    /**
     * If the activity stops while the grant dialog is still open, the caller's signatures are
     * removed, so no grant survives without a decision.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(!isDecisionMade) {
            Authenticator.removeSignaturesToCache(this, mOptions.getStringArrayList(KEY_SIGNATURES));
        }
    }
}
