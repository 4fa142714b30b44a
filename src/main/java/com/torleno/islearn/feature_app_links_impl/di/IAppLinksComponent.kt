/*
 * Holds the app-links feature's Dagger component in a companion-level slot. init() must run before
 * get(), which otherwise throws NeedInitializeDaggerComponentException.
 */
package com.torleno.islearn.feature_app_links_impl.di

import com.torleno.islearn.feature_app_links_impl.domain.LinkHandler
import com.torleno.islearn.feature_app_links_impl.navigation.LinkNavigationErrorHandler
import com.torleno.islearn.feature_app_links_impl.ui.TextViewInternalLinkHandler
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(dependencies = [IAppLinksDependencies::class])
@FeatureScope
interface IAppLinksComponent {
    /**
     * Feature-scoped types such as LinkHandler are single per component, so repeated reads return
     * the same instance.
     */
    val linkHandler: LinkHandler
    val linkNavigationErrorHandler: LinkNavigationErrorHandler
    val textViewInternalLinkHandler: TextViewInternalLinkHandler

    companion object {
        /**
         * A second init() replaces the component, and with it every feature-scoped instance.
         */
        private var mComponent: IAppLinksComponent? = null

        fun init(dependencies: IAppLinksDependencies) {
            mComponent = DaggerIAppLinksComponent.builder()
                .iAppLinksDependencies(dependencies)
                .build()
        }

        fun get(): IAppLinksComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
