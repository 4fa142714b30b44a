/*
 * Routes an incoming password reset link and token to a screen and reports the outcome through one
 * replayed event flow. A signed-in user goes to the main menu, and the token is checked only when
 * the link host matches the account host. Offline devices and domains with the toggle off open the
 * URL init screen with an error or a browser event. Otherwise the token is checked and the reset
 * screen opens.
 */
package com.torleno.islearn.feature_password_reset_impl.domain

import com.torleno.islearn.coreremote.networkState.INetworkStateProvider
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable
import com.torleno.islearn.feature_password_reset_api.IResetPasswordFeatureToggle
import com.torleno.islearn.feature_password_reset_api.IResetPasswordLinkHandler
import com.torleno.islearn.feature_password_reset_api.ResetPasswordData
import com.torleno.islearn.feature_password_reset_api.ResetPasswordLinkEvent
import com.torleno.islearn.feature_password_reset_impl.domain.usecase.CheckResetPasswordTokenUseCase
import com.torleno.islearn.feature_password_reset_impl.navigation.IResetPasswordNavigator

import ispring.islearn.core_dagger2.FeatureScope

import java.net.URL

import javax.inject.Inject

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull

@FeatureScope
internal class ResetPasswordLinkHandler @Inject constructor(
    private val userProvider: IUserProvider,
    private val navigator: IResetPasswordNavigator,
    private val checkResetPasswordToken: CheckResetPasswordTokenUseCase,
    private val networkStateProvider: INetworkStateProvider,
    private val resetPasswordFeatureToggle: IResetPasswordFeatureToggle,
) : IResetPasswordLinkHandler,
    IPasswordResetLinkErrorObservable {

    /**
     * Replay of 1 keeps the latest event for collectors that subscribe after navigation. With
     * DROP_OLDEST, emit never suspends and tryEmit always succeeds, because each new value
     * replaces the old one.
     */
    private val mEvent = MutableSharedFlow<ResetPasswordLinkEvent?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Nulls are filtered out, so after the cache is cleared new collectors receive nothing.
     */
    override val linkError: Flow<ResetPasswordLinkEvent>
        get() = mEvent
            .asSharedFlow()
            .filterNotNull()

    override suspend fun handle(
        link: String,
        token: String,
    ): Boolean {
        // Any parse failure gives a null URL instead of an exception, so the domain becomes an
        // empty string.
        val url = try {
            URL(link)
        } catch (_: Throwable) {
            null
        }
        val domain = url?.authority.orEmpty()
        // Signed-in users never reach the URL init screen. This branch is the only way handle
        // returns false.
        if (userProvider.isAuthenticated) {
            navigator.openMainMenu()
            return checkLinkToken(domain, token)
        }
        if (networkStateProvider.isOffline) {
            navigator.openUrlInit(domain)
            mEvent.emit(ResetPasswordLinkEvent.ShowError.NoInternet)
            return true
        }
        val domainToggle = resetPasswordFeatureToggle.isEnabled(domain)
        return if (domainToggle) {
            handleImpl(domain, token)
        } else {
            navigator.openUrlInit(domain)
            mEvent.emit(ResetPasswordLinkEvent.OpenInBrowser(link))
            true
        }
    }

    // Emitting null clears the replayed event.
    override fun resetEventCache() {
        mEvent.tryEmit(null)
    }

    private suspend fun checkLinkToken(
        domain: String,
        token: String,
    ): Boolean {
        val currentDomain = userProvider
            .user
            .accountUrl
            .substringAfter(delimiter = "//")
        // A link for a different host is ignored: there is no token check, no event, and the
        // method returns false.
        if (domain != currentDomain) {
            return currentDomain == domain
        }

        val result = checkResetPasswordToken(token, domain)
        if (result is CheckTokenResult.Error.TokenExpired) {
            mEvent.emit(ResetPasswordLinkEvent.ShowError.TokenExpired)
        } else {
            // Every other result, including errors other than expiry, clears the replayed event.
            mEvent.emit(null)
        }
        return currentDomain == domain
    }

    private suspend fun handleImpl(
        domain: String,
        token: String,
    ): Boolean {
        // The token is checked before any navigation. openUrlInit runs on both outcomes, before
        // the reset screen is opened.
        val result = checkResetPasswordToken(token, domain)
        navigator.openUrlInit(domain)
        when (result) {
            is CheckTokenResult.Error -> mEvent.emit(
                when (result) {
                    CheckTokenResult.Error.TokenExpired -> ResetPasswordLinkEvent.ShowError.TokenExpired
                    CheckTokenResult.Error.NoInternet -> ResetPasswordLinkEvent.ShowError.NoInternet
                    CheckTokenResult.Error.UserDeleted -> ResetPasswordLinkEvent.ShowError.UserDeleted

                    CheckTokenResult.Error.Unknown -> ResetPasswordLinkEvent.ShowError.Unknown
                }
            )

            is CheckTokenResult.Success -> {
                // The login from the token check is passed as the email, and the link domain as
                // the base URL. The cache is then cleared so no stale error is replayed.
                navigator.openPasswordReset(
                    ResetPasswordData(
                        token = token,
                        email = result.login,
                        baseUrl = domain,
                    )
                )
                mEvent.emit(null)
            }
        }
        return true
    }
}
