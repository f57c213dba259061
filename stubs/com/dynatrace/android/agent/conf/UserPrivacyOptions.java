// A stand-in for the Dynatrace agent's privacy settings (not served): a plain value holder.
package com.dynatrace.android.agent.conf;

public final class UserPrivacyOptions {
    public final DataCollectionLevel dataCollectionLevel;
    public final boolean crashReportingOptedIn;
    public final boolean crashReplayOptedIn;

    private UserPrivacyOptions(Builder b) {
        dataCollectionLevel = b.level;
        crashReportingOptedIn = b.crashReporting;
        crashReplayOptedIn = b.crashReplay;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private DataCollectionLevel level = DataCollectionLevel.OFF;
        private boolean crashReporting;
        private boolean crashReplay;

        public Builder withDataCollectionLevel(DataCollectionLevel level) { this.level = level; return this; }
        public Builder withCrashReportingOptedIn(boolean optedIn) { crashReporting = optedIn; return this; }
        public Builder withCrashReplayOptedIn(boolean optedIn) { crashReplay = optedIn; return this; }
        public UserPrivacyOptions build() { return new UserPrivacyOptions(this); }
    }
}
