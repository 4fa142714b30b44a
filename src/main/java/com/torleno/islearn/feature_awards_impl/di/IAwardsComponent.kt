/*
 * Dagger component for the awards feature, built from AwardsModule and IAwardsBinding on top of
 * the host's IAwardsDependencies. Its companion keeps one process-wide instance. init builds it
 * and starts the image refresher, and every later get() returns that instance.
 */
package com.torleno.islearn.feature_awards_impl.di

import com.torleno.islearn.feature_awards_impl.data.AwardImageUrlMapper
import com.torleno.islearn.feature_awards_impl.domain.AwardImagesRefresher
import com.torleno.islearn.feature_awards_impl.domain.AwardsPushHandler
import com.torleno.islearn.feature_awards_impl.ui.AwardFragment
import com.torleno.islearn.feature_awards_impl.ui.AwardsListFragment
import com.torleno.islearn.feature_awards_impl.ui.awardedEmployee.AwardedEmployeeFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(
    modules = [
        AwardsModule::class,
        IAwardsBinding::class,
    ],
    dependencies = [IAwardsDependencies::class],
)
@FeatureScope
interface IAwardsComponent {
    /**
     * Backed by the ViewModel map that IAwardsBinding fills.
     */
    val viewModelFactory: MultiViewModelFactory
    /**
     * AwardsApiModule exposes this object as both the push handler and the link handler.
     */
    val awardsPushLinkHandler: AwardsPushHandler
    val awardImageUrlMapper: AwardImageUrlMapper
    val awardImagesRefresher: AwardImagesRefresher

    fun inject(where: AwardsListFragment)
    fun inject(where: AwardFragment)
    fun inject(where: AwardedEmployeeFragment)

    companion object {
        // Stays null until init runs; a later init call replaces the component with a newly built
        // graph.
        private var mComponent: IAwardsComponent? = null

        fun get(): IAwardsComponent =
            mComponent ?: throw NeedInitializeDaggerComponentException()

        fun init(dependencies: IAwardsDependencies) {
            mComponent = DaggerIAwardsComponent.builder()
                .iAwardsDependencies(dependencies)
                .build()
            // Image refreshing starts as soon as the graph exists, before any screen is injected.
            mComponent?.awardImagesRefresher?.start()
        }
    }
}
