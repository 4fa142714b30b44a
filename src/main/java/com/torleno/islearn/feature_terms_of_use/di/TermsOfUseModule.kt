/*
 * Binds the feature's internal pieces: new default states for the complaint and terms screens, a
 * coroutine scope, the JS preparer, the acceptance DataStore and the build-time enable flag. None
 * of these providers is scoped, so each injection calls its method again.
 */
package com.torleno.islearn.feature_terms_of_use.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import com.torleno.islearn.feature_terms_of_use.BuildConfig
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintState
import com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse.TermsOfUseState
import com.torleno.islearn.feature_terms_of_use.ui.termsOfUse.JSPreparer
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * The preferencesDataStore delegate keeps one DataStore for this file name per process. Two active
 * DataStores on the same file would fail, so all access should go through this property.
 */
internal val Context.termsOfUseAcceptanceDataStore:
        DataStore<Preferences> by preferencesDataStore(name = "termsOfUseAcceptanceDataStore")

@Module
class TermsOfUseModule {

    // Each injection gets its own default state, not a shared one.
    @Provides
    fun provideComplaintState(): ComplaintState = ComplaintState.default()

    @Provides
    fun provideTermsOfUseState(): TermsOfUseState = TermsOfUseState.default()

    // Each injection gets a new scope. The SupervisorJob keeps one failed child from cancelling
    // its siblings. No dispatcher is set, so callers choose one, as ComplaintAutoSender does with
    // io.
    @Provides
    fun provideCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob())

    @Provides
    fun provideJSPreparer(): JSPreparer = JSPreparer()

    @Provides
    fun provideTermsOfUseAcceptanceDataStore(context: Context): DataStore<Preferences> =
        context.termsOfUseAcceptanceDataStore

    // The qualifier keeps this Boolean apart from any other Boolean binding in the graph.
    @Provides
    @BuildConfigQualifier(BuildConfigQualifier.Const.IS_TERMS_OF_USE_ENABLED)
    fun provideTermsOfUseEnableByBuildConfig(): Boolean = BuildConfig.IS_TERMS_OF_USE_ENABLED
}
