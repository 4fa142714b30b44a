/*
 * Navigation destination that opens RecaptchaFragment for a site key and account URL, and wires in
 * the caller's token callback.
 */
package com.torleno.islearn.feature_account_impl.navigation

import androidx.fragment.app.Fragment
import com.torleno.islearn.core_navigation.IAppFragmentScreen
import com.torleno.islearn.feature_account_impl.ui.recaptcha.RecaptchaFragment

internal data class RecaptchaScreen(
    val siteKey: String,
    val accountUrl: String,
    val onReceiveTokenCallback: (String) -> Unit
) : IAppFragmentScreen {
    /**
     * The callback is attached to each new instance before the fragment is returned.
     */
    override val fragmentFactory: () -> Fragment = {
        val fragment = RecaptchaFragment.newInstance(siteKey, accountUrl)
        fragment.setOnReceiveTokenCallback(onReceiveTokenCallback)
        fragment
    }
}
