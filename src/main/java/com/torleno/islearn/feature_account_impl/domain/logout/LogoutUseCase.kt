package com.torleno.islearn.feature_account_impl.domain.logout

import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.IStopAudioUseCase
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_impl.analytics.LogoutAnalyticsLogger
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.eventLogger.ISendAnalyticsUseCase
import kotlinx.coroutines.withContext

/**
 * Signs the user out for [LogoutReason]: stops the audio, sends the analytics gathered so far,
 * tells the portal and forgets the user. The caller then opens the portal address screen.
 */
class LogoutUseCase(
    private val userRepository: UserRepository,
    private val analyticsLogger: IAnalyticsLogger,
    private val logoutLogger: LogoutAnalyticsLogger,
    private val sendAnalytics: ISendAnalyticsUseCase,
    private val stopAudio: IStopAudioUseCase,
    private val coroutineContextProvider: CoroutineContextProvider
) : ILogoutUseCase {

    override suspend fun invoke(reason: LogoutReason) {
        logoutLogger.log(reason)
        withContext(coroutineContextProvider.main) { stopAudio() }
        runCatching { sendAnalytics() }.onFailure(analyticsLogger::log)
        userRepository.logout()
    }
}
