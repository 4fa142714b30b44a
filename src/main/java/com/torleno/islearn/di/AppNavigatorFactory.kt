/*
 * Builds the learn app navigator around the companion's mNavigator, which serves as its factory.
 */
package com.torleno.islearn.di

import com.torleno.islearn.navigation.LearnAppNavigator

internal object AppNavigatorFactory : () -> LearnAppNavigator {

    override fun invoke(): LearnAppNavigator {
        return LearnAppNavigator(factory = ApplicationDICompanion.mNavigator)
    }
}
