package com.zendavel.pa.ui.home.nearbyParty.adapter;

import javax.inject.Inject;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Adapter of the side drawer: parties, friends, two-degree users, contacts and the invite row.
 * The rows are set with setItems after a DiffResult has been dispatched.
 */
public class DrawerAdapter extends MultiTypeAdapter {

    @Inject
    public DrawerAdapter() {
    }

    /**
     * Removes the row from the list the adapter shows (the list handed to setItems) and tells
     * the RecyclerView.
     */
    public void removeItem(int position) {
        // The list given to setItems must be modifiable. The row leaves the list before the
        // notification so the RecyclerView reads the shorter count.
        getItems().remove(position);
        notifyItemRemoved(position);
    }
}
