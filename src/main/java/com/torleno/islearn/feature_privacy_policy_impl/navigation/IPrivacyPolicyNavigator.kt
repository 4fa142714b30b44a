package com.torleno.islearn.feature_privacy_policy_impl.navigation

/**
 * API фичи по навигации
 */
interface IPrivacyPolicyNavigator {

    /**
     * Takes no arguments. What is opened is left to the implementation.
     */
    fun openUrlInit()
}
