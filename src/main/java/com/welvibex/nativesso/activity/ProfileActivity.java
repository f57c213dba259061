/*
 * Shows a web page for editing the signed-in user's profile inside a WebView, but only after the
 * session is authenticated. The factory methods pack a page URL, token, header name, redirect URL
 * and JSON-serialized client credentials into an Intent, and onCreate reads them back. onCreate
 * refreshes the token through NativeSSO, stores a secure cookie named by the header name, and only
 * then loads the page. The cookie value is either the access token or, for iPlanetDirectoryPro, a
 * value obtained by exchanging that token. Any navigation to the redirect URL or to a login path
 * triggers one more refresh and then closes the activity.
 */
package com.welvibex.nativesso.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.DrawableCompat;

import com.welvibex.nativesso.ClientCredential;
import com.welvibex.nativesso.NativeSSO;
import com.welvibex.nativesso.SSOAuthStateToken;
import com.welvibex.nativesso.accountmanager.AuthenticatorHelper;
import com.se.module.seidms.AuthentModule;
import com.se.module.seidms.R;
import com.se.module.semodulemanager.bus.message.log.SEBusLog;

import java.net.HttpCookie;

import net.openid.appauth.AuthorizationException;

import org.json.JSONException;

public class ProfileActivity extends Activity {

    private static final String TAG = "seidms_ProfileActivity";

    public static final String EXTRA_CHOSEN_URL = "EXTRA_CHOSEN_URL";

    public static final String EXTRA_REDIRECT_URL = "EXTRA_REDIRECT_URL";

    public static final String EXTRA_ACCESS_TOKEN = "EXTRA_ACCESS_TOKEN";

    public static final String EXTRA_HEADER_NAME = "EXTRA_HEADER_NAME";

    public static final String EXTRA_CLIENT_CREDENTIALS = "EXTRA_CLIENT_CREDENTIALS";

    /**
     * Static, so it is shared by every instance and readable from outside. It is set true in
     * onCreate and cleared when a page finishes loading, on back, or when the activity closes
     * itself.
     */
    public static Boolean activityOpened = false;

    /**
     * Restored from the JSON extra in onCreate and reused for both the initial refresh and the
     * refresh on close.
     */
    private ClientCredential credentials;

    private WebView mWebView;

    private ProgressBar mProgressBar;

