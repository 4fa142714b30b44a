/*
 * Signs in with the SSO result string by passing it and the portal address to
 * UserRepository.login, then finishes the login and opens the main menu. Failures come back as
 * LoginBySSOResult.Error rather than as exceptions.
 */
package com.torleno.islearn.feature_account_impl.domain.login.sso

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_impl.domain.login.asLoginError
import com.torleno.islearn.feature_account_impl.domain.login.completeLogin
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.repository.UserRepository
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase
import javax.inject.Inject

/**
 * Signs in with what the portal's SSO page handed over ([result], JSON), then opens the main menu.
 */
class LoginBySSOUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val applyUser: IApplyUserUseCase,
    private val navigator: IAccountNavigator,
    private val analyticsLogger: IAnalyticsLogger,
    private val acceptTermsOfUse: IAcceptTermsOfUseUseCase
) {
    suspend operator fun invoke(result: String?, accountUrl: String): LoginBySSOResult {
        // Null, empty or whitespace-only input, such as "  ", returns CANT_LOGIN without reaching
        // the repository.
        if (result.isNullOrBlank()) return LoginBySSOResult.Error(DomainError.CANT_LOGIN)
        return try {
            val user = userRepository.login(accountUrl, result)
            // Unlike the phone and 2FA flows, this passes completeLogin a block that calls the
            // terms-of-use acceptance use case.
            completeLogin(user, applyUser, analyticsLogger) { acceptTermsOfUse() }
            // Uses the address on the returned user, not the accountUrl argument.
            navigator.openMainMenu(user.accountUrl)
            LoginBySSOResult.Completed
        } catch (e: Exception) {
            LoginBySSOResult.Error(e.asLoginError(analyticsLogger))
        }
    }
}
