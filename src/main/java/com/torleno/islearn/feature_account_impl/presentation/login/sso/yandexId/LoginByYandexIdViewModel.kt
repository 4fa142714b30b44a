package com.torleno.islearn.feature_account_impl.presentation.login.sso.yandexId

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Takes the result code from the Yandex ID page's redirect and hands it to the screen that signs in with it.
 */
class LoginByYandexIdViewModel : ViewModel() {

    private val mEvent = Channel<LoginByYandexIdEvent>(Channel.BUFFERED)
    val event: Flow<LoginByYandexIdEvent> = mEvent.receiveAsFlow()

    /**
     * [url] is the redirect the page asked for; without a code it tells of an error.
     */
    fun onStartHttpAuth(url: String) {
        val code = Uri.parse(url).getQueryParameter(CODE_PARAMETER)
        send(if (code.isNullOrBlank()) LoginByYandexIdEvent.LoginError else LoginByYandexIdEvent.LoginCompleted(code))
    }

    fun onError() = send(LoginByYandexIdEvent.LoginError)

    private fun send(event: LoginByYandexIdEvent) {
        viewModelScope.launch { mEvent.send(event) }
    }

    private companion object {
        const val CODE_PARAMETER = "code"
    }
}
