/*
 * Keeps one static feature component, built from the onboarding dependencies and the view model
 * binding module, and exposes its view model factory. init must run before get, otherwise get
 * throws NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.feature_onboarding_impl.di

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [IOnboardingDependencies::class],
    modules = [IBindViewModelModule::class],
)
interface IOnboardingComponent {

    companion object {
        private  var mComponent: IOnboardingComponent? = null

        /**
         * Calling init again replaces the stored component, so later get calls return the newly
         * built graph.
         */
        fun init(dependencies: IOnboardingDependencies) {
            mComponent = DaggerIOnboardingComponent.builder()
                    .iOnboardingDependencies(dependencies)
                    .build()
        }

        fun get(): IOnboardingComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }



    val viewModelFactory: MultiViewModelFactory

}
