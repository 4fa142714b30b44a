/*
 * Sends a saved negative review draft in the background when execute is called, and only while the
 * stored status is WAIT_SENDING. It is handed the network state observable through its base class.
 * canStartObserving reads that status, and execute reads the draft, turns it into feedback and
 * passes it to the gateway. On success the draft is cleared, marked SENT and this sender
 * unregisters from the observable. A no-connection error leaves everything as it was for a later
 * try. Any other error clears the draft, marks it IS_NOT_SENT and also unregisters.
 */
package com.torleno.islearn.feature_review_app_impl.domain

import com.torleno.islearn.coreremote.networkState.NetworkStateObservable
import com.torleno.islearn.coreremote.networkState.OfflineAutoSender
import com.torleno.islearn.feature_review_app_impl.domain.feedback.FeedbackFactory
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.INegativeReviewPreferencesStore
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.NegativeReviewDraftPreferences
import com.torleno.islearn.feature_review_app_impl.domain.negativeReview.NegativeReviewSentStatus
import com.torleno.islearn.feature_review_app_impl.domain.result.ApiError
import com.torleno.islearn.feature_review_app_impl.domain.result.ApiResult
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@FeatureScope
class OfflineNegativeReviewAutoSender @Inject constructor(
    private val networkStateObservable: NetworkStateObservable,
    private val negativeReviewPreferencesStore: INegativeReviewPreferencesStore,
    private val reviewAppGateway: IReviewAppGateway,
    private val feedbackFactory: FeedbackFactory,
    private val coroutineScope: CoroutineScope
) : OfflineAutoSender(networkStateObservable) {

    /**
     * Makes overlapping execute calls wait, so two launches cannot both see WAIT_SENDING and send
     * the same draft twice.
     */
    private val mMutex = Mutex()

    /**
     * True only for WAIT_SENDING, so once the status becomes SENT or IS_NOT_SENT no further send
     * starts.
     */
    override suspend fun canStartObserving(): Boolean {
        return negativeReviewPreferencesStore.getNegativeReviewStatus() == NegativeReviewSentStatus.WAIT_SENDING
    }

    override fun execute() {
        // Runs in the injected scope, so execute returns before the send finishes. Sends run one at
        // a time, and only while the draft still waits.
        coroutineScope.launch {
            mMutex.withLock {
                // Checked again under the lock, because a send that finished earlier may already
                // have changed the status.
                if (!canStartObserving()) return@withLock
                val preferences = negativeReviewPreferencesStore.getDraft()
                val feedback = feedbackFactory.create(preferences)

                when (val result = reviewAppGateway.sendReview(feedback)) {
                    is ApiResult.Success -> {
                        with(negativeReviewPreferencesStore) {
                            // One save both empties the draft and sets SENT, which makes
                            // canStartObserving false from then on.
                            saveDraft(NegativeReviewDraftPreferences.empty(), NegativeReviewSentStatus.SENT)

                            // Qualified this is needed because inside with, a plain this would be
                            // the preferences store.
                            networkStateObservable.deleteObserver(observer = this@OfflineNegativeReviewAutoSender)
                        }
                    }
                    is ApiResult.Error -> when (result.type) {
                        // Keep the draft and keep observing until the connection is back
                        ApiError.NoConnection -> Unit
                        else -> {
                            with(negativeReviewPreferencesStore) {
                                // Errors other than no connection discard the draft instead of
                                // retrying it.
                                saveDraft(NegativeReviewDraftPreferences.empty(), NegativeReviewSentStatus.IS_NOT_SENT)

                                networkStateObservable.deleteObserver(this@OfflineNegativeReviewAutoSender)
                            }
                        }
                    }
                }
            }
        }
    }
}
