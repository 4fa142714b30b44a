/*
 * Tests of how the sign-in code obeys the portal's answers: login status codes mapped to
 * DomainError values, account-state failures on signed-in requests falling in
 * ErrorGroup.ACCOUNT_LOGOUT, API version agreement during address entry, and the timing of
 * access-token refresh. Portal JSON is edited inside synchronized(portal.portal), the same lock
 * the PortalServer helpers take, before the next request reads it. refusal runs a suspending block
 * through the graph and turns a thrown DomainException or LearnAuthException into its error,
 * failing the test if nothing is thrown.
 */
package com.torleno.islearn.feature_account_impl

import com.torleno.islearn.app.AppTest
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.ErrorGroup
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.domain.login.LoginStatus
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitEvent
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.storage.TokenAuthPreferences
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/** The rules the sign-in rests on: the portal decides the account's state and the app obeys it, through the app's login component. */
internal class AccountRulesTest : AppTest() {
    private val portal = graph.server
    private val component = ILoginComponent.get()
    private val repository = component.userRepository
    /**
     * A getter, so each use reads the portal's current account object.
     */
    private val account get() = portal.portal.account
    /**
     * Holds the last refresh time, which the tests move backward to make time seem to pass.
     */
    private val tokenAuth = TokenAuthPreferences(graph.component.applicationContext)

    private fun signIn() = graph.signIn()

    /**
     * fail throws an AssertionError that neither catch block takes, so a block that returns ends
     * the test; the throw after it only gives the try branch a value of the right type.
     */
    private fun refusal(block: suspend () -> Unit): DomainError = try {
        graph.run { block() }
        fail("not refused")
        throw IllegalStateException()
    } catch (e: DomainException) {
        e.error
    } catch (e: LearnAuthException) {
        e.error
    }

    @Test
    fun loginStatusesMapToTheirErrors() {
        // Several statuses share one error: 0 and -1 both mean a wrong password, and -12 and -13
        // both an incorrect email.
        val expected = mapOf(
            0 to DomainError.ACCOUNT_WRONG_PASSWORD, -1 to DomainError.ACCOUNT_WRONG_PASSWORD,
            -2 to DomainError.LOGIN_ACCOUNT_EXPIRED, -3 to DomainError.LOGIN_ACCOUNT_NON_ACTIVE,
            -4 to DomainError.LOGIN_ACCOUNT_FORBIDDEN, -5 to DomainError.LOGIN_ACCOUNT_DELETED,
            -6 to DomainError.ACCOUNT_SUBSCRIPTION_RESTRICTED, -7 to DomainError.ACCOUNT_BLOCKED,
            -8 to DomainError.ACCOUNT_EXPIRED, -9 to DomainError.TWO_FACTOR_AUTH_REQUIRED,
            -12 to DomainError.ACCOUNT_EMAIL_INCORRECT, -13 to DomainError.ACCOUNT_EMAIL_INCORRECT, -99 to DomainError.CANT_LOGIN,
        )
        expected.forEach { (status, error) -> assertEquals("status $status", error, LoginStatus.asException(status).error) }
        // Both 1 and 2 count as successful logins.
        assertTrue(1 in LoginStatus.SUCCESSFUL_LOGIN && 2 in LoginStatus.SUCCESSFUL_LOGIN)

        // An unknown login is told apart from a wrong password by the portal's status.
        val unknown = graph.run { repository.login(PasswordLoginData(portal.domain, "nobody", "x"), null) }
        assertEquals(LoginByPasswordRepoResult.EmailNotFound, unknown)
    }

    @Test
    fun accountStateErrorsOfSignedInRequestsSignOut() {
        signIn()
        // requestProfileInfo returns the error instead of throwing it, so the block throws it for
        // refusal to catch.
        synchronized(portal.portal) { account.addProperty("expired", true) }
        assertTrue(refusal { repository.requestProfileInfo()?.let { throw DomainException(it) } } in ErrorGroup.ACCOUNT_LOGOUT)
        synchronized(portal.portal) {
            account.addProperty("expired", false)
            // Second cause: the account is valid again but its user is inactive.
            portal.portal.users[0].addProperty("active", false)
        }
        assertTrue(refusal { repository.requestProfileInfo()?.let { throw DomainException(it) } } in ErrorGroup.ACCOUNT_LOGOUT)
    }

    @Test
    fun apiVersionGateAgreesOnACommonVersionOrRefusesTheApp() {
        graph.launch()
        val initialize = component.multiViewModelFactory.create(UrlInitViewModel::class.java)
        val events = mutableListOf<UrlInitEvent>()
        initialize.event.observeForever { events += it }
        initialize.initArgs("", StartError.NO_ERROR)
        // The portal now offers only versions 3.0 and 3.1.
        synchronized(portal.portal) { account.addProperty("apiVersions", "3.0,3.1") }
        initialize.onInitializeUrl(portal.domain)
        val login = graph.app.await<LoginFragment>()
        val agreed = component.supportedVersionsStorage.supportedMobileApiVersions
        // supportedMobileApiVersions is text, so in is a substring check and the stored value
        // doubles as the failure message; 3.9 must be absent because the portal does not offer it.
        assertTrue(agreed, "3.1" in agreed && "3.9" !in agreed)

        synchronized(portal.portal) { account.addProperty("apiVersions", "9.0") }
        // With only 9.0 offered there is no common version, so the dialog event is sent and the
        // shown screen stays the same login fragment.
        initialize.onInitializeUrl(portal.domain)
        graph.app.idleUntil { UrlInitEvent.ShowUnsupportedApiVersionDialog in events }
        assertSame(login, graph.app.shown())
    }

    @Test
    fun tokenRefreshWaitsForAQuarterOfItsLifetimeAndItsFailureSignsOut() {
        signIn()
        // Read anew on every call, since a refresh replaces the user's authorization.
        val auth = { repository.user.authorization as LearnAccountAuthorization.TokenAuth }
        val first = auth().accessToken
        // Moving the last refresh back 890 s leaves the token unrefreshed, while the further 20 s
        // below (910 s in all) makes a refresh due, so the refresh point lies between those two
        // ages.
        tokenAuth.lastRefreshTimeInSec -= 890
        graph.run { repository.requestProfileInfo() }
        assertEquals(first, auth().accessToken)

        // The portal no longer knows the refresh token: the request fails and the user is to sign in again.
        tokenAuth.lastRefreshTimeInSec -= 20
        synchronized(portal.portal) { portal.portal.refreshTokens.clear() }
        // The refresh is attempted and rejected by the portal, and the error comes back as the
        // request's result.
        assertEquals(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN, graph.run { repository.requestProfileInfo() })
        assertTrue(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN in ErrorGroup.ACCOUNT_LOGOUT)

        // Past the refresh token's own lifetime nothing is asked of the portal.
        tokenAuth.lastRefreshTimeInSec -= auth().refreshTokenExpiresIn
        // Subtracting the refresh token's whole lifetime on top puts the elapsed time beyond it.
        assertEquals(DomainError.REFRESH_TOKEN_EXPIRED, graph.run { repository.requestProfileInfo() })
    }
}
