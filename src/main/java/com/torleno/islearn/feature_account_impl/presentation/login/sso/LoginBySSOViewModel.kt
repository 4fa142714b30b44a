/*
 * View model for SSO login whose account URL comes from the assisted factory at creation. Like the
 * in-flow variant, it keeps the web view's basic auth handler and forwards typed credentials to
 * it. The final login result is not processed here; it is posted as loginEvent for an observer to
 * handle.
 */
package com.torleno.islearn.feature_account_impl.presentation.login.sso

import android.webkit.HttpAuthHandler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torleno.islearn.coreui.viewmodel.SingleLiveEvent
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class LoginBySSOViewModel @AssistedInject constructor(
  @Assisted accountUrl: String,
  private val navigator: IAccountNavigator
) : ViewModel() {

  private var mHttpAuthHandler: HttpAuthHandler? = null

  /**
   * State starts with the account URL already set, so no separate load call is needed.
   */
  private val mState = MutableLiveData(LoginBySSOState(accountUrl = accountUrl))
  private val stateDelegate = uiLazy { mState }
  val state: LiveData<LoginBySSOState> by stateDelegate

  private val mFocusOnLoginInputEvent = SingleLiveEvent<Unit>()
  private val focusOnLoginInputEventDelegate = uiLazy { mFocusOnLoginInputEvent }
  val focusOnLoginInputEvent: LiveData<Unit> by focusOnLoginInputEventDelegate

  private val mLoginEvent = SingleLiveEvent<String>()
  private val loginEventDelegate = uiLazy { mLoginEvent }
  val loginEvent: LiveData<String> by loginEventDelegate

  fun back() = navigator.back()

  fun onStartHttpAuth(handler: HttpAuthHandler?) {
    // Each auth challenge replaces the stored handler and resets the in-progress flag so the
    // credential form is shown again.
    mHttpAuthHandler = handler
    mState.value = mState.value?.copy(
      isBasicAuth = true,
      isBasicAuthInProgress = false
    )
    mFocusOnLoginInputEvent.postValue(Unit)
  }

  fun onLoginByHttpAuth(username: String, password: String) {
    mState.value = mState.value?.copy(
      isBasicAuthInProgress = true
    )
    // Without an earlier onStartHttpAuth the handler is null and nothing is sent to the web view.
    mHttpAuthHandler?.proceed(username, password)
  }

  fun onLoginResult(result: String?) {
    // The result, possibly null, is only re-posted; whatever observes loginEvent carries out the
    // login.
    mLoginEvent.postValue(result)
  }
}
