/*
 * Declares the feature's dependency graph, built from an INewsAndBannersDependencies instance plus
 * NewsAndBannerModule, and exposes its repositories, view-model factory, events factory, periodic
 * updater and vibrator. The companion holds one component at a time: init must run before get,
 * which otherwise throws NeedInitializeDaggerComponentException, and calling init again replaces
 * the stored graph.
 */
package com.torleno.islearn.feature_news_and_banners_impl.di

import com.torleno.islearn.feature_news_and_banners_impl.analytics.NewsEventsFactory
import com.torleno.islearn.feature_news_and_banners_impl.domain.INewsRepository
import com.torleno.islearn.feature_news_and_banners_impl.domain.IUnreadNewsRepository
import com.torleno.islearn.feature_news_and_banners_impl.domain.unread_news.UnreadNewsPeriodicUpdater
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.NewsViewFragment
import com.torleno.islearn.feature_news_and_banners_impl.ui.newsView.ReactionsVibrator
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [INewsAndBannersDependencies::class],
    modules = [NewsAndBannerModule::class],
)
interface INewsAndBannersComponent {
    val viewModelFactory: MultiViewModelFactory

    val newsRepository: INewsRepository

    val unreadNewsProvider: IUnreadNewsRepository

    val eventsFactory: NewsEventsFactory

    /**
     * Made by the app's start, which starts it.
     */
    val unreadNewsPeriodicUpdater: UnreadNewsPeriodicUpdater

    val reactionsVibrator: ReactionsVibrator

    /**
     * Fills the injectable members of a NewsViewFragment from this graph; call it before the
     * fragment uses them.
     */
    fun inject(newsViewFragment: NewsViewFragment)

    companion object {
        // A second init swaps in a new graph; objects already taken from the old one are not
        // replaced.
        private var mComponent: INewsAndBannersComponent? = null

        fun init(dependencies: INewsAndBannersDependencies) {
            mComponent = DaggerINewsAndBannersComponent.builder()
                .iNewsAndBannersDependencies(dependencies)
                .build()
        }

        fun get(): INewsAndBannersComponent = mComponent ?: throw NeedInitializeDaggerComponentException()
    }
}
