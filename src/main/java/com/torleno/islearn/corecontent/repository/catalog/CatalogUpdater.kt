/*
 * Brings the stored catalog in line with a freshly parsed one. prepareDiff records the ids already
 * stored for categories, catalog items and catalog-flagged tracks, stages and courses. Walking the
 * parsed categories and tracks removes each id it meets and collects changed rows and content
 * items in one shared CatalogDiff. applyDiff then writes the content and, in one transaction,
 * deletes the ids still left and saves the changed rows. Every category and track must be walked
 * before applyDiff runs, or rows still present would be deleted.
 */
package com.torleno.islearn.corecontent.repository.catalog

import com.torleno.islearn.corecontent.domain.courses.CategoryType
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.ParsedCategory
import com.torleno.islearn.corecontent.domain.model.content.ParsedCategoryItem
import com.torleno.islearn.corecontent.domain.refresh.IContentUpdater
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackCourseId
import com.torleno.islearn.corecontent.domain.refresh.LearningTrackDiff
import com.torleno.islearn.corecontent.repository.content.LearningTrackUpdater
import com.torleno.islearn.corecontent.repository.content.ParsedContentItem
import com.torleno.islearn.corecontent.repository.content.ParsedContentList
import com.torleno.islearn.corecontent.repository.content.ParsedContentListItemParent
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem_
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogCategory
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogItem
import com.torleno.islearn.coreobjectbox.db.content.catalog.DbCatalogItem_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackCourse_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrackStage_
import com.torleno.islearn.coreobjectbox.db.learningTrack.DbLearningTrack_
import com.torleno.islearn.coreobjectbox.extensions.idSet
import io.objectbox.BoxStore
import ispring.islearn.core_dagger2.FeatureScope
import java.util.Locale
import javax.inject.Inject

