/*
 * Dagger component for the app-update feature, built from AppUpdateModule plus an
 * IAppUpdateDependencies object, and kept in one static slot on the companion. Outside code
 * reaches the feature's objects through its properties and fills an AppUpdateBottomSheetFragment
 * through inject.
 */
package com.torleno.islearn.feature_app_update.di

import com.torleno.islearn.feature_app_update.domain.InstallAppUpdateUseCase
import com.torleno.islearn.feature_app_update.presentation.feature.AppUpdateFeatureHandler
import com.torleno.islearn.feature_app_update.ui.AppUpdateBottomSheetFragment
import com.torleno.islearn.feature_app_update.ui.AppUpdateSnackBarController
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(modules = [AppUpdateModule::class], dependencies = [IAppUpdateDependencies::class])
@FeatureScope
interface IAppUpdateComponent {
    val viewModelFactory: MultiViewModelFactory
    val appUpdateFragmentProvider: AppUpdateFragmentProvider
    val featureHandler: AppUpdateFeatureHandler
    val snackBarController: AppUpdateSnackBarController
    val installAppUpdateUseCase: InstallAppUpdateUseCase

    fun inject(fragment: AppUpdateBottomSheetFragment)

    companion object {
        private var mComponent: IAppUpdateComponent? = null

        // Each call builds a new component and replaces the stored one, so objects taken from an
        // earlier component are not shared with the new one.
        fun init(dependencies: IAppUpdateDependencies) {
            mComponent = DaggerIAppUpdateComponent.builder()
                .iAppUpdateDependencies(dependencies)
                .build()
        }

        // Before any init, this throws rather than returning null.
        fun get(): IAppUpdateComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
