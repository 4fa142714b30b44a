package com.torleno.islearn.feature_account_impl.domain.login

import com.torleno.islearn.feature_account_api.domain.recaptcha.IRecaptchaTypeProvider
import com.torleno.islearn.feature_account_api.domain.recaptcha.RecaptchaType
import com.torleno.islearn.feature_account_impl.navigation.IAccountNavigator
import com.torleno.islearn.feature_account_impl.navigation.RecaptchaScreen
import javax.inject.Inject

/**
 * Shows the captcha that the portal asked for: Play services' dialog where the device has them
 * ([showDialog], for the screen to open), else the captcha page in the app. Either hands the
 * token to [onToken].
 */
class ShowRecaptchaUseCase @Inject constructor(
    private val recaptchaTypeProvider: IRecaptchaTypeProvider,
    private val navigator: IAccountNavigator
) {
    operator fun invoke(siteKey: String, accountUrl: String, showDialog: () -> Unit, onToken: (String) -> Unit) {
        when (recaptchaTypeProvider.provide()) {
            RecaptchaType.DIALOG -> showDialog()
            RecaptchaType.WEBVIEW -> navigator.openScreen(RecaptchaScreen(siteKey, accountUrl, onToken))
        }
    }
}
