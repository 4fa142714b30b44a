/*
 * Holds the feature's dependency graph in a companion slot shared across the process. init builds
 * a component from the outer IPublicProfileDependencies, and get returns it or throws
 * NeedInitializeDaggerComponentException if init has not run. Callers read the view model factory,
 * the fragment provider and the mappers from it, and DepartmentFragment and EmployeeAvatarFragment
 * get their fields injected through it.
 */
package com.torleno.islearn.feature_public_profile_impl.di

import com.torleno.islearn.feature_public_profile_impl.ui.department.DepartmentFragment
import com.torleno.islearn.feature_public_profile_impl.ui.employee.EmployeeAvatarFragment
import com.torleno.islearn.feature_public_profile_impl.ui.employee.UserLeaveStatusUiMapper
import com.torleno.islearn.feature_public_profile_impl.ui.filters.common.UserFieldStringMapper
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragmentProvider
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IPublicProfileDependencies::class],
    modules = [PublicProfileModule::class]
)
internal interface IPublicProfileComponent {
    fun getViewModelFactory(): MultiViewModelFactory
    fun getFragmentProvider(): PublicProfileFragmentProvider
    fun getUserFieldStringMapper(): UserFieldStringMapper
    fun getUserLeaveStatusUiMapper(): UserLeaveStatusUiMapper

    fun inject(fragment: DepartmentFragment)
    fun inject(fragment: EmployeeAvatarFragment)

    companion object {
        // Each init replaces this with a freshly built component, so objects scoped to
        // FeatureScope are not shared across separate init calls.
        private var mComponent: IPublicProfileComponent? = null

        fun init(dependencies: IPublicProfileDependencies) {
            mComponent = DaggerIPublicProfileComponent.builder()
                .iPublicProfileDependencies(dependencies)
                .build()
        }

        fun get(): IPublicProfileComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
