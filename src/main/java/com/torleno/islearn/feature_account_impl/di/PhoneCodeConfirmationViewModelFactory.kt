/*
 * Builds the phone-login code confirmation view model from two loosely typed Serializable
 * arguments and fills in defaults when either yields nothing. The injected collaborators are
 * shared by the use cases created on each call. Settings, login data, the attempts counter, the
 * timer factories and the error mapper are new for each view model. The returned model has already
 * started both of its timers, so callers must not start them again.
 */
package com.torleno.islearn.feature_account_impl.di

import android.content.Context
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.ILoginRepository
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.domain.login.ShowRecaptchaUseCase
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.phone.SubmitCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.ValidateCodeUseCase
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.presentation.login.phone.CodeConfirmationViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.phone.PhoneCodeConfirmationState
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper
import com.torleno.islearn.feature_account_impl.utils.newCodeLifetimeFactory
import com.torleno.islearn.feature_account_impl.utils.newResendTimerFactory
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_terms_of_use_api.domain.IAcceptTermsOfUseUseCase
import java.io.Serializable
import javax.inject.Inject

class PhoneCodeConfirmationViewModelFactory @Inject constructor(
    private val navigator: IAccountNavigator,
    private val loginRepository: ILoginRepository,
    private val analyticsLogger: IAnalyticsLogger,
    private val acceptTermsOfUseUseCase: IAcceptTermsOfUseUseCase,
    private val applyUserUseCase: IApplyUserUseCase,
    private val context: Context,
    private val recaptchaTypeProvider: IRecaptchaTypeProvider
) {
    /**
     * Settings are parsed with CodeConfirmationSettings.from and replaced by the default when that
     * returns null. run makes them the receiver, so attemptsCount below and settings = this both
     * refer to the same object.
     */
    fun get(argAuthSettings: Serializable?, argLoginData: Serializable?): CodeConfirmationViewModel =
        (CodeConfirmationSettings.from(argAuthSettings) ?: CodeConfirmationSettings.default())
            .run {
                // One holder is handed to both the submit use case and the request-code use case,
                // so both work against the same counter object, seeded from the settings'
                // attemptsCount.
                val refreshCodeAttemptsCountHolder = RefreshCodeAttemptsCountHolder(attemptsCount)
                // PhoneLoginData.default() is used when from returns null. Its accountUrl is what
                // the success lambda passes to openMainMenu.
                val loginData = PhoneLoginData.from(argLoginData) ?: PhoneLoginData.default()

                CodeConfirmationViewModel(
                    state = PhoneCodeConfirmationState.default(),
                    loginData = loginData,
                    submitCodeUseCase = SubmitCodeUseCase(
                        loginRepository = loginRepository,
                        applyUserUseCase = applyUserUseCase,
                        navigateToNextSignInFlow = { navigator.openMainMenu(loginData.accountUrl) },
                        analyticsLogger = analyticsLogger,
                        refreshCodeAttemptsCountHolder = refreshCodeAttemptsCountHolder,
                        loginData = loginData
                    ),
                    refreshCodeUseCase = RequestCodeUseCase(
                        loginRepository,
                        analyticsLogger,
                        refreshCodeAttemptsCountHolder,
                        acceptTermsOfUseUseCase
                    ),
                    validateCodeUseCase = ValidateCodeUseCase(),
                    authResendTimerFactory = newResendTimerFactory(),
                    authCodeLifetimeTimerFactory = newCodeLifetimeFactory(),
                    settings = this,
                    errorMapper = ErrorMapper(context),
                    showRecaptchaUseCase = ShowRecaptchaUseCase(recaptchaTypeProvider, navigator)
                ).apply {
                    // Both timers start as soon as the model is built, before any fragment
                    // observes it. When this factory is reached through ViewModelProvider, the
                    // model is cached, so this runs once per model rather than once per screen
                    // recreation.
                    onStartSubmitTimer()
                    onStartRepeatTimer()
                }
            }
}
