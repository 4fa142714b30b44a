/*
 * Dagger component for the profile feature, kept in a single companion slot. init builds it from
 * IProfileDependencies and ProfileModule, and get hands it out, throwing
 * NeedInitializeDaggerComponentException until init has run.
 */
package com.torleno.islearn.feature_profile_impl.di

import com.torleno.islearn.feature_profile_impl.domain.RefreshProfileUseCase
import com.torleno.islearn.feature_profile_impl.ui.personalInfo.PersonalInfoFragment
import com.torleno.islearn.feature_profile_impl.ui.profile.ProfileFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IProfileDependencies::class],
    modules = [ProfileModule::class]
)
interface IProfileComponent {
    val viewModelFactory: MultiViewModelFactory

    /**
     * The profile's refresh, which the avatar change runs after a new avatar.
     */
    val refreshProfileUseCase: RefreshProfileUseCase

    /**
     * The component is reached through get, so init must run before these are called.
     */
    fun inject(fragment: ProfileFragment)
    fun inject(fragment: PersonalInfoFragment)

    companion object {
        private var mComponent: IProfileComponent? = null

        // Each call builds a new component, so FeatureScope instances from an earlier one are not
        // shared with the new one.
        fun init(dependencies: IProfileDependencies) {
            mComponent = DaggerIProfileComponent.builder()
                .iProfileDependencies(dependencies)
                .build()
        }

        fun get(): IProfileComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
