/*
 * Creates an alligator AndroidNavigator from the navigation factory stored in
 * ApplicationDICompanion.mNavigationFactory, anew on each call.
 */
package com.torleno.islearn.di

import me.aartikov.alligator.AndroidNavigator

internal object NavigatorInitializer : () -> AndroidNavigator {
    override fun invoke(): AndroidNavigator {
        return AndroidNavigator(
            ApplicationDICompanion.mNavigationFactory
        )
    }
}
