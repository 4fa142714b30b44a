package com.torleno.islearn.core_navigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

/**
 * This navigates straight away, with none of the duplicate check or stack tracking in
 * RootNavigatorProvider.
 */
fun Cicerone<Router>.open(screen: IAppScreen) {
    router.navigateTo(screen.value)
}

/**
 * Closes the top [count] screens, one Back command each.
 */
fun Router.clear(count: Int) = repeat(count) { exit() }
