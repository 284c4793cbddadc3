/*
 * Builds the intent StateAdapter starts for a tapped village row: a geo search for the village
 * name, followed by the sub-district read from the "villageMap" preferences.
 */
package com.map.village;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * The village list: rows as in StateAdapter, each showing its village on a map, searched together
 * with the sub-district that CityActivity stored under "city".
 */
class CityAdapter extends StateAdapter {
    CityAdapter(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }

    @Override
    Intent placeIntent(PlaceBean place) {
        // If no "city" entry exists, the default "" leaves the query as "Khaira, ". With "Obra"
        // stored, row Bhadwa searches "Bhadwa, Obra".
        String city = mContext.getSharedPreferences("villageMap", Context.MODE_PRIVATE).getString("city", "");
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(place.getP_Name() + ", " + city)));
    }
}
