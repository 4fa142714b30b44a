/*
 * Tracks downloads of content items, chapters and attachments in an ObjectBox store and mirrors
 * their progress onto the content entities. Download items hold per-key byte counts and a progress
 * state, and download links tie a parent key to its child keys, so a parent's progress can be
 * summed from its children and items that no link mentions can be pruned. A separate
 * loading-progress table records loading state and bytes per type and id during a download;
 * refreshContentState later copies those rows onto the content, attachment and chapter entities
 * and then drops rows that are downloaded or idle. Size, child and parent lookups walk the
 * relations between content items (parentId), chapters (contentId), chapter items and attachments
 * (homeworkId). A finished content file is unpacked when it is a zip and recorded on its content
 * item, and a content state change to downloaded, or from downloaded to idle, is sent to the
 * analytics logger.
 */
package com.torleno.islearn.corecontent.repository.downloader

import com.torleno.islearn.core_analytics.IAnalyticsLogger
import com.torleno.islearn.corecontent.analytics.newCourseDownloadedEvent
import com.torleno.islearn.corecontent.analytics.newCourseRemovedEvent
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType.Companion.DOWNLOADABLE_CONTENT_VALUES
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType.Companion.NEED_TO_PREPARE_DOWNLOAD
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.repository.downloader.interfaces.IDownloadStorage
import com.torleno.islearn.corecontent.repository.file.ContentFilesUtils
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.consts.toDownloadProgressState
import com.torleno.islearn.coredomain.model.consts.toLoadingState
import com.torleno.islearn.coreobjectbox.db.DbAttachment
import com.torleno.islearn.coreobjectbox.db.DbAttachment_
import com.torleno.islearn.coreobjectbox.db.DbBaseContentItem
import com.torleno.islearn.coreobjectbox.db.DbDownloadItem
import com.torleno.islearn.coreobjectbox.db.DbDownloadItem_
import com.torleno.islearn.coreobjectbox.db.DbDownloadLink
import com.torleno.islearn.coreobjectbox.db.DbDownloadLink_
import com.torleno.islearn.coreobjectbox.db.DbLoadingProgress
import com.torleno.islearn.coreobjectbox.db.DbLoadingProgress_
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItemType
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem_
import com.torleno.islearn.coreobjectbox.db.content.DbChapter_
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem_
import com.torleno.islearn.coreutils.CryptoUtils
import com.torleno.islearn.coreutils.FileUtils
import com.torleno.islearn.coreutils.UrlUtils
import com.torleno.islearn.coreutils.extensions.EnumExt.toEnumInt
import com.torleno.islearn.coreutils.time.IDateProvider
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * All state lives in the boxes of boxStore; enrollment properties supply attempt limits and
 * completion status, filesProvider supplies target folders, and dateProvider stamps the downloaded
 * date.
 */
