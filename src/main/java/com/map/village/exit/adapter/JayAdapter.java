/*
 * Shows a list of backend apps in a RecyclerView. onCreateViewHolder inflates jay_item and caches
 * its app_name view; onBindViewHolder sets the name and a click listener for that position. The
 * list is held by reference, not copied, so changes to it show only after the adapter is notified.
 */
package com.map.village.exit.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.map.village.R;
import com.map.village.example.Datum;

import java.util.List;

/**
 * One grid cell an app, showing its name. Tapping a cell opens that app's link.
 */
public class JayAdapter extends RecyclerView.Adapter<JayAdapter.AppViewHolder> {
    private final List<Datum> dataList;
    private final Context mContext;

    public JayAdapter(List<Datum> dataList, Context context) {
        this.dataList = dataList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, even if empty, because its size is read here on every layout
        // pass.
        return dataList.size();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so jay_item's layout params are resolved against it.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.jay_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        // Final so the listener can capture the datum for this position. A recycled holder gets a
        // new listener, with its new datum, on its next bind.
        final Datum datum = dataList.get(position);
        holder.app_name.setText(datum.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is parsed exactly as stored and opened with ACTION_VIEW; a null link
                // makes Uri.parse throw when the cell is tapped.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(datum.getLink())));
            }
        });
    }

    static class AppViewHolder extends RecyclerView.ViewHolder {
        TextView app_name;

        AppViewHolder(View view) {
            super(view);
            // Looked up once per holder, so binding does not search the view tree each time.
            app_name = view.findViewById(R.id.app_name);
        }
    }
}
