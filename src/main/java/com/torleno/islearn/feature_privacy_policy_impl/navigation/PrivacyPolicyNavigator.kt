/*
 * Routes the privacy policy screen's navigation requests to the shared app navigator: either plain
 * back, or to account URL initialization.
 */
package com.torleno.islearn.feature_privacy_policy_impl.navigation

import com.torleno.islearn.corefeature.navigation.IAppNavigator

class PrivacyPolicyNavigator(private val navigator: IAppNavigator) {
    fun backToLogin() {
        navigator.openAccountUrlInitialization()
    }

    fun back() {
        navigator.back()
    }
}
