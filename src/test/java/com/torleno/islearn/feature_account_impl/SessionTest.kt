package com.torleno.islearn.feature_account_impl

import android.os.Looper
import com.torleno.islearn.coreremote.networkState.NetworkStateFlow
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoUpdater
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A signed-in session: authenticated requests and token refresh, logout and its reasons, the user's data refresh. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {
    private val portal = AccountPortal()
    private val component = portal.component
    private val repository = component.userRepository

    @After
    fun stop() = portal.stop()

    private fun signIn(login: String = "learner", password: String = "learner-pass") = portal.signIn(login, password)

    private val accessToken get() = (repository.user.authorization as LearnAccountAuthorization.TokenAuth).accessToken

    @Test
    fun tokenIsRefreshedAfterItsLifetime() = runBlocking {
        signIn()
        val first = repository.user.authorization as LearnAccountAuthorization.TokenAuth
        // A quarter of the access token's hour has passed.
        portal.preferences.tokenAuth.lastRefreshTimeInSec -= 901
        assertNull(repository.requestProfileInfo())
        assertNotEquals(first.accessToken, accessToken)
        assertFalse(first.refreshToken in portal.server.portal.refreshTokens)
    }

    @Test
    fun ssoTokenIsRefreshedAfterItsLifetime() = runBlocking {
        val page = portal.get("sso/login?login=learner&password=learner-pass").toString()
        portal.dependencies.applyUserUseCase(repository.login(portal.server.domain, page))
        val first = (repository.user.authorization as LearnAccountAuthorization.SingleSignOn).accessToken
        portal.preferences.ssoLastRefreshTimeInSec -= 901
        assertNull(repository.requestProfileInfo())
        assertNotEquals(first, (repository.user.authorization as LearnAccountAuthorization.SingleSignOn).accessToken)
    }

    @Test
    fun logoutClearsTheUserAndEndsTheSession() = runBlocking {
        signIn()
        val token = accessToken
        component.logoutUseCase(LogoutReason.ByUser)
        assertFalse(repository.isAuthenticated())
        assertFalse(token in portal.server.portal.accessTokens)
    }

    @Test
    fun portalTurningOnTwoFactorSignsPasswordUserOut() = runBlocking {
        portal.server.portal.account.getAsJsonObject("features").addProperty("isAuthenticationByTokens", false)
        signIn()
        assertTrue(repository.user.authorization is LearnAccountAuthorization.Classic)
        portal.server.portal.users[0].addProperty("twoFactor", true)
        repository.requestProfileInfo()
        portal.idleUntil { portal.startErrors.isNotEmpty() }
        assertEquals(StartError.TWO_FACTOR_AUTH_REQUIRED, portal.startErrors.single())
        assertFalse(repository.isAuthenticated())
    }

    @Test
    fun userDataAndFeatureFlagsRefreshFromThePortal() {
        signIn()
        portal.server.portal.users[0].getAsJsonObject("profile").addProperty("name", "Lena L.")
        portal.server.portal.account.getAsJsonObject("features").addProperty("isGamificationEnabled", false)
        val scope = CoroutineScope(Dispatchers.Main)
        AccountInfoUpdater(scope, repository, MutableStateFlow(true), NetworkStateFlow { false }, component.accountInfoSettings).init()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        portal.idleUntil { repository.user.name == "Lena L." }
        assertFalse(component.gamificationSettings.gamificationIsEnabled)
        scope.cancel()
    }
}
