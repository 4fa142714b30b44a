/*
 * Returns the Alligator NavigationFactory stored in ApplicationDICompanion.mNavigationFactory when
 * invoked.
 */
package com.torleno.islearn.di

import me.aartikov.alligator.navigationfactories.NavigationFactory

object NavigationFactoryProvider : () -> NavigationFactory {
    override fun invoke(): NavigationFactory = ApplicationDICompanion.mNavigationFactory
}
