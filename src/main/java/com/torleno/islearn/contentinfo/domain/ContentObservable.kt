/*
 * Watches both the user content item and the catalog category item for one content id, and
 * forwards whichever one fits the launch source to an IObserver. Content-item updates are
 * forwarded only when the launch is not from the catalog, and catalog-item updates only when it
 * is, so each instance uses only one of the two callbacks. Both observers are registered at
 * construction and must be removed through unsubscribe.
 */
package com.torleno.islearn.contentinfo.domain

import com.torleno.islearn.corecontent.domain.ObservableDataType
import com.torleno.islearn.corecontent.domain.catalog.ICatalogRepository
import com.torleno.islearn.corecontent.domain.content.IContentRepository
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.repository.observables.ObservableItem
import java.util.Observable
import java.util.Observer

class ContentObservable(
    contentRepository: IContentRepository,
    catalogRepository: ICatalogRepository,
    private val contentInfo: ContentLaunchInfo,
    private val listener: IObserver,
) {

    /**
     * Implemented by the caller, and only one of these methods is called per instance, chosen by
     * contentInfo.fromCatalog.
     */
    interface IObserver {
        fun updateUserContentItem(item: UserContentItem)
        fun updateCatalogCategoryItem(item: CatalogCategoryItem)
    }

    private val mContentObservable =
        contentRepository.getContentItemObservable(contentInfo.contentId, contentInfo.courseId)
    private val mCatalogObservable =
        catalogRepository.getCategoryItemObservable(contentInfo.contentId, contentInfo.courseId)
    private val mContentObserver: Observer = object : Observer {
        override fun update(o: Observable, arg: Any?) {
            if (o !is ObservableItem<*>) {
                return
            }
            val observable = o
            // The key is compared with the decimal string of contentId, so id 42 matches only the
            // key "42".
            if (observable.type != ObservableDataType.CONTENT_ITEM ||
                o.getKey() != contentInfo.contentId.toString() ||
                contentInfo.fromCatalog
            ) {
                return
            }
            (mContentObservable.data as UserContentItem?)?.let(listener::updateUserContentItem)
        }
    }
    private val mCatalogObserver: Observer = object : Observer {
        override fun update(o: Observable, arg: Any?) {
            if (o !is ObservableItem<*>) {
                return
            }
            val observable = o
            if (observable.type != ObservableDataType.CATALOG_ITEM ||
                o.getKey() != contentInfo.contentId.toString() ||
                !contentInfo.fromCatalog
            ) {
                return
            }
            (mCatalogObservable.data as CatalogCategoryItem?)?.let(listener::updateCatalogCategoryItem)
        }
    }

    init {
        mContentObservable.addObserver(mContentObserver)
        mCatalogObservable.addObserver(mCatalogObserver)
    }

    /**
     * Detaches both observers added in init, after which this instance delivers nothing further.
     */
    fun unsubscribe() {
        mContentObservable.deleteObserver(mContentObserver)
        mCatalogObservable.deleteObserver(mCatalogObserver)
    }
}
