/*
 * Builds the two-factor code confirmation view model for password logins, reading settings and
 * PasswordLoginData from Serializable arguments and falling back to defaults. It mirrors the phone
 * factory, except that the user repository is fetched from ILoginComponent at call time instead of
 * being injected, and the navigator itself is handed to the submit use case. The refresh use case
 * here also receives the login data, the navigator and applyUserUseCase. Both timers are started
 * before the model is returned.
 */
package com.torleno.islearn.feature_account_impl.di

import android.content.Context
import com.torleno.islearn.feature_account_api.domain.account.IApplyUserUseCase
import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.domain.login.ShowRecaptchaUseCase
import com.torleno.islearn.feature_account_impl.domain.login.classic.PasswordLoginData
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.RefreshCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.SubmitCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.ValidateCodeUseCase
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.presentation.login.twoFactor.CodeConfirmationViewModel
import com.torleno.islearn.feature_account_impl.presentation.login.twoFactor.TwoFactorCodeConfirmationState
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper
import com.torleno.islearn.feature_account_impl.utils.newCodeLifetimeFactory
import com.torleno.islearn.feature_account_impl.utils.newResendTimerFactory
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import java.io.Serializable
import javax.inject.Inject

class TwoFactorCodeConfirmationViewModelFactory @Inject constructor(
    private val navigator: IAccountNavigator,
    private val analyticsLogger: IAnalyticsLogger,
    private val applyUserUseCase: IApplyUserUseCase,
    private val context: Context,
    private val recaptchaTypeProvider: IRecaptchaTypeProvider
) {
    /**
     * run makes the parsed or default settings the receiver, so attemptsCount and settings = this
     * below read the same object.
     */
    fun get(argAuthSettings: Serializable?, argLoginData: Serializable?): CodeConfirmationViewModel =
        (CodeConfirmationSettings.from(argAuthSettings) ?: CodeConfirmationSettings.default())
            .run {
                // Shared by the submit and refresh use cases so both count against one holder,
                // seeded from the settings' attemptsCount.
                val refreshCodeAttemptsCountHolder = RefreshCodeAttemptsCountHolder(attemptsCount)
                // PasswordLoginData.default() is used when from returns null. The same object goes
                // to both use cases and to the view model.
                val loginData = PasswordLoginData.from(argLoginData) ?: PasswordLoginData.default()

                CodeConfirmationViewModel(
                    state = TwoFactorCodeConfirmationState.default(),
                    loginData = loginData,
                    submitCodeUseCase = SubmitCodeUseCase(
                        loginRepository = ILoginComponent.get().userRepository,
                        applyUserUseCase = applyUserUseCase,
                        navigateToNextSignInFlow = navigator,
                        analyticsLogger = analyticsLogger,
                        refreshCodeAttemptsCountHolder = refreshCodeAttemptsCountHolder,
                        loginData = loginData
                    ),
                    refreshCodeUseCase = RefreshCodeUseCase(
                        applyUserUseCase,
                        ILoginComponent.get().userRepository,
                        navigator,
                        analyticsLogger,
                        refreshCodeAttemptsCountHolder,
                        loginData
                    ),
                    validateCodeUseCase = ValidateCodeUseCase(),
                    authResendTimerFactory = newResendTimerFactory(),
                    authCodeLifetimeTimerFactory = newCodeLifetimeFactory(),
                    settings = this,
                    errorMapper = ErrorMapper(context),
                    showRecaptchaUseCase = ShowRecaptchaUseCase(recaptchaTypeProvider, navigator)
                ).apply {
                    // Timers start at construction, so a model obtained through the caching
                    // provider runs them only once.
                    onStartSubmitTimer()
                    onStartRepeatTimer()
                }
            }
}
