/*
 * Action that, when invoked, calls openPlayMarket on the injected IContentInfoNavigator and
 * returns nothing.
 */
package com.torleno.islearn.di

import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator

class OpenPlayMarketAction(private val navigator: IContentInfoNavigator) : () -> Unit {

    override operator fun invoke() {
        navigator.openPlayMarket()
    }
}
