/*
 * Declares operations on the local catalog: looking up category items directly or as a Flow,
 * resolving a category id from its uid, requesting content, and refreshing the catalog in normal,
 * forced or empty mode. Outcomes of requests and updates come back through callbacks or a
 * listener, not return values.
 */
package com.torleno.islearn.corecontent.domain.catalog

import com.torleno.islearn.corecontent.domain.courses.UpdateCompletionReason
import com.torleno.islearn.corecontent.domain.model.CategoryItemLaunchData
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.domain.model.content.UserContentItem
import com.torleno.islearn.corecontent.domain.model.interfaces.ISyncContentListener
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.exceptions.DomainException

import kotlinx.coroutines.flow.Flow

/**
 * Interface describes basis operations with a local catalog
 */
interface ICatalogRepository {

    fun getCategoryItem(userContentItem: UserContentItem): CatalogCategoryItem

    fun getCategoryItemFlow(contentId: Long, courseId: Long?): Flow<CatalogCategoryItem>

    /**
     * The nullable result allows for a uid that matches no category.
     */
    fun getCategoryIdBy(categoryUid: String): Long?

    fun requestContent(
        launchData: CategoryItemLaunchData,
        onSuccess: () -> Unit = { },
        onError: (DomainError) -> Unit
    )


    /**
     * Errors and completion arrive on separate callbacks, and the error value may be null.
     */
    fun updateCatalog(
        ignoreConnection: Boolean,
        onError: (Exception?) -> Unit,
        onComplete: (UpdateCompletionReason) -> Unit
    )

    /**
     * Always update catalog from network ignore timestamp
     */
    fun updateCatalogForce(listener: ISyncContentListener)

    /**
     * Update with empty catalog if network permit
     */
    @Throws(DomainException::class)
    fun updateEmptyCatalog()
}
