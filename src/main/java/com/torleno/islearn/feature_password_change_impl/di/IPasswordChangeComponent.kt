/*
 * Holds a single feature-scoped component in the companion, built from IPasswordChangeDependencies
 * and PasswordChangeModule, and exposes its view model factory. init must run before get. get
 * throws NeedInitializeDaggerComponentException while no component is set, and each later init
 * replaces the stored component.
 */
package com.torleno.islearn.feature_password_change_impl.di

import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IPasswordChangeDependencies::class],
    modules = [PasswordChangeModule::class]
)
interface IPasswordChangeComponent {
    val viewModelFactory: MultiViewModelFactory

    companion object {
        private var mComponent: IPasswordChangeComponent? = null

        fun init(dependencies: IPasswordChangeDependencies) {
            mComponent = DaggerIPasswordChangeComponent.builder()
                .iPasswordChangeDependencies(dependencies)
                .build()
        }

        fun get(): IPasswordChangeComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
