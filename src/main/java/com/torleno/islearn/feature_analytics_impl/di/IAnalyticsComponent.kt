/*
 * Defines the analytics Dagger graph and keeps one live instance of it in the companion object.
 * init builds the graph from external dependencies, starts the publisher and routes BreadCrumb
 * messages to the analytics logger; only then does it store the component. get hands the stored
 * component to callers such as AnalyticsApiModule and throws until init has finished.
 */
package com.torleno.islearn.feature_analytics_impl.di

import com.torleno.islearn.feature_analytics_api.BreadCrumb
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage
import com.torleno.islearn.feature_analytics_impl.domain.ABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_impl.domain.ABTestingEventLogger
import com.torleno.islearn.feature_analytics_impl.domain.AnalyticsLoggerDebugDecorator
import com.torleno.islearn.feature_analytics_impl.domain.AnalyticsPublisher
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseAudioPlayerPlayingSpeedFeatureToggle
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_impl.domain.FirebasePdfViewerFeatureToggle
import com.torleno.islearn.feature_analytics_impl.domain.OfflineModeFeatureToggle
import com.torleno.islearn.feature_analytics_impl.domain.OriginalAppFeatureToggle
import com.torleno.islearn.feature_analytics_impl.domain.SendAnalyticsUseCase

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    modules = [
        AnalyticsModule::class,
        AnalyticsBinding::class
    ],
    dependencies = [IAnalyticsDependencies::class]
)
/**
 * The getters return concrete implementations, and AnalyticsApiModule re-exposes most of them as
 * API interfaces; FeatureScope bindings are shared only within one built component.
 */
internal interface IAnalyticsComponent {
    fun getEventsStorage(): IAnalyticsEventsStorage
    fun getAnalyticsLogger(): AnalyticsLoggerDebugDecorator
    fun getAnalyticsPublisher(): AnalyticsPublisher

    fun getEventLogger(): IAnalyticsEventsLogger
    fun getAbTestingEventLogger(): ABTestingEventLogger
    fun getPdfViewerFeatureToggle(): FirebasePdfViewerFeatureToggle
    fun getOfflineModeFeatureToggle(): OfflineModeFeatureToggle
    fun getAbExperimentsFeatureToggleProvider(): ABExperimentsFeatureToggleProvider
    fun getEmptyListImageFeatureToggle(): FirebaseEmptyListImageFeatureToggle
    fun getAudioPlayerPlayingSpeedFeatureToggle(): FirebaseAudioPlayerPlayingSpeedFeatureToggle
    fun getSendAnalyticsUseCase(): SendAnalyticsUseCase
    fun getOriginalAppFeatureToggle(): OriginalAppFeatureToggle

    companion object {
        private var mComponent: IAnalyticsComponent? = null

        fun init(dependencies: IAnalyticsDependencies) {
            val component = DaggerIAnalyticsComponent.builder()
                .iAnalyticsDependencies(dependencies)
                .build()
            // If publisher start-up or the BreadCrumb wiring throws, mComponent stays unassigned,
            // so get keeps throwing rather than exposing a half-initialised graph.
            component.getAnalyticsPublisher().init()
            // The logger has no scope, so BreadCrumb keeps the particular instance fetched here
            // for as long as it holds the lambda.
            component.getAnalyticsLogger().also { logger ->
                BreadCrumb.init { logger.logBreadCrumb(it) }
            }
            // A repeated init builds a fresh graph, replaces the stored one and points BreadCrumb
            // at the new logger; objects handed out earlier still belong to the previous graph.
            mComponent = component
        }

        fun get(): IAnalyticsComponent {
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }
    }
}
