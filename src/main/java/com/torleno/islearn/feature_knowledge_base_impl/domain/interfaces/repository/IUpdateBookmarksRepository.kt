/*
 * Writes the stored bookmarks in one call with the whole new list, where folders and materials may
 * be mixed.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent

interface IUpdateBookmarksRepository {
    /** Replaces the bookmarks. */
    suspend fun updateBookmarks(bookmarks: List<KbContent>)
}
