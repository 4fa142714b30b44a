/*
 * Filters events by the current user's authorization and passes accepted ones to storage on an
 * injected coroutine scope.
 */
package com.torleno.islearn.feature_analytics_impl.data

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_analytics_api.eventLogger.Event
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.IAnalyticsEventsStorage
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps the events of a signed-in user until AnalyticsPublisher sends them.
 */
@FeatureScope
class AnalyticsEventsLogger @Inject constructor(
    private val storage: IAnalyticsEventsStorage,
    private val coroutineScope: CoroutineScope,
    private val userProvider: IUserProvider,
) : IAnalyticsEventsLogger {
    override fun event(event: Event) {
        // The check runs at call time: an event logged while authorization is None is dropped, not
        // queued for later.
        if (userProvider.user.authorization == LearnAccountAuthorization.None) return
        // event() returns before the save finishes, and a failure inside save surfaces in the
        // scope, not to the caller.
        coroutineScope.launch { storage.save(event) }
    }
}
