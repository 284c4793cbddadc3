/*
 * Reads one JSON asset per state, turns each entry of the array named after the state into a row,
 * and shows the rows with StateAdapter. The state is written to preferences before the asset is
 * read, so it is kept even when loading fails. A missing extra makes the path "state/null.json",
 * whose open fails and leaves the list empty.
 */
package com.map.village;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the districts of the state in the "contactName" extra, read from the bundled
 * "state/<state>.json" asset. It records the state under "stateName" for DisActivity.
 */
public class StateActivity extends AppCompatActivity {
    List<Object> state = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state);
        String stateName = getIntent().getStringExtra("contactName");
        // Written with apply, which updates the in-memory preferences at once and writes to disk
        // in the background, so the next screens can read the value straight away.
        getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit().putString("stateName", stateName).apply();
        try {
            // The file name and the top-level key are both the state name: "Bihar" reads
            // state/Bihar.json and its "Bihar" array.
            InputStream is = getAssets().open("state/" + stateName + ".json");
            // The buffer is sized by available() and filled by a single read, then decoded as
            // UTF-8 in one piece.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            JSONArray array = new JSONObject(new String(buffer, "UTF-8")).getJSONArray(stateName);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                // Each entry needs both cityName and cityCode. A missing key throws JSONException
                // and ends the loop, so rows added before it stay and later entries are skipped.
                state.add(new PlaceBean(obj.getString("cityName"), obj.getString("cityCode")));
            }
        } catch (IOException | JSONException e) {
            // Any read or parse failure is only logged. The screen still opens with whatever rows
            // were added, possibly none.
            e.printStackTrace();
        }
        RecyclerView state_list = findViewById(R.id.state_list);
        state_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached after loading, so it sees the finished list.
        state_list.setAdapter(new StateAdapter(this, state));
    }
}
