package com.zendavel.pa.ui.home.houseParty.adapter;

import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Adapter of the side drawer: parties, friends, two-degree users, contacts and the invite row,
 * each drawn by the view binder registered for its model class.
 */
public class DrawerAdapter extends MultiTypeAdapter {

    @Inject
    public DrawerAdapter() {
    }

    /**
     * Replaces all rows and redraws the list.
     */
    public void setList(List<?> list) {
        setItems(list);
        // setItems only swaps the backing list. Without this full notify, the old rows stay on
        // screen.
        notifyDataSetChanged();
    }

    /**
     * Removes the row at position and returns it; a position outside the list (e.g. a row already
     * gone) is ignored and gives null.
     */
    public Object removeItem(int position) {
        List<?> items = getItems();
        if (position < 0 || position >= items.size()) {
            return null;
        }
        Object item = items.remove(position);
        // This must come after the removal so the item count already matches when the row animates
        // out.
        notifyItemRemoved(position);
        return item;
    }
}
