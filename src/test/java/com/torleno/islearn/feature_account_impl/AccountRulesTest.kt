package com.torleno.islearn.feature_account_impl

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.ErrorGroup
import com.torleno.islearn.coredomain.model.exceptions.DomainException
import com.torleno.islearn.coredomain.model.exceptions.LearnAuthException
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_impl.domain.login.LoginStatus
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordRepoResult
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitEvent
import com.torleno.islearn.feature_account_impl.presentation.initUrl.UrlInitViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the sign-in rests on: the portal decides the account's state and the app obeys it. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    private val portal = AccountPortal()
    private val component = portal.component
    private val repository = component.userRepository
    private val account get() = portal.server.portal.account

    @After
    fun stop() = portal.stop()

    private fun signIn() = runBlocking {
        val result = repository.login(PasswordLoginData(portal.server.domain, "learner", "learner-pass"), null)
        portal.dependencies.applyUserUseCase((result as LoginByPasswordRepoResult.Completed).user)
    }

    private fun refusal(block: suspend () -> Unit): DomainError = try {
        runBlocking { block() }
        fail("not refused")
        throw IllegalStateException()
    } catch (e: DomainException) {
        e.error
    } catch (e: LearnAuthException) {
        e.error
    }

    @Test
    fun loginStatusesMapToTheirErrors() {
        val expected = mapOf(
            0 to DomainError.ACCOUNT_WRONG_PASSWORD, -1 to DomainError.ACCOUNT_WRONG_PASSWORD,
            -2 to DomainError.LOGIN_ACCOUNT_EXPIRED, -3 to DomainError.LOGIN_ACCOUNT_NON_ACTIVE,
            -4 to DomainError.LOGIN_ACCOUNT_FORBIDDEN, -5 to DomainError.LOGIN_ACCOUNT_DELETED,
            -6 to DomainError.ACCOUNT_SUBSCRIPTION_RESTRICTED, -7 to DomainError.ACCOUNT_BLOCKED,
            -8 to DomainError.ACCOUNT_EXPIRED, -9 to DomainError.TWO_FACTOR_AUTH_REQUIRED,
            -12 to DomainError.ACCOUNT_EMAIL_INCORRECT, -13 to DomainError.ACCOUNT_EMAIL_INCORRECT, -99 to DomainError.CANT_LOGIN,
        )
        expected.forEach { (status, error) -> assertEquals("status $status", error, LoginStatus.asException(status).error) }
        assertTrue(1 in LoginStatus.SUCCESSFUL_LOGIN && 2 in LoginStatus.SUCCESSFUL_LOGIN)

        // An unknown login is told apart from a wrong password by the portal's status.
        val unknown = runBlocking { repository.login(PasswordLoginData(portal.server.domain, "nobody", "x"), null) }
        assertEquals(LoginByPasswordRepoResult.EmailNotFound, unknown)
    }

    @Test
    fun accountStateErrorsOfSignedInRequestsSignOut() {
        signIn()
        account.addProperty("expired", true)
        assertTrue(refusal { repository.requestProfileInfo()?.let { throw DomainException(it) } } in ErrorGroup.ACCOUNT_LOGOUT)
        account.addProperty("expired", false)
        portal.server.portal.users[0].addProperty("active", false)
        assertTrue(refusal { repository.requestProfileInfo()?.let { throw DomainException(it) } } in ErrorGroup.ACCOUNT_LOGOUT)
    }

    @Test
    fun apiVersionGateAgreesOnACommonVersionOrRefusesTheApp() {
        val initialize = component.multiViewModelFactory.create(UrlInitViewModel::class.java)
        val events = mutableListOf<UrlInitEvent>()
        initialize.event.observeForever { events += it }
        initialize.initArgs("", StartError.NO_ERROR)
        account.addProperty("apiVersions", "3.0,3.1")
        initialize.onInitializeUrl(portal.server.domain)
        portal.idleUntil { portal.called("openScreen").isNotEmpty() }
        val agreed = component.supportedVersionsStorage.supportedMobileApiVersions
        assertTrue(agreed, "3.1" in agreed && "3.9" !in agreed)

        account.addProperty("apiVersions", "9.0")
        initialize.onInitializeUrl(portal.server.domain)
        portal.idleUntil { UrlInitEvent.ShowUnsupportedApiVersionDialog in events }
        assertEquals(1, portal.called("openScreen").size)
    }

    @Test
    fun tokenRefreshWaitsForAQuarterOfItsLifetimeAndItsFailureSignsOut() = runBlocking {
        signIn()
        val auth = { repository.user.authorization as LearnAccountAuthorization.TokenAuth }
        val first = auth().accessToken
        portal.preferences.tokenAuth.lastRefreshTimeInSec -= 890
        repository.requestProfileInfo()
        assertEquals(first, auth().accessToken)

        // The portal no longer knows the refresh token: the request fails and the user is to sign in again.
        portal.preferences.tokenAuth.lastRefreshTimeInSec -= 20
        portal.server.portal.refreshTokens.clear()
        assertEquals(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN, repository.requestProfileInfo())
        assertTrue(DomainError.FAILED_TO_REFRESH_ACCESS_TOKEN in ErrorGroup.ACCOUNT_LOGOUT)

        // Past the refresh token's own lifetime nothing is asked of the portal.
        portal.preferences.tokenAuth.lastRefreshTimeInSec -= auth().refreshTokenExpiresIn
        assertEquals(DomainError.REFRESH_TOKEN_EXPIRED, repository.requestProfileInfo())
    }
}
