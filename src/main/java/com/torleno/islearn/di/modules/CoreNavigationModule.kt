/*
 * Exposes the root navigator provider held by the core navigation component, fetching it through
 * getInstance() on every injection.
 */
package com.torleno.islearn.di.modules

import com.torleno.islearn.core_navigation.RootNavigatorProvider
import com.torleno.islearn.core_navigation.di.ICoreNavigationComponent

import dagger.Module
import dagger.Provides

@Module
class CoreNavigationModule {

    @Provides
    fun provideRootNavigatorProvider(): RootNavigatorProvider {
        return ICoreNavigationComponent.getInstance().rootNavigatorProvider
    }

}
