/*
 * Shows a RecyclerView list that mixes place entries and native ads, all kept in one shared list
 * of plain objects. getItemViewType maps each item's runtime class to a view type.
 * onCreateViewHolder inflates the matching layout for that type, and onBindViewHolder casts the
 * item back and fills the row, so these three methods must stay in step. A tapped place card
 * starts the screen built by placeIntent, carrying the place name.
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

class StateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any object that is neither ad class gets this type, including objects that are not
     * PlaceBean; onBindViewHolder then casts such an object to PlaceBean.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    /**
     * Package-visible so the inner holder can start activities with it.
     */
    final Context mContext;
    /**
     * The list passed in is stored as the same reference, so changes the caller makes show through
     * getItemCount and binding; RecyclerView must still be notified of those changes.
     */
    private final List<Object> mRecyclerViewItems;

    StateAdapter(Context context, List<Object> recyclerViewItems) {
        mContext = context;
        mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Position must lie within the list; an index out of range throws here.
        Object recyclerViewItem = mRecyclerViewItems.get(position);

        // 1 = app install ad, 2 = content ad
        if (recyclerViewItem instanceof NativeAppInstallAd) {
            return 1;
        } else if (recyclerViewItem instanceof NativeContentAd) {
            return 2;
        }

        return MENU_ITEM_VIEW_TYPE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The case numbers must match those returned by getItemViewType; attachToRoot is false so
        // that RecyclerView attaches each row itself.
        switch (viewType) {
            case 1:
                return new NativeAppInstallAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_app_install, parent, false));
            case 2:
                return new NativeContentAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_content, parent, false));
            default:
                return new MenuItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.country_card, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is found again from the item rather than from the holder; both agree as long as
        // the list has not changed since the holder was bound to this slot.
        switch (getItemViewType(position)) {
            case 1:
                NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) mRecyclerViewItems.get(position);
                // The holder's root view is cast, so the root of the ad_app_install layout must be
                // a NativeAppInstallAdView.
                MyUtils.populateAppInstallAdView(nativeAppInstallAd, (NativeAppInstallAdView) holder.itemView);
                break;
            case 2:
                NativeContentAd nativeContentAd = (NativeContentAd) mRecyclerViewItems.get(position);
                // Likewise, the root of the ad_content layout must be a NativeContentAdView.
                MyUtils.populateContentAdView(nativeContentAd, (NativeContentAdView) holder.itemView);
                break;
            default:
                // Every non-ad item is cast to PlaceBean; any other type throws ClassCastException
                // here.
                PlaceBean menuItem = (PlaceBean) mRecyclerViewItems.get(position);
                MenuItemViewHolder menuItemHolder = (MenuItemViewHolder) holder;
                menuItemHolder.setListeners(menuItem);
                break;

        }
    }


    /**
     * Non-static inner class, so it can reach mContext and placeIntent of the enclosing adapter.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tv, tv1;
        private CardView card;
        /**
         * Replaced on each bind, so a recycled holder opens the item it shows now, not the one it
         * first held.
         */
        PlaceBean currentObj;

        MenuItemViewHolder(View view) {
            super(view);
            tv = view.findViewById(R.id.name);
            tv1 = view.findViewById(R.id.count);
            card = view.findViewById(R.id.country_card);
        }

        @SuppressLint("SetTextI18n")
        public void setListeners(PlaceBean mCurrentObj) {
            this.currentObj = mCurrentObj;
            tv.setText(currentObj.getP_Name());
            tv1.setText(currentObj.getCount());
            // The same holder is set as the listener again on each bind, which replaces the
            // earlier listener.
            card.setOnClickListener(MenuItemViewHolder.this);
        }

        @Override
        public void onClick(View v) {
            // Only the card id is handled; clicks on other views do nothing.
            switch (v.getId()) {
                case R.id.country_card:
                    callIntent();
                    break;
            }

        }

        private void callIntent() {
            mContext.startActivity(placeIntent(currentObj));
        }
    }

    /**
     * Opens DisActivity through the adapter's context. The place name goes in the "stateName"
     * extra. DisAdapter and CityAdapter open their own screens here.
     */
    Intent placeIntent(PlaceBean place) {
        // Only builds the Intent; callIntent in the holder is what starts it.
        Intent mIntent = new Intent(mContext, DisActivity.class);
        mIntent.putExtra("stateName", place.getP_Name());
        return mIntent;
    }

}
