/*
 * Bridges the analytics feature to other Dagger graphs: every provider looks up the analytics
 * component that has already been built and returns one of its objects as an API interface type.
 * None of these providers is scoped, so each injection repeats the lookup. Whether callers share
 * an instance depends on how the analytics component scopes that object.
 */
package com.torleno.islearn.feature_analytics_impl.di

import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.IFirebaseAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.feature_analytics_api.IOfflineModeFeatureToggle
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.ISendAnalyticsUseCase

import dagger.Module
import dagger.Provides

@Module
internal class AnalyticsApiModule {
    @Provides
    fun getEventAnalyticsLogger(): IAnalyticsEventsLogger = api().getEventLogger()

    /**
     * The component returns the concrete ABTestingEventLogger, which has no scope there, so each
     * injection through this provider gets a new instance.
     */
    @Provides
    fun getAbTestingEventLogger(): IABTestingEventLogger = api().getAbTestingEventLogger()

    @Provides
    fun getOfflineModeFeatureToggle(): IOfflineModeFeatureToggle =
        api().getOfflineModeFeatureToggle()

    @Provides
    fun getAbExperimentsFeatureToggleProvider(): IABExperimentsFeatureToggleProvider =
        api().getAbExperimentsFeatureToggleProvider()

    @Provides
    fun getEmptyListImageFeatureToggle(): IEmptyListImageFeatureToggle =
        api().getEmptyListImageFeatureToggle()

    @Provides
    fun getAudioPlayerPlayingSpeedFeatureToggle(): IFirebaseAudioPlayerPlayingSpeedFeatureToggle =
        api().getAudioPlayerPlayingSpeedFeatureToggle()

    @Provides
    fun getSendAnalyticsUseCase(): ISendAnalyticsUseCase = api().getSendAnalyticsUseCase()

    @Provides
    fun getOriginalAppFeatureToggle(): IOriginalAppFeatureToggle = api().getOriginalAppFeatureToggle()

    /**
     * Reads the static component on every call, so IAnalyticsComponent.init must have run before
     * any provider here is used; otherwise get throws NeedInitializeDaggerComponentException.
     */
    private fun api() = IAnalyticsComponent.get()
}
