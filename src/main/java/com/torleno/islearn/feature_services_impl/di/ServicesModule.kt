/*
 * Tells dependency injection which implementation stands behind each services interface, and
 * registers the list view model in a map under its class key.
 */
package com.torleno.islearn.feature_services_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.feature_services_impl.data.ServiceListGateway
import com.torleno.islearn.feature_services_impl.data.ServiceListRepository
import com.torleno.islearn.feature_services_impl.domain.IServiceListGateway
import com.torleno.islearn.feature_services_impl.domain.IServiceListRepository
import com.torleno.islearn.feature_services_impl.presentation.ServiceListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface ServicesModule {
    @Binds
    fun gateway(gateway: ServiceListGateway): IServiceListGateway

    @Binds
    fun repository(repository: ServiceListRepository): IServiceListRepository

    /**
     * The key is the view model's class, so a lookup by that class returns this view model.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ServiceListViewModel::class)
    fun serviceListViewModel(viewModel: ServiceListViewModel): ViewModel
}
