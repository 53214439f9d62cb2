/*
 * Compares two snapshots of a mixed list of party, friend, user, contact, title and invite models
 * for RecyclerView's DiffUtil. DiffUtil first asks areItemsTheSame to pair rows by a per-type key,
 * then asks areContentsTheSame about each paired row. For paired rows whose contents differ it
 * calls getChangePayload, which returns a Bundle holding only the changed fields. Items of
 * different model types never pair, so a change of type is handled as a removal plus an insertion.
 * The lists are read by index, so they must not change while the diff runs.
 */
package com.zendavel.pa.ui.home.nearbyParty.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.zendavel.pa.ui.home.nearbyParty.model.ContactModel;
import com.zendavel.pa.ui.home.nearbyParty.model.FriendModel;
import com.zendavel.pa.ui.home.nearbyParty.model.InviteModel;
import com.zendavel.pa.ui.home.nearbyParty.model.PartyModel;
import com.zendavel.pa.ui.home.nearbyParty.model.TitleModel;
import com.zendavel.pa.ui.home.nearbyParty.model.UserModel;
import com.zendavel.pa.utils.LogUtil;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback {

    /**
     * Either list may be null; the size methods then report zero, so DiffUtil never asks for an
     * item at any position in it.
     */
    private final List<?> oldList;
    private final List<?> newList;

    public DiffCallback(List<?> oldList, List<?> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    /**
     * Decides identity, not equality: a party pairs by its id, friends and users by id, contacts
     * by mobile number, titles by title text and invite rows by their show-create-house flag.
     * Mixed or unlisted types return false.
     */
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldObj = oldList.get(oldItemPosition);
        Object newObj = newList.get(newItemPosition);

        if (oldObj instanceof PartyModel && newObj instanceof PartyModel) {
            PartyModel oldModel = (PartyModel) oldObj;
            PartyModel newModel = (PartyModel) newObj;

            // Null-safe id match: two parties with null ids count as the same row, but a null id
            // against a non-null id does not.
            if (oldModel.getId() == null) return newModel.getId() == null;
            return oldModel.getId().equals(newModel.getId());

        } else if (oldObj instanceof FriendModel && newObj instanceof FriendModel) {
            FriendModel oldModel = (FriendModel) oldObj;
            FriendModel newModel = (FriendModel) newObj;

            return oldModel.getId() == newModel.getId();

        } else if (oldObj instanceof UserModel && newObj instanceof UserModel) {
            UserModel oldModel = (UserModel) oldObj;
            UserModel newModel = (UserModel) newObj;

            return oldModel.getId() == newModel.getId();

        } else if (oldObj instanceof ContactModel && newObj instanceof ContactModel) {
            ContactModel oldModel = (ContactModel) oldObj;
            ContactModel newModel = (ContactModel) newObj;

            // A contact whose mobile number changes counts as a different row, so the old row is
            // removed and a new one inserted instead of being updated.
            if (oldModel.getMobile() == null) return newModel.getMobile() == null;
            return oldModel.getMobile().equals(newModel.getMobile());

        } else if (oldObj instanceof TitleModel && newObj instanceof TitleModel) {
            TitleModel oldModel = (TitleModel) oldObj;
            TitleModel newModel = (TitleModel) newObj;

            if (oldModel.getTitle() == null) return newModel.getTitle() == null;
            return oldModel.getTitle().equals(newModel.getTitle());

        } else if (oldObj instanceof InviteModel && newObj instanceof InviteModel) {
            InviteModel oldModel = (InviteModel) oldObj;
            InviteModel newModel = (InviteModel) newObj;

            // Invite rows pair only when their show-create-house flags agree, so flipping the flag
            // replaces the row.
            return oldModel.isShowCreateHouseEqual(newModel);
        } else {
            return false;
        }
    }

    /**
     * Called only for pairs that areItemsTheSame accepted; true means the row needs no rebind.
     * Most types defer to the model's equals, so a field that equals ignores will not trigger an
     * update.
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldObj = oldList.get(oldItemPosition);
        Object newObj = newList.get(newItemPosition);

        // Starts false, so any type pair not listed below is reported as changed.
        boolean result = false;

        if (oldObj instanceof PartyModel && newObj instanceof PartyModel) {
            PartyModel oldModel = (PartyModel) oldObj;
            PartyModel newModel = (PartyModel) newObj;

            LogUtil.d("old position: " + oldItemPosition + ", new position: " + newItemPosition + ", result :" + oldModel.equals(newModel));

            result = oldModel.equals(newModel);

        } else if (oldObj instanceof FriendModel && newObj instanceof FriendModel) {
            FriendModel oldModel = (FriendModel) oldObj;
            FriendModel newModel = (FriendModel) newObj;

            result = oldModel.equals(newModel);

        } else if (oldObj instanceof UserModel && newObj instanceof UserModel) {
            UserModel oldModel = (UserModel) oldObj;
            UserModel newModel = (UserModel) newObj;

            result = oldModel.equals(newModel);

        } else if (oldObj instanceof ContactModel && newObj instanceof ContactModel) {
            ContactModel oldModel = (ContactModel) oldObj;
            ContactModel newModel = (ContactModel) newObj;

            result = oldModel.equals(newModel);

        } else if (oldObj instanceof TitleModel && newObj instanceof TitleModel) {
            TitleModel oldModel = (TitleModel) oldObj;
            TitleModel newModel = (TitleModel) newObj;
            // Title text is both the identity key and the only content compared, so a title pair
            // accepted by areItemsTheSame always yields true here. For example, Friends and
            // Friends pair and stay unchanged, while Friends and Nearby never reach this method.
            result = oldModel.getTitle() == null
                    ? newModel.getTitle() == null
                    : oldModel.getTitle().equals(newModel.getTitle());

        } else if (oldObj instanceof InviteModel && newObj instanceof InviteModel) {
            InviteModel oldModel = (InviteModel) oldObj;
            InviteModel newModel = (InviteModel) newObj;
            result = oldModel.equals(newModel);
        }

        return result;
    }

    /**
     * Returns a Bundle keyed by field name that holds only the new values of changed fields. An
     * empty Bundle falls back to the base class, which returns null, so the row is bound without a
     * payload.
     */
    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {

        Object oldObj = oldList.get(oldItemPosition);
        Object newObj = newList.get(newItemPosition);

        // A new Bundle is made for each call, and each payload helper only adds keys to it.
        Bundle diff = new Bundle();

        if (oldObj instanceof PartyModel && newObj instanceof PartyModel) {
            PartyModel oldModel = (PartyModel) oldObj;
            PartyModel newModel = (PartyModel) newObj;
            payloadPartyModel(oldModel, newModel, diff);
        }

        if (oldObj instanceof FriendModel && newObj instanceof FriendModel) {
            FriendModel oldModel = (FriendModel) oldObj;
            FriendModel newModel = (FriendModel) newObj;
            payloadFriendModel(oldModel, newModel, diff);
        }

        if (oldObj instanceof UserModel && newObj instanceof UserModel) {
            UserModel oldModel = (UserModel) oldObj;
            UserModel newModel = (UserModel) newObj;
            payloadUserModel(oldModel, newModel, diff);
        }

        if (oldObj instanceof ContactModel && newObj instanceof ContactModel) {
            ContactModel oldModel = (ContactModel) oldObj;
            ContactModel newModel = (ContactModel) newObj;
            payloadContactModel(oldModel, newModel, diff);
        }

        if (oldObj instanceof TitleModel && newObj instanceof TitleModel) {
            TitleModel oldModel = (TitleModel) oldObj;
            TitleModel newModel = (TitleModel) newObj;
            payloadTitleModel(oldModel, newModel, diff);
        }

        if (oldObj instanceof InviteModel && newObj instanceof InviteModel) {
            InviteModel oldModel = (InviteModel) oldObj;
            InviteModel newModel = (InviteModel) newObj;
            payloadInviteModel(oldModel, newModel, diff);
        }

        // Example: a party whose member count goes from 3 to 5, with nothing else changed, yields
        // a Bundle holding only member_count = 5.
        if (diff.size() > 0) return diff;

        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    /**
     * Each check adds one key with the new model's value when the old and new fields differ. These
     * key strings must match what the payload's reader looks up; title and sub_title are also used
     * by other model types.
     */
    private void payloadPartyModel(PartyModel oldModel, PartyModel newModel, Bundle payload) {
        if (!oldModel.titleEqual(newModel)) {
            // If the new title is null, the key is still added with a null value, so a reader must
            // tell a missing key apart from a null one.
            payload.putString("title", newModel.getTitle());
        }

        if (!oldModel.iconUrlEqual(newModel)) {
            payload.putString("icon_url", newModel.getIconUrl());
        }

        if (!oldModel.subTitleEqual(newModel)) {
            payload.putString("sub_title", newModel.getSubTitle());
        }

        if (!oldModel.isCurrentHouseEqual(newModel)) {
            payload.putBoolean("is_current_house", newModel.isCurrentHouse());
        }

        if (!oldModel.isLockedEqual(newModel)) {
            payload.putBoolean("is_locked", newModel.isLocked());
        }

        if (!oldModel.isFullMemberEqual(newModel)) {
            payload.putBoolean("is_full_member", newModel.isFullMember());
        }

        if (!oldModel.memberCountEqual(newModel)) {
            // member_count is stored with putInt, so the reader must fetch this key with the int
            // getter.
            payload.putInt("member_count", newModel.getMemberCount());
        }
    }

    private void payloadFriendModel(FriendModel oldModel, FriendModel newModel, Bundle payload) {
        if (!oldModel.avatarUrlEqual(newModel)) {
            payload.putString("avatar_url", newModel.getAvatarUrl());
        }

        if (!oldModel.nickNameEqual(newModel)) {
            payload.putString("nick_name", newModel.getNickName());
        }

        if (!oldModel.subTitlEqual(newModel)) {
            payload.putString("sub_title", newModel.getSubTitle());
        }

        if (!oldModel.isLastEqual(newModel)) {
            payload.putBoolean("is_last", newModel.isLast());
        }
    }

    private void payloadUserModel(UserModel oldModel, UserModel newModel, Bundle payload) {
        if (!oldModel.titleEqual(newModel)) {
            payload.putString("title", newModel.getTitle());
        }

        if (!oldModel.subTitlEqual(newModel)) {
            payload.putString("sub_title", newModel.getSubTitle());
        }

        if (!oldModel.imgUrlEqual(newModel)) {
            // This key is spelled img_Url with a capital U, and lookups must use exactly that
            // spelling because Bundle keys are case-sensitive.
            payload.putString("img_Url", newModel.getImgUrl());
        }

        if (!oldModel.isLastEqual(newModel)) {
            payload.putBoolean("is_last", newModel.isLast());
        }

        if (!oldModel.isImportContactEqual(newModel)) {
            payload.putBoolean("is_import_contact", newModel.isImportContact());
        }

        if (!oldModel.isAcceptFriendRequestEqual(newModel)) {
            payload.putBoolean("is_accept_friend_request", newModel.isAcceptFriendRequest());
        }
    }

    /**
     * Only mobile and name are compared, so no other contact field ever appears in the payload.
     */
    private void payloadContactModel(ContactModel oldModel, ContactModel newModel, Bundle payload) {
        if (!oldModel.mobileEqual(newModel)) {
            payload.putString("mobile", newModel.getMobile());
        }

        if (!oldModel.nameEqual(newModel)) {
            payload.putString("name", newModel.getName());
        }
    }

    private void payloadTitleModel(TitleModel oldModel, TitleModel newModel, Bundle payload) {
        if (!oldModel.titleEqual(newModel)) {
            payload.putString("title", newModel.getTitle());
        }
    }

    private void payloadInviteModel(InviteModel oldModel, InviteModel newModel, Bundle payload) {
        if (!oldModel.isShowCreateHouseEqual(newModel)) {
            payload.putBoolean("is_show_create_house", newModel.isShowCreateHouse());
        }
    }
}