@FeatureScope
class CatalogUpdater @Inject constructor(
    private val boxStore: BoxStore,
    private val contentUpdater: IContentUpdater,
    private val learningTrackUpdater: LearningTrackUpdater
) {

    private val mCatalogBox = boxStore.boxFor(DbCatalogCategory::class.java)
    private val mCatalogItemBox = boxStore.boxFor(DbCatalogItem::class.java)
    private val mContentItemBox = boxStore.boxFor(DbContentItem::class.java)
    private val mLearningTracksBox = boxStore.boxFor(DbLearningTrack::class.java)
    private val mLearningTrackStagesBox = boxStore.boxFor(DbLearningTrackStage::class.java)
    private val mLearningTrackCoursesBox = boxStore.boxFor(DbLearningTrackCourse::class.java)

    /**
     * Top-level content items are queued first, then categories and learning tracks fill the same
     * diff; nothing is written before that.
     */
    fun update(parsedCatalog: ParsedCatalog) {
        val diff = prepareDiff()

        // A null or blank title drops the item, so an item titled "  " is never written as
        // content.
        diff.newContentItems.addAll(parsedCatalog.contentItems.filter { it.title?.isNotBlank() == true })
        parsedCatalog.categories.forEach { updateCategory(it, diff) }

        // Tracks record into the LearningTrackDiff that prepareDiff seeded with stored catalog
        // ids; that diff is later passed back to learningTrackUpdater.applyDiff.
        parsedCatalog.learningTracks.forEach { track ->
            learningTrackUpdater.update(track, diff.learningTrackDiff, true)
        }

        applyDiff(diff)
        // Runs after applyDiff so it reads the content and catalog items just written.
        updateAssignedItemsTitle()
    }

    /**
     * Ids in the returned old-id sets that survive the walk over the parsed catalog are the ones
     * deleted in applyDiff. Only tracks, stages and courses flagged catalogContent are collected,
     * so no other track is ever in those removal sets.
     */
    private fun prepareDiff(): CatalogDiff {
        // Mutable copies, because updateCategory and updateCategoryItems remove every id they see.
        val oldCatalogIds = mCatalogBox.idSet().toMutableSet()
        val oldCatalogItemIds = mCatalogItemBox.idSet().toMutableSet()

        val newCategories = arrayListOf<DbCatalogCategory>()
        val newCatalogItems = arrayListOf<DbCatalogItem>()
        val newContentItems = arrayListOf<ParsedContentItem>()

        val oldCatalogTracks = mLearningTracksBox.query(DbLearningTrack_.catalogContent.equal(true)).build().find()
        val oldLearningTrackIds = oldCatalogTracks.mapTo(mutableSetOf()) { it.serverId }
        val oldCatalogStages = mLearningTrackStagesBox.query(DbLearningTrackStage_.catalogContent.equal(true)).build().find()
        val oldLearningTrackStageIds = oldCatalogStages.mapTo(mutableSetOf()) { it.serverId }
        val oldCatalogCourses = mLearningTrackCoursesBox.query(DbLearningTrackCourse_.catalogContent.equal(true)).build().find()
        // A course is keyed by course id plus stage server id, so the same course in two stages
        // gives two entries.
        val oldLearningTrackCourseIds = oldCatalogCourses.mapTo(mutableSetOf()) {
            LearningTrackCourseId.from(it.courseId, it.stageServerId)
        }

        val diff = LearningTrackDiff(
            oldLearningTrackIds,
            oldLearningTrackStageIds,
            oldLearningTrackCourseIds
        )

        return CatalogDiff(
            oldCatalogIds,
            oldCatalogItemIds,
            newCategories,
            newCatalogItems,
            newContentItems,
            diff
        )
    }

    /**
     * The category id leaves the removal set even when the name is blank, so a nameless category
     * is neither deleted nor updated, while its items are still processed.
     */
    private fun updateCategory(category: ParsedCategory, diff: CatalogDiff) {
        diff.oldCatalogIds.remove(category.id)

        val categoryName = category.name.orEmpty()
        if (categoryName.isNotBlank()) {
            // A stored row is reused, or a new one made with the same id; it is queued only if a
            // field differs, so a stored count of 5 against 5 parsed items, with equal name, uid
            // and thumbnail, means no write. A null thumbnail compares as an empty string.
            val dbCategory = mCatalogBox[category.id] ?: DbCatalogCategory(category.id)
            if (dbCategory.name != categoryName
                || dbCategory.thumbnailUrl != category.thumbnail.orEmpty()
                || dbCategory.itemsCount != category.items.size
                || dbCategory.uid != category.uid
            ) {
                dbCategory.name = categoryName
                dbCategory.uid = category.uid
                dbCategory.thumbnailUrl = category.thumbnail.orEmpty()
                dbCategory.itemsCount = category.items.size

                diff.newCategories += dbCategory
            }
        }
        updateCategoryItems(category.id, category.items, diff)
    }

    private fun updateCategoryItems(
        categoryId: Long,
        categoryItems: List<ParsedCategoryItem>,
        diff: CatalogDiff
    ) {
        categoryItems.forEach { categoryItem ->
            diff.oldCatalogItemIds.remove(categoryItem.id)
            // An item listed in several categories is taken from newCatalogItems if an earlier
            // category already changed it, so its categoryIds keep growing instead of restarting
            // from the stored copy.
            val dbCatalogItem = diff.newCatalogItems.firstOrNull() { it.id == categoryItem.id }
                ?: mCatalogItemBox[categoryItem.id]
                ?: DbCatalogItem(categoryItem.id)
            // For an item in categories 3 then 7, the first pass sets categoryId 3 and adds "3";
            // the second sees 3 != 7, sets categoryId 7 and categoryIds ["3", "7"], so categoryId
            // ends as the last category walked.
            if (dbCatalogItem.categoryId != categoryId
                || dbCatalogItem.categoryIds.orEmpty().none { it == categoryId.toString() }
                || dbCatalogItem.assigned != categoryItem.isAlreadyAssigned
                || dbCatalogItem.needConfirmation != categoryItem.needConfirmation
                || dbCatalogItem.titleLower != categoryItem.title.lowercase(Locale.getDefault())
                || dbCatalogItem.waitingForRequestApproving != categoryItem.waitingForRequestApproving
                || dbCatalogItem.isProctoringEnabled != categoryItem.isProctoringEnabled
            ) {
                dbCatalogItem.uid = categoryItem.uid
                dbCatalogItem.categoryId = categoryId
                // Ids are only appended here, never removed; distinct drops a repeat while keeping
                // first-seen order.
                dbCatalogItem.categoryIds = mutableListOf<String>().apply {
                    addAll(dbCatalogItem.categoryIds.orEmpty())
                    add(categoryId.toString())
                }.distinct()
                dbCatalogItem.assigned = categoryItem.isAlreadyAssigned
                dbCatalogItem.needConfirmation = categoryItem.needConfirmation
                // A blank incoming title keeps the stored lowercase title instead of erasing it.
                dbCatalogItem.titleLower = if (categoryItem.title.isNotBlank()) {
                    categoryItem.title.lowercase(Locale.getDefault())
                } else {
                    dbCatalogItem.titleLower
                }
                dbCatalogItem.waitingForRequestApproving = categoryItem.waitingForRequestApproving
                dbCatalogItem.isProctoringEnabled = categoryItem.isProctoringEnabled

                diff.newCatalogItems += dbCatalogItem
            }

            // Only unassigned items are written as content here, changed or not: the content update
            // keeps just the catalog content it is given. Assigned items keep their own content, and
            // updateAssignedItemsTitle copies its title back.
            if (!categoryItem.isAlreadyAssigned) {
                // An untitled item is not queued as content, but its chapters can still be sent
                // below.
                if (categoryItem.title?.isNotBlank() == true) {
                    // The entry is marked as catalog content and placed under a folder parent
                    // whose id is the current category.
                    diff.newContentItems.add(
                        ParsedContentItem.default().copy(
                            id = categoryItem.id,
                            uid = categoryItem.uid,
                            parent = ParsedContentListItemParent.Folder(categoryId),
                            type = categoryItem.type,
                            categoryType = CategoryType.CATALOG,
                            title = categoryItem.title,
                            description = categoryItem.description,
                            duration = categoryItem.duration,
                            spentTime = categoryItem.spentTime,
                            thumbnailUrl = categoryItem.thumbnailUrl,
                            chapters = categoryItem.chapters,
                            attachments = categoryItem.attachments,
                            coverImageUrl = categoryItem.coverImageUrl,
                            materialCount = categoryItem.materialCount,
                            trainingsCount = categoryItem.trainingsCount,
                            isProctoringEnabled = categoryItem.isProctoringEnabled,
                            contentSource = categoryItem.contentSource
                        )
                    )
                }

                // Chapters go straight to contentUpdater rather than through the diff, so they are
                // written before applyDiff.
                if (categoryItem.type == ContentItemType.LEARNING_PATH && categoryItem.chapters.isNotEmpty()) {
                    contentUpdater.updateChaptersFromCatalog(categoryItem.id, categoryItem.chapters)
                }
            }
        }
    }

    /**
     * Content is written first and outside the transaction; the deletions, flag changes, puts and
     * track diff then run inside one runInTx, which commits them together or not at all.
     */
    private fun applyDiff(diff: CatalogDiff) {
        contentUpdater.updateAllContent(ParsedContentList.empty().copy(contentItems = diff.newContentItems), true)
        boxStore.runInTx {
            mCatalogItemBox.removeByIds(diff.oldCatalogItemIds)
            mCatalogBox.removeByIds(diff.oldCatalogIds)

            // Content items of removed catalog items are kept; only their catalogContent flag is
            // set to false.
            val oldContentItems = mContentItemBox.query(
                DbContentItem_.id.oneOf(diff.oldCatalogItemIds.toLongArray())
            ).build().find()
            oldContentItems.forEach { contentItem ->
                contentItem.catalogContent = false
            }
            mContentItemBox.put(oldContentItems)

            mCatalogBox.put(diff.newCategories)
            mCatalogItemBox.put(diff.newCatalogItems)

            // Each LearningTrackCourseId is split into two parallel lists, where index i of both
            // describes the same course.
            val oldLearningTrackCourseIds = mutableListOf<Long>()
            val oldLearningTrackCourseStageIds = mutableListOf<String>()
            diff.learningTrackDiff.oldLearningTrackCourseIds.forEach { learningTrackCourseId ->
                oldLearningTrackCourseIds += learningTrackCourseId.courseId.value
                oldLearningTrackCourseStageIds += learningTrackCourseId.stageId.value
            }
            learningTrackUpdater.applyDiff(
                diff = diff.learningTrackDiff,
                learningTrackCourseIds = oldLearningTrackCourseIds,
                learningTrackStageIds = oldLearningTrackCourseStageIds
            )
        }
        // Frees the ObjectBox resources this thread holds after the writes.
        boxStore.closeThreadResources()
    }

    /**
     * Overwrites the titleLower of each assigned catalog item with that of the content item
     * sharing its id, then saves them.
     */
    private fun updateAssignedItemsTitle() {
        val assignedDbCatalogItems = mCatalogItemBox
            .query(DbCatalogItem_.assigned.equal(true))
            .build().find()

        if (assignedDbCatalogItems.isEmpty()) {
            return
        }

        // One pass fills both the id array for the query and the map used to match content items
        // back by id.
        val idArray = LongArray(assignedDbCatalogItems.size)
        val assignedDbItemsById = mutableMapOf<Long, DbCatalogItem>()
        assignedDbCatalogItems.forEachIndexed { i, item ->
            idArray[i] = item.id
            assignedDbItemsById[item.id] = item
        }

        // Assigned items take their title from the matching content item
        mContentItemBox.query(DbContentItem_.id.oneOf(idArray))
            .build().find().forEach { contentItem ->
                if (contentItem.titleLower.isNotBlank()) {
                    // A blank content title, or no content item with that id, leaves the stored
                    // titleLower unchanged.
                    assignedDbItemsById[contentItem.id]?.titleLower = contentItem.titleLower
                }
            }

        // Every assigned item is put again, changed or not.
        mCatalogItemBox.put(assignedDbCatalogItems)
    }
}
