/*
 * Yields the events feature config from the account repository's current features on each call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_account_api.domain.features.EventsFeatureConfig

internal val eventsFeatureConfig: () -> EventsFeatureConfig = { ApplicationDICompanion.accountRepository.features.eventsCfg }
