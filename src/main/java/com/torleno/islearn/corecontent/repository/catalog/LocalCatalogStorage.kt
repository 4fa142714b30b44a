/*
 * Reads and clears the catalog held in ObjectBox. Categories and catalog items live in their own
 * boxes, while each item's content is a DbContentItem stored under the same id. An item becomes a
 * CatalogCategoryItem only when that content item exists, and it is mapped together with its
 * enrollment properties. The item flow recomputes whenever the catalog item or any content item
 * changes.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.torleno.islearn.corecontent.domain.catalog.ILocalCatalogStorage
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategory
import com.torleno.islearn.corecontent.domain.model.content.CatalogCategoryItem
import com.torleno.islearn.corecontent.repository.UserContentItemMapper
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogCategory
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogCategory_
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogItem
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogItem_
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import io.objectbox.query.QueryBuilder
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * The catalog in ObjectBox. An item's content (title, type, chapters) is stored as a content item
 * of the same id.
 */
@FeatureScope
class LocalCatalogStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val contentItemMapper: UserContentItemMapper,
) : ILocalCatalogStorage {

    private val mCategoryBox = boxStore.boxFor(DbCatalogCategory::class.java)
    private val mItemBox = boxStore.boxFor(DbCatalogItem::class.java)
    private val mContentItemBox = boxStore.boxFor(DbContentItem::class.java)

    /**
     * Storage counts as empty only when both catalog boxes are empty. Content items are not
     * counted.
     */
    override fun isEmpty(): Boolean = mCategoryBox.isEmpty && mItemBox.isEmpty

    /**
     * A null uid becomes an empty string.
     */
    override fun getCategories(): List<CatalogCategory> = mCategoryBox.all.map {
        CatalogCategory(
            id = it.id,
            uid = it.uid.orEmpty(),
            title = it.name,
            thumbUrl = it.thumbnailUrl,
            contentCount = it.itemsCount,
        )
    }

    /**
     * Loads every catalog item and filters in memory. An item matches if categoryIds contains the
     * id's text or if categoryId equals the id. Items whose content item is missing are dropped.
     */
    override fun getCategoryItems(categoryId: Long): List<CatalogCategoryItem> =
        mItemBox.all
            .filter { item -> item.categoryIds.orEmpty().contains(categoryId.toString()) || item.categoryId == categoryId }
            .mapNotNull { it.asCategoryItem() }

    /**
     * Returns null when the catalog item is missing or when its content item is.
     */
    override fun getCategoryItem(contentId: Long): CatalogCategoryItem? = mItemBox.get(contentId)?.asCategoryItem()

    /**
     * combine emits only after both subscriptions have emitted. Each emission then re-reads the
     * item from the boxes instead of using the emitted lists. The second query covers the whole
     * content box, so a change to any content item recomputes this one.
     */
    override fun getCategoryItemFlow(contentId: Long): Flow<CatalogCategoryItem?> = combine(
        mItemBox.query().equal(DbCatalogItem_.id, contentId).build().subscribe().toFlow(),
        mContentItemBox.query().build().subscribe().toFlow(),
    ) { _, _ -> getCategoryItem(contentId) }

    /**
     * Exact, case-sensitive match on uid. Returns the first hit's id, or null if there is none.
     */
    override fun getCategoryIdBy(categoryUid: String): Long? = mCategoryBox.query()
        .equal(DbCatalogCategory_.uid, categoryUid, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build()
        .findFirst()
        ?.id

    override fun clear() {
        // One transaction empties both catalog boxes together. The content items of the same ids
        // are left in place.
        boxStore.runInTx {
            mCategoryBox.removeAll()
            mItemBox.removeAll()
        }
    }

    private fun DbCatalogItem.asCategoryItem(): CatalogCategoryItem? {
        // Without its content item there is no title or type to show, so the entry is skipped.
        val content = mContentItemBox.get(id) ?: return null
        return CatalogCategoryItem(
            contentItem = contentItemMapper.map(content, null, enrollmentPropertiesStorage[id, null]),
            isAlreadyAssigned = assigned,
            needConfirmation = needConfirmation,
            waitingForRequestApproving = waitingForRequestApproving,
        )
    }
}
