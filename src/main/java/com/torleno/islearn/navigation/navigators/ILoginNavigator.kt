/*
 * Declares opening of the URL entry screen: plain, with an optional domain, or with a domain and a
 * start error.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.feature_account_impl.presentation.login.StartError

interface ILoginNavigator {
  fun openUrlInit()
  fun openUrlInit(domain: String?)
  fun openUrlInit(domain: String, error: StartError)
}
