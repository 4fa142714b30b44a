package com.torleno.islearn.feature_downloader.domain

import com.torleno.islearn.coredomain.model.ItemKey
import java.util.concurrent.LinkedBlockingDeque
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject

/**
 * Files waiting to be downloaded, oldest first. A file is queued once, however often it is asked
 * for.
 */
@FeatureScope
class DownloadQueue @Inject constructor() {

    private val mQueue = LinkedBlockingDeque<ItemKey>()

    fun add(key: ItemKey) {
        synchronized(mQueue) {
            if (key !in mQueue) mQueue.add(key)
        }
    }

    fun poll(): ItemKey? = mQueue.poll()

    fun remove(key: ItemKey) {
        mQueue.remove(key)
    }

    fun isEmpty(): Boolean = mQueue.isEmpty()

    /**
     * Empties the queue and gives what was in it.
     */
    fun clear(): List<ItemKey> {
        val keys = ArrayList<ItemKey>()
        mQueue.drainTo(keys)
        return keys
    }
}
