package com.fenvaza.KidMath2;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * Stand-in for the game engine's runner activity, which is not part of this project: it shows
 * the layout holding the ad layout and hands the extensions itself and a UI-thread handler.
 */
public class RunnerActivity extends Activity {
    public static RunnerActivity CurrentActivity;
    public static Handler ViewHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentActivity = this;
        ViewHandler = new Handler(getMainLooper());
        setContentView(R.layout.main);
    }
}
