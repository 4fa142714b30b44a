package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import javax.inject.Inject

/**
 * Orders a folder's items as the user chose: by name, by the date they changed (each either way),
 * or in the portal's own order.
 */
class Sorter @Inject constructor() {

    fun <T : KbContent> sort(items: List<T>, sortType: SortType): List<T> {
        val comparator: Comparator<T> = when (sortType) {
            is SortType.ByName -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.name }
            is SortType.ByDate -> compareBy { it.updatedAt }
            SortType.Custom -> return items.sortedBy { it.sortingIndex }
        }
        return items.sortedWith(if (sortType.direction == SortType.Direction.ASC) comparator else comparator.reversed())
    }
}
