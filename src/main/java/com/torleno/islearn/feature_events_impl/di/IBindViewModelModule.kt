/*
 * Registers the feature's view models in a Dagger multibound map keyed by their class through
 * ViewModelKey. A factory can then look up an entry by the requested class and build it with its
 * injected constructor dependencies. Adding a screen means adding one more entry here; if two
 * entries use the same key, Dagger fails at compile time.
 */
package com.torleno.islearn.feature_events_impl.di

import androidx.lifecycle.ViewModel

import com.torleno.islearn.feature_events_impl.presentation.catalog.CatalogEventListViewModel
import com.torleno.islearn.feature_events_impl.presentation.catalog.categories.CatalogCategoriesViewModel
import com.torleno.islearn.feature_events_impl.presentation.catalogFilters.CatalogEventListFilterViewModel
import com.torleno.islearn.feature_events_impl.presentation.list.EventListViewModel
import com.torleno.islearn.feature_events_impl.presentation.training.TrainingStore

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IBindViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(EventListViewModel::class)
    fun eventListViewModel(eventListViewModel: EventListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CatalogEventListViewModel::class)
    fun catalogEventListViewModel(catalogEventListViewModel: CatalogEventListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CatalogCategoriesViewModel::class)
    fun catalogCategoriesViewModel(catalogCategoriesViewModel: CatalogCategoriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CatalogEventListFilterViewModel::class)
    fun catalogEventListFilterViewModel(viewModel: CatalogEventListFilterViewModel): ViewModel

    /**
     * TrainingStore is registered like the others, so it must be a ViewModel subclass or the Binds
     * method would not compile.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TrainingStore::class)
    fun trainingStore(trainingStore: TrainingStore): ViewModel
}
