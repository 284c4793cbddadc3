/*
 * A distinct holder class lets an adapter tell content ad rows apart by type; it keeps only the
 * item view.
 */
package com.map.village;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds a native content ad row, whose item view is the ad view itself.
 */
public class NativeContentAdViewHolder extends RecyclerView.ViewHolder {
    NativeContentAdViewHolder(View view) {
        super(view);
    }
}
