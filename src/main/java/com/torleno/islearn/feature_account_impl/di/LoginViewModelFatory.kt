/*
 * Fragment extension functions that obtain login view models through ViewModelProviders, each with
 * an anonymous factory that wires use cases from LoginDiCompanion getters. A factory's create runs
 * only when the owner's ViewModelStore has no instance of that class yet. Dependencies are
 * therefore built once per owner scope and kept across configuration changes, and later calls
 * return the stored model while ignoring their arguments. Every factory ignores modelClass and
 * casts unchecked to U, so it is correct only for the class passed to get. Settings arrive as a
 * Serializable, and the code falls back to LoginSettings.empty() when LoginSettings.from returns
 * null.
 */
package com.torleno.islearn.feature_account_impl.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.torleno.islearn.feature_account_impl.domain.login.IRecoverPasswordUseCase
import com.torleno.islearn.feature_account_impl.domain.login.LoginSettings
import com.torleno.islearn.feature_account_impl.domain.login.RecoverPasswordUseCase
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.domain.login.classic.ILoginByPasswordUseCase
import com.torleno.islearn.feature_account_impl.domain.login.classic.LoginByPasswordUseCase
import com.torleno.islearn.feature_account_impl.domain.login.phone.IRequestCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOUseCase
import com.torleno.islearn.feature_account_impl.presentation.login.LoginViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOInSSOAuthFlowViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.sso.LoginBySSOViewModel
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginBySSOInClassicAuthFlowFragment
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginBySSOInSSOAuthFlowFragment
import com.torleno.islearn.feature_account_impl.ui.fragments.LoginFragment
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper
import com.torleno.islearn.feature_account_impl.ui.login.IErrorMapper

import java.io.Serializable

/**
 * Scoped to the LoginFragment itself, so the use cases and settings below are fixed the first time
 * this is called for that fragment instance.
 */
fun LoginFragment.getViewModel(loginSettings: Serializable?): LoginViewModel {

    return ViewModelProviders.of(this,
            object : ViewModelProvider.Factory {
                override fun <U : ViewModel> create(modelClass: Class<U>): U {
                    // A null or unrecognised Serializable yields empty settings, and their
                    // accountUrl then feeds both the password-recovery and the SSO use cases.
                    val settings = LoginSettings.from(loginSettings) ?: LoginSettings.empty()

                    val errorMapper: IErrorMapper = ErrorMapper(resources)

                    val recoverPasswordUseCase: IRecoverPasswordUseCase = RecoverPasswordUseCase(
                            LoginDiCompanion.getApplicationContext(),
                            settings.accountUrl
                    )

                    // The isTaskRoot flag is read once, at creation, and is false when the
                    // fragment has no activity attached; the SSO use cases below read it the same
                    // way.
                    val loginByPasswordUseCase: ILoginByPasswordUseCase = LoginByPasswordUseCase(
                            LoginDiCompanion.getLoginRepository(),
                            LoginDiCompanion.getApplyAccountUseCase(),
                            LoginDiCompanion.getNavigator(),
                            LoginDiCompanion.getAnalyticsLogger(),
                            activity?.isTaskRoot ?: false
                    )

                    val loginBySSOUseCase = LoginBySSOUseCase(
                            settings.accountUrl,
                            LoginDiCompanion.getLoginRepository(),
                            LoginDiCompanion.getApplyAccountUseCase(),
                            LoginDiCompanion.getNavigator(),
                            LoginDiCompanion.getAnalyticsLogger(),
                            activity?.isTaskRoot ?: false
                    )

                    // Each new view model gets its own holder, with the attempt count starting at
                    // zero.
                    val requestCodeUseCase: IRequestCodeUseCase = RequestCodeUseCase(
                            LoginDiCompanion.getLoginRepository(),
                            LoginDiCompanion.getAnalyticsLogger(),
                            RefreshCodeAttemptsCountHolder(0)
                    )

                    return LoginViewModel(settings, errorMapper,
                            recoverPasswordUseCase,
                            loginByPasswordUseCase,
                            loginBySSOUseCase,
                            requestCodeUseCase,
                    ) as U
                }
            }).get(LoginViewModel::class.java)
}

/**
 * Also scoped to the LoginFragment, and stored in the same ViewModelStore that
 * LoginBySSOInClassicAuthFlowFragment.getViewModel looks up by tag, so the two share one instance.
 */
fun LoginFragment.getLoginBySSOViewModel(loginSettings: Serializable?): LoginBySSOViewModel {
    return ViewModelProviders.of(this,
            object : ViewModelProvider.Factory {
                override fun <U : ViewModel> create(modelClass: Class<U>): U {
                    val settings = LoginSettings.from(loginSettings) ?: LoginSettings.empty()
                    return LoginBySSOViewModel(settings.accountUrl) as U
                }
            }).get(LoginBySSOViewModel::class.java)
}

// Shares the view model scoped to the login fragment, if that fragment is present
fun LoginBySSOInClassicAuthFlowFragment.getViewModel(accountUrl: String): LoginBySSOViewModel? =
        this.fragmentManager?.findFragmentByTag("tag:login_fragment")?.let { f: Fragment ->
            ViewModelProviders.of(f,
                    object : ViewModelProvider.Factory {
                        // This runs only if the login fragment does not yet hold a
                        // LoginBySSOViewModel; in that case the model uses this fragment's
                        // accountUrl instead of LoginSettings. The whole call returns null when
                        // fragmentManager is null or no fragment carries the tag.
                        override fun <U : ViewModel> create(modelClass: Class<U>): U {
                            return LoginBySSOViewModel(accountUrl) as U
                        }
                    }
            ).get(LoginBySSOViewModel::class.java)
        }

/**
 * Scoped to the SSO-flow fragment, and it builds its own LoginBySSOUseCase rather than sharing the
 * one created for LoginViewModel.
 */
fun LoginBySSOInSSOAuthFlowFragment.getViewModel2(accountUrl: String): LoginBySSOInSSOAuthFlowViewModel {
    return ViewModelProviders.of(this,
            object : ViewModelProvider.Factory {
                override fun <U : ViewModel> create(modelClass: Class<U>): U {
                    val useCase = LoginBySSOUseCase(
                            accountUrl,
                            LoginDiCompanion.getLoginRepository(),
                            LoginDiCompanion.getApplyAccountUseCase(),
                            LoginDiCompanion.getNavigator(),
                            LoginDiCompanion.getAnalyticsLogger(),
                            activity?.isTaskRoot ?: false
                    )

                    // getNavigator is invoked a second time here, so the use case and the view
                    // model share one navigator only if the provider returns the same instance.
                    val model = LoginBySSOInSSOAuthFlowViewModel(accountUrl, useCase, LoginDiCompanion.getNavigator())
                    // Because loadData is called inside create, it runs once per view model
                    // instance and does not run again on later getViewModel2 calls or after
                    // configuration changes.
                    model.loadData()

                    return model as U
                }
            }
    ).get(LoginBySSOInSSOAuthFlowViewModel::class.java)
}
