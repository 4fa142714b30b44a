/*
 * Dagger module that hands the app-links component's handlers to other graphs; each provider
 * fetches the component through IAppLinksComponent.get() on every call, and the same linkHandler
 * is bound both as LinkHandler and as ILinkHandler.
 */
package com.torleno.islearn.feature_app_links_impl.di

import com.torleno.islearn.feature_app_links_api.ILinkHandler
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler
import dagger.Module
import dagger.Provides

@Module
class AppLinksApiModule {

    @Provides
    fun linkHandler(): LinkHandler = api().linkHandler

    @Provides
    fun linkHandlerApi(): ILinkHandler = api().linkHandler

    @Provides
    fun textViewInternalLinkHandler(): ITextViewInternalLinkHandler = api().textViewInternalLinkHandler

    private fun api(): IAppLinksComponent = IAppLinksComponent.get()
}
