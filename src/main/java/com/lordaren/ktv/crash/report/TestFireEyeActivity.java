/*
 * Test screen with three buttons that make the crash library raise a Java crash, a native crash
 * and an ANR, so the reporting path can be tried by hand. On creation it also passes the current
 * uid to CrashReporter.setUserId.
 */
package com.lordaren.ktv.crash.report;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lordaren.fireeye.crash.api.CrashApi;
import com.lordaren.ktv.buildaar.R;
import com.lordaren.ktv.config.KtvSdkManager;

public class TestFireEyeActivity extends AppCompatActivity {
    private TextView javaCrashButton;
    private TextView nativeCrashButton;
    private TextView anrButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_fire_eye);
        javaCrashButton = findViewById(R.id.tvTestJavaCrash);
        nativeCrashButton = findViewById(R.id.tvTestNativeCrash);
        anrButton = findViewById(R.id.tvTestANR);

        javaCrashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashApi.testJavaCrash();
            }
        });

        nativeCrashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashApi.testNativeCrash();
            }
        });

        anrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashApi.testAnr();
            }
        });

        // A null uid is only logged by setUserId. Otherwise the id goes to the reporter thread
        // and, if init has not run yet, is held until it does.
        CrashReporter.getInstance().setUserId(KtvSdkManager.getInstance().getUid());
    }
}
