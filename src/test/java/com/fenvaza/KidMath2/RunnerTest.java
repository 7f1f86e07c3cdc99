package com.fenvaza.KidMath2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts RunnerActivity as the engine does and runs the UI thread as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunnerTest {
    protected ViewGroup adLayout;

    @Before
    public void startRunner() {
        // Each test builds a new activity, so adLayout and RunnerActivity.CurrentActivity refer to
        // that test's instance.
        adLayout = Robolectric.buildActivity(RunnerActivity.class).setup().get().findViewById(R.id.ad);
    }

    protected static void idle() {
        // Runs everything posted to the main looper, including ad callbacks and dismiss listeners.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the ad dialog on screen, as the player does. */
    protected static void closeAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        // The latest dialog must still be showing, so a test fails if the ad was already closed.
        assertTrue(ad.isShowing());
        ad.dismiss();
        // Lets the dismiss listener's reload run before the caller checks the status.
        idle();
    }
}
