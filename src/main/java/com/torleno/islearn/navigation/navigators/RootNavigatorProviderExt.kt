/*
 * Invokes the lambda immediately and opens the resulting screen on the root navigator, so nothing
 * is deferred.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.core_navigation.IAppScreen
import com.torleno.islearn.core_navigation.RootNavigatorProvider

fun RootNavigatorProvider.open(screen: () -> IAppScreen) {
    open(screen())
}
