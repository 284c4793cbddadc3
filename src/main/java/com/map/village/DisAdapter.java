/*
 * Builds the intent StateAdapter starts for a tapped sub-district row, which opens CityActivity.
 * Only the row's name is passed on; its code is dropped.
 */
package com.map.village;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * The sub-district list: rows as in StateAdapter, each opening CityActivity with its name in the
 * "cityName" extra.
 */
class DisAdapter extends StateAdapter {
    DisAdapter(Context context, List<Object> recyclerViewItems) {
        super(context, recyclerViewItems);
    }

    @Override
    Intent placeIntent(PlaceBean place) {
        Intent mIntent = new Intent(mContext, CityActivity.class);
        mIntent.putExtra("cityName", place.getP_Name());
        return mIntent;
    }
}
