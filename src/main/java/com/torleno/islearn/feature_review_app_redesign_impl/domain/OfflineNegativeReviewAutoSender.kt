/*
 * Sends a saved negative-review draft once the device has a Wi-Fi or mobile-data connection.
 * tryStartObserving registers this object for network changes only while the stored status is
 * WAIT_SENDING, and it checks the current connection at once; later changes arrive through update.
 * Each send takes a mutex, checks the status again, posts the draft through the gateway, and after
 * success or any non-connection error clears the draft, records SENT or IS_NOT_SENT and
 * unregisters. A NoConnection error changes nothing, so the next connection event retries.
 */
package com.torleno.islearn.feature_review_app_redesign_impl.domain

import com.torleno.islearn.coreremote.consts.ConnectionType
import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.INegativeReviewPreferencesStore
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.NegativeReviewDraftPreferences
import com.torleno.islearn.feature_review_app_redesign_impl.domain.preferences.NegativeReviewSentStatus
import com.torleno.islearn.feature_review_app_redesign_impl.domain.result.ApiError
import com.torleno.islearn.feature_review_app_redesign_impl.domain.result.ApiResult

import java.util.Observable
import java.util.Observer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class OfflineNegativeReviewAutoSender(
    private val networkStateObservable: NetworkStateObservable,
    private val negativeReviewPreferencesStore: INegativeReviewPreferencesStore,
    private val reviewAppGateway: IReviewAppGateway,
    private val feedbackFactory: FeedbackFactory
) : Observer {

    /**
     * Lets only one launched send run at a time, so two quick connection events cannot both see
     * WAIT_SENDING and post the same draft twice.
     */
    private val sendMutex = Mutex()

    suspend fun tryStartObserving() {
        val negativeReviewStatus = negativeReviewPreferencesStore.getNegativeReviewStatus()
        if (negativeReviewStatus != NegativeReviewSentStatus.WAIT_SENDING) {
            // Any other status means nothing is pending, so an earlier registration is dropped
            // here.
            networkStateObservable.deleteObserver(this)
            return
        }

        // Calling this again while waiting does not register twice, because java.util.Observable
        // skips an observer that is already present.
        networkStateObservable.addObserver(this)
        handleConnectionType(networkStateObservable.connectionType)
    }

    /**
     * Notifications whose argument is not a ConnectionType are ignored.
     */
    override fun update(o: Observable?, arg: Any?) {
        (arg as? ConnectionType)?.let {
            handleConnectionType(it)
        }
    }

    private fun handleConnectionType(connectionType: ConnectionType) {
        when (connectionType) {
            ConnectionType.WIFI, ConnectionType.MOBILE_DATA -> sendOfflineNegativeReview()
            else -> Unit
        }.exhaustive
    }

    private fun sendOfflineNegativeReview() {
        // Each WIFI or MOBILE_DATA notification launches its own send, not tied to any caller's
        // lifecycle. Sends run one at a time and skip a draft that is no longer waiting.
        GlobalScope.launch {
            sendMutex.withLock {
                // This check runs inside the lock because a send queued earlier may already have
                // changed the status.
                if (negativeReviewPreferencesStore.getNegativeReviewStatus() != NegativeReviewSentStatus.WAIT_SENDING) {
                    return@withLock
                }

                val negativeReview = negativeReviewPreferencesStore.getDraft()

                val feedbackModel = feedbackFactory.create(negativeReview)

                when (val result = reviewAppGateway.sendReview(feedbackModel)) {
                    is ApiResult.Success -> {
                        // Marking the status SENT makes any send still queued stop at the status
                        // check above.
                        negativeReviewPreferencesStore.saveDraft(
                            NegativeReviewDraftPreferences("", 0),
                            NegativeReviewSentStatus.SENT
                        )
                        networkStateObservable.deleteObserver(this@OfflineNegativeReviewAutoSender)
                    }
                    is ApiResult.Error -> {
                        // Without a connection the draft is kept for the next attempt
                        if (result.type != ApiError.NoConnection) {
                            negativeReviewPreferencesStore.saveDraft(
                                NegativeReviewDraftPreferences("", 0),
                                NegativeReviewSentStatus.IS_NOT_SENT
                            )
                            networkStateObservable.deleteObserver(this@OfflineNegativeReviewAutoSender)
                        }
                    }
                }
            }
        }
    }
}
