/*
 * Dagger component for the content list feature, held as a single instance in its companion
 * object. init must run with the host's dependencies before get, before ContentListApiModule is
 * used and before any fragment injection, or get throws. Calling init again replaces the
 * component, and objects built from the earlier one, including its feature-scoped instances, stay
 * tied to it.
 */
package com.torleno.islearn.content_list_impl.di

import com.torleno.islearn.content_list_impl.di.legacy.LegacyContentListViewModelFactory
import com.torleno.islearn.content_list_impl.navigation.CatalogTabsNavigator
import com.torleno.islearn.content_list_impl.presentation.IContentListViewModelFactory
import com.torleno.islearn.content_list_impl.ui.ContentListController
import com.torleno.islearn.content_list_impl.ui.ContentListFragment
import com.torleno.islearn.content_list_impl.ui.CoursesListFragment
import com.torleno.islearn.content_list_impl.ui.legacy.LegacyContentListFragment
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    modules = [
        IBindsModule::class,
        ContentListModule::class
    ],
    dependencies = [IContentListDependencies::class]
)
internal interface IContentListComponent {

    //ViewModel factory
    val viewModelFactory: MultiViewModelFactory

    //Mappers
    val contentItemMapper: ISearchContentItemMapper

    //Controller
    val contentListController: ContentListController

    val contentListViewModelFactory: IContentListViewModelFactory

    val catalogTabsNavigator: CatalogTabsNavigator

    val fragmentProvider: ContentListFragmentProvider

    val legacyContentListViewModelFactory: LegacyContentListViewModelFactory

    //Fragments
    fun inject(where: ContentListFragment)
    fun inject(where: LegacyContentListFragment)
    fun inject(where: CoursesListFragment)

    companion object {
        private var mComponent: IContentListComponent? = null

        fun init(dependencies: IContentListDependencies) {
            mComponent = DaggerIContentListComponent.builder()
                .iContentListDependencies(dependencies)
                .build()
        }

        fun get(): IContentListComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
