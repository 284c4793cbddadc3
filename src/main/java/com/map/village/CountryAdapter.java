/*
 * RecyclerView adapter over one mixed list that holds native app-install ads, native content ads
 * and PlaceBean menu items. getItemViewType picks a type from the runtime class of each item, and
 * onCreateViewHolder inflates the layout for that type. onBindViewHolder derives the type again
 * from the position, casts the item and fills the view. Tapping a menu card opens StateActivity
 * with that item's name.
 */
package com.map.village;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private final Context mContext;
    /**
     * Held by reference and read by position, so whoever owns the list must notify the adapter
     * after changing it.
     */
    private final List<Object> mRecyclerViewItems;

    CountryAdapter(Context context, List<Object> recyclerViewItems) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
    }

    public int getItemCount() {
        return this.mRecyclerViewItems.size();
    }

    /**
     * Returns 1 for app-install ads, 2 for content ads and MENU_ITEM_VIEW_TYPE (0) for anything
     * else. onCreateViewHolder and onBindViewHolder switch on the same three values, so a new type
     * must be added in all three places.
     */
    public int getItemViewType(int position) {
        Object recyclerViewItem = this.mRecyclerViewItems.get(position);
        if(recyclerViewItem instanceof NativeAppInstallAd) {
            return 1;
        }
        else if(recyclerViewItem instanceof NativeContentAd) {
            return 2;
        }
        return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch(viewType) {
            case 1:
                return new NativeAppInstallAdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_app_install, viewGroup, false));
            case 2:
                return new NativeContentAdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_content, viewGroup, false));
            default:
                return new MenuItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.country_card, viewGroup, false));
        }
    }

    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch(getItemViewType(position)) {
            case 1:
                NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) this.mRecyclerViewItems.get(position);
                NativeAppInstallAdView adView = (NativeAppInstallAdView) viewHolder.itemView;
                // MyUtils fills the inflated ad layout from the ad object.
                MyUtils.populateAppInstallAdView(nativeAppInstallAd, adView);
                return;
            case 2:
                NativeContentAd nativeContentAd = (NativeContentAd) this.mRecyclerViewItems.get(position);
                NativeContentAdView contentAdView = (NativeContentAdView) viewHolder.itemView;
                MyUtils.populateContentAdView(nativeContentAd, contentAdView);
                return;
            default:
                // Any item that is not one of the two ad classes must be a PlaceBean, because this
                // branch casts it without a check.
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;
                PlaceBean countryBean = (PlaceBean) this.mRecyclerViewItems.get(position);
                menuItemViewHolder.setListeners(countryBean);
                return;
        }
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        PlaceBean currentObj;
        private TextView tv;
        private TextView tv1;
        private CardView card;

        MenuItemViewHolder(View view) {
            super(view);
            this.tv = view.findViewById(R.id.name);
            this.tv1 = view.findViewById(R.id.count);
            this.card = view.findViewById(R.id.country_card);
        }

        @SuppressLint("SetTextI18n")
        public void setListeners(PlaceBean countryBean) {
            // A recycled holder is rebound here, so currentObj always matches the row now shown,
            // and a click opens the most recently bound item.
            this.currentObj = countryBean;
            this.tv.setText(this.currentObj.getP_Name());
            this.tv1.setText(this.currentObj.getCount());
            this.card.setOnClickListener(this);
        }

        public void onClick(View view) {
            // Only the card registers this listener, so the id check passes for its clicks.
            if(view.getId() == R.id.country_card) {
                callIntent();
            }

        }

        private void callIntent() {
            Intent activityIntent = new Intent(CountryAdapter.this.mContext, StateActivity.class);
            // The item name travels to StateActivity as the "contactName" extra.
            activityIntent.putExtra("contactName", this.currentObj.getP_Name());
            CountryAdapter.this.mContext.startActivity(activityIntent);
        }
    }
}
