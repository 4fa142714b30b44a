/*
 * Drives the screen where the user enters or picks an account URL and starts login. loadData fills
 * the list of earlier URLs from the repository, shows a start-time error dialog if one was passed
 * in, and may initialize a URL fixed at build time. onInitializeUrl asks the init use case how the
 * server wants to log in, then either opens password login through the navigator or emits an
 * intent for an OpenID Connect page, whose result comes back through onLoginByOidcResult.
 * isWaitInit is set true when either flow starts and false when it finishes, and each flow cancels
 * its own previous run first.
 */
package com.torleno.islearn.feature_account_impl.ui.login.urlInit

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corefeature.error.ErrorStrings
import com.torleno.islearn.coreui.dialog.IAppCompatAlertDialogFactory
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_impl.BuildConfig
import com.torleno.islearn.feature_account_impl.analytics.logInitializeUrlFromPreviousEvent
import com.torleno.islearn.feature_account_impl.domain.login.AuthFlow
import com.torleno.islearn.feature_account_impl.domain.login.IPreviousAccountUrlsRepository
import com.torleno.islearn.feature_account_impl.domain.login.init.IInitializeUrlUseCase
import com.torleno.islearn.feature_account_impl.domain.login.init.IUrlDescriptionExperiment
import com.torleno.islearn.feature_account_impl.domain.login.init.InitializeUrlResult
import com.torleno.islearn.feature_account_impl.domain.login.oidc.ILoginByOidcUseCase
import com.torleno.islearn.feature_account_impl.domain.login.oidc.LoginByOidcResult
import com.torleno.islearn.feature_account_impl.domain.login.oidc.OidcLoginData
import com.torleno.islearn.feature_account_impl.navigation.IUrlInitNavigator
import com.torleno.islearn.feature_account_impl.presentation.ApiErrorDialogViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UrlInitViewModel(
    private val startError: StartError,
    private val isTaskRoot: Boolean,
    private val errorStrings: ErrorStrings,
    private val navigator: IUrlInitNavigator,
    private val initializeUrl: IInitializeUrlUseCase,
    private val loginByOidc: ILoginByOidcUseCase,
    private val previousUrlsRepository: IPreviousAccountUrlsRepository,
    private val analyticsLogger: IAnalyticsLogger,
    urlDescriptionExperiment: IUrlDescriptionExperiment
) : ViewModel() {

    /**
     * The public dialog properties only expose each helper's dialogFactory; this class opens a
     * dialog by calling showDialog on the matching helper.
     */
    private val mUnsupportedApiVersionDialogViewModel = ApiErrorDialogViewModel()
    private val mTwoFactorRequiredErrorDialogViewModel = TwoFactorRequiredDialogViewModel()
    /**
     * Holding the running job lets a new request cancel the old one, so a slow earlier response
     * cannot navigate or emit after a newer one.
     */
    private var mInitUrlJob: Job? = null
    private var mLoginByOidcJob: Job? = null

    val isWaitInit = MutableLiveData<Boolean>()
    val accountUrl = MutableLiveData<String>()
    /**
     * Starts empty so observers have a list before the repository read completes.
     */
    val previousAccountUrls = MutableLiveData<List<String>>(emptyList())

    val unsupportedApiVersionDialog: LiveData<IAppCompatAlertDialogFactory> by uiLazy {
        with(mUnsupportedApiVersionDialogViewModel) { dialogFactory }
    }
    val twoFactorRequiredErrorDialog: LiveData<IAppCompatAlertDialogFactory> by uiLazy {
        with(mTwoFactorRequiredErrorDialogViewModel) { dialogFactory }
    }

    /**
     * Read once at construction, so later changes in the experiment are not reflected here.
     */
    val isUrlDescriptionExperimentTurnedOn = MutableLiveData(urlDescriptionExperiment.isNewDescription)
    val showErrorEvent = SingleLiveEvent<String>()
    val startOpenIdConnectEvent = SingleLiveEvent<Intent>()
    val showDebugUrlsChooserEvent = SingleLiveEvent<Boolean>()

    fun loadData() {
        // The read runs in a coroutine, so the dialog and predefined-URL init below start without
        // waiting for it.
        viewModelScope.launch {
            previousAccountUrls.value = previousUrlsRepository.getAll()
        }
        when (startError) {
            StartError.TWO_FACTOR_AUTH_REQUIRED -> mTwoFactorRequiredErrorDialogViewModel.showDialog()
            StartError.NO_ERROR -> {} // Do nothing
        }

        onTryToInitializePredefinedUrl()
    }

    fun onRemovePreviousUrlAt(position: Int) {
        viewModelScope.launch {
            previousUrlsRepository.removeAt(position)
            // The list is re-read after removal rather than edited locally, keeping positions in
            // step with the repository.
            previousAccountUrls.value = previousUrlsRepository.getAll()
        }
    }

    fun onTryToInitializePredefinedUrl() {
        // CLASSIC leaves the user to enter a URL; both predefined variants start init at once with
        // BuildConfig.ACCOUNT_URL and fromPrevious false, so that URL is saved to the previous
        // list after a successful init.
        when (BuildConfig.AUTH_FLOW) {
            AuthFlow.CLASSIC -> {
                // Nothing to do here
            }
            AuthFlow.CLASSIC_WITH_PREDEFINED_URL,
            AuthFlow.SSO_WITH_PREDEFINED_URL -> {
                onInitializeUrl(BuildConfig.ACCOUNT_URL, false)
            }
        }.exhaustive
    }

    fun onInitializeUrl(accountUrl: String, fromPrevious: Boolean) {
        isWaitInit.value = true
        if (fromPrevious) {
            analyticsLogger.logInitializeUrlFromPreviousEvent()
        }

        // A cancelled job never reaches its final isWaitInit reset; the new job resets it when it
        // finishes.
        mInitUrlJob?.cancel()
        mInitUrlJob = viewModelScope.launch {
            val result = initializeUrl(accountUrl)
            when (result) {
                is InitializeUrlResult.LoginByPass -> {
                    // A URL chosen from the previous list is not saved again; a typed URL is saved
                    // only once the server answers with a login method.
                    if (!fromPrevious) saveAccountUrlToPrevious(accountUrl)
                    navigator.openLogin(result.settings)
                }
                is InitializeUrlResult.LoginByOidc -> {
                    if (!fromPrevious) saveAccountUrlToPrevious(accountUrl)
                    startOpenIdConnectEvent.value = result.authPage
                }
                is InitializeUrlResult.Error -> {
                    // Errors are mapped to text through errorStrings; nothing is saved and no
                    // navigation happens.
                    showErrorEvent.value = errorStrings[result.error]
                }
                InitializeUrlResult.ErrorUnsupportedAPIVersions -> {
                    mUnsupportedApiVersionDialogViewModel.showDialog()
                }
            }.exhaustive
            // Reached after every result branch, errors included, but not if this job is
            // cancelled.
            isWaitInit.value = false
        }
    }

    fun onLoginByOidcResult(intent: Intent) {
        isWaitInit.value = true
        mLoginByOidcJob?.cancel()
        mLoginByOidcJob = viewModelScope.launch {
            // The intent is the one returned from the page launched through
            // startOpenIdConnectEvent.
            val loginByOidcResult = loginByOidc(OidcLoginData(intent))
            when (loginByOidcResult) {
                LoginByOidcResult.Completed -> {
                    // Passes on the isTaskRoot flag given at construction.
                    navigator.openMainMenu(isTaskRoot)
                }
                is LoginByOidcResult.Error -> showErrorEvent.value =
                    errorStrings[loginByOidcResult.error]
            }.exhaustive
            isWaitInit.value = false
        }
    }

    fun onShowDebugUrlsChooser() {}

    fun onOpenAboutUrl() {
        navigator.openAboutAccountUrl()
    }

    /**
     * Runs in its own coroutine, so the caller's navigation or event does not wait for the save
     * and the refreshed list.
     */
    private fun saveAccountUrlToPrevious(accountUrl: String) {
        viewModelScope.launch {
            previousUrlsRepository.save(accountUrl)
            previousAccountUrls.value = previousUrlsRepository.getAll()
        }
    }
}
