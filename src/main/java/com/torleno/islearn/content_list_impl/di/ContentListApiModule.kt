/*
 * Dagger module that re-exposes the mapper and controller held by the already initialized content
 * list component, so another graph can inject them.
 */
package com.torleno.islearn.content_list_impl.di

import com.torleno.islearn.feature_content_list_api.IContentListController
import com.torleno.islearn.feature_content_list_api.ISearchContentItemMapper

import dagger.Module
import dagger.Provides

@Module
internal class ContentListApiModule {

    @Provides
    fun getSearchContentItemMapper(): ISearchContentItemMapper = api().contentItemMapper

    @Provides
    fun getContentListController(): IContentListController = api().contentListController

    /**
     * Throws NeedInitializeDaggerComponentException if IContentListComponent.init has not run yet.
     */
    private fun api() = IContentListComponent.get()
}
