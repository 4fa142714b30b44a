/*
 * Tells Dagger which concrete classes answer requests for the analytics interfaces, so consumers
 * depend only on IAnalyticsEventsStorage, IAnalyticsEventsLogger and IAnalyticsGateway.
 */
package com.torleno.islearn.feature_analytics_impl.di

import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsEventsLogger
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsEventsStorage
import com.torleno.islearn.feature_analytics_impl.data.AnalyticsGateway
import com.torleno.islearn.feature_analytics_impl.domain.IAnalyticsGateway
import dagger.Binds
import dagger.Module

@Module
internal interface AnalyticsBinding {
    @Binds
    fun eventsStorage(storage: AnalyticsEventsStorage): IAnalyticsEventsStorage

    @Binds
    fun eventsLogger(logger: AnalyticsEventsLogger): IAnalyticsEventsLogger

    @Binds
    fun gateway(gateway: AnalyticsGateway): IAnalyticsGateway
}
