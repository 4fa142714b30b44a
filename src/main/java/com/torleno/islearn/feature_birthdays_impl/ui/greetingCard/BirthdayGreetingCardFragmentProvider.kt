package com.torleno.islearn.feature_birthdays_impl.ui.greetingCard

import android.content.Context
import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_birthdays_impl.ui.greetingCard.webview.WebViewGreetingCardFragment

/**
 * The greeting card the main menu shows over the whole screen: the portal's own card where the
 * account has one, else the app's.
 */
class BirthdayGreetingCardFragmentProvider(
    @Suppress("unused") private val context: Context,
    private val userProvider: IUserProvider,
) {

    fun provide(): Fragment =
        if (userProvider.features.birthdaySettings.isCustomGreetingCardEnabled) {
            WebViewGreetingCardFragment()
        } else {
            GreetingCardFragment()
        }
}
