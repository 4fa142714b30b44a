/*
 * Holds three provider lambdas for the legacy navigator, the navigation factory and the context
 * binder. init sets all three. Each property read calls its lambda again, so callers always get
 * whatever the provider returns at that moment.
 */
package com.torleno.islearn.corefeature.di

import com.torleno.islearn.corefeature.navigation.IAppNavigator
import me.aartikov.alligator.NavigationContextBinder
import me.aartikov.alligator.navigationfactories.NavigationFactory

object CoreFeatureDICompanion {

    private lateinit var mNavigatorProvider: () -> IAppNavigator
    private lateinit var mNavigationFactoryProvider: () -> NavigationFactory
    private lateinit var mNavigationBinderProvider: () -> NavigationContextBinder

    /**
     * Must run before any of the three properties is read, or the lateinit field throws
     * UninitializedPropertyAccessException. Calling it again replaces all three providers.
     */
    fun init(
        navigatorProvider: () -> IAppNavigator,
        navigationFactoryProvider: () -> NavigationFactory,
        navigationBinderProvider: () -> NavigationContextBinder
    ) {
        this.mNavigatorProvider = navigatorProvider
        this.mNavigationFactoryProvider = navigationFactoryProvider
        this.mNavigationBinderProvider = navigationBinderProvider
    }

    val navigator: IAppNavigator get() = mNavigatorProvider()
    val navigationFactory: NavigationFactory get() = mNavigationFactoryProvider()
    val navigationBinder: NavigationContextBinder get() = mNavigationBinderProvider()
}
