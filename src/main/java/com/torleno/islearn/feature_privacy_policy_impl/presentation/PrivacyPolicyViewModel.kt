/*
 * Runs the privacy policy screen. It loads the policy when the view model is created, lets the
 * screen say whether acceptance is allowed, and handles accept, reject and back. Screen data lives
 * in a single PrivacyPolicyViewState that changes through modifyState, and one-off actions such as
 * leaving or showing dialogs go out as PrivacyPolicyEvent values. Accepting sends the loaded
 * policy's version to AcceptPrivacyPolicyUseCase, so fetchPrivacyPolicy must have stored a policy
 * first, while rejecting logs out instead. Each action sets isInProgress to true before its
 * coroutine starts.
 */
package com.torleno.islearn.feature_privacy_policy_impl.presentation

import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_api.domain.account.ILogoutUseCase
import com.torleno.islearn.feature_account_api.domain.account.LogoutReason
import com.torleno.islearn.feature_privacy_policy_impl.domain.AcceptPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.Error
import com.torleno.islearn.feature_privacy_policy_impl.domain.GetPrivacyPolicyUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicyArgs
import com.torleno.islearn.feature_privacy_policy_impl.domain.Result
import com.torleno.islearn.feature_privacy_policy_impl.domain.SaveAcceptedVersionUseCase
import com.torleno.islearn.feature_privacy_policy_impl.domain.StopBackgroundPlayerUseCase
import com.torleno.islearn.feature_privacy_policy_impl.navigation.IPrivacyPolicyNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The starting state hides accepting, marks the first load and progress, and holds no policy until
 * the first fetch finishes.
 */
class PrivacyPolicyViewModel @Inject constructor(
    private val logout: ILogoutUseCase,
    private val getPrivacyPolicy: GetPrivacyPolicyUseCase,
    private val acceptPrivacyPolicy: AcceptPrivacyPolicyUseCase,
    private val saveAcceptedVersion: SaveAcceptedVersionUseCase,
    private val navigator: IPrivacyPolicyNavigator,
    private val stopBackgroundPlayer: StopBackgroundPlayerUseCase
) : SingleStateViewModel<PrivacyPolicyViewState, PrivacyPolicyEvent>(
    PrivacyPolicyViewState(
        canAccept = false,
        isFirstLoading = true,
        isInProgress = true,
        privacyPolicy = null
    )
) {

    companion object {
        /**
         * Milliseconds, as passed to delay, waited after the Back event and before the init URL
         * opens on rejection.
         */
        private const val LOGOUT_DELAY = 30L
        /**
         * Milliseconds waited in onLoad before the progress flag is cleared.
         */
        private const val SHOW_CONTENT_DELAY = 100L
    }

    init {
        // The fetch starts at construction, before init(args) can run, so loading does not depend
        // on the args.
        fetchPrivacyPolicy()
    }

    fun init(args: PrivacyPolicyArgs) {
        // The background player is stopped only when the screen allows accepting.
        if (args.canAccept) stopBackgroundPlayer()

        modifyState { it.copy(canAccept = args.canAccept) }
    }

    fun onLoad() {
        viewModelScope.launch {
            delay(SHOW_CONTENT_DELAY)
            modifyState { it.copy(isInProgress = false) }
        }
    }

    /**
     * The false case is a rejection: the logout finishes first, then the Back event is sent, and
     * after LOGOUT_DELAY the navigator opens the init URL.
     */
    fun onAccept(isAccepted: Boolean) {
        modifyState { it.copy(isInProgress = true) }
        if (!isAccepted) {
            viewModelScope.launch {
                logout(LogoutReason.PrivacyPolicyRejected)
                event { PrivacyPolicyEvent.Back }
                delay(LOGOUT_DELAY)
                navigator.openUrlInit()
            }
            return
        }
        viewModelScope.launch {
            // Without a loaded policy there is no version to accept, so the coroutine ends here.
            val version = CurrentState.privacyPolicy?.version ?: return@launch

            when (val result = acceptPrivacyPolicy(version)) {
                is Result.Success -> {
                    event { PrivacyPolicyEvent.Back }
                }
                is Result.Error -> {
                    when (result.error) {
                        // On a version mismatch the error is shown and the policy is fetched
                        // again, and that fetch sets isInProgress back to true.
                        Error.InvalidSecurityPolicyVersion -> {
                            event { PrivacyPolicyEvent.ShowResult(result) }
                            fetchPrivacyPolicy()
                        }
                        Error.SecurityPolicyDisabled -> {
                            event { PrivacyPolicyEvent.ShowResult(result) }
                            modifyState { it.copy(isInProgress = false) }
                            event { PrivacyPolicyEvent.Back }
                        }
                        else -> {
                            // Any other failure keeps the accepted version locally
                            saveAcceptedVersion(version)
                            modifyState { it.copy(isInProgress = false) }
                            event { PrivacyPolicyEvent.Back }
                        }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * On success the fetched policy is stored, and on an error an event chosen by the error kind
     * is sent. In both cases isFirstLoading becomes false, and isInProgress is left for onLoad or
     * the accept paths to clear.
     */
    fun fetchPrivacyPolicy() {
        modifyState { it.copy(isInProgress = true) }

        viewModelScope.launch {
            val result = getPrivacyPolicy()

            val privacyPolicy = when (result) {
                is Result.Success -> {
                    result.data
                }

                is Result.Error -> {
                    when (result.error) {
                        Error.SecurityPolicyDisabled -> {
                            event { PrivacyPolicyEvent.ShowResult(result) }
                            event { PrivacyPolicyEvent.Back }
                        }
                        // Server and connection failures share the no-connection dialog rather
                        // than the generic result event.
                        Error.ServerError, Error.NoConnection -> {
                            event { PrivacyPolicyEvent.ShowNoConnectionDialog(result) }
                        }
                        else -> {
                            event { PrivacyPolicyEvent.ShowResult(result) }
                        }
                    }

                    // An error keeps whatever policy was already shown, which is null on the first
                    // load.
                    CurrentState.privacyPolicy
                }
            }

            modifyState { it.copy(isFirstLoading = false, privacyPolicy = privacyPolicy) }
        }
    }

    fun onBackClicked() {
        event {
            PrivacyPolicyEvent.Back
        }
    }
}
