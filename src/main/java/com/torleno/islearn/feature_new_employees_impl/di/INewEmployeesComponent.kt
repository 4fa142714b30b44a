/*
 * Dagger component for the new employees feature, built from INewEmployeesDependencies and
 * NewEmployeesModule under FeatureScope. It exposes the view-model factory, the profile-form
 * fragment provider, the feature handler and the reset use case, and it injects the feature's two
 * fragments. The companion keeps one component: init must run before get, which otherwise throws
 * NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.feature_new_employees_impl.di

import com.torleno.islearn.feature_new_employees_impl.domain.ResetProfileFormSettingsUseCase
import com.torleno.islearn.feature_new_employees_impl.presentation.profileForm.feature.NewEmployeesProfileFormFeatureHandler
import com.torleno.islearn.feature_new_employees_impl.ui.list.NewEmployeesFragment
import com.torleno.islearn.feature_new_employees_impl.ui.profileForm.ProfileFormFragment
import com.torleno.islearn.feature_new_employees_impl.ui.profileForm.ProfileFormFragmentProvider
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [INewEmployeesDependencies::class],
    modules = [NewEmployeesModule::class],
)
interface INewEmployeesComponent {
    val viewModelFactory: MultiViewModelFactory

    val profileFormFragmentProvider: ProfileFormFragmentProvider

    val featureHandler: NewEmployeesProfileFormFeatureHandler

    /**
     * For the debug menu: the form is offered again.
     */
    val resetProfileFormSettings: ResetProfileFormSettingsUseCase

    /**
     * Fills the fragment's injected members; it must run before those members are read.
     */
    fun inject(newEmployeesFragment: NewEmployeesFragment)

    fun inject(profileFormFragment: ProfileFormFragment)

    companion object {
        // Null until init runs, and replaced on each later init.
        private var mComponent: INewEmployeesComponent? = null

        fun init(dependencies: INewEmployeesDependencies) {
            // Each call builds a new graph, so objects held under FeatureScope from an earlier
            // init are not reused.
            mComponent = DaggerINewEmployeesComponent.builder()
                .iNewEmployeesDependencies(dependencies)
                .build()
        }

        // Returns the component from the latest init, or throws when init has not run.
        fun get(): INewEmployeesComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
