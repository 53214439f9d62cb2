/*
 * Uses Butter Knife to connect a HouseListFragment to its inflated layout. The constructor looks
 * up twelve required views under the given root view and assigns them to the fragment's fields. It
 * then reads four strings from the resources of that view's context. unbind may be called once; it
 * nulls the view fields so the fragment stops holding its views.
 */
package com.zendavel.pa.ui.home.houseList;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.zendavel.pa.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HouseListFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment, kept so unbind can reach its fields; null after unbind, which marks the
     * bindings as cleared.
     */
    private HouseListFragment target;

    @UiThread
    public HouseListFragment_ViewBinding(HouseListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // layout or the view has another type. The quoted field name is put into that error
        // message, so each lookup must match an id in the inflated layout.
        target.ibMenu = Utils.findRequiredViewAsType(source, R.id.ib_menu, "field 'ibMenu'", ImageButton.class);
        target.ibChat = Utils.findRequiredViewAsType(source, R.id.ib_chat, "field 'ibChat'", ImageButton.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.rlStartParty = Utils.findRequiredViewAsType(source, R.id.rl_start_party, "field 'rlStartParty'", RelativeLayout.class);
        target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
        target.ibStartNearby = Utils.findRequiredViewAsType(source, R.id.ib_start_nearby, "field 'ibStartNearby'", ImageButton.class);
        target.tvAddFriendRequest = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_request, "field 'tvAddFriendRequest'", TextView.class);
        target.lavBg = Utils.findRequiredViewAsType(source, R.id.lav_bg, "field 'lavBg'", LottieAnimationView.class);
        target.tvInviteNewFriendLong = Utils.findRequiredViewAsType(source, R.id.tv_invite_new_friend_long, "field 'tvInviteNewFriendLong'", TextView.class);
        target.rlInviteNewFriend = Utils.findRequiredViewAsType(source, R.id.rl_invite_new_friend, "field 'rlInviteNewFriend'", RelativeLayout.class);
        target.llEnterNearbyPartyTip = Utils.findRequiredViewAsType(source, R.id.ll_enter_nearby_party_tip, "field 'llEnterNearbyPartyTip'", LinearLayout.class);
        target.tvChatUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_chat_unread_count, "field 'tvChatUnreadCount'", TextView.class);

        // Strings are read once, from the source view's context, at bind time; they do not follow
        // later resource changes unless the fragment is bound again.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.inviteFriendsTitle = res.getString(R.string.main_hosue_list_item_invite_tip);
        target.inviteFriendsBtn = res.getString(R.string.main_hosue_list_item_invite);
        target.inviteContactTitle = res.getString(R.string.main_hosue_list_item_invite_contact_tip);
        target.inviteContactBtn = res.getString(R.string.main_hosue_list_item_invite_contact);
    }

    @Override
    @CallSuper
    public void unbind() {
        HouseListFragment target = this.target;
        // A second call to unbind throws instead of passing silently, because target was set to
        // null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; the four string fields keep their values, since
        // they hold no views.
        target.ibMenu = null;
        target.ibChat = null;
        target.mRecyclerView = null;
        target.rlStartParty = null;
        target.mSlidingLayout = null;
        target.ibStartNearby = null;
        target.tvAddFriendRequest = null;
        target.lavBg = null;
        target.tvInviteNewFriendLong = null;
        target.rlInviteNewFriend = null;
        target.llEnterNearbyPartyTip = null;
        target.tvChatUnreadCount = null;
    }
}
