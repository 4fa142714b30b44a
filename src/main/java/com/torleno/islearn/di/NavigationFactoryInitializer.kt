/*
 * Factory function that returns a new LearnAppNavigationFactory, with no dependencies, on every
 * invocation.
 */
package com.torleno.islearn.di

import com.torleno.islearn.navigation.LearnAppNavigationFactory

internal object NavigationFactoryInitializer : () -> LearnAppNavigationFactory {
    override fun invoke(): LearnAppNavigationFactory {
        return LearnAppNavigationFactory()
    }
}
