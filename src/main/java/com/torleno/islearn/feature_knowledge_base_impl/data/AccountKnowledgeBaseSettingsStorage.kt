/*
 * Keeps one settings object as JSON under a single preferences key and mirrors it in a state flow,
 * so an observer gets the current value at once and each change after it. The flow starts from
 * what was stored. setSettings writes the preferences and then the flow, and clear resets both to
 * the default settings.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data

import android.content.Context
import com.google.gson.Gson
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSetterSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * Keeps the portal's design of the knowledge base in the app's preferences, so the last one known
 * is used until the next refresh.
 */
class AccountKnowledgeBaseSettingsStorage @Inject constructor(
    context: Context,
) : IAccountKnowledgeBaseSettingsStorage, IAccountKnowledgeBaseSetterSettingsStorage {

    private val mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    private val mGson = Gson()
    /**
     * Kotlin sets properties in declaration order, so mPreferences and mGson already exist when
     * read() runs here. Moving this line above them would make read() touch them before they are
     * set.
     */
    private val mSettings = MutableStateFlow(read())

    override val settings: Flow<AccountKnowledgeBaseSettings> = mSettings

    override fun setSettings(settings: AccountKnowledgeBaseSettings) {
        // apply writes to disk in the background while the flow is updated at once, so observers
        // see the new settings before the write has finished.
        mPreferences.edit().putString(KEY_SETTINGS, mGson.toJson(settings)).apply()
        mSettings.value = settings
    }

    override fun clear() {
        // This clears the whole preferences file. This class writes only KEY_SETTINGS to it.
        mPreferences.edit().clear().apply()
        mSettings.value = IAccountKnowledgeBaseSettingsStorage.DEFAULT_SETTINGS
    }

    /**
     * A missing string gives the default settings. So does a string Gson cannot parse, since
     * runCatching turns the exception into null, or one Gson parses to null.
     */
    private fun read(): AccountKnowledgeBaseSettings = mPreferences.getString(KEY_SETTINGS, null)
        ?.let { runCatching { mGson.fromJson(it, AccountKnowledgeBaseSettings::class.java) }.getOrNull() }
        ?: IAccountKnowledgeBaseSettingsStorage.DEFAULT_SETTINGS

    private companion object {
        const val PREFERENCES = "knowledge_base_account_settings"
        const val KEY_SETTINGS = "settings"
    }
}