class DownloadStorage(
    private val boxStore: BoxStore,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val filesProvider: FilesProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val dateProvider: IDateProvider
) : IDownloadStorage {

    /**
     * One row per tracked (type, itemId) download with loaded and total bytes and a progress
     * state; addDownloadItem checks for an existing row before inserting.
     */
    private val mDownloadItemBox = boxStore.boxFor<DbDownloadItem>()
    /**
     * Parent-to-child relations between download keys; a new link gets active = 1, and
     * updateCompleteStateInLinks sets it to 0 instead of deleting it.
     */
    private val mDownloadLinkBox = boxStore.boxFor<DbDownloadLink>()
    /**
     * Loading state and bytes per (itemType, itemId), written while downloading and copied onto
     * the entities only by refreshContentState.
     */
    private val mLoadingProgressBox = boxStore.boxFor<DbLoadingProgress>()
    /**
     * Attachments belong to a homework content item through homeworkId.
     */
    private val mAttachmentBox = boxStore.boxFor<DbAttachment>()
    private val mContentItemBox = boxStore.boxFor<DbContentItem>()
    /**
     * Chapters belong to a learning-path content item through contentId.
     */
    private val mChapterBox = boxStore.boxFor<DbChapter>()
    /**
     * Chapter items join a chapter (chapterId) to a content item (contentId) and carry the
     * restricted, available and mainContent flags.
     */
    private val mChapterItemBox = boxStore.boxFor<DbChapterItem>()

    /**
     * Builds a new map from every stored link to its active flag; two rows for the same
     * parent-child pair end up as one entry, holding the flag of the one read last.
     */
    override fun getDownloadLinks(): HashMap<DownloadLinkKey, Int> =
        HashMap<DownloadLinkKey, Int>().apply {
            mDownloadLinkBox.all.forEach { put(it.toLinkKey(), it.active) }
        }

    /**
     * Only CONTENT keys are checked; the filter below depends on the key rather than on the entry,
     * so either every enrollment entry is checked (lpId null or -1) or none is.
     */
    @Throws(DownloadServiceException::class)
    override fun checkDownloadRequirements(itemKey: ItemKey, fileSizeLimit: Long) {
        if (itemKey.type == ItemType.CONTENT) {
            enrollmentPropertiesStorage.getAll(itemKey.itemId)
                .asSequence()
                .filter { itemKey.lpId == null || itemKey.lpId == -1L }
                .forEach { entry ->
                    val attemptsCount = entry.attemptsCount
                    val limit = entry.attemptsLimit
                    // A limit of 0 means no limit, because 1..attemptsCount never contains 0; with
                    // limit 3 and 3 attempts, 3 is in 1..3 and the download is refused, while with
                    // 2 attempts the range 1..2 does not contain 3.
                    if (limit in 1..attemptsCount) {
                        throw DownloadServiceException(DomainError.ATTEMPTS_EXCEEDED)
                    }
                }
        }
    }

    /**
     * Recursively adds the bytes still to be fetched below a key; items already offline or
     * downloaded count as 0, and UNDEFINED keys count as 0.
     */
    private fun getTotalSize(itemKey: ItemKey): Long {
        return when (itemKey.type) {
            ItemType.UNDEFINED -> 0

            ItemType.CONTENT -> getContentSize(itemKey)

            ItemType.CHAPTER -> getChapterSize(itemKey)

            ItemType.ATTACHMENT -> getAttachmentSize(itemKey)
        }
    }

    /**
     * An attachment counts its fileSize only while its UI state is not DOWNLOADED; a missing
     * attachment counts 0.
     */
    private fun getAttachmentSize(key: ItemKey): Long =
        mAttachmentBox.get(key.itemId)?.takeIf { it.uiLoadingState != LoadingState.DOWNLOADED.value }?.fileSize
            ?: 0

    /**
     * A missing or offline chapter counts 0; otherwise its content children are summed, and
     * training entries add nothing because getChapterChildren skips them.
     */
    private fun getChapterSize(key: ItemKey): Long {
        val chapterEntry = mChapterBox.get(key.itemId)
        return if (chapterEntry == null || chapterEntry.offline) {
            0
        } else {
            getChapterChildren(key)
                .asSequence()
                .map { getTotalSize(it) }
                .sum()
        }
    }

    /**
     * Own size plus the recursive size of the type-dependent children; e.g. a homework of size 100
     * with two attachments of 20 and 30 bytes that are not downloaded gives 100 + 50 = 150.
     */
    private fun getContentSize(key: ItemKey): Long {
        val entry = mContentItemBox[key.itemId]
        return if (entry == null || entry.offline) {
            0
        } else {
            val selfSize = mContentItemBox.get(key.itemId)?.size ?: 0
            val sizeOfFiles = getItemChildren(key)
                .asSequence()
                .map { getTotalSize(it) }
                .sum()
            selfSize + sizeOfFiles
        }
    }

    /**
     * Dispatches on the key type; UNDEFINED keys are never downloadable.
     */
    override fun itemIsDownloadable(key: ItemKey): Boolean {
        return when (key.type) {
            ItemType.UNDEFINED -> false

            ItemType.CONTENT -> contentIsDownloadable(key.itemId, key.lpId)

            ItemType.CHAPTER -> chapterIsDownloadable(key.itemId)

            ItemType.ATTACHMENT -> attachmentIsDownloadable(key.itemId)
        }
    }

    /**
     * The check uses the stored loadingState rather than the UI state; the item must exist, not be
     * DOWNLOADED, have a downloadable type, and not be restricted in the learning path given by
     * lpId.
     */
    private fun contentIsDownloadable(id: Long, lpId: Long?): Boolean {
        val item = mContentItemBox.get(id)
        if (item == null || item.loadingState == LoadingState.DOWNLOADED.value) {
            return false
        }
        return item.type in DOWNLOADABLE_CONTENT_VALUES && !chapterItemIsRestricted(id, lpId)
    }

    /**
     * Finds the chapters of learning path lpId, then that content's chapter items inside them; any
     * one that is restricted or unavailable blocks the download, and without an lpId nothing is
     * restricted.
     */
    private fun chapterItemIsRestricted(contentId: Long, lpId: Long?): Boolean {
        if (lpId != null) {
            val chapters =
                mChapterBox.query().equal(DbChapter_.contentId, lpId).build().find()
            val chapterIds = chapters.map { it.id }.toLongArray()
            return mChapterItemBox
                .query()
                .`in`(DbChapterItem_.chapterId, chapterIds)
                .equal(DbChapterItem_.contentId, contentId)
                .build().find()
                .any { it.restricted || !it.available }
        } else {
            return false
        }
    }

    /**
     * A missing chapter is not downloadable; otherwise only a DOWNLOADED loadingState rules it
     * out.
     */
    private fun chapterIsDownloadable(id: Long): Boolean {
        return mChapterBox.get(id)?.let { it.loadingState != LoadingState.DOWNLOADED.value } ?: false
    }

    /**
     * Same rule as for chapters, applied to the attachment's loadingState.
     */
    private fun attachmentIsDownloadable(id: Long): Boolean {
        return mAttachmentBox.get(id)?.let { it.loadingState != LoadingState.DOWNLOADED.value } ?: false
    }

    /**
     * The key counts as loading if it has its own download item, or appears as the parent or as
     * the child of any link, checked in that order and stopping at the first match; the type enum
     * is compared through its int value widened to Long.
     */
    override fun itemIsLoading(key: ItemKey): Boolean {
        val type = key.type.value.toLong()
        val itemId = key.itemId

        if (mDownloadItemBox
                .query()
                .equal(DbDownloadItem_.type, type)
                .equal(DbDownloadItem_.itemId, itemId)
                .build().count() > 0
        ) {
            return true
        }

        if (mDownloadLinkBox
                .query()
                .equal(DbDownloadLink_.parentType, type)
                .equal(DbDownloadLink_.parentId, itemId)
                .build().count() > 0
        ) {
            return true
        }

        return mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.childType, type)
            .equal(DbDownloadLink_.childId, itemId)
            .build().count() > 0
    }

    /**
     * Inserts a row only when none exists for (type, itemId), so a repeated call keeps the
     * progress already recorded; the new row starts in DOWNLOADING with the initial bytes from
     * getDownloadItemValue.
     */
    override fun addDownloadItem(key: ItemKey) {
        val existedItem = mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.type, key.type.value.toLong())
            .equal(DbDownloadItem_.itemId, key.itemId)
            .build()
            .count() > 0

        if (!existedItem) {
            val value = getDownloadItemValue(key)
            mDownloadItemBox.put(
                DbDownloadItem(
                    type = key.type.value,
                    itemId = key.itemId,
                    itemLoadedBytes = value.loadedBytes,
                    itemTotalBytes = value.totalBytes,
                    downloadProgressState = DownloadProgressState.DOWNLOADING.value
                )
            )
        }
    }

    /**
     * Initial byte counts: a content item's size or an attachment's fileSize as totalBytes;
     * chapters, undefined keys and missing entities get the default DownloadItemValue.
     */
    private fun getDownloadItemValue(key: ItemKey) =
        when (key.type) {
            ItemType.UNDEFINED -> DownloadItemValue()

            ItemType.CONTENT -> getContentDownloadItemValue(key.itemId)

            ItemType.CHAPTER -> DownloadItemValue()

            ItemType.ATTACHMENT -> getAttachmentDownloadItemValue(key.itemId)
        }

    /**
     * Falls back to the default value when the content item is not stored.
     */
    private fun getContentDownloadItemValue(id: Long): DownloadItemValue {
        val item = mContentItemBox.get(id) ?: return DownloadItemValue()
        return DownloadItemValue(totalBytes = item.size)
    }

    private fun getAttachmentDownloadItemValue(id: Long): DownloadItemValue {
        val item = mAttachmentBox.get(id) ?: return DownloadItemValue()
        return DownloadItemValue(totalBytes = item.fileSize)
    }

    /**
     * Inserts only when no link matches all four of parent type, parent id, child type and child
     * id, so repeated calls add no duplicate rows.
     */
    override fun addDownloadLink(parentKey: DownloadItemKey, childKey: DownloadItemKey) {
        val existedItem =
            mDownloadLinkBox
                .query()
                .equal(DbDownloadLink_.parentType, parentKey.type.value.toLong())
                .equal(DbDownloadLink_.parentId, parentKey.itemId)
                .equal(DbDownloadLink_.childType, childKey.type.value.toLong())
                .equal(DbDownloadLink_.childId, childKey.itemId)
                .build()
                .count() > 0

        if (!existedItem) {
            mDownloadLinkBox.put(
                DbDownloadLink(
                    parentType = parentKey.type.value,
                    parentId = parentKey.itemId,
                    childType = childKey.type.value,
                    childId = childKey.itemId,
                    active = 1
                )
            )
        }
    }

    /**
     * Removes every download-item row for the key; links that mention it are left alone and are
     * removed through the two link-deleting methods below.
     */
    override fun deleteDownloadItem(key: DownloadItemKey) {
        mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.type, key.type.value.toLong())
            .equal(DbDownloadItem_.itemId, key.itemId)
            .build()
            .remove()
    }

    /**
     * Matches on parent type and parentId, so only links of this parent are removed.
     */
    override fun deleteParentDownloadLinks(key: DownloadItemKey) {
        mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.parentType, key.type.value.toLong())
            .equal(DbDownloadLink_.parentId, key.itemId)
            .build()
            .remove()
    }

    /**
     * Matches on child type and childId, so only links of this child are removed.
     */
    override fun deleteChildDownloadLinks(key: DownloadItemKey) {
        mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.childType, key.type.value.toLong())
            .equal(DbDownloadLink_.childId, key.itemId)
            .build()
            .remove()
    }

    /**
     * Collects every key found on either side of any link and deletes download items whose key is
     * not among them; e.g. with one link CONTENT 5 to ATTACHMENT 9 and items CONTENT 5, ATTACHMENT
     * 9 and CHAPTER 3, only CHAPTER 3 is deleted.
     */
    override fun deleteObsoleteDownloadItems() {
        val linkSet = HashSet<DownloadItemKey>()
        mDownloadLinkBox.all.forEach {
            // Type ints that do not map to an ItemType become UNDEFINED here and in the item set
            // alike, so they are compared on the same terms.
            linkSet += DownloadItemKey(it.parentType.toEnumInt<ItemType>() ?: ItemType.UNDEFINED, it.parentId)
            linkSet += DownloadItemKey(it.childType.toEnumInt<ItemType>() ?: ItemType.UNDEFINED, it.childId)
        }

        val itemSet = HashSet<DownloadItemKey>()
        mDownloadItemBox.all.forEach {
            itemSet += DownloadItemKey(it.type.toEnumInt<ItemType>() ?: ItemType.UNDEFINED, it.itemId)
        }

        // What remains in itemSet after this difference is the set of keys no link refers to.
        itemSet.removeAll(linkSet)
        itemSet.forEach {
            mDownloadItemBox
                .query()
                .equal(DbDownloadItem_.type, it.type.value.toLong())
                .equal(DbDownloadItem_.itemId, it.itemId)
                .build()
                .remove()
        }
    }

    /**
     * Attachments have a homework as parent, chapters a learning path, and content items a parent
     * content item and/or the chapters that list them.
     */
    override fun getItemParentKeys(key: DownloadItemKey): HashSet<ItemKey> =
        when (key.type) {
            ItemType.CONTENT -> getContentParentKeys(key.itemId)

            ItemType.CHAPTER -> getChapterParentKeys(key.itemId)

            ItemType.ATTACHMENT -> getAttachmentParentKeys(key.itemId)

            ItemType.UNDEFINED -> hashSetOf()
        }

    /**
     * Non-positive ids and missing items have no parents; a parentId of 0 or below other than -1
     * adds no content parent, but chapter parents are still added.
     */
    private fun getContentParentKeys(itemId: Long): HashSet<ItemKey> {
        val result = HashSet<ItemKey>()

        if (itemId <= 0) {
            return result
        }

        mContentItemBox.get(itemId)?.also { itemEntry ->
            itemEntry.parentId?.also { _parentId ->
                if (_parentId > 0) {
                    // Querying by id returns the parent content item at most once; a parentId that
                    // no longer exists adds nothing.
                    mContentItemBox
                        .query()
                        .equal(DbContentItem_.id, _parentId)
                        .build()
                        .find()
                        .forEach {
                            result += it.toItemKey(null)
                        }
                } else if (_parentId == -1L) {
                    // Keeps the -1 id as a CONTENT key; updateLoadingState returns early for id
                    // -1.
                    result += ItemKey(ItemType.CONTENT, -1, null)
                }
            }

            // DbChapterItem.toItemKey produces a CHAPTER key with the chapter's id, so every
            // chapter that lists this content becomes a parent.
            mChapterItemBox
                .query()
                .equal(DbChapterItem_.contentId, itemId)
                .build()
                .find()
                .forEach {
                    result += it.toItemKey(null)
                }
        }

        return result
    }

    /**
     * A chapter's only parent is the content item named by its contentId; an unknown chapter
     * yields an empty set.
     */
    private fun getChapterParentKeys(itemId: Long): HashSet<ItemKey> {
        mChapterBox.get(itemId)?.also {
            return hashSetOf(
                ItemKey(ItemType.CONTENT, it.contentId)
            )
        }

        return HashSet()
    }

    /**
     * The local itemId shadows the parameter and holds the homework id; an attachment without one
     * has no parent.
     */
    private fun getAttachmentParentKeys(itemId: Long): HashSet<ItemKey> {
        mAttachmentBox.get(itemId)?.also {
            val itemId = it.homeworkId
            if (itemId != null) {
                return hashSetOf(
                    ItemKey(ItemType.CONTENT, itemId)
                )
            }
        }

        return HashSet()
    }

    /**
     * Children with their initial byte values, used to set up a download; attachments and
     * undefined keys have none.
     */
    override fun getItemChildren(key: DownloadItemKey, forDownload: Boolean): Set<DownloadItemData> =
        when (key.type) {
            ItemType.CONTENT -> getContentChildren(key.itemId, forDownload)

            ItemType.CHAPTER -> getChapterChildren(key.itemId, forDownload)

            ItemType.ATTACHMENT -> hashSetOf()

            ItemType.UNDEFINED -> hashSetOf()
        }

    /**
     * Unlike the ItemKey overload, this gathers child content items, chapters and attachments of
     * the id regardless of the content type; forDownload drops offline content items and chapters,
     * but attachments are not filtered.
     */
    private fun getContentChildren(contentId: Long, forDownload: Boolean): HashSet<DownloadItemData> {
        val result = HashSet<DownloadItemData>()

        mContentItemBox.query()
            .equal(DbContentItem_.parentId, contentId)
            .apply {
                // The condition is added inside apply so one query chain serves both modes.
                if (forDownload) equal(DbContentItem_.offline, false)
            }
            .build()
            .find()
            .forEach { result += it.toDownloadItemData() }

        mChapterBox.query()
            .equal(DbChapter_.contentId, contentId)
            .apply {
                if (forDownload) equal(DbChapter_.offline, false)
            }
            .build()
            .find()
            .forEach { result += it.toDownloadItemData() }

        mAttachmentBox.query()
            .equal(DbAttachment_.homeworkId, contentId)
            .build()
            .find()
            .forEach { result += it.toDownloadItemData() }

        return result
    }

    /**
     * Resolves each chapter item to its content entity; TRAINING entries and chapter items whose
     * content is not stored are dropped by mapNotNull, and forDownload also drops offline items.
     */
    private fun getChapterChildren(chapterId: Long, forDownload: Boolean): Set<DownloadItemData> {
        val list =
            mChapterItemBox.query().equal(DbChapterItem_.chapterId, chapterId).build().find()
        val res = HashSet<DownloadItemData>()
        list.asSequence()
            .mapNotNull {
                when (it.type) {
                    DbChapterItemType.CONTENT_ITEM -> mContentItemBox.get(it.contentId)
                    DbChapterItemType.TRAINING -> null
                }
            }.filter { !forDownload || !it.offline }
            .forEach { res += it.toDownloadItemData() }
        return res
    }

    /**
     * Structural children as ItemKeys, used by the size calculation; the learning-path id travels
     * down to each child.
     */
    override fun getItemChildren(key: ItemKey): Set<ItemKey> =
        when (key.type) {
            ItemType.CONTENT -> getContentChildren(key)

            ItemType.CHAPTER -> getChapterChildren(key)

            ItemType.ATTACHMENT -> hashSetOf()

            ItemType.UNDEFINED -> hashSetOf()
        }

    /**
     * Children depend on the content type: a folder yields its child content items, a homework its
     * attachments, a learning path its chapters, and any other type nothing. Chapters receive the
     * learning path's own id as lpId, while folder and homework children inherit the incoming
     * lpId.
     */
    private fun getContentChildren(key: ItemKey): HashSet<ItemKey> {
        val result = HashSet<ItemKey>()

        mContentItemBox.get(key.itemId)?.also {
            when (it.type) {
                ContentItemType.folder.value -> {
                    mContentItemBox
                        .query()
                        .equal(DbContentItem_.parentId, key.itemId)
                        .build()
                        .find()
                        .forEach { entry ->
                            result += entry.toItemKey(key.lpId)
                        }
                }

                ContentItemType.homework.value -> {
                    mAttachmentBox
                        .query()
                        .equal(DbAttachment_.homeworkId, key.itemId)
                        .build()
                        .find()
                        .forEach {
                            result += it.toItemKey(key.lpId)
                        }
                }

                ContentItemType.learning_path.value -> {
                    mChapterBox
                        .query()
                        .equal(DbChapter_.contentId, key.itemId)
                        .build()
                        .find()
                        .forEach {
                            result += it.toItemKey(key.itemId)
                        }
                }
            }
        }

        return result
    }

    /**
     * Same resolution as the forDownload overload without the offline filter, with each key
     * carrying the caller's lpId.
     */
    private fun getChapterChildren(key: ItemKey): Set<ItemKey> {
        val list =
            mChapterItemBox.query().equal(DbChapterItem_.chapterId, key.itemId).build().find()
        val res = HashSet<ItemKey>()
        list.asSequence()
            .mapNotNull {
                when (it.type) {
                    DbChapterItemType.CONTENT_ITEM -> mContentItemBox.get(it.contentId)
                    DbChapterItemType.TRAINING -> null
                }
            }
            .forEach { res += it.toItemKey(key.lpId) }
        return res
    }

    /**
     * The loading-progress table is written first and in every case, even when no download item
     * exists; all download-item rows for the key then get the new bytes and state.
     */
    override fun updateItemProgress(key: ItemKey, data: DownloadProgress): DownloadItemKey? {
        val downloadKey = key.toDownloadItemKey()
        updateInnerContentProgress(downloadKey, data)
        val items = mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.type, key.type.value.toLong())
            .equal(DbDownloadItem_.itemId, key.itemId)
            .build()
            .find().apply {
                forEach {
                    it.itemLoadedBytes = data.bytesDownloaded
                    it.itemTotalBytes = data.bytesTotal
                    it.downloadProgressState = data.downloadProgressState.value
                }
            }

        // Returns the key only when at least one download-item row was updated, so null means the
        // key had no row of its own.
        if (items.isNotEmpty()) {
            mDownloadItemBox.put(items)
        } else {
            return null
        }

        return downloadKey
    }

    /**
     * Live tracking data wins (own row or the sum over linked children); otherwise the entity's
     * stored loadingState is mapped to a progress state, FAILED is used when that mapping gives
     * null, and a missing entity reads as IDLE with zero bytes.
     */
    override fun getContentDownloadProgressData(key: ItemKey): DownloadProgress =
        getDownloadItemProgressData(key.toDownloadItemKey()) ?: run {
            val entry =
                when (key.type) {
                    ItemType.UNDEFINED -> null

                    ItemType.CONTENT -> mContentItemBox.get(key.itemId)

                    ItemType.CHAPTER -> mChapterBox.get(key.itemId)

                    ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)
                }

            return DownloadProgress(
                (entry?.loadingState ?: LoadingState.IDLE.value)
                    .toEnumInt<LoadingState>()
                    .toDownloadProgressState()
                    ?: DownloadProgressState.FAILED,
                entry?.loadedBytes ?: 0,
                entry?.totalBytes ?: 0
            )
        }

    /**
     * An item's own row is used first, with an unknown state int read as BEFORE_START; without a
     * row, progress is summed over the distinct child keys of links where this key is the parent,
     * and no such link gives null.
     */
    override fun getDownloadItemProgressData(key: DownloadItemKey): DownloadProgress? {
        mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.itemId, key.itemId)
            .equal(DbDownloadItem_.type, key.type.value.toLong())
            .build()
            .findFirst()
            ?.also {
                return DownloadProgress(
                    it.downloadProgressState.toEnumInt<DownloadProgressState>() ?: DownloadProgressState.BEFORE_START,
                    it.itemLoadedBytes,
                    it.itemTotalBytes
                )
            }

        val keys = mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.parentType, key.type.value.toLong())
            .equal(DbDownloadLink_.parentId, key.itemId)
            .build()
            .find().map {
                DownloadItemKey(it.childType.toEnumInt<ItemType>() ?: ItemType.UNDEFINED, it.childId)
            }.toSet()

        if (keys.isEmpty()) {
            return null
        }

        var loadedSize: Long = 0
        var totalSize: Long = 0
        // Child keys without a download item add nothing, and a child with several rows adds each
        // of them.
        keys.forEach { itemKey ->
            mDownloadItemBox
                .query()
                .equal(DbDownloadItem_.itemId, itemKey.itemId)
                .equal(DbDownloadItem_.type, itemKey.type.value.toLong())
                .build()
                .find()
                .onEach {
                    loadedSize += it.itemLoadedBytes
                    totalSize += it.itemTotalBytes
                }
        }

        // Examples: total 0 and loaded 0 gives BEFORE_START, total 0 and loaded 10 gives
        // DOWNLOADING, 150 of 200 gives DOWNLOADING, and 200 of 200, or more loaded than total,
        // gives FINISH.
        val state =
            if (totalSize == 0L) {
                if (loadedSize > 0) {
                    DownloadProgressState.DOWNLOADING
                } else {
                    DownloadProgressState.BEFORE_START
                }
            } else {
                if (loadedSize < totalSize) {
                    DownloadProgressState.DOWNLOADING
                } else {
                    DownloadProgressState.FINISH
                }
            }

        return DownloadProgress(state, loadedSize, totalSize)
    }

    /**
     * Marks every link pointing at the child as inactive (0) without deleting it, so the link
     * still counts for itemIsLoading and for deleteObsoleteDownloadItems.
     */
    override fun updateCompleteStateInLinks(childKey: DownloadItemKey) {
        val items =
            mDownloadLinkBox
                .query()
                .equal(DbDownloadLink_.childType, childKey.type.value.toLong())
                .equal(DbDownloadLink_.childId, childKey.itemId)
                .build()
                .find().apply {
                    forEach {
                        it.active = 0
                    }
                }

        mDownloadLinkBox.put(items)
    }

    companion object {
        /**
         * Minimum gap in milliseconds between unzip progress updates, compared with differences of
         * System.currentTimeMillis.
         */
        private const val NOTIFY_PERIOD = 500
        /**
         * After unzipping, a content item's filename points at this entry file inside its content
         * folder.
         */
        private const val HTML_START_FILENAME = "index.html"
        /**
         * Loading-progress rows in these states are deleted by refreshContentState, only after
         * their values have been copied onto the entities.
         */
        private val TO_DELETE_FROM_INNER_LOADING_PROGRESS =
            intArrayOf(LoadingState.DOWNLOADED.value, LoadingState.IDLE.value)

        private fun DbContentItem.toDownloadItemKey(): DownloadItemKey {
            return DownloadItemKey(ItemType.CONTENT, id)
        }

        private fun DbContentItem.toItemKey(lpId: Long?): ItemKey {
            return ItemKey(ItemType.CONTENT, id, lpId)
        }

        private fun DbChapter.toDownloadItemKey(): DownloadItemKey {
            return DownloadItemKey(ItemType.CHAPTER, id)
        }

        private fun DbChapter.toItemKey(lpId: Long?): ItemKey {
            return ItemKey(ItemType.CHAPTER, id, lpId)
        }

        /**
         * Maps to a CHAPTER key with chapterId, not to the content item the chapter item points
         * at.
         */
        private fun DbChapterItem.toItemKey(lpId: Long?): ItemKey {
            return ItemKey(ItemType.CHAPTER, chapterId, lpId)
        }

        private fun DbAttachment.toDownloadItemKey(): DownloadItemKey {
            return DownloadItemKey(ItemType.ATTACHMENT, id)
        }

        private fun DbAttachment.toItemKey(lpId: Long?): ItemKey {
            return ItemKey(ItemType.ATTACHMENT, id, lpId)
        }

        /**
         * A content item's size becomes the initial total; chapters below get the default value
         * because their bytes come from their children.
         */
        private fun DbContentItem.toDownloadItemData(): DownloadItemData {
            return DownloadItemData(
                this.toDownloadItemKey(),
                DownloadItemValue(totalBytes = size)
            )
        }

        private fun DbChapter.toDownloadItemData(): DownloadItemData {
            return DownloadItemData(
                this.toDownloadItemKey(),
                DownloadItemValue()
            )
        }

        private fun DbAttachment.toDownloadItemData(): DownloadItemData {
            return DownloadItemData(
                this.toDownloadItemKey(),
                DownloadItemValue(totalBytes = fileSize)
            )
        }
    }

    /**
     * Sets uiLoadingState on the entity. For content, offline becomes true only on DOWNLOADED and
     * false otherwise, and categoryOffline is also true for a partially downloaded learning path;
     * e.g. a learning path in PARTIALLY_DOWNLOADED gets offline false and categoryOffline true,
     * while a folder in that state gets both false.
     */
    override fun updateUiDownloadState(key: DownloadItemKey, state: LoadingState) {
        when (key.type) {
            ItemType.CONTENT -> {
                val allDownloaded = state == LoadingState.DOWNLOADED
                mContentItemBox.get(key.itemId)?.also {
                    it.uiLoadingState = state.value
                    it.offline = allDownloaded

                    val lpIsOffline = lpIsOffline(it.type, state)
                    it.categoryOffline = lpIsOffline || allDownloaded
                    mContentItemBox.put(it)
                }
            }

            ItemType.CHAPTER -> mChapterBox.get(key.itemId)?.also {
                it.uiLoadingState = state.value
                mChapterBox.put(it)
            }

            ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.also {
                it.uiLoadingState = state.value
                mAttachmentBox.put(it)
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * Only a learning path in PARTIALLY_DOWNLOADED counts as offline at category level.
     */
    private fun lpIsOffline(type: Int, state: LoadingState): Boolean {
        return type == ContentItemType.learning_path.value && state == LoadingState.PARTIALLY_DOWNLOADED
    }

    /**
     * Only the loading-progress table is written here; the entity's loadingState changes later in
     * refreshContentState. The id -1 used for the root parent key is ignored.
     */
    override fun updateLoadingState(key: DownloadItemKey, state: LoadingState, notUpdateDownloaded: Boolean) {
        if (key.itemId == -1L) {
            return
        }

        //a downloaded item keeps its state when notUpdateDownloaded is set
        val currentDownloaded =
            (when (key.type) {
                ItemType.CONTENT -> mContentItemBox.get(key.itemId)?.loadingState
                ItemType.CHAPTER -> mChapterBox.get(key.itemId)?.loadingState
                ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.loadingState
                ItemType.UNDEFINED -> null
            }?.toEnumInt<LoadingState>() ?: LoadingState.IDLE) == LoadingState.DOWNLOADED
        // E.g. notUpdateDownloaded set, entity DOWNLOADED and requested state IDLE: DOWNLOADED is
        // written again instead of IDLE.
        val loadingState = if(notUpdateDownloaded && currentDownloaded) { LoadingState.DOWNLOADED } else state

        updateInnerLoadingState(key, loadingState)
        if (key.type == ItemType.CONTENT) {
            val entry = mContentItemBox.get(key.itemId)
            if (entry != null) {
                // The entity has not been touched yet, so its loadingState serves as the state
                // before the update.
                logLoadingStateUpdated(entry, entry.loadingState, loadingState)
            }
        }
    }

    /**
     * A loading-progress row takes precedence over the entity's stored state; an unmapped row
     * value falls through to the entity, and IDLE is used when neither gives a state.
     */
    override fun getItemLoadingState(key: ItemKey): LoadingState =
        getLoadingProgressEntity(key.toDownloadItemKey())
            ?.loadingState
            ?.toEnumInt<LoadingState>()
            ?: getItemLoadingState(key.toDownloadItemKey())
            ?: LoadingState.IDLE

    /**
     * Reads the stored entity state; a content item of a non-downloadable type reports
     * NOT_DOWNLOADABLE whatever is stored.
     */
    private fun getItemLoadingState(key: DownloadItemKey): LoadingState? =
        when (key.type) {
            ItemType.CONTENT -> getContentItemLoadingState(key)

            ItemType.CHAPTER -> mChapterBox.get(key.itemId)?.loadingState?.toEnumInt<LoadingState>()

            ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.loadingState?.toEnumInt<LoadingState>()

            ItemType.UNDEFINED -> null
        }

    /**
     * Returns the raw UI state; null when the entity is missing or its value has no LoadingState.
     */
    override fun getItemUiLoadingState(key: ItemKey): LoadingState? =
        when (key.type) {
            ItemType.CONTENT -> mContentItemBox.get(key.itemId)?.uiLoadingState?.toEnumInt<LoadingState>()

            ItemType.CHAPTER -> mChapterBox.get(key.itemId)?.uiLoadingState?.toEnumInt<LoadingState>()

            ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.uiLoadingState?.toEnumInt<LoadingState>()

            ItemType.UNDEFINED -> null
        }

    /**
     * The lazy lookup runs only when the key is CONTENT, because && stops at a false type check.
     */
    override fun needToPrepareZIP(itemKey: ItemKey): Boolean {
        val contentItemType by lazy {
            mContentItemBox.get(itemKey.itemId)?.type
        }

        return itemKey.type == ItemType.CONTENT && contentItemType in NEED_TO_PREPARE_DOWNLOAD
    }

    /**
     * Non-content keys and content without a URL give an empty string.
     */
    override fun getDownloadUrl(itemKey: ItemKey): String {
        return if (itemKey.type == ItemType.CONTENT) {
            mContentItemBox.get(itemKey.itemId)?.contentUrl ?: ""
        } else {
            ""
        }
    }

    /**
     * Falls back to -1 when the lookup yields no fileId.
     */
    override fun getAttachmentFileId(id: Long): Long {
        return mAttachmentBox.get(id)?.fileId ?: -1
    }

    /**
     * Zip-prepared content is saved under the root path as "<itemId>.zip", e.g. 42.zip; other
     * content goes into its own content folder, named with the first five characters of the MD5 of
     * the URL's last path segment plus the extension taken from the cleaned path. Only the second
     * branch parses the URL, so only it can throw MalformedURLException.
     */
    @Throws(MalformedURLException::class)
    override fun getContentItemDownloadFileData(itemKey: ItemKey, url: String): DownloadFileData {
        val (folder: String, filename: String) = if (needToPrepareZIP(itemKey)) {
            filesProvider.rootPath to "${itemKey.itemId}.zip"
        } else {
            val folder = filesProvider.getContentFolderPath(itemKey.itemId)
            val fileUrl = URL(url)
            val extension = FileUtils.getFilenameExtensionWithPoint(UrlUtils.cleanUrl(fileUrl.file))
            val fileName = CryptoUtils.md5(UrlUtils.getLastEntityFromUrl(fileUrl.file)).substring(0, 5)

            folder to (fileName + extension)
        }

        return DownloadFileData(
            url,
            folder,
            filename,
            itemKey.toTag()
        )
    }

    /**
     * A zip is reported, unpacked into the content folder, deleted and replaced by its index.html
     * entry; then the path, offline flags and downloaded date are stored and the state becomes
     * DOWNLOADED. The result is the file length, or the largest unpacked byte count that exceeds
     * it.
     */
    override fun processDownloadedContentFile(itemKey: ItemKey, file: File, isCancelled: () -> Boolean): Long {
        val fileSize = file.length()
        var totalBytes = fileSize
        var timeNotified = 0L
        var folder = file.parent
        var filename = file.name

        if (file.extension.lowercase(Locale.getDefault()) == "zip") {
            // A total of 0 makes updateInnerContentProgress store the item's own size as the
            // total.
            updateItemProgress(itemKey, DownloadProgress(DownloadProgressState.DOWNLOADING, fileSize, 0))
            folder = filesProvider.getContentFolderPath(itemKey.itemId)
            // unpacking progress is reported at most once per NOTIFY_PERIOD
            val status = ContentFilesUtils.unzip(file.inputStream(), folder) { e: Long ->
                if (e > fileSize) {
                    // Only counts above the archive size are recorded; e.g. for a 1000-byte
                    // archive a count of 800 is ignored and 1500 becomes the total. The first such
                    // count is reported at once, since timeNotified starts at 0.
                    totalBytes = e
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - timeNotified > NOTIFY_PERIOD) {
                        timeNotified = currentTime
                        updateItemProgress(itemKey, DownloadProgress(DownloadProgressState.DOWNLOADING, e, 0))
                    }
                }
            }
            // The archive is deleted before the status check, so it is removed after a failed
            // unzip as well.
            file.delete()

            if (!status) {
                throw DownloadServiceException(DomainError.FILE_STORAGE_ERROR)
            }

            filename = HTML_START_FILENAME
        }

        val key = itemKey.toDownloadItemKey()
        mContentItemBox.get(itemKey.itemId)?.also {
            // The stored filename is the full path, joined with the platform separator.
            it.filename = "$folder${File.separator}$filename"
            it.offline = true
            it.categoryOffline = true
            it.downloadedDate = dateProvider.currentDate
            mContentItemBox.put(it)
        }
        // Both the progress table and the UI state become DOWNLOADED here; the entity's
        // loadingState follows at the next refreshContentState.
        updateLoadingState(key, LoadingState.DOWNLOADED)
        updateUiDownloadState(key, LoadingState.DOWNLOADED)

        return totalBytes
    }

    /**
     * The learning-path id of the key is dropped, since progress is stored by type and id only.
     */
    override fun updateLoadingState(key: ItemKey, state: LoadingState) {
        updateLoadingState(key.toDownloadItemKey(), state)
    }

    /**
     * Copies per type first and purges afterwards, so downloaded and idle rows reach their
     * entities before deletion; rows in other states stay for the next refresh.
     */
    override fun refreshContentState() {
        refreshItemsLoadingState(ItemType.CONTENT, mContentItemBox)
        refreshItemsLoadingState(ItemType.ATTACHMENT, mAttachmentBox)
        refreshItemsLoadingState(ItemType.CHAPTER, mChapterBox)

        removeObsoleteFromInnerProgressTable()
    }

    /**
     * Runs in one transaction per type; rows with a non-positive id or without a stored entity are
     * skipped, and the row's state is written to both loadingState and uiLoadingState.
     */
    private fun <T : DbBaseContentItem> refreshItemsLoadingState(type: ItemType, box: Box<T>) {
        boxStore.runInTx {
            val result =
                mLoadingProgressBox
                    .query()
                    .equal(DbLoadingProgress_.itemType, type.value.toLong())
                    .build()
                    .find()
                    .mapNotNull { progress ->
                        val itemId = progress.itemId
                        if (itemId > 0) {
                            box.get(itemId)?.apply {
                                loadingState = progress.loadingState
                                uiLoadingState = progress.loadingState
                                loadedBytes = progress.loadedBytes
                                totalBytes = progress.totalBytes
                            }
                        } else {
                            null
                        }
                    }

            box.put(result)
        }
    }

    private fun removeObsoleteFromInnerProgressTable() {
        mLoadingProgressBox
            .query()
            .`in`(DbLoadingProgress_.loadingState, TO_DELETE_FROM_INNER_LOADING_PROGRESS)
            .build()
            .remove()
    }

    /**
     * Returns the first matching row; the writers below reuse an existing row instead of adding
     * another.
     */
    private fun getLoadingProgressEntity(key: DownloadItemKey): DbLoadingProgress? =
        mLoadingProgressBox
            .query()
            .equal(DbLoadingProgress_.itemType, key.type.value.toLong())
            .equal(DbLoadingProgress_.itemId, key.itemId)
            .build()
            .findFirst()

    /**
     * Upserts the state only; bytes already stored in the row are kept.
     */
    private fun updateInnerLoadingState(key: DownloadItemKey, state: LoadingState) {
        val entry = getLoadingProgressEntity(key)
            ?: DbLoadingProgress(itemType = key.type.value, itemId = key.itemId)

        entry.loadingState = state.value
        mLoadingProgressBox.put(entry)
    }

    private fun getContentItemLoadingState(key: DownloadItemKey): LoadingState? {
        val item = mContentItemBox.get(key.itemId) ?: return null
        if (item.type !in DOWNLOADABLE_CONTENT_VALUES) {
            return LoadingState.NOT_DOWNLOADABLE
        }

        return item.loadingState.toEnumInt<LoadingState>()
    }

    /**
     * Upserts bytes and state; a total of 0 is replaced by the item's stored size, e.g. an
     * attachment with fileSize 2048 and progress (DOWNLOADING, 512, 0) gets loaded 512 and total
     * 2048.
     */
    private fun updateInnerContentProgress(key: DownloadItemKey, data: DownloadProgress) {
        val totalBytes = if (data.bytesTotal == 0L) {
            getItemSize(key)
        } else {
            data.bytesTotal
        }

        val entry =
            getLoadingProgressEntity(key)
                ?: DbLoadingProgress(itemType = key.type.value, itemId = key.itemId)

        entry.loadedBytes = data.bytesDownloaded
        entry.totalBytes = totalBytes
        entry.loadingState = data.downloadProgressState.toLoadingState().value

        mLoadingProgressBox.put(entry)
    }

    /**
     * Chapters and undefined keys have no stored size of their own and give 0.
     */
    private fun getItemSize(key: DownloadItemKey): Long =
        when (key.type) {
            ItemType.CONTENT -> mContentItemBox.get(key.itemId)?.size ?: 0L
            ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.fileSize ?: 0L
            ItemType.CHAPTER, ItemType.UNDEFINED -> 0
        }

    /**
     * Here the state and type ints are used as ordinal indexes; a null state or an index outside
     * the enum logs nothing.
     */
    private fun logLoadingStateUpdated(
        contentItem: DbContentItem,
        stateBeforeUpdate: Int?,
        stateAfterUpdate: LoadingState
    ) {
        if (stateBeforeUpdate == null) return

        val oldState = LoadingState.values().getOrNull(stateBeforeUpdate) ?: return
        val contentType = ContentItemType.values().getOrNull(contentItem.type) ?: return

        // Every update to DOWNLOADED logs a download with totalBytes, whatever the previous state;
        // a removal is logged only for DOWNLOADED to IDLE, using size.
        if (stateAfterUpdate == LoadingState.DOWNLOADED) {
            analyticsLogger.log(newCourseDownloadedEvent(contentItem.totalBytes, contentType))
        } else if (oldState == LoadingState.DOWNLOADED && stateAfterUpdate == LoadingState.IDLE) {
            analyticsLogger.log(newCourseRemovedEvent(contentItem.size, contentType))
        }
    }

    /**
     * Only content items with a positive id are flagged; other types and missing items are
     * ignored.
     */
    override fun setManualDownload(itemKey: ItemKey, manual: Boolean) {
        if (itemKey.itemId > 0) {
            when (itemKey.type) {
                ItemType.CONTENT -> {
                    mContentItemBox.get(itemKey.itemId)?.apply {
                        downloadedManual = manual
                    }?.also {
                        mContentItemBox.put(it)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Ids of main content not marked as manual downloads and not yet DOWNLOADED.
     */
    override fun getAutoDownloadingContentIds(): HashSet<Long> {
        val query = mContentItemBox
            .query()
            .equal(DbContentItem_.downloadedManual, false)
            .equal(DbContentItem_.mainContent, true)
            .notEqual(DbContentItem_.loadingState, LoadingState.DOWNLOADED.value.toLong())
            .build()
        return query.findIds().toHashSet()
    }

    /**
     * Picks idle, main, non-manual content of a downloadable type, excluding learning paths and
     * folders, and returns keys for the ones not yet passed or complete.
     */
    override fun getNotAutoDownloadedContentIds(): Set<ItemKey> {
        val items = mContentItemBox
            .query()
            .equal(DbContentItem_.loadingState, LoadingState.IDLE.value.toLong())
            .equal(DbContentItem_.mainContent, true)
            .equal(DbContentItem_.downloadedManual, false)
            .`in`(DbContentItem_.type, DOWNLOADABLE_CONTENT_VALUES.toIntArray())
            .notIn(
                DbContentItem_.type,
                intArrayOf(ContentItemType.learning_path.value, ContentItemType.folder.value)
            )
            .build().find()
        val contentIdsWithNoParent = HashSet<Long>()
        val parentsWithChild = HashMap<Long, ItemKey>()
        items.forEach {
            val parentItem = it.parentId
            val status = enrollmentPropertiesStorage.get(it.id, null)
                ?.status
                ?.toEnumInt<ContentStatus>()
                ?: ContentStatus.UNKNOWN
            // A missing enrollment entry gives UNKNOWN, so such items are kept.
            if (status !in arrayOf(ContentStatus.PASSED, ContentStatus.COMPLETE)) {
                // Items with a parent are returned as plain CONTENT keys; parentless items are
                // kept only if a chapter lists them.
                if (parentItem == null) {
                    contentIdsWithNoParent += it.id
                } else {
                    parentsWithChild[it.id] = ItemKey(ItemType.CONTENT, it.id)
                }
            }
        }
        // Looks for chapter items that list the parentless items as main and unrestricted content.
        val parentsInTrainingChapter = mChapterItemBox
            .query()
            .`in`(DbChapterItem_.contentId, contentIdsWithNoParent.toLongArray())
            .equal(DbChapterItem_.mainContent, true)
            .equal(DbChapterItem_.restricted, false)
            .build().find()

        parentsInTrainingChapter.forEach {
            // The first matching chapter item wins and the key gets that chapter's learning-path
            // id; e.g. parentless item 7 in chapter 3 of learning path 50 becomes (CONTENT, 7,
            // 50), while a parentless item in no chapter is dropped.
            if (!parentsWithChild.contains(it.contentId)) {
                mChapterBox.get(it.chapterId)?.let { chapter ->
                    parentsWithChild[it.contentId] = ItemKey(ItemType.CONTENT, it.contentId, chapter.contentId)
                }
            }
        }
        return parentsWithChild.values.toHashSet()
    }

    /**
     * Empties only the download items and links; the loading-progress rows and the entities keep
     * their states.
     */
    override fun clear() {
        mDownloadItemBox.removeAll()
        mDownloadLinkBox.removeAll()
    }

    /**
     * Unknown type ints become UNDEFINED on either side of the key.
     */
    private fun DbDownloadLink.toLinkKey(): DownloadLinkKey {
        return DownloadLinkKey(
            DownloadItemKey(parentType.toEnumInt<ItemType>() ?: ItemType.UNDEFINED, parentId),
            DownloadItemKey(childType.toEnumInt<ItemType>() ?: ItemType.UNDEFINED, childId)
        )
    }
}
