package com.torleno.islearn.feature_downloader_api

import com.torleno.islearn.coredomain.model.ItemKey

interface IDownloadProgressEngine {
    /**
     * Works out the loading state of an item (a course or chapter) from its children's.
     */
    fun recalculateLoadingState(key: ItemKey)
}
