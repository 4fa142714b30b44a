/*
 * Declares opening of the privacy policy, optionally choosing whether it can be accepted.
 */
package com.torleno.islearn.navigation.navigators

interface IPrivacyPolicyNavigator {
    fun openPrivacyPolicy()
    fun openPrivacyPolicy(canAccept: Boolean)
}
