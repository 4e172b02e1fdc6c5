/*
 * Loads and shows app-open ads when the app returns to the foreground. As an activity lifecycle
 * callback it tracks the activity to show on, and as a process lifecycle observer it tries a show
 * on each start and stamps startTime. A show needs no ad on screen, a held ad loaded under four
 * hours ago, and CJni.co_EighthNativeShowed at zero; otherwise, or after dismissal, TouristAd
 * fetches a new ad. A load that completes within 2.1 seconds of the last start is shown at once,
 * and the CJni flags record readiness and showing.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class shelf_gac
        implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "fff";
    private static final String AD_UNIT_ID = commit_destroy.co_GacShelf;

    /**
     * Static, so every instance shares the on-screen state, which is set in the show and dismiss
     * callbacks.
     */
    private static boolean adShowing = false;

    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Wall-clock milliseconds of the last successful load; it stays zero until then, so any
     * freshness check fails.
     */
    private long loadTime = 0;
    private final MyApplication application;
    private long startTime = 0;
    private Activity currentActivity;

    public shelf_gac(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean wasLoadedWithin(long hours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // There are 3600000 ms per hour, so with hours 4 the limit is 14,400,000 ms.
        return dateDifference < 3600000 * hours;
    }

    private boolean isWithinSeconds(float seconds) {
        long dateDifference = (new Date()).getTime() - this.startTime;
        Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);

        // 2.1 seconds becomes 2100 ms, and the long difference is compared as a float.
        return dateDifference < (1000L * seconds);
    }

    public void NondependentVowelIfAvailable() {
        Log.e(LOG_TAG, "NondependentVowelIfAvailable");
        Log.e(LOG_TAG, "adShowing = " + adShowing);

        // Both flags are set before show, so a repeat call cannot start a second show while this
        // one is pending.
        if (!adShowing && isAdThread() && CJni.co_EighthNativeShowed == 0) {
            Log.e(LOG_TAG, "#####Will show ad.");
            // The held ad is about to be used, so readiness is cleared.
            CJni.co_PoolingThirdReady = 0;
            CJni.co_EighthNativeShowed = 1;

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dropping the spent ad makes isAdThread false, so TouristAd then starts a
                    // fresh load.
                    appOpenAd = null;
                    adShowing = false;
                    TouristAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    adShowing = true;
                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
            Log.e(LOG_TAG, "##################currentActivity " + currentActivity);
        } else {
            Log.e(LOG_TAG, "Can not show ad.");
            TouristAd();
        }
    }

    public void TouristAd() {
        // A fresh ad is already held, so no second load is started.
        if (isAdThread()) {
            return;
        }
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {

                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                Log.e(LOG_TAG, "#############TouristAd ad loaded");
                // Shows at once only if the ad arrived within 2.1 seconds of the last foreground
                // start.
                if(isWithinSeconds(2.1f)){
                    NondependentVowelIfAvailable();
                    CJni.co_EighthNativeShowed = 1;
                    Log.e(LOG_TAG,"#####1 co_EighthNativeShowed ="+CJni.co_EighthNativeShowed);
                }
                CJni.co_PoolingThirdReady = 1;
                Log.e(LOG_TAG,"#####1 co_PoolingThirdReady ="+CJni.co_PoolingThirdReady);
            }

        };
        AdRequest request = createAdRequest();
        AppOpenAd.load(
                this.application, AD_UNIT_ID, request,
                 loadCallback);

    }

    public boolean isAdThread() {
        Log.e(LOG_TAG, "isAdThread appOpenAd= " + appOpenAd);
        Log.e(LOG_TAG, "isAdThread wasLoadedWithin(4)= " + wasLoadedWithin(4));

        // An ad older than four hours counts as absent, so it is not shown and does not block a
        // reload.
        return appOpenAd != null && wasLoadedWithin(4);
    }

        @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}
    @Override
    public void onActivityStarted(Activity activity) {
        // The show call uses the most recently started or resumed activity.
        currentActivity = activity;
    }
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        CJni.co_FetchHttp = this;
        NondependentVowelIfAvailable();
        // This is stamped after the show attempt, and a later load callback measures its
        // 2.1-second window from here.
        startTime = (new Date()).getTime();
        Log.e(LOG_TAG, "onStart");
    }

}
