/*
 * Turns the user's flags and the app's foreground state into the badge count. Nothing is emitted
 * until both flows have given a value. After that, each change of either one may start a request
 * on SessionCountProducer or reset it, and then the output switches to that producer's count or to
 * a constant 0.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.domain.sessionCount

import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Counts again each time the app comes to the foreground for a user with on-the-job training;
 * any other user has no sessions to count.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@FeatureScope
internal class SessionCountProvider @Inject constructor(
    private val producer: SessionCountProducer,
    private val userProvider: IUserProvider,
    private val foregroundFlow: Flow<Boolean>,
) : ISessionCountProvider {

    /**
     * Example: an enabled user brings the app back to the foreground, giving (true, true), which
     * starts a request while the badge follows producer.count. Going to the background gives
     * (true, false) and starts nothing. Losing the feature gives (false, _), which resets the
     * producer and emits 0.
     */
    override val sessionCount: Flow<Int> = combine(
        userProvider.userFlow.map { it.features.isOnTheJobTrainingEnabled && it.isJobTrainingObserver }.distinctUntilChanged(),
        foregroundFlow.distinctUntilChanged(),
    ) { enabled, isForeground -> enabled to isForeground }
        .onEach { (enabled, isForeground) -> if (enabled && isForeground) producer.checkSessionCount() else if (!enabled) producer.reset() }
        .flatMapLatest { (enabled, _) -> if (enabled) producer.count else flowOf(0) }
        .distinctUntilChanged()
}
