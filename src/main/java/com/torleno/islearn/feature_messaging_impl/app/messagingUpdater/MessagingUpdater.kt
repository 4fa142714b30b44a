/*
 * Picks which source delivers conversation updates, the real time service connection or the
 * refresh producer, based on account and foreground state. onCreated must be called first: it
 * registers the failure listener and subscribes to the state stream, which stores each state and
 * dispatches it on the main thread. A failure of the real time connection moves handling to the
 * refresh producer and replays the last state. After a fixed wait it switches back and replays
 * again.
 */
package com.torleno.islearn.feature_messaging_impl.app.messagingUpdater

import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountData
import com.torleno.islearn.feature_messaging_impl.app.CloseMessagingUseCase
import com.torleno.islearn.feature_messaging_impl.app.conversation.IConversationUpdater
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

// Messaging updates come from the real time service; while it fails, the refresh producer is used instead
class MessagingUpdater(
    private val accountObservable: Observable<LearnAccountData>,
    private val foregroundObservable: Observable<Boolean>,
    private val refreshProducer: MessagingRefreshProducer,
    private val realTimeServiceConnection: MessagingRealTimeServiceConnection,
    private val closeMessagingUseCase: CloseMessagingUseCase,
    private val mainThreadScope: CoroutineScope,
) : IConversationUpdater {

    private var mMessagingEnableDisposable: Disposable? = null
    private var mReconnectJob: Job? = null
    private var mIsRealTimeServiceConnection = true // start connection from here
    /**
     * Cached so that a switch between sources can replay the current state at once instead of
     * waiting for a new emission.
     */
    private var mLastState: MessagingState = MessagingState.Disabled

    /**
     * The same callback goes to both sources, so the conversation is refreshed by whichever one is
     * active.
     */
    override fun addConversationUpdateListener(conversationId: Long, onUpdateConversation: () -> Unit) {
        refreshProducer.addConversationUpdateListener(conversationId, onUpdateConversation)
        realTimeServiceConnection.addConversationUpdateListener(conversationId, onUpdateConversation)
    }

    override fun removeConversationUpdateListener() {
        refreshProducer.removeConversationUpdateListener()
        realTimeServiceConnection.removeConversationUpdateListener()
    }

    fun onCreated() {
        addRealTimeServiceFailedConnectionListener()
        mMessagingEnableDisposable = createStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                mLastState = state
                handleMessagingState(state)
            }
    }

    private fun addRealTimeServiceFailedConnectionListener() {
        realTimeServiceConnection.addFailedConnectionListener {
            // Failures reported while already on the refresh producer are ignored, so a running
            // wait is not restarted.
            if (!mIsRealTimeServiceConnection) return@addFailedConnectionListener
            // Only one switch cycle is kept alive at a time.
            mReconnectJob?.cancel()
            mReconnectJob = mainThreadScope.launch {
                // Checked again because the launched coroutine may start after cancelReconnection
                // has already reset the flag.
                if (mIsRealTimeServiceConnection) {
                    Timber.d("Connect to refresh producer")
                    mIsRealTimeServiceConnection = false
                    handleMessagingState(mLastState)
                    Timber.d("Wait $REPEAT_REAL_TIME_SERVICE_CONNECTION_DELAY_MINUTES minutes for next attempt")
                    val delayMillis = TimeUnit.MINUTES.toMillis(REPEAT_REAL_TIME_SERVICE_CONNECTION_DELAY_MINUTES)
                    delay(delayMillis)
                    Timber.d("Reconnect to real time service")
                    mIsRealTimeServiceConnection = true
                    // The producer is stopped before the real time service takes over again, so
                    // both sources never poll together.
                    refreshProducer.onStop()
                    handleMessagingState(mLastState)
                }
            }
        }
    }

    private fun handleMessagingState(state: MessagingState) {
        if (mIsRealTimeServiceConnection) {
            when (state) {
                MessagingState.Connected -> {
                    realTimeServiceConnection.onConnect()
                }
                MessagingState.Disconnected -> {
                    realTimeServiceConnection.onDisconnect()
                }
                MessagingState.Disabled -> {
                    realTimeServiceConnection.onDisabled()
                    closeMessaging()
                }
            }
        } else if (!mIsRealTimeServiceConnection) {
            when (state) {
                MessagingState.Connected -> {
                    refreshProducer.onStart()
                }
                MessagingState.Disconnected -> {
                    // Resets the flag to the real time service and drops the pending wait, so the
                    // next Connected state tries the real time service first.
                    cancelReconnection()
                    refreshProducer.onStop()
                }
                MessagingState.Disabled -> {
                    cancelReconnection()
                    refreshProducer.onStop()
                    closeMessaging()
                }
            }
        }
    }


    private fun cancelReconnection() {
        mIsRealTimeServiceConnection = true // next connection starts from the real time service again
        mReconnectJob?.cancel()
    }

    private fun closeMessaging() {
        // Runs in GlobalScope rather than mainThreadScope, so closing does not depend on that
        // scope staying active.
        GlobalScope.launch {
            closeMessagingUseCase.invoke()
        }
    }

    private fun createStateObservable(): Observable<MessagingState> {
        // combineLatest emits only after both sources have emitted once, and distinctUntilChanged
        // drops repeats, so an account update that keeps the same state triggers nothing.
        return Observable.combineLatest(
            accountObservable,
            foregroundObservable,
            BiFunction { account, isForeground ->
                val state = when (account.isMessagingEnabled && account.authorization != LearnAccountAuthorization.None) {
                    // For example, an enabled and authorized account in the background gives
                    // Disconnected. A disabled or unauthorized account gives Disabled whatever the
                    // foreground value.
                    true -> if (isForeground) MessagingState.Connected else MessagingState.Disconnected
                    false -> MessagingState.Disabled
                }
                state
            }
        )
            .distinctUntilChanged()
    }

    companion object {
        /**
         * Length of the refresh producer period before the real time service is tried again.
         */
        private const val REPEAT_REAL_TIME_SERVICE_CONNECTION_DELAY_MINUTES = 5L
    }
}
