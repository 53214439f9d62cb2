/*
 * Compares an old and a new list of mixed row models for RecyclerView's DiffUtil, deciding per
 * type which rows are the same item, whether their contents changed, and which fields changed.
 * Identity is a per-type key, contents use each model's equals, and the change payload is a Bundle
 * holding only the differing fields under fixed string keys. The binding side has to read these
 * same keys.
 */
package com.zendavel.pa.ui.home.houseParty.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.zendavel.pa.ui.home.houseParty.model.ContactModel;
import com.zendavel.pa.ui.home.houseParty.model.FriendModel;
import com.zendavel.pa.ui.home.houseParty.model.InviteModel;
import com.zendavel.pa.ui.home.houseParty.model.PartyModel;
import com.zendavel.pa.ui.home.houseParty.model.TitleModel;
import com.zendavel.pa.ui.home.houseParty.model.UserModel;
import com.zendavel.pa.utils.LogUtil;

import java.util.List;

public class DiffCallback extends DiffUtil.Callback {

    /**
     * Either list may be null; the size methods then report zero, but the other methods index the
     * lists without a null check.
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

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        final Object oldItem = oldList.get(oldItemPosition);
        final Object newItem = newList.get(newItemPosition);
        boolean same;
        if (oldItem instanceof PartyModel && newItem instanceof PartyModel) {
            PartyModel oldPartyModel = (PartyModel) oldItem;
            PartyModel newPartyModel = (PartyModel) newItem;
            // Null-safe id match: both ids null gives true, old null with new "x" gives false, and
            // otherwise String-style equals decides.
            same = oldPartyModel.getId()==null?newPartyModel.getId()==null:oldPartyModel.getId().equals(newPartyModel.getId());
        } else if (oldItem instanceof FriendModel && newItem instanceof FriendModel) {
            FriendModel oldFriendModel = (FriendModel) oldItem;
            FriendModel newFriendModel = (FriendModel) newItem;
            // FriendModel and UserModel ids are compared with ==, not equals.
            same = oldFriendModel.getId() == newFriendModel.getId();
        } else if (oldItem instanceof UserModel && newItem instanceof UserModel) {
            UserModel oldUserModel = (UserModel)oldItem;
            UserModel newUserModel = (UserModel)newItem;
            same = oldUserModel.getId() == newUserModel.getId();
        } else if (oldItem instanceof ContactModel && newItem instanceof ContactModel) {
            ContactModel oldContactModel = (ContactModel)oldItem;
            ContactModel newContactModel = (ContactModel)newItem;
            // Contacts are keyed on the mobile number, so a changed number makes the row a
            // different item rather than a changed one.
            same = oldContactModel.getMobile()==null?newContactModel.getMobile()==null:oldContactModel.getMobile().equals(newContactModel.getMobile());
        } else if (oldItem instanceof TitleModel && newItem instanceof TitleModel) {
            TitleModel oldTitleModel = (TitleModel) oldItem;
            TitleModel newTitleModel = (TitleModel) newItem;
            same = oldTitleModel.getTitle()==null?newTitleModel.getTitle()==null:oldTitleModel.getTitle().equals(newTitleModel.getTitle());
        } else if (oldItem instanceof InviteModel && newItem instanceof InviteModel) {
            InviteModel oldInviteModel = (InviteModel) oldItem;
            InviteModel newInviteModel = (InviteModel) newItem;
           // The show-create-house flag serves as the invite row's identity, so flipping it makes
           // the two rows different items.
           same = oldInviteModel.isShowCreateHouseEqual(newInviteModel);
        } else {
           same = false;
        }
        return same;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final Object oldItem = oldList.get(oldItemPosition);
        final Object newItem = newList.get(newItemPosition);
        boolean result;
        if (oldItem instanceof PartyModel && newItem instanceof PartyModel) {
            PartyModel oldPartyModel = (PartyModel) oldItem;
            PartyModel newPartyModel = (PartyModel) newItem;
            // equals is computed once for this log line and again for the result, so it must have
            // no side effects.
            LogUtil.d("old position: " + oldItemPosition + ", new position: " + newItemPosition + ", result :" + oldPartyModel.equals(newPartyModel));
            result = oldPartyModel.equals(newPartyModel);
        } else if (oldItem instanceof FriendModel && newItem instanceof FriendModel) {
            FriendModel oldFriendModel = (FriendModel) oldItem;
            FriendModel newFriendModel = (FriendModel) newItem;
            result = oldFriendModel.equals(newFriendModel);
        } else if (oldItem instanceof UserModel && newItem instanceof UserModel) {
            UserModel oldUserModel = (UserModel) oldItem;
            UserModel newUserModel = (UserModel) newItem;
            result = oldUserModel.equals(newUserModel);
        }else if (oldItem instanceof ContactModel && newItem instanceof ContactModel) {
            ContactModel oldContactModel = (ContactModel) oldItem;
            ContactModel newContactModel = (ContactModel) newItem;
            result = oldContactModel.equals(newContactModel);
        }else if (oldItem instanceof TitleModel && newItem instanceof TitleModel) {
            TitleModel oldTitleModel = (TitleModel) oldItem;
            TitleModel newTitleModel = (TitleModel) newItem;
            // TitleModel.equals compares the titles as areItemsTheSame does: null matches only null.
            result = oldTitleModel.equals(newTitleModel);
        }else if (oldItem instanceof InviteModel && newItem instanceof InviteModel) {
            InviteModel oldInviteModel = (InviteModel) oldItem;
            InviteModel newInviteModel = (InviteModel) newItem;
            result = oldInviteModel.equals(newInviteModel);
        } else {
            result = false;
        }
        return result;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        final Object oldItem = oldList.get(oldItemPosition);
        final Object newItem = newList.get(newItemPosition);
        // A new Bundle per call keeps payloads from different rows apart.
        Bundle diff = new Bundle();

        //如果改变的是Party
        if (oldItem instanceof PartyModel && newItem instanceof PartyModel) {
            payloadPartyModel((PartyModel) oldItem, (PartyModel) newItem, diff);
        }

        //如果改变的是Friend
        if (oldItem instanceof FriendModel && newItem instanceof FriendModel) {
            payloadFriendModel((FriendModel) oldItem, (FriendModel) newItem, diff);
        }

        //如果改变的是User
        if (oldItem instanceof UserModel && newItem instanceof UserModel) {
            payloadUserModel((UserModel) oldItem, (UserModel) newItem, diff);
        }

        //如果改变的是Contact
        if (oldItem instanceof ContactModel && newItem instanceof ContactModel) {
            payloadContactModel((ContactModel) oldItem, (ContactModel) newItem, diff);
        }

        //如果改变的是Title
        if (oldItem instanceof TitleModel && newItem instanceof TitleModel) {
            payloadTitleModel((TitleModel) oldItem, (TitleModel) newItem, diff);
        }

        //如果改变的是InviteModel
        if (oldItem instanceof InviteModel && newItem instanceof InviteModel) {
            payloadInviteModel((InviteModel) oldItem, (InviteModel) newItem, diff);
        }

        // An empty Bundle is not returned, so a payload always names at least one change.
        if (diff.size() > 0) {
            return diff;
        }

        return super.getChangePayload(oldItemPosition, newItemPosition);
    }


    /**
     * Each field is checked on its own, and only the new value is stored. Example: if only the
     * member count goes from 3 to 4, the Bundle is {"member_count": 4}.
     */
    private void payloadPartyModel(PartyModel oldPartyModel, PartyModel newPartyModel, Bundle diff) {
        if (!oldPartyModel.titleEqual(newPartyModel)) {
            diff.putString("title", newPartyModel.getTitle());
        }

        if (!oldPartyModel.iconUrlEqual(newPartyModel)) {
            diff.putString("icon_url", newPartyModel.getIconUrl());
        }

        if (!oldPartyModel.subTitleEqual(newPartyModel)) {
            diff.putString("sub_title", newPartyModel.getSubTitle());
        }

        // The three boolean flags are stored only when they differ, and the reader must treat a
        // missing key as unchanged rather than false.
        if (!oldPartyModel.isCurrentHouseEqual(newPartyModel)) {
            diff.putBoolean("is_current_house", newPartyModel.isCurrentHouse());
        }

        if (!oldPartyModel.isLockedEqual(newPartyModel)) {
            diff.putBoolean("is_locked", newPartyModel.isLocked());
        }

        if (!oldPartyModel.isFullMemberEqual(newPartyModel)) {
            diff.putBoolean("is_full_member", newPartyModel.isFullMember());
        }

        if (!oldPartyModel.memberCountEqual(newPartyModel)) {
            diff.putInt("member_count", newPartyModel.getMemberCount());
        }
    }

