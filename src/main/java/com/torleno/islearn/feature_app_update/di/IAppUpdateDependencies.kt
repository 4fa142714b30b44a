/*
 * Declares the objects the app-update component takes from outside the feature.
 * IAppUpdateComponent.init receives an implementation, and Dagger makes each property available to
 * the feature's classes.
 */
package com.torleno.islearn.feature_app_update.di

import android.content.Context
import com.torleno.islearn.corefeature.IAppLaunchMethodProvider
import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.coreui.ui.view.ILauncherIconProvider
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.platform_services_common.inAppUpdate.IAppUpdateHandler

interface IAppUpdateDependencies {
    /**
     * This toggle type is the argument that the module's provideAppUpdateState needs.
     */
    val emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    val appUpdateHandler: IAppUpdateHandler
    val applicationContext: Context
    val coroutineContextProvider: CoroutineContextProvider
    val networkStateProvider: INetworkStateProvider
    val appLaunchMethodProvider: IAppLaunchMethodProvider
    val analyticsLogger: IAnalyticsLogger
    val launcherIconProvider: ILauncherIconProvider
}
