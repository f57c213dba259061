// A stand-in for the Dynatrace agent's API (not served): no monitoring data is collected or sent.
package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.UserPrivacyOptions;

public final class Dynatrace {
    private static UserPrivacyOptions privacyOptions;

    private Dynatrace() {}

    public static void applyUserPrivacyOptions(UserPrivacyOptions options) { privacyOptions = options; }
    public static UserPrivacyOptions getUserPrivacyOptions() { return privacyOptions; }

    /** A user action; values reported to it go nowhere here. */
    public static DTXAction enterAction(String name) { return new DTXAction(); }
}
