/*
 * Dagger module that publishes the feature's profile-form handler under both its public interface
 * and its concrete type. Each provider calls INewEmployeesComponent.get() again and returns that
 * component's featureHandler, so the component must be available before either binding is
 * resolved.
 */
package com.torleno.islearn.feature_new_employees_impl.di

import com.torleno.islearn.feature_new_employees_api.IProfileFormPushFeatureHandler
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler
import dagger.Module
import dagger.Provides

@Module
class NewEmployeesApiModule {
    @Provides
    fun profileFormPushFeatureHandler(): IProfileFormPushFeatureHandler {
        return api().featureHandler
    }

    @Provides
    fun provideProfileFormFeatureHandler(): NewEmployeesProfileFormFeatureHandler {
        return api().featureHandler
    }

    private fun api() = INewEmployeesComponent.get()
}
