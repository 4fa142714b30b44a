/*
 * Drives a periodic conversation-list refresh while started: onStart subscribes an Rx loop that
 * ticks on the main thread, runs the single registered update callback, then launches the refresh
 * use case in a coroutine. A tick is skipped while the previous refresh job is still active, so
 * refreshes never overlap. onStop disposes the loop and cancels any running job, and the listener
 * methods swap the callback independently of the loop.
 */
package com.torleno.islearn.feature_messaging_impl.app.messagingUpdater

import com.torleno.islearn.feature_messaging_impl.app.conversationList.IRefreshConversationListUseCase
import com.torleno.islearn.feature_messaging_impl.domain.ConversationId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class MessagingRefreshProducer(
    private val refreshConversationListUseCase: IRefreshConversationListUseCase
) {
    private var mOnUpdateConversation: () -> Unit = {}
    private var mCurrentConversationId: ConversationId? = null
    private var mForegroundDisposable: Disposable? = null
    private var mRefreshProducerDisposable: Disposable? = null
    private var mRefreshJob: Job? = null

    fun onStart() {
        Timber.d("onStart()")
        // The first tick fires on subscribe, and repeatWhen then resubscribes 10 seconds after
        // each completion.
        mRefreshProducerDisposable = Single.just(Unit)
            .repeatWhen { handler -> handler.delay(REPEAT_REFRESH_DELAY_SECONDS, TimeUnit.SECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Timber.d("Refresh conversation list every 10 seconds")
                // Skip this tick while the previous refresh is still running
                if (mRefreshJob?.isActive == true) {
                    return@subscribe
                }
                // This runs on the main thread before the refresh launches.
                mOnUpdateConversation()
                mRefreshJob = GlobalScope.launch {
                    refreshConversationListUseCase.invoke()
                }
            }
    }

    fun onStop() {
        Timber.d("onStop()")
        cancelBackgroundJob()
    }

    fun addConversationUpdateListener(conversationId: ConversationId, onUpdateConversation: () -> Unit) {
        // Only one callback is kept, and a later call replaces the earlier one.
        mOnUpdateConversation = onUpdateConversation
        mCurrentConversationId = conversationId
    }

    fun removeConversationUpdateListener() {
        mOnUpdateConversation = {}
        mCurrentConversationId = null
    }

    private fun cancelBackgroundJob() {
        mForegroundDisposable?.dispose()
        mRefreshProducerDisposable?.dispose()
        mRefreshJob?.cancel()
    }

    companion object {
        private const val REPEAT_REFRESH_DELAY_SECONDS = 10L
    }
}
