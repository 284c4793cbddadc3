/*
 * Gives the two buttons of activity_setting their actions; the starting intent's extras are not
 * read.
 */
package com.map.village.exit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.map.village.DefaultActivity;
import com.map.village.R;

/**
 * The exit screen: yes closes the app, no goes back to the start screen.
 */
public class SettingActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes this activity and every activity below it in the task that shares its
                // affinity, so the whole back stack closes, not just this screen.
                finishAffinity();
            }
        });
        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts DefaultActivity afresh instead of returning to an earlier one, then
                // finishes itself so the exit screen does not stay underneath.
                startActivity(new Intent(SettingActivity.this, DefaultActivity.class));
                finish();
            }
        });
    }
}