    /**
     * Friend rows reuse the "sub_title" and "is_last" keys from other types; there is no clash
     * because each Bundle belongs to one row.
     */
    private void payloadFriendModel(FriendModel oldFriendModel, FriendModel newFriendModel, Bundle diff) {
        if (!oldFriendModel.avatarUrlEqual(newFriendModel)) {
            diff.putString("avatar_url", newFriendModel.getAvatarUrl());
        }

        if (!oldFriendModel.nickNameEqual(newFriendModel)) {
            diff.putString("nick_name", newFriendModel.getNickName());
        }

        if (!oldFriendModel.subTitlEqual(newFriendModel)) {
            diff.putString("sub_title", newFriendModel.getSubTitle());
        }

        if (!oldFriendModel.isLastEqual(newFriendModel)) {
            diff.putBoolean("is_last", newFriendModel.isLast());
        }
    }

    /**
     * The "img_Url" key is mixed case and must be read exactly as written.
     */
    private void payloadUserModel(UserModel oldUserModel, UserModel newUserModel, Bundle diff) {
        if (!oldUserModel.titleEqual(newUserModel)) {
            diff.putString("title", newUserModel.getTitle());
        }

        if (!oldUserModel.subTitlEqual(newUserModel)) {
            diff.putString("sub_title", newUserModel.getSubTitle());
        }

        if (!oldUserModel.imgUrlEqual(newUserModel)) {
            diff.putString("img_Url", newUserModel.getImgUrl());
        }

        if (!oldUserModel.isLastEqual(newUserModel)) {
            diff.putBoolean("is_last", newUserModel.isLast());
        }

        // Import-contact and accept-friend-request flags travel as booleans holding the new value.
        if (!oldUserModel.isImportContactEqual(newUserModel)){
            diff.putBoolean("is_import_contact", newUserModel.isImportContact());
        }

        if (!oldUserModel.isAcceptFriendRequestEqual(newUserModel)){
            diff.putBoolean("is_accept_friend_request", newUserModel.isAcceptFriendRequest());
        }
    }

    /**
     * A name change alone yields {"name": newName}.
     */
    private void payloadContactModel(ContactModel oldContactModel, ContactModel newContactModel, Bundle diff) {
        if (!oldContactModel.mobileEqual(newContactModel)) {
            diff.putString("mobile", newContactModel.getMobile());
        }

        if (!oldContactModel.nameEqual(newContactModel)) {
            diff.putString("name", newContactModel.getName());
        }

    }

    /**
     * Title rows are keyed on their title, so this only adds a key if titleEqual is stricter than
     * the identity check.
     */
    private void payloadTitleModel(TitleModel oldTitleModel, TitleModel newTitleModel, Bundle diff) {
        if (!oldTitleModel.titleEqual(newTitleModel)) {
            diff.putString("title", newTitleModel.getTitle());
        }
    }

    /**
     * The key holds the new flag value.
     */
    private void payloadInviteModel(InviteModel oldInviteModel, InviteModel newInviteModel, Bundle diff) {
        if (!oldInviteModel.isShowCreateHouseEqual(newInviteModel)) {
            diff.putBoolean("is_show_create_house", newInviteModel.isShowCreateHouse());
        }
    }
}
