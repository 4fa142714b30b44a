/*
 * Hands the awards feature's public API interfaces to other modules. Three providers read from
 * IAwardsComponent.get(), so they only work after IAwardsComponent.init has run.
 */
package com.torleno.islearn.feature_awards_impl.di

import com.torleno.islearn.feature_awards_api.IAwardImageUrlMapper
import com.torleno.islearn.feature_awards_api.IAwardsLinkHandler
import com.torleno.islearn.feature_awards_api.IAwardsPushHandler
import com.torleno.islearn.feature_awards_api.ILearnerAwardsFragmentProvider
import com.torleno.islearn.feature_awards_impl.ui.LearnerAwardsFragmentProvider
import dagger.Module
import dagger.Provides

@Module
class AwardsApiModule {

    /**
     * No scope annotation, so each injection builds a new LearnerAwardsFragmentProvider.
     */
    @Provides
    fun getLearnerAwardsFragmentProvider() = LearnerAwardsFragmentProvider() as ILearnerAwardsFragmentProvider

    /**
     * The component is looked up when this is injected; before init, get() throws
     * NeedInitializeDaggerComponentException.
     */
    @Provides
    fun getAwardsPushHandler() = IAwardsComponent.get().awardsPushLinkHandler as IAwardsPushHandler

    /**
     * This is the same awardsPushLinkHandler object as the push handler, seen through its
     * link-handling interface.
     */
    @Provides
    fun getAwardsLinkHandler() = IAwardsComponent.get().awardsPushLinkHandler as IAwardsLinkHandler

    @Provides
    fun getAwardImageUrlMapper() = IAwardsComponent.get().awardImageUrlMapper as IAwardImageUrlMapper
}
