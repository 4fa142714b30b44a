/*
 * Opens the URL entry screen as the new navigation root. Both shorter overloads funnel into the
 * full one, filling in an empty domain and NO_ERROR.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_account_impl.navigation.UrlInitScreen
import com.torleno.islearn.feature_account_impl.presentation.login.StartError

import javax.inject.Inject

class LoginNavigator @Inject constructor(private val navigator: RootNavigatorProvider) :
    ILoginNavigator {

    override fun openUrlInit() {
        openUrlInit("", StartError.NO_ERROR)
    }

    override fun openUrlInit(domain: String?) {
        // A null domain becomes "", so the screen always receives a non-null domain.
        openUrlInit(domain.orEmpty(), StartError.NO_ERROR)
    }

    override fun openUrlInit(domain: String, error: StartError) {
        // openAsRoot is used instead of open, so the screen becomes the new root of navigation.
        navigator.openAsRoot(UrlInitScreen(error, domain))
    }
}
