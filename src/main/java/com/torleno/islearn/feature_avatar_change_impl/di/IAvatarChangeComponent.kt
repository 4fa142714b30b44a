/*
 * Builds the avatar-change feature's object graph from outside dependencies and
 * AvatarChangeModule. It exposes the ViewModel factory and fragment provider and injects
 * AvatarChangeFragment. One instance is kept in the companion, and init must run before get.
 */
package com.torleno.islearn.feature_avatar_change_impl.di

import com.torleno.islearn.feature_avatar_change_impl.ui.AvatarChangeFragment
import com.torleno.islearn.feature_avatar_change_impl.ui.AvatarChangeFragmentProvider
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IAvatarChangeDependencies::class],
    modules = [AvatarChangeModule::class]
)
interface IAvatarChangeComponent {
    val viewModelFactory: MultiViewModelFactory
    val fragmentProvider: AvatarChangeFragmentProvider

    fun inject(fragment: AvatarChangeFragment)

    companion object {
        private var mComponent: IAvatarChangeComponent? = null

        // A later init replaces the kept component and everything scoped to it.
        fun init(dependencies: IAvatarChangeDependencies) {
            mComponent = DaggerIAvatarChangeComponent.builder()
                .iAvatarChangeDependencies(dependencies)
                .build()
        }

        // Throws NeedInitializeDaggerComponentException until init has run.
        fun get(): IAvatarChangeComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
