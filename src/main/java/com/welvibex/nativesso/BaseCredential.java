/*
 * Holds the client credential settings of a single sign-on client and converts them to and from
 * JSON. jsonDeserialize reads the five named keys and builds an instance through the five-argument
 * constructor. jsonSerialize writes the same keys back, so the two round-trip each other. The
 * fields are set only in the constructor, and the getters return the stored strings.
 */
package com.welvibex.nativesso;

import com.se.module.seidms.AuthentModule;
import com.se.module.semodulemanager.bus.message.log.SEBusLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseCredential {
    private static final String FIELD_CLIENT_ID = "ClientId";
    private static final String FIELD_REDIRECT_URL = "RedirectUrl";
    private static final String FIELD_APPLICATION_NAME = "ApplicationName";
    private static final String FIELD_CLIENT_SECRET = "ClientSecret";
    private static final String FIELD_CLIENT_AUTHENTICATION = "ClientAuthenticationType";
    /**
     * Log tag prefixed with "seidms_", giving "seidms_BaseCredential".
     */
    private static String TAG = "seidms_"+BaseCredential.class.getSimpleName();
    private String mClientId;
    private String mRedirectUrl;
    private String mApplicationName;
    private String mClientSecret;
    private String mClientAuthenticationType;

    /**
     * Defaults the authentication type to "client_secret_post". The fourth argument is stored as
     * the client secret, exactly as in the five-argument constructor.
     */
    public BaseCredential(String clientId, String redirectUrl, String applicationName, String idpUrl) {
        this(clientId, redirectUrl, applicationName, idpUrl, "client_secret_post");
    }


    public BaseCredential(String clientId, String redirectUrl, String applicationName, String idpUrl, String clientAuthenticationType) {
        mClientId = clientId;
        mRedirectUrl = redirectUrl;
        mApplicationName = applicationName;
        mClientSecret = idpUrl;
        mClientAuthenticationType = clientAuthenticationType;
        // Logs the redirect URL at verbose level through the module's log bus on every
        // construction, including each jsonDeserialize call.
        SEBusLog.logVerbose(TAG, "mRedirectUrl: " + mRedirectUrl, AuthentModule.getInstance());
    }

    public String getClientId() {
        return mClientId;
    }

    public String getRedirectUrl() {
        return mRedirectUrl;
    }

    public String getApplicationName() {
        return mApplicationName;
    }

    public String getClientSecret() {
        return mClientSecret;
    }

    public String getClientAuthenticationType() { return mClientAuthenticationType; }

    public static BaseCredential jsonDeserialize(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        String clientId = object.getString(FIELD_CLIENT_ID);
        String redirectUrl = object.getString(FIELD_REDIRECT_URL);
        String applicationName = object.getString(FIELD_APPLICATION_NAME);
        // The secret is optional: when the key is absent it stays null. The other four keys are
        // required, and getString throws JSONException if any of them is missing.
        String clientSecret = null;
        if(object.has(FIELD_CLIENT_SECRET))
            clientSecret = object.getString(FIELD_CLIENT_SECRET);
        String clientAuthenticationType = object.getString(FIELD_CLIENT_AUTHENTICATION);
        return new BaseCredential(clientId,redirectUrl,applicationName,clientSecret,clientAuthenticationType);
    }

    public JSONObject jsonSerialize() {
        JSONObject json = new JSONObject();
        try {
            json.put(FIELD_CLIENT_ID, mClientId);
            json.put(FIELD_REDIRECT_URL, mRedirectUrl);
            json.put(FIELD_APPLICATION_NAME, mApplicationName);
            // org.json drops a key whose value is null, so a null secret is left out of the
            // output, which matches the has() check used when reading.
            json.put(FIELD_CLIENT_SECRET, mClientSecret);
            json.put(FIELD_CLIENT_AUTHENTICATION,mClientAuthenticationType);
        } catch (JSONException ex) {
            throw new IllegalStateException("Unable to serialize client credential", ex);
        }
        return json;
    }
}