    /**
     * credentials must be non-null because jsonSerialize is called on it; the activity later
     * rebuilds it with ClientCredential.jsonDeserialize.
     */
    public static Intent createEditUserInfoIntent(Context context, String chosenUrl, String accessToken, String headerName, String redirectUrl, ClientCredential credentials){
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_CHOSEN_URL, chosenUrl);
        intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
        intent.putExtra(EXTRA_HEADER_NAME, headerName);
        intent.putExtra(EXTRA_REDIRECT_URL, redirectUrl);
        intent.putExtra(EXTRA_CLIENT_CREDENTIALS, redirectUrl);
        intent.putExtra(EXTRA_CLIENT_CREDENTIALS, credentials.jsonSerialize().toString());
        return intent;
    }

    /**
     * @deprecated use {@link ProfileActivity#createEditUserInfoIntent(Context, String, String, String, String, ClientCredential)} instead.
     */
    @Deprecated
    public static Intent createChangeIdentityIntent(Context context, String chosenUrl, String accessToken, String headerName, String redirectUrl,ClientCredential credentials){
        // Puts the same extras as createEditUserInfoIntent, so the activity behaves the same
        // whichever factory built the Intent.
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_CHOSEN_URL, chosenUrl);
        intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
        intent.putExtra(EXTRA_HEADER_NAME, headerName);
        intent.putExtra(EXTRA_REDIRECT_URL, redirectUrl);
        intent.putExtra(EXTRA_CLIENT_CREDENTIALS, redirectUrl);
        intent.putExtra(EXTRA_CLIENT_CREDENTIALS, credentials.jsonSerialize().toString());
        return intent;
    }

    /**
     * @deprecated use {@link ProfileActivity#createEditUserInfoIntent(Context, String, String, String, String, ClientCredential)} instead.
     */
    @Deprecated
    public static Intent createChangePasswordIntent(Context context, String chosenUrl, String accessToken, String headerName, String redirectUrl, ClientCredential credentials){
        // Puts the same extras as createEditUserInfoIntent, so the activity behaves the same
        // whichever factory built the Intent.
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_CHOSEN_URL, chosenUrl);
        intent.putExtra(EXTRA_ACCESS_TOKEN, accessToken);
        intent.putExtra(EXTRA_HEADER_NAME, headerName);
        intent.putExtra(EXTRA_REDIRECT_URL, redirectUrl);
        intent.putExtra(EXTRA_CLIENT_CREDENTIALS, redirectUrl);
        intent.putExtra(EXTRA_CLIENT_CREDENTIALS, credentials.jsonSerialize().toString());
        return intent;
    }

    /**
     * Suppresses the lint warning because JavaScript is enabled on the WebView below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seidms_activity_edit_user_info);
        activityOpened = true;

        Bundle extras = getIntent().getExtras();
        if(extras == null){
            SEBusLog.logVerbose(TAG, "Extras cannot be null", AuthentModule.getInstance());
            // finish does not stop this method, so each failed check is followed by a return.
            finish();
            return;
        }

        if(getActionBar() != null)
            getActionBar().hide();

        final String headerName = extras.getString(EXTRA_HEADER_NAME);
        final String webViewUrl = extras.getString(EXTRA_CHOSEN_URL);
        if(webViewUrl == null){
            Log.e(TAG, "Url for the WebView cannot be null");
            finish();
            return;
        }

        String redirect;
        // Without a redirect extra, the page URL plus "&lang" is used; for a page URL ending in
        // "?id=1" the redirect becomes one ending in "?id=1&lang". Because matching below is by
        // substring, any later URL containing that text counts.
        if(extras.containsKey(EXTRA_REDIRECT_URL)){
            redirect = extras.getString(EXTRA_REDIRECT_URL);
        } else {
            redirect = webViewUrl+"&lang";
        }

        // Reached only when the key is present but holds null, since the fallback branch never
        // yields null.
        if(redirect == null){
            Log.e(TAG, "redirectUrl cannot be null");
            finish();
            return;
        }

        // A missing or malformed JSON string makes jsonDeserialize throw JSONException, which ends
        // the activity.
        try {
            credentials = ClientCredential.jsonDeserialize(getIntent().getStringExtra(EXTRA_CLIENT_CREDENTIALS));
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG,"Client Credentials must be passed");
            finish();
            return;
        }

        // Copied into a final local so the anonymous WebViewClient can capture it.
        final String redirectUrl = redirect;
        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        int colorStart = Color.parseColor("#3dcd58");
        // Before Lollipop the spinner is tinted through a DrawableCompat wrapper; later versions
        // apply a SRC_IN colour filter, which keeps the drawable's alpha and replaces its colour.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            final Drawable wrapped = DrawableCompat.wrap(mProgressBar.getIndeterminateDrawable());
            DrawableCompat.setTint(wrapped, colorStart);
            mProgressBar.setIndeterminateDrawable(DrawableCompat.unwrap(wrapped));
        } else {
            mProgressBar.getIndeterminateDrawable().setColorFilter(colorStart, PorterDuff.Mode.SRC_IN);
        }

        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                SEBusLog.logVerbose(TAG, "Redirect Urls :" + url, AuthentModule.getInstance());
                // Uses contains rather than equality, so query strings or prefixes around the
                // redirect URL still match. Returning true stops the WebView from loading the
                // matched URL.
                boolean urlEquals = url.contains(redirectUrl) || url.contains("/identity/idp/login?app=null");
                if(urlEquals) {
                    closeProfileActivity();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page load, not just the first, so the WebView stays shown and
                // the flag stays cleared.
                mWebView.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.GONE);
                activityOpened = false;
                super.onPageFinished(view, url);
            }
        });


        // The token is refreshed before the first load so the cookie carries a current value. A
        // refresh error closes the activity without ever showing the page.
        new NativeSSO(this, credentials).refreshToken(this, new NativeSSO.OnTokenRefreshedCallback() {
            @Override
            public void onTokenRefreshed(SSOAuthStateToken token) {
                if(token.getException() != null){
                    Log.w(TAG, "Exception during token refresh");
                    finish();
                } else {
                    CookieManager.getInstance().setAcceptCookie(true);
                    Uri uri = Uri.parse(webViewUrl);
                    final String cookieDomain = uri.getHost();
                    // The issuer keeps only the scheme and host, dropping any port, path and
                    // query. The exchanged value, not the access token, becomes the cookie.
                    if (headerName.equals("iPlanetDirectoryPro")) {
                        String issuer = uri.getScheme()+"://"+cookieDomain;
                        AuthenticatorHelper.getIPlanetDirectoryPro(issuer, token.getAccessToken(), new AuthenticatorHelper.OnIPlanetDirectoryTokenReceivedCallback() {
                            @Override
                            public void onIPlanetDirectoryTokenReceived(String value, AuthorizationException e) {
                                if(e != null){
                                    Log.w(TAG, "Exception during iPlanetDirectoryToken exchange: " + e.errorDescription);
                                    finish();
                                } else {
                                    setCookie(value, headerName, cookieDomain);
                                    // post queues the load on the WebView's thread, since WebView
                                    // methods must run there.
                                    mWebView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            mWebView.loadUrl(webViewUrl);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // For any other header name the access token itself is stored as the
                        // cookie value.
                        setCookie(token.getAccessToken(), headerName, cookieDomain);
                        mWebView.loadUrl(webViewUrl);
                    }
                }
            }
        });
    }

    /**
     * Shows the spinner again, then refreshes the token once more. The activity finishes whatever
     * the refresh returns.
     */
    private void closeProfileActivity() {
        mProgressBar.setVisibility(View.VISIBLE);
        activityOpened = false;
        new NativeSSO(this, credentials).refreshToken(this, new NativeSSO.OnTokenRefreshedCallback() {
            @Override
            public void onTokenRefreshed(SSOAuthStateToken token) {
                finish();
            }
        });
    }

    private void setCookie(String value, String headerName, String domain) {
        CookieManager cookieManager = CookieManager.getInstance();
        HttpCookie httpCookie = createCookie(value, headerName, domain);
        // The cookie header is assembled by hand from the HttpCookie's name, domain and path. The
        // raw value is URI-decoded first, and every cookie is marked secure.
        String cookieString = httpCookie.getName()+"="+ Uri.decode(value)+"; domain="+httpCookie.getDomain()+"; path="+httpCookie.getPath()+"; secure";
        SEBusLog.logVerbose(TAG, "Cookie is "+httpCookie.getName()+" for domain "+httpCookie.getDomain(), AuthentModule.getInstance());
        // Stored against the https origin of the host so the WebView sends it when the page URL is
        // loaded.
        cookieManager.setCookie("https://"+domain, cookieString);
        // Persists the cookie before the page loads: flush on Lollipop and later,
        // CookieSyncManager on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(this);
            CookieSyncManager.getInstance().sync();
        }
    }
    /**
     * Builds a version-0 cookie scoped to the whole host. setCookie reads only its name, domain
     * and path.
     */
    private HttpCookie createCookie(String token, String headerName, String domain){
        HttpCookie cookie = new HttpCookie(headerName, token);
        cookie.setVersion(0);
        cookie.setSecure(true);
        cookie.setDomain(domain);
        cookie.setPath("/");
        return cookie;
    }

    @Override
    public void onBackPressed() {
        activityOpened = false;
        // Back steps through the WebView's history first and leaves the activity only when there
        // is no earlier page.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // mWebView is still null if onCreate returned early. Otherwise the parent's views are
        // removed first so the WebView is detached before destroy.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeAllViews();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
