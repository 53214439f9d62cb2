/*
 * Declares which fragment classes this component can inject, one overload each, with AppComponent
 * as its only component dependency and FragmentScope as its scope. The graph can therefore use
 * only what AppComponent exposes plus types it can construct itself. Adding a fragment means
 * adding an overload here, and callers must pass the concrete fragment type, because the overload
 * is chosen by the argument's static type.
 */
package com.zendavel.pa.core.di;

import com.zendavel.pa.ui.home.houseList.HouseListFragment;
import com.zendavel.pa.ui.home.houseParty.bottomSheet.PartyGiftFragment;
import com.zendavel.pa.ui.login.MobileCodeFragment;
import com.zendavel.pa.ui.login.MobileFragment;
import com.zendavel.pa.ui.login.NickNameFragment;
import com.zendavel.pa.ui.setting.SettingFragment;
import com.zendavel.pa.ui.setting.commonuse.ThirdBindFragment;
import com.zendavel.pa.ui.user.Friends.FriendsFragment;
import com.zendavel.pa.ui.user.addFriend.contact.ContactFragment;
import com.zendavel.pa.ui.user.addFriend.search.SearchFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfileFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfileIntroFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfileNickNameFragment;
import com.zendavel.pa.ui.user.editProfile.EditProfilePaIdFragment;
import com.zendavel.pa.ui.wallet.WalletFragment;
import com.zendavel.pa.ui.wallet.WalletMoneyOutFragment;
import com.zendavel.pa.ui.wallet.record.WalletRecordFragment;

import dagger.Component;

/**
 * Builders for this component must receive an AppComponent before build succeeds.
 */
@FragmentScope
@Component(dependencies = {AppComponent.class})
public interface FragmentComponent {

    void inject(MobileFragment fragment);
    void inject(MobileCodeFragment fragment);
    void inject(NickNameFragment fragment);
    void inject(HouseListFragment fragment);
    void inject(WalletFragment fragment);
    void inject(WalletMoneyOutFragment fragment);
    void inject(PartyGiftFragment fragment);
    void inject(SearchFragment fragment);
    void inject(ContactFragment fragment);
    void inject(FriendsFragment fragment);
    void inject(SettingFragment fragment);
    void inject(ThirdBindFragment thirdBindFragment);
    void inject(EditProfileFragment fragment);
    void inject(WalletRecordFragment fragment);
    void inject(EditProfileNickNameFragment fragment);
    void inject(EditProfilePaIdFragment fragment);
    void inject(EditProfileIntroFragment fragment);


}
