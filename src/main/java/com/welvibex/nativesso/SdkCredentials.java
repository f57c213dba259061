/*
 * Maps a platform number to one fixed set of client id, client secret, redirect URI and
 * application name, returned as a BaseCredential.
 */
package com.welvibex.nativesso;

public class SdkCredentials {

    static final String CLIENT_ID_DEV = "YOUR_DEV_CLIENT_ID";
    static final String CLIENT_ID_UAT = "YOUR_UAT_CLIENT_ID";
    static final String CLIENT_ID_PREPROD = "YOUR_PREPROD_CLIENT_ID";
    static final String CLIENT_ID_PROD = "YOUR_PROD_CLIENT_ID";

    static final String CLIENT_SECRET_DEV = "YOUR_DEV_CLIENT_SECRET";
    static final String CLIENT_SECRET_UAT = "YOUR_UAT_CLIENT_SECRET";
    static final String CLIENT_SECRET_PREPROD = "YOUR_PREPROD_CLIENT_SECRET";
    static final String CLIENT_SECRET_PROD = "YOUR_PROD_CLIENT_SECRET";

    /**
     * The redirect URI and application name are shared by every platform; only the id and secret
     * vary.
     */
    static final String REDIRECT_URI = "idmsmobiledemosso://callback";
    static final String APPLICATION_NAME = "IDMSMobileDemoSSO";

    public static BaseCredential getClientCredentials(int platform, boolean isDevEnvironment) {
        // 1, 2 and 3 select the UAT, PREPROD and PROD constants. Any other value, including 0 or a
        // negative number, falls through to the DEV set.
        switch (platform) {
            case 1:
                return new BaseCredential(CLIENT_ID_UAT, REDIRECT_URI, APPLICATION_NAME, CLIENT_SECRET_UAT);
            case 2:
                return new BaseCredential(CLIENT_ID_PREPROD, REDIRECT_URI, APPLICATION_NAME, CLIENT_SECRET_PREPROD);
            case 3:
                return new BaseCredential(CLIENT_ID_PROD, REDIRECT_URI, APPLICATION_NAME, CLIENT_SECRET_PROD);
            default:
                return new BaseCredential(CLIENT_ID_DEV, REDIRECT_URI, APPLICATION_NAME, CLIENT_SECRET_DEV);

        }
    }
}
