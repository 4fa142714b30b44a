/*
 * Navigation destination for the login step. It picks the login fragment from the build's AuthFlow
 * value and the given LoginSettings. Opening it clears the container and sets the standard
 * fragment-open transition. Each time the factory runs, it also logs an A/B-testing login-open
 * event with the settings' account URL.
 */
package com.torleno.islearn.feature_account_impl.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.core_navigation.TransactionConfiguration
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_account_impl.BuildConfig
import com.torleno.islearn.feature_account_impl.di.ILoginComponent
import com.torleno.islearn.feature_account_impl.domain.login.AuthFlow
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginBySSOInSSOAuthFlowFragment
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginFragment
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent

internal data class LoginScreen(
    val settings: LoginSettings
) : IAppFragmentScreen {

    override val clearContainer = true

    /**
     * The Context argument is ignored; the custom configuration only sets TRANSIT_FRAGMENT_OPEN on
     * the transaction.
     */
    override val transactionConfiguration: (Context) -> TransactionConfiguration = {
        TransactionConfiguration.Custom { transaction -> transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN) }
    }

    /**
     * The fragment is built first, then the event is logged, so every factory call logs once.
     */
    override val fragmentFactory: () -> Fragment = {
        val fragment: BaseFragment = when (BuildConfig.AUTH_FLOW) {
            AuthFlow.CLASSIC,
            AuthFlow.CLASSIC_WITH_PREDEFINED_URL -> {
                // Classic flows switch to the SSO fragment only when settings request a redirect.
                // A null ssoUrl is passed as an empty string, with true as the second argument.
                if (settings.needRedirectToSSO) LoginBySSOInSSOAuthFlowFragment.newInstance(settings.ssoUrl ?: "", true)
                else LoginFragment.newInstance(settings)
            }
            AuthFlow.SSO_WITH_PREDEFINED_URL -> {
                // SSO-only builds always open the SSO fragment, passing false where the classic
                // redirect passes true.
                LoginBySSOInSSOAuthFlowFragment.newInstance(settings.ssoUrl ?: "", false)
            }
        }

        ILoginComponent
            .get()
            .aBTestingEventLogger
            .log(ABTestingEvent.Auth.LoginOpen(settings.accountUrl))
        fragment
    }
}
