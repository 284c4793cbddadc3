/*
 * Walks the place chain as a user would, from HomeActivity's states down to a village's map
 * search, using the bundled assets. Each step checks the rows on screen, taps one, and feeds the
 * started intent into the next activity. A second test checks that a district name found in more
 * than one state is resolved through the stored state.
 */
package com.map.village;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    @Test
    public void tapsLeadFromAStateToAVillageOnTheMap() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent state = tap(home, R.id.home_list, 0, Arrays.asList("Bihar", "Maharashtra"));
        assertEquals("Bihar", state.getStringExtra("contactName"));

        Activity districts = Robolectric.buildActivity(StateActivity.class, state).setup().get();
        // StateActivity stores the state before loading, and the second test shows DisActivity
        // choosing its file from that stored value.
        assertEquals("Bihar", districts.getSharedPreferences("villageMap", 0).getString("stateName", ""));
        // Each row joins name and code, as in "Aurangabad 235"; tapping row 0 passes Aurangabad on
        // to DisActivity.
        Intent district = tap(districts, R.id.state_list, 0, Arrays.asList("Aurangabad 235", "Gaya 240"));

        Activity subDistricts = Robolectric.buildActivity(DisActivity.class, district).setup().get();
        Intent subDistrict = tap(subDistricts, R.id.dis_list, 0, Arrays.asList("Obra 1201", "Daudnagar 1202"));

        Activity villages = Robolectric.buildActivity(CityActivity.class, subDistrict).setup().get();
        // Row 1 is tapped to show that the position reaches the intent: the search is for Bhadwa,
        // not the first row, Khaira.
        Intent map = tap(villages, R.id.city_list, 1, Arrays.asList("Khaira", "Bhadwa"));
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The data string is encoded by Uri.encode, so it is decoded before being compared with
        // the plain query.
        assertEquals("geo:0,0?q=Bhadwa, Obra", Uri.decode(map.getDataString()));
    }

    @Test
    public void sharedDistrictNamesOpenTheirStatesFile() {
        // commit writes synchronously, so the stored state is in place before DisActivity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("villageMap", 0).edit().putString("stateName", "Maharashtra").commit();
        // Aurangabad also exists in Bihar, as the first test shows, yet with Maharashtra stored
        // the Maharashtra sub-districts appear.
        assertEquals(Arrays.asList("Paithan 0401", "Vaijapur 0402"), Screens.rows(subDistrictsOf("Aurangabad")));
        // An unknown district gives an empty list rather than an exception.
        assertEquals(Collections.emptyList(), Screens.rows(subDistrictsOf("Nowhere")));
    }

    static RecyclerView subDistrictsOf(String district) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisActivity.class).putExtra("stateName", district);
        // setup runs the full lifecycle up to resumed and visible, so the list is attached and
        // laid out before it is read.
        return Robolectric.buildActivity(DisActivity.class, intent).setup().get().findViewById(R.id.dis_list);
    }

    /** Checks the rows of the list on screen, taps row i and gives back what that opens. */
    static Intent tap(Activity screen, int list, int i, java.util.List<String> rows) {
        RecyclerView recycler = screen.findViewById(list);
        assertEquals(rows, Screens.rows(recycler));
        // getChildAt counts only laid-out rows, so i must be a row that is on screen.
        recycler.getChildAt(i).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }
}
