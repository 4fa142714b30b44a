/*
 * Watches foreground and connectivity together, waits, then runs the three repository refreshes in
 * order, skipping when signed out or throttled. Nothing happens until init launches the collector
 * in the supplied scope; lastRequestTimeMs is the only state, updated from that collector.
 */
package com.torleno.islearn.feature_account_impl.domain.account

import com.torleno.islearn.coreremote.networkState.NetworkStateFlow
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Refreshes the signed-in user's profile, feature flags and account info whenever the app comes
 * to the foreground online: [AccountInfoSettings.requestDelayTime] after that, and at most once in
 * [AccountInfoSettings.requestThrottlingTime].
 */
class AccountInfoUpdater(
    private val coroutineScope: CoroutineScope,
    private val userRepository: UserRepository,
    private val appForegroundFlow: Flow<Boolean>,
    private val networkStateFlow: NetworkStateFlow,
    private val settings: AccountInfoSettings,
    private val currentTimeMs: () -> Long = System::currentTimeMillis
) {
    /**
     * Null until the first request, so the first eligible update is never throttled; set before
     * the requests run, so a failing request still counts.
     */
    private var lastRequestTimeMs: Long? = null

    fun init() {
        coroutineScope.launch {
            // True only while both foreground and online; distinctUntilChanged drops repeats, so a
            // steady true does not restart the wait.
            combine(appForegroundFlow, networkStateFlow.isOnline) { foreground, online -> foreground && online }
                .distinctUntilChanged()
                .collectLatest { canRequest ->
                    if (canRequest) {
                        // collectLatest cancels this wait when the state changes: with a 5000 ms
                        // delay, going to the background after 2000 ms means no update runs.
                        delay(settings.requestDelayTime)
                        update()
                    }
                }
        }
    }

    private suspend fun update() {
        if (!userRepository.isAuthenticated()) return
        val last = lastRequestTimeMs
        // Example: throttling of 60000 ms, last request at 1000, now 30000: 29000 is below 60000,
        // so it returns; at 61000 it proceeds.
        if (last != null && currentTimeMs() - last < settings.requestThrottlingTime) return
        lastRequestTimeMs = currentTimeMs()
        // The DomainError results are discarded; the three calls run one after another.
        userRepository.requestProfileInfo()
        userRepository.requestFeatures()
        userRepository.requestAccountInfo()
    }
}
