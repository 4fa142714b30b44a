/*
 * Dagger assisted factory making a FeatureNavigator from the passed AppNavigatorFragmentAdapter.
 */
package com.torleno.islearn.core_navigation

import dagger.assisted.AssistedFactory

@AssistedFactory
interface IFeatureNavigatorFactory {
    fun get(appNavigator: AppNavigatorFragmentAdapter): FeatureNavigator
}
