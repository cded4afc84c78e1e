package com.obvovia.fifdeg;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Before each test's application is set up: lets the backend's answers to an earlier test's requests arrive, then
 * drops them from the main looper, so that none lands in this test (registered in META-INF/services).
 */
public class EarlierAnswers implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        Jobs.awaitRequestsInFlight();
        ShadowPausedLooper.resetLoopers();
    }
}
