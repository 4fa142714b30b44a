/*
 * Opens the privacy policy screen, wrapping the accept flag in PrivacyPolicyArgs. The no-argument
 * overload delegates to the flagged one with canAccept = true.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.feature_privacy_policy_impl.domain.PrivacyPolicyArgs
import com.torleno.islearn.feature_privacy_policy_impl.navigation.PrivacyPolicyScreen
import javax.inject.Inject

class PrivacyPolicyNavigator @Inject constructor(
    private val navigator: RootNavigatorProvider
) : IPrivacyPolicyNavigator {

    /**
     * Callers that must not allow acceptance have to call the overload below with false.
     */
    override fun openPrivacyPolicy() {
        openPrivacyPolicy(true)
    }

    override fun openPrivacyPolicy(canAccept: Boolean) {
        navigator.open {
            PrivacyPolicyScreen(PrivacyPolicyArgs(canAccept))
        }
    }
}
