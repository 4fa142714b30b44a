/*
 * Binds app-level services to their interfaces, including launcher icon, app store navigation,
 * settings, file opening, media picker, notification intents and a foreground flow taken from the
 * application lifecycle observer. Bindings marked @FeatureScope are created once per component and
 * reused. The rest either build a new object per injection or return a Kotlin object that already
 * exists as a single instance. Several bindings here are inputs to other modules, such as the
 * Flow<Boolean> used by CoreFeatureModule.
 */
package com.torleno.islearn.di.modules

import android.content.Context

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.torleno.islearn.app.LearnApplicationLifecycleObserver
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.repository.file.ContentCacheFilesHolder
import com.torleno.islearn.corecontent.repository.file.ExternalStorageFilesProvider
import com.torleno.islearn.corecontent.repository.file.InternalStorageFilesProvider
import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.corefeature.IAppLaunchMethodStorage
import com.torleno.islearn.corefeature.interfaces.IFileOpener
import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider
import com.torleno.islearn.coreui.ui.fragments.InsetsProvider
import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider
import com.torleno.islearn.coreutils.IAppStoreNavigator
import com.torleno.islearn.domain.AppLaunchMethodProvider
import com.torleno.islearn.domain.AppLauncher
import com.torleno.islearn.domain.IApplicationSettings
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_media_picker_api.presentation.view.IMediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_media_picker_impl.di.MediaPickerEmbeddedFragmentProvider
import com.torleno.islearn.feature_push_notifications_api.IAppLauncherIntentProvider
import com.torleno.islearn.feature_push_notifications_api.IDefaultNotificationIntentProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.IGatewayMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.GatewayMapper
import com.torleno.islearn.repository.ApplicationSettings
import com.torleno.islearn.ui.LauncherIconProvider
import com.torleno.islearn.utils.AppStoreNavigator
import com.torleno.islearn.utils.FileOpener
import com.torleno.islearn.utils.GooglePlayViewIntentProvider

import dagger.Module
import dagger.Provides

import ispring.islearn.core_dagger2.FeatureScope

import kotlinx.coroutines.flow.Flow

@Module
internal class AppModule {

    @Provides
    @FeatureScope
    fun launcherIconProvider(applicationContext: Context): ILauncherIconProvider =
        LauncherIconProvider(applicationContext)

    @Provides
    @FeatureScope
    fun appStoreNavigator(applicationContext: Context): IAppStoreNavigator =
        AppStoreNavigator(applicationContext)

    /**
     * The binding is an unqualified Flow<Boolean>, so every Flow<Boolean> request in the graph
     * resolves to the observer's foreground flow; adding another unqualified Flow<Boolean>
     * provider would be a duplicate binding.
     */
    @Provides
    @FeatureScope
    fun foregroundFlow(
        appLifecycleObserver: LearnApplicationLifecycleObserver
    ): Flow<Boolean> {
        return appLifecycleObserver.foregroundFlow
    }


    /**
     * AppLaunchMethodProvider is a Kotlin object, and appLaunchMethodStorage below returns the
     * same object, so both interfaces reach one shared instance.
     */
    @Provides
    fun appLaunchMethodProvider(): IAppLaunchMethodProvider = AppLaunchMethodProvider

    @Provides
    fun insetsProvider(): IInsetsProvider = InsetsProvider

    /**
     * Firebase.remoteConfig returns the remote config of the default Firebase app, so repeated
     * injections share one instance even though the binding is unscoped.
     */
    @Provides
    fun remoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig

    /**
     * Every FilesProvider request gets internal storage; fileOpener below builds its own
     * external-storage provider instead of injecting this one.
     */
    @Provides
    fun contentFilesProvider(applicationContext: Context): FilesProvider =
        InternalStorageFilesProvider(applicationContext)

    @Provides
    @FeatureScope
    fun applicationSettings(applicationContext: Context): IApplicationSettings {
        return ApplicationSettings(applicationContext)
    }

    @Provides
    fun gatewayMapper(): IGatewayMapper = GatewayMapper

    /**
     * A new DefaultStoreFactory for each injection; it holds no state.
     */
    @Provides
    fun storeFactory(): StoreFactory = DefaultStoreFactory()

    /**
     * The one injected logger goes to both the cache holder and the opener, so inside one
     * FileOpener they log through the same instance. Because the logger binding is unscoped, a
     * second FileOpener gets a different logger.
     */
    @Provides
    fun fileOpener(
        applicationContext: Context,
        analyticsLogger: IAnalyticsLogger
    ): IFileOpener {
        return FileOpener(
            applicationContext = applicationContext,
            contentCacheFilesHolder = ContentCacheFilesHolder(
                filesProvider = ExternalStorageFilesProvider(applicationContext),
                analyticsLogger = analyticsLogger
            ),
            analyticsLogger = analyticsLogger
        )
    }


    @Provides
    fun mediaPickerEmbeddedFragmentProvider(): IMediaPickerEmbeddedFragmentProvider {
        return MediaPickerEmbeddedFragmentProvider()
    }

    /**
     * Because the binding is unscoped, AppLauncher.newIntentProvider is called again on each
     * injection.
     */
    @Provides
    fun appLauncherIntentProvider(
        applicationContext: Context
    ): IAppLauncherIntentProvider = AppLauncher.newIntentProvider(applicationContext)

    @Provides
    fun appLaunchMethodStorage(): IAppLaunchMethodStorage = AppLaunchMethodProvider

    @Provides
    fun defaultNotificationIntentProvider(): IDefaultNotificationIntentProvider =
        GooglePlayViewIntentProvider()

}
