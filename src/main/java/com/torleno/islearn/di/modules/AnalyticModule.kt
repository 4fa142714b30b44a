/*
 * Supplies the analytics loggers: a general logger that wraps a Firebase-backed logger in a debug
 * decorator, and a user analytics logger assembled from objects owned by other feature components.
 */
package com.torleno.islearn.di.modules

import android.content.Context

import com.torleno.islearn.corecontent.di.ICoreContentComponent
import com.torleno.islearn.domain.UserAnalyticsLogger
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_impl.domain.AnalyticsLoggerDebugDecorator
import com.torleno.islearn.feature_analytics_impl.domain.FirebaseAnalyticsLogger
import com.torleno.islearn.feature_push_notifications_impl.data.PushNotificationsAvailabilityProvider

import dagger.Module
import dagger.Provides

@Module
internal class AnalyticModule {

    /**
     * Unscoped, so each injection builds a new decorator around a new Firebase logger.
     */
    @Provides
    fun analyticsLogger(applicationContext: Context): IAnalyticsLogger {
        return AnalyticsLoggerDebugDecorator(
            FirebaseAnalyticsLogger(applicationContext)
        )
    }

    /**
     * The user repository and content settings are read from their components each time this is
     * injected.
     */
    @Provides
    fun userAnalyticsLogger(applicationContext: Context): UserAnalyticsLogger {
        return UserAnalyticsLogger(
            context = applicationContext,
            userProvider = ILoginComponent.get().userRepository,
            contentSettings = ICoreContentComponent.instance.contentSettings,
            pushAvailabilityProvider = PushNotificationsAvailabilityProvider(applicationContext),
        )
    }

}
