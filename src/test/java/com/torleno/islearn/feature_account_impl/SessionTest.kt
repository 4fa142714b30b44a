/*
 * Runs a signed-in session through the app's test graph against the test portal and checks how the
 * session reacts. Each test signs in first. It then changes either the stored refresh times or the
 * portal's JSON data, triggers a profile request or a return to the foreground, and reads
 * repository.user and the portal's token lists. Token refresh, logout and the portal's account
 * flags are all observed through the same repository that the login component hands out.
 */
package com.torleno.islearn.feature_account_impl

import com.torleno.islearn.app.AppTest
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.domain.account.AccountInfoSettings
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.storage.AuthorizationPreferences
import com.torleno.islearn.feature_account_impl.storage.TokenAuthPreferences
import com.torleno.islearn.feature_account_impl.ui.urlInit.UrlInitFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A signed-in session: authenticated requests and token refresh, logout and its reasons, the user's data refresh. */
internal class SessionTest : AppTest() {
    /**
     * The tests reach the portal's data through portal.portal: its access and refresh token lists,
     * its users and its account features.
     */
    private val portal = graph.server
    private val component = ILoginComponent.get()
    /**
     * The repository's user holds the current authorization, which each test casts to the kind it
     * expects after signing in.
     */
    private val repository = component.userRepository
    /**
     * This is a second AuthorizationPreferences built over the same application context. The tests
     * only write its refresh times, and they expect the session to read those times from the same
     * stored preferences.
     */
    private val preferences = AuthorizationPreferences(graph.component.applicationContext, TokenAuthPreferences(graph.component.applicationContext))

    private fun signIn() = graph.signIn()

    /**
     * The token is read again on each access. The cast throws ClassCastException if the signed-in
     * user's authorization is not TokenAuth.
     */
    private val accessToken get() = (repository.user.authorization as LearnAccountAuthorization.TokenAuth).accessToken

    @Test
    fun tokenIsRefreshedAfterItsLifetime() {
        signIn()
        // The first authorization is kept so its access and refresh tokens can be compared with
        // the ones after the refresh.
        val first = repository.user.authorization as LearnAccountAuthorization.TokenAuth
        // A quarter of the access token's hour has passed.
        preferences.tokenAuth.lastRefreshTimeInSec -= 901
        // The refresh happens inside the profile request, and a null result is asserted as a
        // request that went through. Afterwards the access token must differ.
        assertNull(graph.run { repository.requestProfileInfo() })
        assertNotEquals(first.accessToken, accessToken)
        // The old refresh token must be gone from the portal's list, so it is replaced rather than
        // reused.
        assertFalse(first.refreshToken in portal.portal.refreshTokens)
    }

    @Test
    fun ssoTokenIsRefreshedAfterItsLifetime() {
        // The portal's SSO page, with the learner's credentials in its query, is read as text.
        // That text is passed to login as the SSO flow's result, and the resulting user is applied
        // through applyUserUseCase.
        val page = portal.page("sso/login?login=learner&password=learner-pass").toString()
        graph.run { graph.component.applyUserUseCase(repository.login(portal.domain, page)) }
        val first = (repository.user.authorization as LearnAccountAuthorization.SingleSignOn).accessToken
        // The single sign-on authorization has its own refresh time, so it is aged here instead of
        // tokenAuth's.
        preferences.ssoLastRefreshTimeInSec -= 901
        assertNull(graph.run { repository.requestProfileInfo() })
        assertNotEquals(first, (repository.user.authorization as LearnAccountAuthorization.SingleSignOn).accessToken)
    }

    @Test
    fun logoutClearsTheUserAndEndsTheSession() {
        signIn()
        val token = accessToken
        // After a logout ByUser, the repository reports no authenticated user and the old access
        // token is no longer among the portal's.
        graph.run { component.logoutUseCase(LogoutReason.ByUser) }
        assertFalse(repository.isAuthenticated())
        assertFalse(token in portal.portal.accessTokens)
    }

    @Test
    fun portalTurningOnTwoFactorSignsPasswordUserOut() {
        // Token authentication is turned off before launch, so sign-in yields a Classic (password)
        // authorization, as the next assertion checks.
        portal.portal.account.getAsJsonObject("features").addProperty("isAuthenticationByTokens", false)
        graph.launch()
        signIn()
        assertTrue(repository.user.authorization is LearnAccountAuthorization.Classic)
        // Two-factor is turned on only after sign-in, so the next profile request is what signs
        // the user out.
        portal.portal.users[0].addProperty("twoFactor", true)
        graph.run { repository.requestProfileInfo() }
        // The app's navigator sends the user back to the portal address screen, which tells why.
        val urlInit = graph.app.await<UrlInitFragment>()
        // The start error travels in the fragment's arguments as its ordinal, so values()[...]
        // maps it back to the enum.
        assertEquals(StartError.TWO_FACTOR_AUTH_REQUIRED, StartError.values()[urlInit.requireArguments().getInt("args:start_error")])
        assertFalse(repository.isAuthenticated())
    }

    @Test
    fun userDataAndFeatureFlagsRefreshFromThePortal() {
        graph.launch()
        signIn()
        portal.portal.users[0].getAsJsonObject("profile").addProperty("name", "Lena L.")
        portal.portal.account.getAsJsonObject("features").addProperty("isGamificationEnabled", false)
        // The app's AccountInfoUpdater reads the account again when the app comes back to the foreground, a minute
        // after the last read (here none).
        AccountInfoSettings::class.java.getDeclaredField("requestDelayTime").apply { isAccessible = true }.setLong(component.accountInfoSettings, 0)
        graph.app.backgroundAndBack()
        // The app is driven until both portal changes, the new name and gamification turned off,
        // have reached the app.
        graph.app.idleUntil { repository.user.name == "Lena L." && !component.gamificationSettings.gamificationIsEnabled }
    }
}
