/*
 * Builds the first list of the place chain from the states string array, wraps each name as a
 * PlaceBean row and shows the rows with CountryAdapter in a vertical list.
 */
package com.map.village;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the states named in the "states" array. Tapping one opens StateActivity.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Holds one row per array entry, in resource order. Each row has an empty code, so it shows
     * only its name, as the tests' "Bihar" row does.
     */
    List<Object> states = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        for (String state : getResources().getStringArray(R.array.states)) {
            states.add(new PlaceBean(state, ""));
        }
        RecyclerView home_list = findViewById(R.id.home_list);
        home_list.setLayoutManager(new LinearLayoutManager(this));
        home_list.setAdapter(new CountryAdapter(this, states));
    }
}
