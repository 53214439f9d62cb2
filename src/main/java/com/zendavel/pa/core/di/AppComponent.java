/*
 * Root singleton component built from the app, client and image modules. Only the five objects its
 * getters expose are visible to components that depend on it, such as ActivityComponent.
 */
package com.zendavel.pa.core.di;

import android.app.Application;

import com.zendavel.pa.core.fresco.ImageLoader;
import com.zendavel.pa.data.DataManager;
import com.zendavel.pa.navigation.Navigator;
import com.zendavel.pa.ui.home.agora.AgoraService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        ClientModule.class,
        ImageModule.class
})
public interface AppComponent {
    Application getApplication();
    DataManager getDataManager();
    Navigator getNavigator();
    ImageLoader getImageLoader();
    AgoraService getAgoraService();
}
