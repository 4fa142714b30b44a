/*
 * Builds a NavigationDecorator around ApplicationDICompanion.appNavigator, passed by name,
 * producing a new decorator per call.
 */
package com.torleno.islearn.di

import com.torleno.islearn.navigation.NavigationDecorator

internal object NavigationDecoratorInitializer : () -> NavigationDecorator {
    override fun invoke(): NavigationDecorator {
        return NavigationDecorator(appNavigator = ApplicationDICompanion.appNavigator)
    }
}
