/*
 * Registers three presentation classes into a Dagger map multibinding of ViewModel, each entry
 * keyed by the class given in its ViewModelKey. This makes all three reachable through one map
 * keyed by class rather than through separate bindings.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.di

import androidx.lifecycle.ViewModel

import com.torleno.islearn.feature_supervisor_requests_impl.presentation.SupervisorRequestsViewModel
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorStore
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.list.RequestsListViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SupervisorRequestsViewModel::class)
    fun supervisorRequestsViewModel(viewModel: SupervisorRequestsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RequestsEditorStore::class)
    fun requestsEditorStore(store: RequestsEditorStore): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RequestsListViewModel::class)
    fun requestsListViewModel(viewModel: RequestsListViewModel): ViewModel
}
