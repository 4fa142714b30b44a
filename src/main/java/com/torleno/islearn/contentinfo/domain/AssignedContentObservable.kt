/*
 * Subscribes to the repository observable for one content item and passes that item's progress
 * status to a callback whenever a matching content-item update arrives. The subscription starts at
 * construction, so callers must call unsubscribe when done to detach the observer.
 */
package com.torleno.islearn.contentinfo.domain

import com.torleno.islearn.corecontent.domain.ObservableDataType
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.repository.observables.ObservableItem
import java.util.Observable
import java.util.Observer

class AssignedContentObservable(
    contentRepository: IContentRepository,
    private val contentInfo: ContentLaunchInfo,
    private val listener: (ContentStatus) -> Unit,
) {
    /**
     * Fetched once at construction, and the same instance is used for subscribing, reading data
     * and unsubscribing.
     */
    private val mObservable =
        contentRepository.getContentItemObservable(contentInfo.contentId, contentInfo.courseId)
    private val mObserver: Observer = object : Observer {
        override fun update(o: Observable, arg: Any?) {
            if (o !is ObservableItem<*>) {
                return
            }
            val observable = o
            // Updates of another type or key are dropped, and a launch from the catalog never
            // reports status here.
            if (observable.type != ObservableDataType.CONTENT_ITEM ||
                o.getKey() != contentInfo.contentId.toString() ||
                contentInfo.fromCatalog
            ) {
                return
            }
            (mObservable.data as UserContentItem?)?.let { item ->
                listener.invoke(item.progress.status)
            }
        }
    }

    init {
        mObservable.addObserver(mObserver)
    }

    fun unsubscribe() {
        mObservable.deleteObserver(mObserver)
    }
}
