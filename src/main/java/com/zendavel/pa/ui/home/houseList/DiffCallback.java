/*
 * Gives DiffUtil the list sizes and the per-row identity and content tests for two mixed lists of
 * home-screen row models. areItemsTheSame matches rows only of the same class: by id for friends,
 * users and contacts, by idEqual for parties and by titleEqual for titles, while any two invite
 * rows match. areContentsTheSame compares invite rows by their update flag and every other row by
 * equals.
 */
package com.zendavel.pa.ui.home.houseList;

import android.support.v7.util.DiffUtil;

import com.zendavel.pa.ui.home.houseList.model.ContactModel;
import com.zendavel.pa.ui.home.houseList.model.FriendModel;
import com.zendavel.pa.ui.home.houseList.model.InviteModel;
import com.zendavel.pa.ui.home.houseList.model.PartyModel;
import com.zendavel.pa.ui.home.houseList.model.TitleModel;
import com.zendavel.pa.ui.home.houseList.model.UserModel;

import java.util.List;

/**
 * Compares two home lists for DiffUtil: rows are the same item when they have the same model type
 * and id (titles by text, the invite row always), and the same content when equal.
 */
public class DiffCallback extends DiffUtil.Callback {

    private final List<?> oldList;
    private final List<?> newList;

    public DiffCallback(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        // A null list counts as empty; a null old list against three new rows reports three
        // insertions.
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows of different classes, such as a PartyModel and a TitleModel, fall through to the
        // last branch and are reported as different items.
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        if (oldItem instanceof PartyModel && newItem instanceof PartyModel) {
            return ((PartyModel) oldItem).idEqual((PartyModel) newItem);
        } else if (oldItem instanceof FriendModel && newItem instanceof FriendModel) {
            return ((FriendModel) oldItem).getId() == ((FriendModel) newItem).getId();
        } else if (oldItem instanceof UserModel && newItem instanceof UserModel) {
            return ((UserModel) oldItem).getId() == ((UserModel) newItem).getId();
        } else if (oldItem instanceof ContactModel && newItem instanceof ContactModel) {
            return ((ContactModel) oldItem).getId() == ((ContactModel) newItem).getId();
        } else if (oldItem instanceof TitleModel && newItem instanceof TitleModel) {
            return ((TitleModel) oldItem).titleEqual((TitleModel) newItem);
        } else {
            return oldItem instanceof InviteModel && newItem instanceof InviteModel;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);
        if (oldItem instanceof InviteModel && newItem instanceof InviteModel) {
            return ((InviteModel) oldItem).isShowUpdate() == ((InviteModel) newItem).isShowUpdate();
        }
        // Relies on each model's equals; a model that does not override it compares by identity,
        // so a rebuilt row always counts as changed.
        return oldItem.equals(newItem);
    }
}
