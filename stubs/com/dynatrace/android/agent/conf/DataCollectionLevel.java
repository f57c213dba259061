// A stand-in for the Dynatrace agent's data collection levels (not served).
package com.dynatrace.android.agent.conf;

public enum DataCollectionLevel { OFF, PERFORMANCE, USER_BEHAVIOR }
