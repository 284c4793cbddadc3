/*
 * Lists the cities of one district, read from a bundled JSON asset. The district name arrives as
 * the "stateName" extra. If it is one of the names in the name array, the stored "stateName"
 * preference is appended after a hyphen to pick the file. The resulting name is saved as "dis" in
 * the "villageMap" preferences, where CityActivity reads it back. insertAdsInMenuItems rebuilds
 * the adapter over the parsed list, both after parsing and when the interstitial loader calls
 * back.
 */
package com.map.village;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.map.village.util.AddOptimization;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisActivity extends AppCompatActivity {
    public static final int NUMBER_OF_ADS = 5;
    RecyclerView dis_list;
    List<Object> dis = new ArrayList<>();
    AVLoadingIndicatorView aviLoader;
    boolean dataLoaded;
    boolean adLoaded;
    private AdView mAdView2;
    private List<NativeAd> mNativeAds = new ArrayList<>();
    /**
     * A name not in this list uses its own name as the file name.
     */
    String[] name = new String[]{"Aurangabad", "Bilaspur", "East", "Hamirpur", "North", "Raigarh", "South", "West"};

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dis);
        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequest);
        new AddOptimization(this);
        String stateName = getIntent().getStringExtra("stateName");
        // A missing or empty extra skips the file, the "dis" save and the list.
        if (!(stateName == null || stateName.equals(""))) {
            String areaName = getSharedPreferences("villageMap", Context.MODE_PRIVATE).getString("stateName", "");
            String districtFile = stateName;
            // names shared by several states get the state appended to pick the right file
            for (int i = 0; i < name.length; i++) {
                if (districtFile.equals(name[i])) {
                    // For example, "Hamirpur" with a stored preference of "X" opens
                    // district/Hamirpur-X.json, while the JSON key below stays "Hamirpur".
                    districtFile = districtFile + "-" + areaName;
                }
            }
            getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit().putString("dis", districtFile).apply();
            try {
                InputStream is = getAssets().open("district/" + districtFile + ".json");
                // The whole asset is read at once into a buffer sized by available() and decoded
                // as UTF-8.
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
                String json = new String(buffer, "UTF-8");
                try {
                    JSONArray array = new JSONObject(json).getJSONArray(stateName);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entry = (JSONObject) array.get(i);
                        // Each entry supplies its "cityName" and its "cityCode"; the code becomes
                        // the PlaceBean's second value.
                        this.dis.add(new PlaceBean(entry.getString("cityName"), entry.getString("cityCode")));
                    }
                    System.out.print(this.dis.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.dataLoaded = true;
                    // On a failure the adapter is built here and again just below, each time over
                    // whatever entries were parsed before the error.
                    insertAdsInMenuItems();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                this.dataLoaded = true;
                insertAdsInMenuItems();
            }
            this.dataLoaded = true;
            insertAdsInMenuItems();
        }
        loadads.getInstance().loadintertialads(this, new loadads.MyCallback() {
            public void callbackCall() {
                DisActivity.this.insertAdsInMenuItems();
            }
        });
    }

    /**
     * Only logs; no retry happens here.
     */
    public void onAdFailedToLoad(int i) {
        Log.e("CancelledTrains", "The previous native ad failed to load. Attempting to load another.");
    }

    private void insertAdsInMenuItems() {
        this.dis_list = findViewById(R.id.dis_list);
        this.dis_list.setHasFixedSize(true);
        this.dis_list.setLayoutManager(new LinearLayoutManager(this));
        this.dis_list.setAdapter(new DisAdapter(this, this.dis));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
