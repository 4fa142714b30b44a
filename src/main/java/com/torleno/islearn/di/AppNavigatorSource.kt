/*
 * Module-internal function object that returns ApplicationDICompanion.navigator as IAppNavigator
 * on each invocation.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corefeature.navigation.IAppNavigator

internal object AppNavigatorSource : () -> IAppNavigator {
    override fun invoke(): IAppNavigator = ApplicationDICompanion.navigator
}
