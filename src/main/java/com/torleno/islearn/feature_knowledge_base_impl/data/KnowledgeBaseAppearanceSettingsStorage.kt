/*
 * Stores each folder's display choices in one preferences file. The appearance and the sort type
 * each have a key made from a prefix followed by the folder id. Both are saved as names and read
 * back by matching those names, so null means nothing usable was saved for that folder.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data

import android.content.Context
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IKnowledgeBaseAppearanceSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.SortType
import javax.inject.Inject

/**
 * Keeps, for each folder, the layout and the order the user chose, in the app's preferences.
 */
class KnowledgeBaseAppearanceSettingsStorage @Inject constructor(
    context: Context,
) : IKnowledgeBaseAppearanceSettingsStorage {

    private val mPreferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The stored name must match an Appearance entry's name exactly; a name no entry has reads as
     * null.
     */
    override fun getAppearance(id: FolderId): Appearance? =
        mPreferences.getString(KEY_APPEARANCE + id, null)?.let { name -> Appearance.entries.find { it.name == name } }

    override fun setAppearance(id: FolderId, appearance: Appearance) {
        mPreferences.edit().putString(KEY_APPEARANCE + id, appearance.name).apply()
    }

    /**
     * For example, a stored "name:ASC" splits into the kind "name", which gives ByName, and the
     * direction ASC, so the result is SortType.ByName(ASC). A kind other than the three known
     * names reads as null.
     */
    override fun getSortType(id: FolderId): SortType? {
        val value = mPreferences.getString(KEY_SORT + id, null) ?: return null
        // A value with no ":" and a known direction name at its end falls back to ASC. For
        // example, a bare "date" reads as ByDate(ASC).
        val direction = SortType.Direction.entries.find { value.endsWith(":${it.name}") } ?: SortType.Direction.ASC
        return when (value.substringBefore(":")) {
            NAME -> SortType.ByName(direction)
            DATE -> SortType.ByDate(direction)
            // Custom carries no direction, so any stored direction suffix is ignored here.
            CUSTOM -> SortType.Custom
            else -> null
        }
    }

    override fun setSortType(id: FolderId, sortType: SortType) {
        // The when covers all three sort kinds. A new kind needs its own stored name here and a
        // matching branch in getSortType.
        val name = when (sortType) {
            is SortType.ByName -> NAME
            is SortType.ByDate -> DATE
            SortType.Custom -> CUSTOM
        }
        // The stored form is the kind, a colon, then the direction's enum name. Custom also writes
        // its direction property's name, which getSortType ignores when reading.
        mPreferences.edit().putString(KEY_SORT + id, "$name:${sortType.direction.name}").apply()
    }

    override fun clear() {
        // Removes every folder's appearance and sort choices at once.
        mPreferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES = "knowledge_base_appearance"
        const val KEY_APPEARANCE = "appearance_"
        const val KEY_SORT = "sort_"
        const val NAME = "name"
        const val DATE = "date"
        const val CUSTOM = "custom"
    }
}
