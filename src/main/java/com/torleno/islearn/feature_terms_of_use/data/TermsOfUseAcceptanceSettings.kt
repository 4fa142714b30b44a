/*
 * Keeps the accepted terms-of-use version in a Preferences DataStore as an int under one key.
 * Reads map the stored number back to the enum entry with that number. Writes either store the
 * number or remove the key.
 */
package com.torleno.islearn.feature_terms_of_use.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.torleno.islearn.feature_terms_of_use.domain.TermsOfUseVersion
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The terms-of-use version the user accepted on this device, by its number; null before any.
 */
class TermsOfUseAcceptanceSettings @Inject constructor(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * An absent key, or a number no entry has, reads as null. The flow emits again on each
     * DataStore change.
     */
    val acceptedVersionFlow: Flow<TermsOfUseVersion?> = dataStore.data.map { preferences ->
        preferences[KEY_ACCEPTED_VERSION]?.let { number -> TermsOfUseVersion.values().find { it.number == number } }
    }

    suspend fun setAcceptedVersion(version: TermsOfUseVersion?) {
        dataStore.edit { preferences ->
            if (version == null) preferences.remove(KEY_ACCEPTED_VERSION) else preferences[KEY_ACCEPTED_VERSION] = version.number
        }
    }

    private companion object {
        val KEY_ACCEPTED_VERSION = intPreferencesKey("accepted_version")
    }
}
