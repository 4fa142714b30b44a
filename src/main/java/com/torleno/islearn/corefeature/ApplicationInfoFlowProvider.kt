/*
 * Keeps the app's version name in a preferences DataStore and publishes it as a flow.
 */
package com.torleno.islearn.corefeature

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ApplicationInfoFlowProvider @Inject constructor(
    private val dataStore: DataStore<Preferences>
) : IApplicationInfoFlowProvider {

    /**
     * Emits null until a name is saved; distinctUntilChanged drops repeats caused by edits to
     * other keys.
     */
    override val versionNameFlow: Flow<String?> =
        dataStore.data.map { it[VERSION_NAME] }.distinctUntilChanged()

    /**
     * Suspends until the edit is written; the flow then emits the new name if it differs.
     */
    suspend fun saveVersionName(versionName: String) {
        dataStore.edit { it[VERSION_NAME] = versionName }
    }

    private companion object {
        val VERSION_NAME = stringPreferencesKey("version_name")
    }
}
