/*
 * Supplies the feature's initial password change state, a JSON parser, the gateway implementation
 * bound to its interface, and the store's entry in the ViewModel map.
 */
package com.torleno.islearn.feature_password_change_impl.di

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_password_change_impl.domain.IPasswordChangeGateway
import com.torleno.islearn.feature_password_change_impl.data.PasswordChangeGateway
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeState
import com.torleno.islearn.feature_password_change_impl.presentation.PasswordChangeStore
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module(includes = [PasswordChangeModule.Bindings::class])
class PasswordChangeModule {

    /**
     * No scope is declared, so the toggle's isEnabled value is read each time a state is requested
     * and passed to PasswordChangeState.default.
     */
    @Provides
    fun providePasswordChangeState(emptyListImageFeatureToggle: IEmptyListImageFeatureToggle): PasswordChangeState =
        PasswordChangeState.default(emptyListImageFeatureToggle.isEnabled())

    @Provides
    fun provideJsonParser(): Gson = Gson()

    @Module
    interface Bindings {
        @Binds
        fun gateway(impl: PasswordChangeGateway): IPasswordChangeGateway

        // Adds PasswordChangeStore to the multibound map of ViewModel providers under its class
        // key, so the store can be looked up by its class in that map.
        @Binds
        @IntoMap
        @ViewModelKey(PasswordChangeStore::class)
        fun passwordChangeStore(store: PasswordChangeStore): ViewModel
    }
}
