/*
 * Returns the fragment's CodeConfirmationViewModel, building it through an anonymous factory only
 * when the fragment's ViewModel store holds none. The factory parses confirmation settings and
 * phone login data from the fragment's serializable arguments, falling back to defaults when
 * parsing yields null. It then wires the request and submit use cases to shared dependencies from
 * LoginDiCompanion. Both timers start right after construction, so they run from the moment the
 * ViewModel first exists and are not restarted when a cached instance is returned.
 */
package com.torleno.islearn.feature_account_impl.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.RefreshCodeAttemptsCountHolder
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.phone.SubmitCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.CodeLengthFilter
import com.torleno.islearn.feature_account_impl.presentation.login.phone.CodeConfirmationViewModel
import com.torleno.islearn.feature_account_impl.ui.fragments.CodeConfirmationFragment
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper
import com.torleno.islearn.feature_account_impl.utils.newCodeLifetimeFactory
import com.torleno.islearn.feature_account_impl.utils.newResendTimerFactory
import java.io.Serializable

fun CodeConfirmationFragment.getViewModel(
    argAuthSettings: Serializable?,
    argLoginData: Serializable?,
): CodeConfirmationViewModel {
    return ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            // Ignores modelClass and always builds a CodeConfirmationViewModel; the cast to T
            // holds because the only lookup below asks for exactly that class.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val settings = CodeConfirmationSettings.from(argAuthSettings)
                    ?: CodeConfirmationSettings.default()
                // One holder instance goes to both use cases, so code requests and submissions
                // share a single attempts count that starts at settings.attemptsCount.
                val attemptsHolder = RefreshCodeAttemptsCountHolder(settings.attemptsCount)
                val loginData = PhoneLoginData.from(argLoginData) ?: PhoneLoginData.default()
                // Built once and called through a lambda that always passes the same loginData, so
                // the ViewModel can request codes without holding the phone data itself.
                val requestCode = RequestCodeUseCase(
                    phoneLoginRep = LoginDiCompanion.loginRepository,
                    analyticsLogger = LoginDiCompanion.analyticsLogger,
                    attemptsHolder = attemptsHolder,
                )
                // The task-root flag is read from the activity once, when the ViewModel is created,
                // so the lambda keeps no fragment reference. If no activity is attached, it is false.
                val openAsTaskRoot = activity?.isTaskRoot ?: false
                return CodeConfirmationViewModel(
                    submitCodeUseCase = SubmitCodeUseCase(
                        loginRep = LoginDiCompanion.loginRepository,
                        applyAccountUseCase = LoginDiCompanion.applyAccountUseCase,
                        openMainMenu = {
                            LoginDiCompanion.navigator.openMainMenu(openAsTaskRoot)
                        },
                        analyticsLogger = LoginDiCompanion.analyticsLogger,
                        attemptsHolder = attemptsHolder,
                        loginData = loginData,
                    ),
                    requestCodeUseCase = { requestCode(loginData) },
                    codeFilter = CodeLengthFilter(),
                    newResendTimerFactory = newResendTimerFactory(),
                    newCodeLifetimeFactory = newCodeLifetimeFactory(),
                    settings = settings,
                    errorMapper = ErrorMapper(resources),
                ).apply {
                    // Both timers start once, at creation, with the submit timer first and then
                    // the repeat timer; a recreated fragment gets the cached ViewModel and skips
                    // this step.
                    onStartSubmitTimer()
                    onStartRepeatTimer()
                } as T
            }
        },
    )[CodeConfirmationViewModel::class.java]
}
