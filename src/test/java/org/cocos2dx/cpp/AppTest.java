/*
 * Runs the game activity under Robolectric against the billing and ad stubs. It checks that
 * start-up hands a shelf_gac to CJni and loads an app-open ad, that held ads show on request and
 * on return to the foreground, that buyItem reaches the store for 5 but not for 0 or 200, and that
 * a receiver is registered. Each test starts from reset CJni fields and a set-up activity and ends
 * backgrounded and destroyed. Stub answers are posted to the main looper, so they run only once it
 * idles.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private ActivityController<traveling_literal> controller;

    @Before
    public void startApp() {
        // CJni fields are static and outlive each test, so they are reset before the activity is
        // built; start-up is expected to set co_FetchHttp again.
        CJni.co_FetchHttp = null;
        CJni.co_PoolingThirdReady = CJni.co_EighthNativeShowed = 0;
        // On a device, the manifest's provider does this.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        controller = Robolectric.buildActivity(traveling_literal.class).setup();
    }

    @After
    public void closeApp() {
        backgroundApp();
        controller.destroy();
        // The process owner outlives each test's application.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(CJni.co_FetchHttp);
    }

    private void backgroundApp() {
        controller.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a short delay, so a second of looper
        // time lets it arrive.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void startHandsTheManagerToTheGame() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertTrue(CJni.co_FetchHttp instanceof shelf_gac);
    }

    @Test
    public void startLoadsAnAd() {
        assertTrue(CJni.co_FetchHttp.isAdThread());
        assertEquals(1, CJni.co_PoolingThirdReady);
        // Loaded within 2.1 s of the start, so shown at once.
        assertTrue(ShadowLog.getLogsForTag("fff").toString().contains("Will show ad."));
    }

    @Test
    public void showsTheHeldAdAndLoadsTheNextAfterItCloses() {
        // Cleared so the check below proves this call itself set it to 1.
        CJni.co_EighthNativeShowed = 0;
        CJni.co_FetchHttp.NondependentVowelIfAvailable();
        assertEquals(0, CJni.co_PoolingThirdReady);
        assertEquals(1, CJni.co_EighthNativeShowed);
        // Runs the stub's posted dismissal and then the posted result of the next load.
        shadowOf(getMainLooper()).idle();
        assertTrue(CJni.co_FetchHttp.isAdThread());
        assertEquals(1, CJni.co_PoolingThirdReady);
    }

    @Test
    public void foregroundShowsTheHeldAd() {
        backgroundApp();
        CJni.co_EighthNativeShowed = 0;
        controller.start().resume();
        assertEquals(0, CJni.co_PoolingThirdReady);
        assertEquals(1, CJni.co_EighthNativeShowed);
    }

    @Test
    public void buyItemLaunchesOnlyItemsOneTo199() {
        // Drops the earlier setup log line, so only purchase answers are counted below.
        ShadowLog.clear();
        controller.get().buyItem(0);
        controller.get().buyItem(200);
        controller.get().buyItem(5);
        shadowOf(getMainLooper()).idle();
        var answers = ShadowLog.getLogsForTag(traveling_literal.TAG);
        // Only item 5 reaches the stub store, whose posted answer the idle above delivered.
        assertEquals(1, answers.size());
        // 1: cancelled, unpaid.
        assertTrue(answers.get(0).msg.startsWith("onPurchasesUpdated cn5 responseCode = 1"));
    }

    @Test
    public void receiverIsRegisteredAndTakesBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        // Index 0 assumes this receiver is the first one registered with the application.
        assertTrue(shadowOf(app).getRegisteredReceivers().get(0).broadcastReceiver
                instanceof volatile_dinosaur);
        app.sendBroadcast(new Intent(app, volatile_dinosaur.class));
        shadowOf(getMainLooper()).idle();
    }
}
