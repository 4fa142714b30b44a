/*
 * The search feature's Dagger component, built from ISearchDependencies and SearchModule. It
 * exposes the view-model factory and the recent-query repository and injects both search
 * fragments. init must run before get, which otherwise throws
 * NeedInitializeDaggerComponentException, and each init replaces the component held.
 */
package com.torleno.islearn.search.di

import com.torleno.islearn.search.domain.repository.ISearchRepository
import com.torleno.islearn.search.ui.AbstractSearchContentListFragment
import com.torleno.islearn.search.ui.SearchFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(dependencies = [ISearchDependencies::class], modules = [SearchModule::class])
interface ISearchComponent {
    val viewModelFactory: MultiViewModelFactory

    /** The recent queries, which the app forgets when the user changes. */
    val searchRepository: ISearchRepository

    fun inject(fragment: AbstractSearchContentListFragment)

    fun inject(fragment: SearchFragment)

    companion object {
        // Set only by init; get checks isInitialized before reading it.
        private lateinit var mComponent: ISearchComponent

        fun get(): ISearchComponent =
            if (this::mComponent.isInitialized) mComponent else throw NeedInitializeDaggerComponentException()

        fun init(dependencies: ISearchDependencies) {
            mComponent = DaggerISearchComponent.builder()
                .iSearchDependencies(dependencies)
                .build()
        }
    }
}
