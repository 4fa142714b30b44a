/*
 * Runs the screen where a code sent to a phone is typed and submitted. It keeps one immutable
 * state that each change replaces with a copy through modifyState, and sends one-off events for
 * the captcha. Two countdowns come from injected factories: the lifetime timer locks input at
 * zero, and the resend timer shows seconds left and then offers a repeat while attempts remain.
 * onSubmit and onRepeat each run one use case in viewModelScope and turn its result into state or
 * a captcha request, whose token callback re-enters the same method. A successful repeat replaces
 * settings and restarts both timers.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.phone

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_impl.domain.login.CodeConfirmationSettings
import com.torleno.islearn.feature_account_impl.domain.login.ShowRecaptchaUseCase
import com.torleno.islearn.feature_account_impl.domain.login.SubmitCodeResult
import com.torleno.islearn.feature_account_impl.domain.login.phone.PhoneLoginData
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeResult
import com.torleno.islearn.feature_account_impl.domain.login.phone.RequestCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.phone.SubmitCodeUseCase
import com.torleno.islearn.feature_account_impl.domain.login.twoFactor.ValidateCodeUseCase
import com.torleno.islearn.feature_account_impl.ui.login.ErrorMapper
import com.torleno.islearn.feature_account_impl.ui.view.RepeatViewState
import com.torleno.islearn.feature_account_impl.ui.view.SubmitButtonViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The code sent to the phone: typing and sending it, and asking for another once the resend timer ends.
 */
