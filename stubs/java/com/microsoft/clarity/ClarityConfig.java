// Stand-in for Microsoft Clarity session analytics: the settings passed to Clarity.initialize.
package com.microsoft.clarity;

import com.microsoft.clarity.models.ApplicationFramework;
import com.microsoft.clarity.models.LogLevel;

import java.util.List;

public class ClarityConfig {

    /**
     * Every setting is discarded here, unlike Clarity, whose config keeps them.
     */
    public ClarityConfig(String projectId, String userId, LogLevel logLevel, boolean allowMeteredNetwork,
                         boolean captureWebViews, List<String> allowedDomains, ApplicationFramework framework,
                         List<String> allowedScreens, List<String> blockedScreens, boolean skipLowEndDevices,
                         Long dailyNetworkLimit) {
    }
}
