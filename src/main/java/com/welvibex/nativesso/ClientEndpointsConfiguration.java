/*
 * Describes the identity provider's endpoints for one client: the authority base address, the
 * authorization, token, revoke and user-info endpoints, a region flag and an environment number.
 * jsonDeserialize reads them from JSON and jsonSerialize writes them back under the same keys. The
 * environment key is optional when reading and defaults to 0. The profile, profile-completion,
 * identity, password and logout helpers each build their URL by appending a fixed path and query
 * to the authority. The app authorization endpoint may contain the "@appname@" placeholder, which
 * is filled in on each call.
 */
package com.welvibex.nativesso;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientEndpointsConfiguration {
    /**
     * Marker inside the app authorization endpoint that getAuthorizationEndpointForApp replaces
     * with the caller's app name.
     */
    public static final String PLACEHOLDER_APP_NAME = "@appname@";
    private static final String FIELD_USER_INFO = "UserInfoEndpoint";
    private static final String FIELD_TOKEN = "TokenEndpoint";
    private static final String FIELD_REVOKE = "RevokeEndpoint";
    private static final String FIELD_AUTHORIZATION = "AuthorizationEndpoint";
    private static final String FIELD_AUTHORIZATION_FOR_APP = "AuthorizationEndpointForApp";
    private static final String FIELD_AUTHORITY = "Authority";
    private static final String FIELD_IS_CHINA = "IsChina";
    private static final String FIELD_ENVIRONMENT = "Environment";
    private String mUserInfoEndpoint;
    private String mTokenEndpoint;
    private String mRevokeEndpoint;
    private final String mAuthorizationEndpoint;
    private String mAuthorizationEndpointForApp;
    private String mAuthority;
    private boolean mIsChina;
    
    /**
     * Read as 0 when the JSON has no Environment key.
     */
    private int mEnvironment ;

    /**
     * Package-private, so code outside this package can obtain instances only through
     * jsonDeserialize.
     */
    ClientEndpointsConfiguration(String authority, String authorizationEndpoint,
                                 String authorizationEndpointForApp, String revokeEndpoint, String tokenEndpoint,
                                 String userInfoEndpoint, boolean isChina, int environment) {
        mAuthority = authority;
        mAuthorizationEndpoint = authorizationEndpoint;
        mAuthorizationEndpointForApp = authorizationEndpointForApp;
        mRevokeEndpoint = revokeEndpoint;
        mTokenEndpoint = tokenEndpoint;
        mUserInfoEndpoint = userInfoEndpoint;
        mIsChina = isChina;
        mEnvironment = environment;
    }

    static ClientEndpointsConfiguration emptyEndpointsConfiguration() {
        return null;
    }

    /**
     * Every key except Environment is required: getString and getBoolean throw JSONException when
     * a key is missing, so one absent endpoint fails the whole read.
     */
    public static ClientEndpointsConfiguration jsonDeserialize(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        String userInfoEndpoint = object.getString(FIELD_USER_INFO);
        String tokenEndpoint = object.getString(FIELD_TOKEN);
        String revokeEndpoint = object.getString(FIELD_REVOKE);
        String authorizationEndpoint = object.getString(FIELD_AUTHORIZATION);
        String authorizationEndpointForApp = object.getString(FIELD_AUTHORIZATION_FOR_APP);
        String authority = object.getString(FIELD_AUTHORITY);
        boolean isChina = object.getBoolean(FIELD_IS_CHINA);

        int environment = 0;
        if(object.has(FIELD_ENVIRONMENT))
            environment = object.getInt(FIELD_ENVIRONMENT);
        return new ClientEndpointsConfiguration(authority,authorizationEndpoint,authorizationEndpointForApp
                ,revokeEndpoint,tokenEndpoint,userInfoEndpoint,isChina, environment);
    }

    public String getUserInfoEndpoint() {
        return mUserInfoEndpoint;
    }

    public String getAuthority() {
        return mAuthority;
    }

    public String getAuthorizationEndpoint() {
        return mAuthorizationEndpoint;
    }

    public String getTokenEndpoint() {
        return mTokenEndpoint;
    }

    public String getRevokeEndpoint() {
        return mRevokeEndpoint;
    }

    public String getAuthorizationEndpointForApp(String appName) {
        if(mAuthorizationEndpointForApp.contains(PLACEHOLDER_APP_NAME))
            return mAuthorizationEndpointForApp
                    .replace(PLACEHOLDER_APP_NAME, appName);
        return mAuthorizationEndpointForApp;
    }

    public int getEnvironment() {
        return mEnvironment;
    }

    /**
     * Example: authority "A" and appName "shop" give "A/identity/UserProfile?app=shop". The app
     * name is appended exactly as passed.
     */
    public String getUserProfileUrl(String appName) {
        return mAuthority + "/identity/UserProfile?app=" + appName;
    }

    public String getUserProfileCompletionUrl(String appName) {
        return mAuthority + "/identity/profilevalidationwork?app=" + appName;
    }

    @Deprecated
    public String getChangeIdentityUrl(String appName) {
        return mAuthority + "/identity/changeemailmobile?app=" + appName;
    }

    @Deprecated
    public String getChangePasswordUrl(String appName) {
        return mAuthority + "/identity/idmspasswordupdate?app=" + appName;
    }

    /**
     * The redirect URI is appended as given, as the value of the post_logout_redirect_uri query
     * parameter.
     */
    public String getLogoutUrl(String logoutRedirectUri) {
        return mAuthority + "/identity/VFP_IDMS_IDPSloInit?post_logout_redirect_uri=" + logoutRedirectUri;
    }

    public boolean isChina() {
        return mIsChina;
    }

    /**
     * Writes the same keys jsonDeserialize reads, including Environment, so the environment
     * survives a round trip. org.json drops a key whose value is null, so a null endpoint would be
     * omitted here and make a later jsonDeserialize of this output throw.
     */
    public JSONObject jsonSerialize() {
        JSONObject json = new JSONObject();
        try {
            json.put(FIELD_USER_INFO, mUserInfoEndpoint);
            json.put(FIELD_TOKEN, mTokenEndpoint);
            json.put(FIELD_REVOKE, mRevokeEndpoint);
            json.put(FIELD_AUTHORIZATION, mAuthorizationEndpoint);
            json.put(FIELD_AUTHORIZATION_FOR_APP, mAuthorizationEndpointForApp);
            json.put(FIELD_AUTHORITY, mAuthority);
            json.put(FIELD_IS_CHINA, mIsChina);
            json.put(FIELD_ENVIRONMENT, mEnvironment);
        } catch (JSONException ex) {
            throw new IllegalStateException("Unable to serialize authorization request", ex);
        }

        return json;
    }

}
