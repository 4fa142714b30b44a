/*
 * Holds the services feature's single dependency-injection component: init builds it from the
 * dependencies passed in, and get hands it to the list screen and to callers that clear the
 * services.
 */
package com.torleno.islearn.feature_services_impl.di

import com.torleno.islearn.feature_services_impl.domain.ClearServicesUseCase
import com.torleno.islearn.feature_services_impl.ui.ServiceListFragment
import dagger.Component
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(
    dependencies = [IServicesDependencies::class],
    modules = [ServicesModule::class],
)
interface IServicesComponent {
    val viewModelFactory: MultiViewModelFactory

    val clearServices: ClearServicesUseCase

    fun inject(serviceListFragment: ServiceListFragment)

    companion object {
        private var mComponent: IServicesComponent? = null

        // Calling init again replaces the earlier component.
        fun init(dependencies: IServicesDependencies) {
            mComponent = DaggerIServicesComponent.builder()
                .iServicesDependencies(dependencies)
                .build()
        }

        // Throws until init has run.
        fun get(): IServicesComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
