/*
 * Hands the view given to its constructor to HousePartyComponent, which supplies it to anything
 * requesting HousePartyContract.View.
 */
package com.zendavel.pa.ui.home.houseParty;

import com.zendavel.pa.core.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class HousePartyModule  {

    private HousePartyContract.View mView;

    public HousePartyModule(HousePartyContract.View view) {
        mView = view;
    }

    /**
     * The module holds one view already, so scoping changes nothing about which instance callers
     * get.
     */
    @ActivityScope
    @Provides
    HousePartyContract.View provideView() {
        return mView;
    }
}