class CodeConfirmationViewModel(
    state: PhoneCodeConfirmationState,
    private val loginData: PhoneLoginData,
    private val submitCodeUseCase: SubmitCodeUseCase,
    private val refreshCodeUseCase: RequestCodeUseCase,
    private val validateCodeUseCase: ValidateCodeUseCase,
    private val authResendTimerFactory: (Long) -> Flow<Long>,
    private val authCodeLifetimeTimerFactory: (Long) -> Flow<Long>,
    private var settings: CodeConfirmationSettings,
    private val errorMapper: ErrorMapper,
    private val showRecaptchaUseCase: ShowRecaptchaUseCase
) : SingleStateViewModel<PhoneCodeConfirmationState, PhoneCodeConfirmationEvents>(state) {

    private var mSubmitTimer: Job? = null
    private var mRepeatTimer: Job? = null

    /**
     * Locks the input once the code's lifetime is over.
     */
    fun onStartSubmitTimer() {
        // Cancelling first keeps a single countdown. Otherwise an older timer reaching zero would
        // lock the input for a code that was just re-sent.
        mSubmitTimer?.cancel()
        mSubmitTimer = authCodeLifetimeTimerFactory(settings.codeLifetimeInSec).onEach { left ->
            if (left == 0L) modifyState { copy(inputViewState = false, submitButtonViewState = SubmitButtonViewState.Locked) }
        }.launchIn(viewModelScope)
    }

    fun onStartRepeatTimer() {
        mRepeatTimer?.cancel()
        // Each value rewrites the repeat area: 30 shows RemainingSeconds(30), while 0 or below
        // switches to canRepeat(), which hides the option once no attempts remain.
        mRepeatTimer = authResendTimerFactory(settings.resendTimeoutInSec).onEach { left ->
            modifyState { copy(repeatViewState = if (left > 0) RepeatViewState.RemainingSeconds(left) else canRepeat()) }
        }.launchIn(viewModelScope)
    }

    /**
     * Clears any error on every change and treats null as empty. Submit is offered only if input
     * is still open and the code passes validation against settings.codeLength, so after a lock,
     * typing cannot re-enable the button.
     */
    fun onCodeChanged(code: String?) = modifyState {
        copy(
            errorViewState = errorMapper.noError(),
            submitButtonViewState = if (inputViewState && validateCodeUseCase(code.orEmpty(), settings.codeLength))
                SubmitButtonViewState.Available else SubmitButtonViewState.Locked
        )
    }

    fun onSubmit(code: String, captchaToken: String? = null) {
        modifyState { copy(submitButtonViewState = SubmitButtonViewState.Wait, inputViewState = false) }
        viewModelScope.launch {
            val result = submitCodeUseCase(code, captchaToken)
            // Every outcome except Completed reopens input and button before the branch below.
            // NoAttemptsLeft then locks both again and shows the invalid-code text.
            if (result != SubmitCodeResult.Completed) {
                modifyState { copy(submitButtonViewState = SubmitButtonViewState.Available, inputViewState = true) }
            }
            // For NeedCaptcha, the use case gets two callbacks: one emits the captcha event with
            // the typed code, and one resubmits that same code with the token.
            when (result) {
                SubmitCodeResult.Completed -> Unit
                is SubmitCodeResult.NeedCaptcha -> showRecaptchaUseCase(
                    result.siteKey, loginData.accountUrl,
                    { event(PhoneCodeConfirmationEvents.ShowCaptchaBeforeSubmitCode(result.siteKey, code)) },
                    { token -> onSubmit(code, token) }
                )
                SubmitCodeResult.InvalidCode -> showError(errorMapper.invalidCode())
                SubmitCodeResult.NoAttemptsLeft -> modifyState {
                    copy(errorViewState = errorMapper.invalidCode(), inputViewState = false, submitButtonViewState = SubmitButtonViewState.Locked)
                }
                // NotFound maps to the phone-not-found text.
                SubmitCodeResult.NotFound -> showError(errorMapper.phoneNotFound())
                SubmitCodeResult.TooManyRequests -> showError(errorMapper.tooManyRequests())
                is SubmitCodeResult.Error -> showError(errorMapper.from(result.error))
            }.exhaustive
        }
    }

    fun onRepeat(captchaToken: String? = null) {
        modifyState { copy(repeatViewState = RepeatViewState.Wait) }
        viewModelScope.launch {
            when (val result = refreshCodeUseCase(loginData, captchaToken)) {
                is RequestCodeResult.Success -> {
                    // Settings are replaced before the timers restart, so both read the new
                    // lifetime and resend timeout. The new codeLength also applies to later
                    // onCodeChanged calls.
                    settings = result.settings
                    // Leaves submitButtonViewState unchanged, so a button locked earlier stays
                    // locked until the next onCodeChanged.
                    modifyState { copy(inputViewState = true, errorViewState = errorMapper.noError()) }
                    onStartSubmitTimer()
                    onStartRepeatTimer()
                }
                is RequestCodeResult.NeedCaptcha -> {
                    // Leaves the Wait state before the captcha is shown. The token callback
                    // ::onRepeat then requests the code again with the token.
                    modifyState { copy(repeatViewState = canRepeat()) }
                    showRecaptchaUseCase(
                        result.siteKey, loginData.accountUrl,
                        { event(PhoneCodeConfirmationEvents.ShowCaptchaBeforeRequestCode(result.siteKey)) },
                        ::onRepeat
                    )
                }
                is RequestCodeResult.Error -> repeatFailed(errorMapper.from(result.error))
                RequestCodeResult.PhoneNotFound -> repeatFailed(errorMapper.phoneNotFound())
                RequestCodeResult.UserHasNoPhone -> repeatFailed(errorMapper.userHasNoPhone())
                RequestCodeResult.TooManyRequests -> repeatFailed(errorMapper.tooManyRequests())
            }.exhaustive
        }
    }

    /**
     * Reads attemptsCount from the submit use case: above zero offers a repeat, zero or below
     * hides it.
     */
    private fun canRepeat() = if (submitCodeUseCase.attemptsCount > 0) RepeatViewState.CanRepeat else RepeatViewState.Hidden

    private fun showError(message: String) = modifyState { copy(errorViewState = message) }

    private fun repeatFailed(message: String) = modifyState { copy(errorViewState = message, repeatViewState = canRepeat()) }
}
