/*
 * Supplies the feature's initial screen state and Gson, binds ResetPasswordGateway as the gateway
 * interface and adds ResetPasswordViewModel to the map of view models keyed by class.
 */
package com.torleno.islearn.feature_password_reset_impl.di

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_password_reset_impl.data.ResetPasswordGateway
import com.torleno.islearn.feature_password_reset_impl.domain.IResetPasswordGateway
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordState
import com.torleno.islearn.feature_password_reset_impl.presentation.ResetPasswordViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module(includes = [ResetPasswordModule.Bindings::class])
internal class ResetPasswordModule {

    /**
     * The toggle is read when the state is provided, not later, so the state keeps the value it
     * had then.
     */
    @Provides
    fun provideResetPasswordState(emptyListImageFeatureToggle: IEmptyListImageFeatureToggle): ResetPasswordState =
        ResetPasswordState.default(emptyListImageFeatureToggle.isEnabled())

    /**
     * Unscoped, so every injection point gets its own Gson.
     */
    @Provides
    fun provideJsonParser(): Gson = Gson()

    @Module
    interface Bindings {
        @Binds
        fun gateway(impl: ResetPasswordGateway): IResetPasswordGateway

        @Binds
        @IntoMap
        @ViewModelKey(ResetPasswordViewModel::class)
        fun resetPasswordViewModel(viewModel: ResetPasswordViewModel): ViewModel
    }
}
