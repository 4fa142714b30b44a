/*
 * Re-exports the use case and event provider held by IAppUpdateComponent as Dagger bindings,
 * fetching the component through get() on every provide call.
 */
package com.torleno.islearn.feature_app_update.di

import com.torleno.islearn.feature_app_update.domain.InstallAppUpdateUseCase
import com.torleno.islearn.feature_app_update.presentation.feature.IAppUpdateFeatureEventProvider

import dagger.Module
import dagger.Provides

@Module
class AppUpdateApiModule {
    @Provides
    fun installAppUpdateUseCase(): InstallAppUpdateUseCase = api().installAppUpdateUseCase

    @Provides
    fun appUpdateFeatureEventProvider(): IAppUpdateFeatureEventProvider {
        // Throws ClassCastException unless featureHandler also implements this interface.
        return api().featureHandler as IAppUpdateFeatureEventProvider
    }

    private fun api(): IAppUpdateComponent = IAppUpdateComponent.get()
}
