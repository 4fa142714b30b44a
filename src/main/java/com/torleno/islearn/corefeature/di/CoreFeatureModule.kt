/*
 * Supplies Dagger bindings for the core feature: a Preferences DataStore, a lambda that reads the
 * app's version name, and one coroutine scope per feature component.
 */
package com.torleno.islearn.corefeature.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import dagger.Module
import dagger.Provides
import ispring.islearn.core_dagger2.FeatureScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

@Module
internal class CoreFeatureModule {
    /**
     * The delegate creates the store on first access and returns that same store on later reads.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = APPLICATION_INFO_STORE
    )

    @Provides
    fun provideDataStore(context: Context): DataStore<Preferences> {
        return context.dataStore
    }

    @Provides
    fun provideVersionNameProvider(context: Context): () -> String {
        // The lambda queries the package manager each time it is called, not at injection time.
        return {
            val packageManager = context.packageManager
            val info = packageManager.getPackageInfo(context.packageName, 0)
            info.versionName
        }
    }

    @Provides
    @FeatureScope
    fun provideCoroutineScope(): CoroutineScope {
        // With @FeatureScope, every consumer shares this scope; because it uses a plain Job, a
        // failing child cancels its siblings.
        return CoroutineScope(Job())
    }

    companion object {
        private const val APPLICATION_INFO_STORE = "application_info_data_store"
    }
}
