/*
 * Predicate over content items: when filtering for download, keeps only items not marked offline;
 * otherwise keeps every item.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.coreobjectbox.db.content.DbContentItem

internal class ChapterChildrenFilter(
    private val forDownload: Boolean,
) : (DbContentItem) -> Boolean {

    override fun invoke(it: DbContentItem): Boolean {
        return !forDownload || !it.offline
    }
}
