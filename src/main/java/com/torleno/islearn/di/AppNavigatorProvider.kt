/*
 * Returns the navigator stored in ApplicationDICompanion, typed as IAppNavigator, each time it is
 * invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corefeature.navigation.IAppNavigator

object AppNavigatorProvider : () -> IAppNavigator {
    override fun invoke(): IAppNavigator {
        return ApplicationDICompanion.navigator
    }
}
