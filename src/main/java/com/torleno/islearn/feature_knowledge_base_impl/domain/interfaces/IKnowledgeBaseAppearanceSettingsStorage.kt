package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.SortType

/**
 * How the user chose to see each folder: as cards or a list, and in which order.
 */
interface IKnowledgeBaseAppearanceSettingsStorage {
    fun getAppearance(id: FolderId): Appearance?

    fun setAppearance(id: FolderId, appearance: Appearance)

    fun getSortType(id: FolderId): SortType?

    fun setSortType(id: FolderId, sortType: SortType)

    fun clear()

    companion object {
        val DEFAULT_SORT_TYPE: SortType = SortType.ByName(SortType.Direction.ASC)
    }
}
