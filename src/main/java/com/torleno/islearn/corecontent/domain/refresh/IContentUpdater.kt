package com.torleno.islearn.corecontent.domain.refresh

import com.torleno.islearn.corecontent.repository.content.ParsedContentList

/**
 * Writes content lists from the server into local storage. Each returns whether anything changed.
 */
interface IContentUpdater {
    /**
     * Adds or updates the given items and keeps everything else.
     */
    fun updateContent(parsedContentList: ParsedContentList): Boolean

    /**
     * Makes the stored enrolled (or catalog) content equal to the given list.
     */
    fun updateAllContent(parsedContentList: ParsedContentList, fromCatalog: Boolean): Boolean
    fun updateChaptersFromCatalog(itemId: Long, chapters: List<ParsedChapter>)
}

/**
 * Told each time the content list has been refreshed from the server.
 */
interface IRefreshContentListener {
    fun onRefresh()
}

/**
 * Tells whether stored content predates a change of the storage and must be fetched anew in full.
 */
interface IRefreshSettings {
    val isFullRefreshRequired: Boolean
    fun setFullRefreshDone()
}
