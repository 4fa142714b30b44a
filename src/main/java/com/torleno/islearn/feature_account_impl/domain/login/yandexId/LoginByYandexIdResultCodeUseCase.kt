/*
 * Passes the Yandex ID data to UserRepository.login, runs completeLogin on the returned user and
 * reports Completed. It does not navigate; the caller does that. asLoginError turns any exception
 * from login or completeLogin into an Error result.
 */
package com.torleno.islearn.feature_account_impl.domain.login.yandexId

import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import javax.inject.Inject

/**
 * Has the portal sign the user in with the code that Yandex ID's page redirected back with.
 */
class LoginByYandexIdResultCodeUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val applyUser: IApplyUserUseCase,
    private val analyticsLogger: IAnalyticsLogger
) {
    suspend operator fun invoke(data: LoginByYandexIdData): LoginByYandexIdResult = try {
        // completeLogin runs only if login returns a user.
        completeLogin(userRepository.login(data), applyUser, analyticsLogger)
        LoginByYandexIdResult.Completed
    } catch (e: Exception) {
        LoginByYandexIdResult.Error(e.asLoginError(analyticsLogger))
    }
}
