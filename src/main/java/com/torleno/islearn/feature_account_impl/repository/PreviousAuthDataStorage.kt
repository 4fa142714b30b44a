/*
 * Keeps up to ten earlier sign-ins as one Gson-encoded JSON string under a single DataStore key.
 * Every change reads the whole list, edits it in memory and writes the whole list back, newest
 * first.
 */
package com.torleno.islearn.feature_account_impl.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The portal addresses signed in to before, newest first, kept as one JSON list in a DataStore.
 */
class PreviousAuthDataStorage @Inject constructor(
    context: Context,
    private val dataStore: DataStore<Preferences>
) : IPreviousAuthDataStorage {

    private val gson = Gson()

    override suspend fun getAll(): List<PreviousAuthData> {
        // If the key doesn't exist yet, the result is an empty list; a stored JSON null also gives
        // an empty list through orEmpty.
        val json = dataStore.data.first()[KEY] ?: return emptyList()
        return gson.fromJson<List<PreviousAuthData>>(json, LIST_TYPE).orEmpty()
    }

    override suspend fun save(accountUrl: String, login: String) {
        // Matching is case-insensitive: with [b, a] stored, saving "A" drops a and writes [A, b],
        // cut to MAX_COUNT.
        val kept = getAll().filterNot { it.accountUrl.equals(accountUrl, ignoreCase = true) }
        write((listOf(PreviousAuthData(accountUrl, login)) + kept).take(MAX_COUNT))
    }

    override suspend fun removeAt(position: Int) {
        val all = getAll()
        // A position outside the list changes nothing.
        if (position in all.indices) write(all.filterIndexed { index, _ -> index != position })
    }

    private suspend fun write(list: List<PreviousAuthData>) {
        dataStore.edit { it[KEY] = gson.toJson(list) }
    }

    private companion object {
        const val MAX_COUNT = 10
        val KEY = stringPreferencesKey("previous_auth_data")
        val LIST_TYPE = object : TypeToken<List<PreviousAuthData>>() {}.type
    }
}
