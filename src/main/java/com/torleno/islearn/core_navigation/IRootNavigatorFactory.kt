/*
 * Dagger assisted factory making a RootNavigator around the passed AppNavigatorActivityAdapter.
 */
package com.torleno.islearn.core_navigation

import dagger.assisted.AssistedFactory

@AssistedFactory
interface IRootNavigatorFactory {
    fun get(appNavigator: AppNavigatorActivityAdapter): RootNavigator
}
