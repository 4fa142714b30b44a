/*
 * Returns a factory that builds a new events navigator on each call. It wires in the captured
 * application, the shared navigator, the shared main menu navigator and a new analytics logger.
 */
package com.torleno.islearn.di

import android.app.Application

import com.torleno.islearn.core_analytics.FirebaseAnalyticsLogger
import com.torleno.islearn.feature_events_impl.domain.navigation.IEventsNavigator
import com.torleno.islearn.navigation.EventsNavigator

internal fun eventsNavigator(applicationContext: Application): () -> IEventsNavigator = { EventsNavigator(applicationContext, ApplicationDICompanion.navigator, FirebaseAnalyticsLogger(applicationContext), ApplicationDICompanion.mainMenuNavigator) }
