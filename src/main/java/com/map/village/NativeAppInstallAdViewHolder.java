/*
 * A distinct holder class lets an adapter tell app-install ad rows apart by type; it keeps only
 * the item view.
 */
package com.map.village;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a native app-install ad row, whose item view is the ad view itself.
 */
public class NativeAppInstallAdViewHolder extends RecyclerView.ViewHolder {
    NativeAppInstallAdViewHolder(View view) {
        super(view);
    }
}
