/*
 * Lists the places of one city, read from a bundled JSON asset for the district chosen on the
 * previous screen. The city name arrives as the "cityName" intent extra and is saved under "city"
 * in the "villageMap" preferences. The district file name is read back from the "dis" entry that
 * DisActivity wrote. insertAdsInMenuItems builds the list's adapter; it runs once before the asset
 * is parsed and again when the interstitial loader invokes its callback.
 */
package com.map.village;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.map.village.util.AddOptimization;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityActivity extends AppCompatActivity {
    public static final int NUMBER_OF_ADS = 5;
    RecyclerView city_list;
    List<Object> city = new ArrayList<>();
    AVLoadingIndicatorView aviLoader;
    boolean dataLoaded;
    boolean adLoaded;
    private AdView mAdView1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest);
        new AddOptimization(this);
        loadNativeAd();
        String areaName = getIntent().getStringExtra("cityName");
        // A missing or empty extra skips both the save and the parsing, which leaves the list
        // empty.
        if (!(areaName == null || areaName.equals(""))) {
            getSharedPreferences("villageMap", Context.MODE_PRIVATE).edit().putString("city", areaName).apply();
            String districtName = getSharedPreferences("villageMap", Context.MODE_PRIVATE).getString("dis", "");
            // the JSON key is the district name without the "-state" suffix
            String districtKey = districtName.contains("-") ? districtName.split("-")[0] : districtName;
            try {
                // For a stored value of "East-X", the asset is district/East-X.json and the key is
                // "East". A value with several hyphens keeps only the text before the first
                // hyphen.
                InputStream is = getAssets().open("district/" + districtName + ".json");
                // The whole asset is read into one buffer sized by available() and decoded as
                // UTF-8.
                byte[] buffer = new byte[is.available()];
                is.read(buffer);
                is.close();
                String json = new String(buffer, "UTF-8");
                try {
                    // The root object maps the district key to an array of entries. Every entry
                    // whose "cityName" equals the chosen city adds the strings from its array
                    // keyed by that same city name, each as a PlaceBean with an empty second
                    // value. If two entries match, their places are appended in order.
                    JSONArray array = new JSONObject(json).getJSONArray(districtKey);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject entry = (JSONObject) array.get(i);
                        if (entry.getString("cityName").equals(areaName)) {
                            JSONArray places = entry.getJSONArray(areaName);
                            for (int j = 0; j < places.length(); j++) {
                                this.city.add(new PlaceBean(places.getString(j), ""));
                            }
                        }
                    }
                    System.out.print(this.city.size());
                } catch (JSONException e) {
                    e.printStackTrace();
                    dataLoaded = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                dataLoaded = true;
            }
            // dataLoaded ends up true whether parsing succeeded or failed.
            dataLoaded = true;
        }
        loadads.getInstance().loadintertialads(this, new loadads.MyCallback() {
            @Override
            public void callbackCall() {
                CityActivity.this.insertAdsInMenuItems();
            }
        });
    }

    private void loadNativeAd() {
        loadNativeAd(0);
    }

    /**
     * The index is not used; this only marks the ad as loaded and builds the adapter.
     */
    private void loadNativeAd(final int index) {
        adLoaded = true;
        insertAdsInMenuItems();
    }

    private void insertAdsInMenuItems() {
        city_list = findViewById(R.id.city_list);
        city_list.setHasFixedSize(true);
        city_list.setLayoutManager(new LinearLayoutManager(this));
        city_list.setAdapter(new CityAdapter(this, city));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }



}
