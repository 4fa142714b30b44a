/*
 * Drives the screen where a user enters or picks an account URL before logging in. initArgs must
 * be called first. It stores the URL and start error, may subscribe to password-reset link errors,
 * and calls loadData. loadData loads previously used URLs, shows a pending two-factor dialog and,
 * for predefined-URL flows, starts initialization at once. onInitializeUrl asks
 * InitializeUrlUseCase which login method the server wants, then opens LoginScreen, switches the
 * state to the YandexId view, or emits an OpenID Connect event; results from the last two come
 * back through onLoginByYandexIdCompleted and onLoginByOidcResult. All screen data lives in one
 * UrlInitState changed through modifyState, and one-off UI actions go out as UrlInitEvent.
 */
package com.torleno.islearn.feature_account_impl.presentation.initUrl

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreui.viewmodel.SingleStateViewModel
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.feature_account_impl.BuildConfig
import com.torleno.islearn.feature_account_impl.analytics.logInitializeUrlFromPreviousEvent
import com.torleno.islearn.feature_account_impl.debug.DebugAccountUrlsProvider
import com.torleno.islearn.feature_account_impl.debug.DebugUrls
import com.torleno.islearn.feature_account_impl.domain.init.InitializeUrlResult
import com.torleno.islearn.feature_account_impl.domain.login.AuthFlow
import com.torleno.islearn.feature_account_impl.domain.login.init.InitializeUrlUseCase
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcResult
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcUseCase
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OidcLoginData
import com.torleno.islearn.feature_account_impl.domain.login.sso.SSOSettings
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdData
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdResult
import com.torleno.islearn.feature_account_impl.domain.login.yandexId.LoginByYandexIdResultCodeUseCase
import com.torleno.islearn.feature_account_impl.navigation.AboutAccountUrlScreen
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator
import com.torleno.islearn.feature_account_impl.navigation.LoginScreen
import com.torleno.islearn.feature_account_impl.presentation.login.StartError
import com.torleno.islearn.feature_account_impl.repository.IPreviousAuthDataStorage
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_analytics_api.abTesting.ABTestingEvent
import com.torleno.islearn.feature_analytics_api.abTesting.IABExperimentsFeatureToggleProvider
import com.torleno.islearn.feature_analytics_api.abTesting.IABTestingEventLogger
import com.torleno.islearn.feature_password_reset_api.IPasswordResetLinkErrorObservable
import com.torleno.islearn.feature_password_reset_api.ResetPasswordLinkEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class UrlInitViewModel @Inject constructor(
    initialState: UrlInitState,
    private val aBTestingEventLogger: IABTestingEventLogger,
    private val abExperimentsFeatureToggleProvider: IABExperimentsFeatureToggleProvider,
    private val navigator: IUrlInitNavigator,
    private val initializeUrl: InitializeUrlUseCase,
    private val loginByOidc: LoginByOidcUseCase,
    private val authDataStorage: IPreviousAuthDataStorage,
    private val analyticsLogger: IAnalyticsLogger,
    private val passwordResetLinkErrorObservable: IPasswordResetLinkErrorObservable,
    private val debugAccountUrlsProvider: DebugAccountUrlsProvider,
    private val loginByYandexIdResultCode: LoginByYandexIdResultCodeUseCase
) : SingleStateViewModel<UrlInitState, UrlInitEvent>(initialState) {

    /**
     * Called only from initArgs, after the new startError is in state. The previous-auth list is
     * loaded in a coroutine, apart from the synchronous steps that follow.
     */
    private fun loadData() {
        viewModelScope.launch {
            val previousAuth = authDataStorage.getAll()
            modifyState { copy(prevAuthData = previousAuth) }
        }
        // NO_ERROR shows nothing, and TWO_FACTOR_AUTH_REQUIRED emits the dialog event once per
        // call.
        when(CurrentState.startError){
            StartError.NO_ERROR -> {}
            StartError.TWO_FACTOR_AUTH_REQUIRED -> event { UrlInitEvent.ShowTwoFactorRequiredErrorDialog }
        }
        // For predefined-URL flows this starts initialization with the build-time URL, replacing
        // the accountUrl just passed to initArgs.
        onTryToInitializePredefinedUrl()
        onFetchDebugUrls()
    }

    val debugUrls: MutableLiveData<DebugUrls> = MutableLiveData(DebugUrls.empty())

    val showDebugUrlsChooserEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Each job field holds the last launched coroutine of its kind, so a new request can cancel
     * the earlier one before it writes state.
     */
    private var mInitUrlJob: Job? = null
    private var mLoginByOidcJob: Job? = null
    private var mDebugUrlsJob: Job? = null

    companion object {
        /**
         * Milliseconds the loading flag stays on after an init result has been handled. A result
         * handled 100 ms after the request clears the flag at about 600 ms.
         */
        private const val PROGRESS_DELAY = 500L
    }

    fun initArgs(accountUrl: String, startError: StartError) {
        modifyState {
            copy(
                accountUrl = accountUrl,
                startError = startError
            )
        }
        // The link-error subscription is made only when a non-blank URL was passed in. Each
        // reset-link event becomes an UrlInitEvent that either opens the link in a browser or
        // shows the error, and collection lasts as long as viewModelScope.
        if (CurrentState.accountUrl.isNotBlank()) {
            passwordResetLinkErrorObservable.linkError.onEach {
                val navigatorEvent = when (it) {
                    is ResetPasswordLinkEvent.OpenInBrowser -> UrlInitEvent.OpenInBrowser(it.link)
                    is ResetPasswordLinkEvent.ShowError -> UrlInitEvent.ShowLinkError(it)
                }
                event(navigatorEvent)
            }.launchIn(viewModelScope)
        }
        aBTestingEventLogger.log(ABTestingEvent.Auth.AccountUrlOpen)
        loadData()
    }

    fun onTryToInitializePredefinedUrl() {
        // The trailing exhaustive makes this when an expression, so an AuthFlow value without a
        // branch fails to compile. CLASSIC waits for the user to type a URL.
        when (BuildConfig.AUTH_FLOW) {
            AuthFlow.CLASSIC -> Unit
            AuthFlow.CLASSIC_WITH_PREDEFINED_URL,
            AuthFlow.SSO_WITH_PREDEFINED_URL -> onInitializeUrl(BuildConfig.ACCOUNT_URL)
        }.exhaustive
    }

    /**
     * index is a position in the stored previous-auth list, which is read again from storage. An
     * index past the end, such as 2 for a two-entry list, does nothing. The stored login is passed
     * on and saved again on success.
     */
    fun initPrevAuthData(index: Int) {
        analyticsLogger.logInitializeUrlFromPreviousEvent()
        viewModelScope.launch {
            val authData = authDataStorage.getAll().getOrNull(index) ?: return@launch
            onInitializeUrl(authData.accountUrl, authData.login)
        }
    }

    /**
     * Public entry for a typed URL; the login is empty because no previous account was chosen.
     */
    fun onInitializeUrl(accountUrl: String) {
        onInitializeUrl(accountUrl, "")
    }

    private fun onInitializeUrl(
        accountUrl: String,
        login: String,
    ): kotlin.Unit {
        modifyState {
            copy(
                accountUrl = accountUrl,
                isLoading = true
            )
        }
        // Cancelling the earlier init stops a slow older response from opening a screen or setting
        // an error after a newer URL was entered. A cancelled job also skips its own delay and
        // loading reset, which the new job then does.
        mInitUrlJob?.cancel()
        mInitUrlJob = viewModelScope.launch {
            when (val result = initializeUrl(accountUrl, login)) {
                InitializeUrlResult.ErrorUnsupportedAPIVersions ->
                    event { UrlInitEvent.ShowUnsupportedApiVersionDialog }
                is InitializeUrlResult.LoginByPass -> {
                    // Each success path saves the URL with its login and clears any earlier error.
                    // The save runs in its own coroutine in viewModelScope, so cancelling
                    // mInitUrlJob does not stop it.
                    saveAccountUrlToPrevious(accountUrl, login)
                    setError(null)
                    passwordResetLinkErrorObservable.resetEventCache()
                    navigator.openScreen(LoginScreen(result.settings))
                }
                is InitializeUrlResult.LoginBySso -> {
                    saveAccountUrlToPrevious(accountUrl, login)
                    setError(null)
                    passwordResetLinkErrorObservable.resetEventCache()
                    navigator.openScreen(LoginScreen(result.settings))
                }
                is InitializeUrlResult.LoginByYandex -> {
                    saveAccountUrlToPrevious(accountUrl, login)
                    setError(null)
                    passwordResetLinkErrorObservable.resetEventCache()
                    // Instead of navigating, the state switches to the YandexId view.
                    // identifierUrl is null when the SSO settings are not the YandexId kind.
                    modifyState {
                        copy(
                            type = UrlInitState.UrlInitType.YandexIdAuth(
                                (result.settings.ssoSettings as? SSOSettings.YandexId)?.identifierUrl
                            )
                        )
                    }
                }
                is InitializeUrlResult.LoginByOidc -> {
                    saveAccountUrlToPrevious(accountUrl, login)
                    setError(null)
                    // The event carries the auth page, and the login result returns through
                    // onLoginByOidcResult.
                    event { UrlInitEvent.StartOpenIdConnectEvent(result.authPage) }
                }
                is
                InitializeUrlResult.Error -> {
                    // An error keeps the user on this screen with initError shown. An unsupported
                    // API version shows a dialog instead and leaves initError as it was.
                    setError(result.error)
                }
            }.exhaustive
            delay(PROGRESS_DELAY)
            modifyState { copy(isLoading = false) }
        }
    }

    fun onShowDebugUrlsChooser() {
    }

    /**
     * The returned intent is wrapped in OidcLoginData. On completion the main menu opens for the
     * URL in state, and for either result loading is cleared right away, without PROGRESS_DELAY.
     */
    fun onLoginByOidcResult(intent: Intent) {
        modifyState { copy(isLoading = true) }
        mLoginByOidcJob?.cancel()
        mLoginByOidcJob = viewModelScope.launch {
            val payload = OidcLoginData(intent)
            when (val result = loginByOidc(payload)) {
                LoginByOidcResult.Completed -> navigator.openMainMenu(CurrentState.accountUrl)
                is LoginByOidcResult.Error -> setError(result.error)
            }.exhaustive
            modifyState { copy(isLoading = false) }
        }
    }

    fun back() {
        navigator.back()
    }

    /**
     * The list is read again after the removal so state matches storage. Later entries move down
     * one position, so indices the UI held earlier now point to different entries.
     */
    fun onRemovePreviousUrlAt(position: Int) {
        viewModelScope.launch {
            authDataStorage.removeAt(position)
            val previousAuth = authDataStorage.getAll()
            modifyState { copy(prevAuthData = previousAuth) }
        }
    }

    /**
     * Read from the toggle provider on every access, not cached.
     */
    val isAuthInstructionEnabled: Boolean get() =
        abExperimentsFeatureToggleProvider.isOnboardingInstructionEnabled()


    fun openUrlInstructions(): kotlin.Unit {
        navigator.openUrlInstructions()
    }

    fun openAboutUrl() {
        navigator.openScreen(AboutAccountUrlScreen)
    }

    private fun onFetchDebugUrls() {

    }

    /**
     * Saves the pair, then reloads the whole list into prevAuthData.
     */
    private fun saveAccountUrlToPrevious(accountUrl: String, login: String) {
        viewModelScope.launch {
            authDataStorage.save(accountUrl, login)
            val previousAuth = authDataStorage.getAll()
            modifyState { copy(prevAuthData = previousAuth) }
        }
    }

    /**
     * Passing null clears the shown error.
     */
    private fun setError(error: DomainError?) {
        modifyState { copy(initError = error) }
    }

    /**
     * Loading is set before the coroutine starts. On Completed it stays on while the screen
     * navigates away, and only the Error branch turns it off and shows the error.
     */
    fun onLoginByYandexIdCompleted(resultCode: String): kotlin.Unit {
        modifyState { copy(isLoading = true) }
        viewModelScope.launch {
            val payload = LoginByYandexIdData(resultCode, CurrentState.accountUrl)
            // The payload is built first because it reads CurrentState.accountUrl. Switching back to
            // UrlInit dismisses the Yandex view before the network call.
            closeYandexAuth()
            val result = loginByYandexIdResultCode(payload)
            when (result) {
                LoginByYandexIdResult.Completed -> navigator.openMainMenu(CurrentState.accountUrl)
                is LoginByYandexIdResult.Error -> {
                    modifyState { copy(isLoading = false) }
                    setError(result.error)
                }
            }.exhaustive
        }
    }

    /**
     * Setting type back to UrlInit hides the YandexId view.
     */
    private fun closeYandexAuth() = modifyState { copy(type = UrlInitState.UrlInitType.UrlInit) }

    /**
     * Any YandexId failure reported by the UI is shown as a server connection error, and the
     * YandexId view stays open.
     */
    fun onYandexIdLoginError() {
        setError(DomainError.SERVER_CONNECTION_ERROR)
    }
}
