/*
 * Runs SSO login inside a web view flow. loadData stores the account URL, and HTTP basic auth
 * challenges are held and answered with the credentials the user types. The final result string
 * goes to LoginBySSOUseCase together with that URL. Outcomes are published as LoginBySSOState
 * through state, with one-off events for focusing the login input and clearing cookies.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso

import android.webkit.HttpAuthHandler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coreui.extensions.execute
import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.exhaustive
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOResult
import com.torleno.islearn.feature_account_impl.domain.login.sso.LoginBySSOUseCase
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.navigation.UrlInitScreen
import com.torleno.islearn.feature_account_impl.presentation.login.StartError

import javax.inject.Inject

import kotlinx.coroutines.launch

class LoginBySSOInSSOAuthFlowViewModel @Inject constructor(
  private val login: LoginBySSOUseCase,
  private val navigator: IAccountNavigator,
) : ViewModel() {

  /**
   * Handler of the pending basic auth challenge; each onStartHttpAuth replaces it and
   * onLoginByHttpAuth uses it.
   */
  private var mHttpAuthHandler: HttpAuthHandler? = null

  private val mState = MutableLiveData(LoginBySSOState())
  private val stateDelegate = uiLazy { mState }
  val state: LiveData<LoginBySSOState> by stateDelegate

  private val mFocusOnLoginInputEvent = SingleLiveEvent<Unit>()
  private val focusOnLoginInputEventDelegate = uiLazy { mFocusOnLoginInputEvent }
  val focusOnLoginInputEvent: LiveData<Unit> by focusOnLoginInputEventDelegate

  private val mClearCookieEvent = SingleLiveEvent<Unit>()
  private val clearCookieEventDelegate = uiLazy { mClearCookieEvent }
  val clearCookieEvent: LiveData<Unit> by clearCookieEventDelegate

  fun back() = navigator.back()

  fun loadData(accountUrl: String) {
    mState.value = mState.value?.copy(accountUrl = accountUrl)
    // A blank URL, such as "" or "  ", is still stored and then marked with
    // SERVER_CONNECTION_ERROR.
    if (accountUrl.isBlank()) {
      mState.value = mState.value?.copy(error = DomainError.SERVER_CONNECTION_ERROR)
    }
  }

  fun onStartHttpAuth(handler: HttpAuthHandler?) {
    mHttpAuthHandler = handler
    mState.value = mState.value?.copy(isBasicAuth = true, isBasicAuthInProgress = false)
    // postValue delivers the focus request later on the main thread, after the state above is
    // already set synchronously.
    mFocusOnLoginInputEvent.postValue(Unit)
  }

  fun onLoginByHttpAuth(username: String, password: String) {
    // The request is marked in progress first; if no handler was stored, only this flag changes
    // and proceed is never called.
    mState.value = mState.value?.copy(isBasicAuthInProgress = true)
    mHttpAuthHandler?.proceed(username, password)
  }

  fun onLoginResult(result: String?) {
    viewModelScope.launch {
      // accountUrl falls back to an empty string when state holds no value.
      when (val loginResult = login(
        result,
        accountUrl = state.value?.accountUrl ?: ""
      )) {
        LoginBySSOResult.Completed -> {
          // On success this method only clears cookies and does not navigate.
          mClearCookieEvent.execute()
        }

        is LoginBySSOResult.Error -> {
          mState.value = mState.value?.copy(
            error = loginResult.error,
          )
        }
      }.exhaustive
    }
  }

  fun onWebViewError() {
    mState.value = mState.value?.copy(error = DomainError.SERVER_CONNECTION_ERROR)
  }

  fun onErrorAccepted() {
    // Accepting an error leads to the URL init screen with no start error, not to back().
    navigator.openScreen(UrlInitScreen(StartError.NO_ERROR, ""))
  }
}
