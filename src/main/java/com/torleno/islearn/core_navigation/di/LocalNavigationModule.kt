/*
 * Supplies one LocalCiceroneStorage per component, because the feature scope makes Dagger reuse
 * the first instance it builds.
 */
package com.torleno.islearn.core_navigation.di

import com.torleno.islearn.core_navigation.LocalCiceroneStorage
import dagger.Module
import dagger.Provides
import ispring.islearn.core_dagger2.FeatureScope

@Module
internal object LocalNavigationModule {
    @FeatureScope
    @Provides
    fun provideLocalNavigationHolder(): LocalCiceroneStorage {
        return LocalCiceroneStorage()
    }
}
