/*
 * Shows a centred text as the whole screen and, on creation, stores the current time as the last
 * camera detection.
 */
package com.quatatec.cleanking.ui.securitycenter;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.quatatec.cleanking.R;
import com.quatatec.cleanking.utils.update.PreferenceUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The camera detection page; opening it records the detection time.
 */
public class CameraDetectionActivity extends RxAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.camera_detection);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(R.string.camera_detection_running);
        setContentView(textView);
        // Saving here restarts PreferenceUtil's interval, so getCameraScanDetectionTime returns
        // false for the next ten minutes; it runs again each time the activity is recreated, such
        // as on rotation.
        PreferenceUtil.saveCameraScanDetectionTime();
    }
}
