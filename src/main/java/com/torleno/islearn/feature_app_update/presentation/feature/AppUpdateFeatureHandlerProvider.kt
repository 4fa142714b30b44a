package com.torleno.islearn.feature_app_update.presentation.feature

import com.torleno.islearn.BuildConfig
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import javax.inject.Provider

/**
 * The update sheet's handler: the store's in a release build, the debug one otherwise.
 */
@FeatureScope
class AppUpdateFeatureHandlerProvider @Inject constructor(
    private val debugHandler: Provider<DebugAppUpdateFeatureHandler>,
    private val handler: Provider<AppUpdateFeatureHandler>,
) {
    fun get(): IAppUpdateFeatureHandler = if (BuildConfig.DEBUG) debugHandler.get() else handler.get()
}
