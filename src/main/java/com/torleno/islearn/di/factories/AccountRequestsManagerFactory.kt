/*
 * Maps a user's authorization kind to the request manager that performs that account's
 * authenticated requests, assembling each manager from AppComponent and ILoginComponent services.
 * getAccountRequestsManager is the only entry point; the token observer it passes along comes from
 * a private delegated property whose error path sends the user back to URL init.
 */
package com.torleno.islearn.di.factories

import com.torleno.islearn.coreremote.auth.IAccountRequestsManager
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.coreutils.time.SimpleCurrentDateProvider
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.feature_account_api.domain.account.LearnAccountAuthorization
import com.torleno.islearn.feature_account_api.domain.account.LearnUser
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.repository.AnonymousAccountRequestsManager
import com.torleno.islearn.feature_account_impl.repository.AuthorizationStorage
import com.torleno.islearn.feature_account_impl.repository.login.classic.ClassicAccountRequestManager
import com.torleno.islearn.feature_account_impl.repository.login.oidc.OidcAccountRequestManager
import com.torleno.islearn.feature_account_impl.repository.login.sso.SSOAccountRequestManager
import com.torleno.islearn.feature_account_impl.repository.login.sso.SSOApi
import com.torleno.islearn.feature_account_impl.repository.login.tokenAuth.TokenAuthGateway
import com.torleno.islearn.feature_account_impl.repository.login.tokenAuth.TokenAuthRequestManager
import com.torleno.islearn.feature_account_impl.storage.AuthorizationPreferences
import com.torleno.islearn.feature_account_impl.storage.TokenAuthPreferences

internal object AccountRequestsManagerFactory {
    /**
     * Builds a new manager on every call. As a return expression the when must be exhaustive, so a
     * new authorization kind needs its own branch here.
     */
    fun getAccountRequestsManager(user: LearnUser): IAccountRequestsManager {
        // Only the TokenAuth and SingleSignOn branches use these preferences; they wrap a
        // TokenAuthPreferences on the same application context.
        val preferences =
            AuthorizationPreferences(AppComponent.get().applicationContext, TokenAuthPreferences(AppComponent.get().applicationContext))

        return when (val authorization = user.authorization) {
            is LearnAccountAuthorization.Classic -> ClassicAccountRequestManager(
                accessTokenObserver,
                AppComponent.get().userRepository,
                ILoginComponent.get().logoutLogger
            )
            is LearnAccountAuthorization.TokenAuth -> TokenAuthRequestManager(
                preferences,
                accessTokenObserver,
                SimpleCurrentDateProvider(),
                TokenAuthGateway,
                ILoginComponent.get().userRepository,
                AppComponent.get().analyticsLogger,
                ILoginComponent.get().logoutLogger
            )
            // None is matched by value, not by type; anonymous users get a manager built with no
            // dependencies.
            LearnAccountAuthorization.None -> AnonymousAccountRequestsManager()
            is LearnAccountAuthorization.SingleSignOn -> SSOAccountRequestManager(
                preferences,
                accessTokenObserver,
                SimpleCurrentDateProvider(),
                SSOApi,
                AppComponent.get().analyticsLogger,
                ILoginComponent.get().userRepository,
                ILoginComponent.get().logoutLogger
            )
            is LearnAccountAuthorization.OpenIdConnect -> OidcAccountRequestManager(
                accessTokenObserver,
                AppComponent.get().analyticsLogger,
                AppComponent.get().userRepository,
                ILoginComponent.get().logoutLogger
            )
        }
    }

    /**
     * Passed to every branch except None. Its error callback opens URL init with an empty URL and
     * the error it receives, and it reads users from the login component's repository.
     */
    private val accessTokenObserver by uiLazy {
        AuthorizationStorage(
            ILoginComponent.get().userRepository,
            { error -> AppComponent.get().navigator.openUrlInit("", error) },
            CoroutineContextProvider.default()
        )
    }
}
