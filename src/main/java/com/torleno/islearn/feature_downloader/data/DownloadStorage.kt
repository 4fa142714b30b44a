/*
 * Keeps download bookkeeping in an ObjectBox store and writes download results back onto content,
 * chapter and attachment entities. The bookkeeping has three parts: queued download rows,
 * parent-child download links and per-item loading-progress rows. Callers queue work with
 * addDownloadItem and addDownloadLink, then report progress through updateItemProgress, which
 * writes both the download row and the loading-progress row. refreshContentState later copies
 * loading-progress rows onto the entities in one transaction per type, then purges rows in
 * transient states. An item with no download row of its own reports progress summed from the
 * download rows of its linked children. Every bookkeeping lookup keys on the numeric db value of
 * the ItemType plus the item id.
 */
package com.torleno.islearn.feature_downloader.data

import com.torleno.islearn.corecontent.analytics.newCourseDownloadedEvent
import com.torleno.islearn.corecontent.analytics.newUpCourseDownloadedEvent
import com.torleno.islearn.corecontent.domain.courses.ContentStatusGroups
import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage
import com.torleno.islearn.corecontent.domain.file.FilesProvider
import com.torleno.islearn.corecontent.domain.model.content.ContentItemType
import com.torleno.islearn.corecontent.domain.progress.ContentStatus
import com.torleno.islearn.corecontent.repository.asDbModel
import com.torleno.islearn.corecontent.repository.asDomainModel
import com.torleno.islearn.corecontent.repository.isDownloadable
import com.torleno.islearn.corecontent.repository.file.ContentFilesUtils
import com.torleno.islearn.coredomain.model.ItemKey
import com.torleno.islearn.coredomain.model.ItemType
import com.torleno.islearn.coredomain.model.consts.DomainError
import com.torleno.islearn.coredomain.model.consts.DownloadProgressState
import com.torleno.islearn.coredomain.model.consts.LoadingState
import com.torleno.islearn.coredomain.model.consts.asLoadingState
import com.torleno.islearn.coredomain.model.consts.toDownloadProgressState
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment
import com.torleno.islearn.coreobjectbox.db.attachment.DbAttachment_
import com.torleno.islearn.coreobjectbox.db.content.DbBaseContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbChapter
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItemType
import com.torleno.islearn.coreobjectbox.db.content.DbChapterItem_
import com.torleno.islearn.coreobjectbox.db.content.DbChapter_
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem
import com.torleno.islearn.coreobjectbox.db.content.DbContentItemType
import com.torleno.islearn.coreobjectbox.db.content.DbContentItem_
import com.torleno.islearn.coreobjectbox.db.downloading.DbDownloadItem
import com.torleno.islearn.coreobjectbox.db.downloading.DbDownloadItem_
import com.torleno.islearn.coreobjectbox.db.downloading.DbDownloadLink
import com.torleno.islearn.coreobjectbox.db.downloading.DbDownloadLink_
import com.torleno.islearn.coreobjectbox.db.downloading.DbDownloadProgressState
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingProgress
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingProgress_
import com.torleno.islearn.coreobjectbox.db.downloading.DbLoadingState
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData
import com.torleno.islearn.coreobjectbox.db.progress.DbProgressData_
import com.torleno.islearn.coreutils.crypto.CryptoUtils
import com.torleno.islearn.coreutils.files.FileUtils
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.coreutils.url.UrlUtils
import com.torleno.islearn.feature_analytics_api.IAnalyticsLogger
import com.torleno.islearn.feature_downloader.domain.notification.DownloadingTaskCounter
import com.torleno.islearn.feature_downloader.domain.toDownloadItemKey
import com.torleno.islearn.feature_downloader.domain.toTag
import com.torleno.islearn.feature_downloader_api.IDownloadStorage
import com.torleno.islearn.feature_downloader_api.domain.DownloadFileData
import com.torleno.islearn.feature_downloader_api.domain.DownloadItemData
import com.torleno.islearn.feature_downloader_api.domain.DownloadItemKey
import com.torleno.islearn.feature_downloader_api.domain.DownloadItemValue
import com.torleno.islearn.feature_downloader_api.domain.DownloadLinkKey
import com.torleno.islearn.feature_downloader_api.domain.DownloadProgress
import com.torleno.islearn.feature_downloader_api.domain.DownloadServiceException
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import javax.inject.Inject

/**
 * Implements IDownloadStorage over one BoxStore. All box handles below are opened once per
 * instance from that store. enrollmentPropertiesStorage answers attempt-limit and completion
 * questions. filesProvider supplies target folders. dateProvider stamps downloads. analyticsLogger
 * and taskCounter are only told about transitions into DOWNLOADED, during refreshContentState.
 */
class DownloadStorage @Inject constructor(
    private val boxStore: BoxStore,
    private val enrollmentPropertiesStorage: ILocalEnrollmentPropertiesStorage,
    private val filesProvider: FilesProvider,
    private val dateProvider: IDateProvider,
    private val analyticsLogger: IAnalyticsLogger,
    private val taskCounter: DownloadingTaskCounter,
) : IDownloadStorage {
    companion object {
        // для индексного html-файла
        private const val HTML_START_FILENAME = "index.html"

        /**
         * Периодичность уведомлений о прогрессе разархивации скачанного zip.
         */
        private const val NOTIFY_PERIOD = 500 // ms

        /**
         * Список типов inner_loading_progress.status для удаления промежуточных состояний загрузки
         **/
        private val TO_DELETE_FROM_INNER_LOADING_PROGRESS =
            intArrayOf(
                1,
                0
            )

        /**
         * Rebuilds the domain key of a link from both of its type/id pairs, so two link rows with
         * the same four values produce equal keys.
         */
        private fun DbDownloadLink.toLinkKey() = DownloadLinkKey(
            parentKey = DownloadItemKey(type = parentType.asDomainModel(), itemId = parentId),
            childKey = DownloadItemKey(type = childType.asDomainModel(), itemId = childId)
        )

        /**
         * The download key carries no lpId, so the same content reached through different learning
         * paths maps to one download key.
         */
        private fun DbContentItem.toDownloadItemKey() = DownloadItemKey(
            type = ItemType.CONTENT,
            itemId = id
        )

        /**
         * Unlike the download key, this ItemKey keeps the caller's lpId, which later decides
         * whether chapter restrictions are checked.
         */
        private fun DbContentItem.toItemKey(lpId: Long?) = ItemKey(
            type = ItemType.CONTENT,
            itemId = id,
            lpId = lpId
        )

        private fun DbChapter.toDownloadItemKey() = DownloadItemKey(
            type = ItemType.CHAPTER,
            itemId = id
        )

        private fun DbChapter.toItemKey(lpId: Long?) = ItemKey(
            type = ItemType.CHAPTER,
            itemId = id,
            lpId = lpId
        )

        /**
         * Uses chapterId rather than contentId, so a chapter item turns into the key of the
         * chapter that owns it; getContentParentKeys relies on this to report chapters as parents.
         */
        private fun DbChapterItem.toItemKey(lpId: Long?) = ItemKey(
            type = ItemType.CHAPTER,
            itemId = chapterId,
            lpId = lpId
        )

        private fun DbAttachment.toDownloadItemKey() = DownloadItemKey(
            type = ItemType.ATTACHMENT,
            itemId = id
        )

        private fun DbAttachment.toItemKey(lpId: Long?) = ItemKey(
            type = ItemType.ATTACHMENT,
            itemId = id,
            lpId = lpId
        )

        /**
         * Only totalBytes is taken from the entity size; the other DownloadItemValue fields keep
         * their defaults.
         */
        private fun DbContentItem.toDownloadItemData() = DownloadItemData(
            key = this.toDownloadItemKey(),
            value = DownloadItemValue(
                totalBytes = this.size
            )
        )

        /**
         * Chapters carry no size of their own here, so their value is left at the
         * DownloadItemValue defaults.
         */
        private fun DbChapter.toDownloadItemData() = DownloadItemData(
            key = this.toDownloadItemKey(),
            value = DownloadItemValue()
        )

        private fun DbAttachment.toDownloadItemData() = DownloadItemData(
            key = this.toDownloadItemKey(),
            value = DownloadItemValue(
                totalBytes = this.fileSize
            )
        )
    }

    /**
     * Queued download rows, one per type/itemId pair as kept by addDownloadItem.
     */
    private val mDownloadItemBox: Box<DbDownloadItem> = boxStore.boxFor()
    /**
     * Parent-child link rows; their active flag is cleared by updateCompleteStateInLinks.
     */
    private val mDownloadLinkBox: Box<DbDownloadLink> = boxStore.boxFor()
    /**
     * Loading-progress rows that hold pending state and byte counts until refreshContentState
     * copies them onto the entities.
     */
    private val mLoadingProgressBox: Box<DbLoadingProgress> = boxStore.boxFor()
    private val mAttachmentBox: Box<DbAttachment> = boxStore.boxFor()
    private val mContentItemBox: Box<DbContentItem> = boxStore.boxFor()
    private val mChapterBox: Box<DbChapter> = boxStore.boxFor()
    private val mChapterItemBox: Box<DbChapterItem> = boxStore.boxFor()
    private val mProgressDataBox: Box<DbProgressData> = boxStore.boxFor()

    /**
     * Loads every link row and maps its key to its active flag. associateByTo overwrites on a
     * repeated key, so if two rows share a key the later one read wins.
     */
    override fun getDownloadLinksToActive(): HashMap<DownloadLinkKey, Int> {
        return mDownloadLinkBox
            .all
            .associateByTo(HashMap(), { it.toLinkKey() }, { it.active })
    }

    @Throws(DownloadServiceException::class)
    override fun checkDownloadRequirements(itemKey: ItemKey, fileSizeLimit: Long) {
        when (itemKey.type) {
            ItemType.CONTENT -> {
                val enrollmentProperties = enrollmentPropertiesStorage.getAll(itemKey.itemId)
                for (entity in enrollmentProperties) {
                    if (itemKey.lpId == null || itemKey.lpId == -1L) {
                        val attemptsCount = entity.attemptsCount
                        val attemptsLimit = entity.attemptsLimit
                        // The range test needs a positive limit and a count at least equal to it.
                        // Limit 3 with count 3 throws, and limit 3 with count 2 passes. Limit 0
                        // never throws, because 0 is outside 1..count. Count 0 never throws
                        // either, because 1..0 is empty.
                        if (attemptsLimit in 1..attemptsCount) {
                            // дальнейшая загрузка невозможна
                            throw DownloadServiceException(DomainError.ATTEMPTS_EXCEEDED)
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Only CONTENT keys can be completed. The first progress row for the content id is used. A
     * missing row or a null status gives false; otherwise its status is tested against
     * ContentStatusGroups.COMPLETED_CONTENT.
     */
    override fun isCompletedContent(key: ItemKey): Boolean {
        val group = ContentStatusGroups.COMPLETED_CONTENT

        return when (key.type) {
            ItemType.CONTENT -> {
                mProgressDataBox
                    .query()
                    .equal(DbProgressData_.contentId, key.itemId)
                    .build()
                    .findFirst()
                    ?.status
                    ?.let {
                        val contentStatus = it.asDomainModel()
                        group.contains(contentStatus)
                    }
                    ?: false
            }
            else -> false
        }
    }

    /**
     * Dispatches on key type; UNDEFINED keys are never downloadable.
     */
    override fun canDownloadItem(key: ItemKey): Boolean {
        return when (key.type) {
            ItemType.ATTACHMENT -> attachmentIsDownloadable(key.itemId)
            ItemType.CHAPTER -> chapterIsDownloadable(key.itemId)
            ItemType.CONTENT -> contentIsDownloadable(key.itemId, key.lpId)
            ItemType.UNDEFINED -> false
        }
    }

    /**
     * Rejects in order: missing entity, already DOWNLOADED, not downloadable by isDownloadable(),
     * or blocked by a chapter item of the given learning path. Only then does the content type
     * decide.
     */
    private fun contentIsDownloadable(id: Long, lpId: Long?): Boolean {
        val content = mContentItemBox.get(id) ?: return false

        if (content.loadingState == DbLoadingState.DOWNLOADED) {
            return false
        }
        if (!content.isDownloadable()) return false
        // Для курсов нужно проверять, открыты ли Главы, к которым привязан Контент
        if (chapterItemIsRestricted(id, lpId)) return false

        // Homework needs at least one attachment and a learning path needs at least one chapter.
        // Every other content type passes once the earlier checks hold.
        return when (content.type) {
            DbContentItemType.HOMEWORK -> {
                // Если задание не имеет вложения, то оно не скачивается отдельно
                val attachmentsCount = mAttachmentBox
                    .query()
                    .equal(DbAttachment_.homeworkId, id)
                    .build()
                    .find()

                // The whole matching list is loaded, but only its emptiness is used.
                attachmentsCount.isNotEmpty()
            }
            DbContentItemType.LEARNING_PATH -> {
                // Если курс не имеет Глав, то его смысл загружать отсутствует
                val chaptersCount = mChapterBox
                    .query()
                    .equal(DbChapter_.contentId, id)
                    .build()
                    .find()

                chaptersCount.isNotEmpty()
            }
            else -> true
        }
    }

    /**
     * With a null lpId nothing is restricted. Otherwise the chapters of that learning path are
     * collected, and their chapter items pointing at this content are loaded. A single item that
     * is restricted or not available blocks the content.
     */
    private fun chapterItemIsRestricted(contentId: Long, lpId: Long?): Boolean {
        if (lpId != null) {
            val chapterIds = mChapterBox
                .query()
                .equal(DbChapter_.contentId, lpId)
                .build()
                .find()
                .mapTo(HashSet()) { it.id }

            val chapterItems = mChapterItemBox
                .query()
                .`in`(DbChapterItem_.chapterId, chapterIds.toLongArray())
                .equal(DbChapterItem_.contentId, contentId)
                .build()
                .find()

            return chapterItems.any { it.restricted || !it.available }
        }
        return false
    }

    /**
     * A chapter is downloadable only if it exists and is not yet DOWNLOADED; a missing chapter
     * turns the chain into null, and null == true gives false.
     */
    private fun chapterIsDownloadable(id: Long) = mChapterBox
        .get(id)
        ?.let { it.loadingState != DbLoadingState.DOWNLOADED } == true

    /**
     * Same rule as for chapters: missing or DOWNLOADED attachments give false.
     */
    private fun attachmentIsDownloadable(id: Long) = mAttachmentBox
        .get(id)
        ?.let { it.loadingState != DbLoadingState.DOWNLOADED } == true

    /**
     * An item counts as loading if it has its own download row, or if it appears as parent or
     * child in any link row. The three counts run in that order and stop at the first hit. The
     * active flag of links is not consulted, so links marked inactive still count.
     */
    override fun itemIsLoading(key: ItemKey): Boolean {
        val type = key.type.asDbModel().value.toLong()
        val itemId = key.itemId

        // check for download_item entity
        val downloadItemQuery = mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.type, type)
            .equal(DbDownloadItem_.itemId, itemId)
            .build()

        val downloadItemCount = downloadItemQuery.count()

        // A direct download row is enough; the link tables are not read in that case.
        if (downloadItemCount > 0) return true

        // потом проверяем линки
        // по РОДИТЕЛЮ
        val linksByParent = mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.parentType, type)
            .equal(DbDownloadLink_.parentId, itemId)
            .build()

        val linksByParentCount = linksByParent.count()

        if (linksByParentCount > 0) {
            return true
        }

        // по ЧАДУ
        val linksByChild = mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.childType, type)
            .equal(DbDownloadLink_.childId, itemId)
            .build()

        val linksByChildCount = linksByChild.count()

        if (linksByChildCount > 0) {
            return true
        }

        // в ином случае возвращаем false
        return false
    }

    /**
     * Idempotent: a row is only inserted when none exists for this type and id. An existing row
     * keeps its bytes and state untouched.
     */
    override fun addDownloadItem(key: ItemKey) {
        val type = key.type.asDbModel().value
        val itemId = key.itemId

        // check for existing
        val downloadItemQuery = mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.type, type.toLong())
            .equal(DbDownloadItem_.itemId, itemId)
            .build()

        val downloadItemCount = downloadItemQuery.count()

        // put if missing
        if (downloadItemCount == 0L) {
            // The value comes from the entity sizes, so a new row starts with the known total
            // bytes and the default loaded bytes.
            val value = getDownloadItemValue(key)
            // если такой записи не существует, то добавляем
            mDownloadItemBox.put(
                DbDownloadItem(
                    type = key.type.asDbModel(),
                    itemId = itemId,
                    itemLoadedBytes = value.loadedBytes,
                    itemTotalBytes = value.totalBytes,
                    downloadProgressState = DbDownloadProgressState.DOWNLOADING
                )
            )
        }
    }

    /**
     * Only content and attachments have a size. Chapters and UNDEFINED get a default value.
     */
    private fun getDownloadItemValue(key: ItemKey): DownloadItemValue {
        return when (key.type) {
            ItemType.CONTENT -> getContentDownloadItemValue(key.itemId)
            ItemType.UNDEFINED -> DownloadItemValue()
            ItemType.CHAPTER -> DownloadItemValue()
            ItemType.ATTACHMENT -> getAttachmentDownloadItemValue(key.itemId)
        }
    }

    /**
     * A missing content entity gives a default value rather than failing the insert.
     */
    private fun getContentDownloadItemValue(id: Long): DownloadItemValue {
        val content = mContentItemBox.get(id) ?: return DownloadItemValue()
        return DownloadItemValue(
            totalBytes = content.size
        )
    }

    private fun getAttachmentDownloadItemValue(id: Long): DownloadItemValue {
        val attachment = mAttachmentBox.get(id) ?: return DownloadItemValue()
        return DownloadItemValue(
            totalBytes = attachment.fileSize
        )
    }

    /**
     * Adds a link with active = 1 unless a row with the same four values already exists. An
     * existing row is left as it is, even if it was marked inactive.
     */
    override fun addDownloadLink(parentKey: DownloadItemKey, childKey: DownloadItemKey) {
        val parentType = parentKey.type.asDbModel().value.toLong()
        val parentItemId = parentKey.itemId

        val childType = childKey.type.asDbModel().value.toLong()
        val childItemId = childKey.itemId

        // есть ли у нас такая запись?
        val downloadLinkQuery = mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.parentType, parentType)
            .equal(DbDownloadLink_.parentId, parentItemId)
            .equal(DbDownloadLink_.childType, childType)
            .equal(DbDownloadLink_.childId, childItemId)
            .build()

        val downloadLinkCount = downloadLinkQuery.count()

        // если такой записи не существует, то добавляем
        if (downloadLinkCount == 0L) {
            mDownloadLinkBox.put(
                DbDownloadLink(
                    parentType = parentKey.type.asDbModel(),
                    parentId = parentItemId,
                    childType = childKey.type.asDbModel(),
                    childId = childItemId,
                    active = 1
                )
            )
        }
    }

    /**
     * Removes every download row with this type and id; links pointing at the item are left in
     * place.
     */
    override fun deleteDownloadItem(key: DownloadItemKey) {
        mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.type, key.type.asDbModel().value.toLong())
            .equal(DbDownloadItem_.itemId, key.itemId)
            .build()
            .remove()
    }

    /**
     * Matches on parent type and parentId, so links whose parent has the same id but another type
     * are kept.
     */
    override fun deleteParentDownloadLinks(key: DownloadItemKey) {
        // Removes every link where this item is the parent, which detaches all of its children at
        // once.
        mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.parentType, key.type.asDbModel().value.toLong())
            .equal(DbDownloadLink_.parentId, key.itemId)
            .build()
            .remove()
    }

    /**
     * Matches on child type and childId.
     */
    override fun deleteChildDownloadLinks(key: DownloadItemKey) {
        // Removes every link where this item is the child, across all of its parents.
        mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.childType, key.type.asDbModel().value.toLong())
            .equal(DbDownloadLink_.childId, key.itemId)
            .build()
            .remove()
    }

    /**
     * Deletes download rows whose key appears in no link, as parent or child. Example: links A to
     * B and A to C, with rows for A, B and D; D is removed while A and B stay. Each orphan is
     * removed with its own query.
     */
    override fun deleteObsoleteDownloadItems() {
        // получаем все линки и берем из них всех родителей и всех детей
        val usefulDownloadItemKeys = HashSet<DownloadItemKey>()
        val downloadLinks = mDownloadLinkBox.all
        for (link in downloadLinks) {
            usefulDownloadItemKeys.add(DownloadItemKey(link.parentType.asDomainModel(), link.parentId))
            usefulDownloadItemKeys.add(DownloadItemKey(link.childType.asDomainModel(), link.childId))
        }

        // получаем все записи
        val currentDownloadItemKeys = HashSet<DownloadItemKey>()
        val downloadItems = mDownloadItemBox.all
        for (downloadItem in downloadItems) {
            currentDownloadItemKeys.add(DownloadItemKey(downloadItem.type.asDomainModel(), downloadItem.itemId))
        }

        // оставляем записи, которые есть в current, но нет в useful
        currentDownloadItemKeys.removeAll(usefulDownloadItemKeys)

        // удаляем записи, которые есть в current, но нет в useful
        for (key in currentDownloadItemKeys) {
            // Deletion matches on type and id again, so every row sharing an orphaned key is
            // removed.
            mDownloadItemBox
                .query()
                .equal(DbDownloadItem_.type, key.type.asDbModel().value.toLong())
                .equal(DbDownloadItem_.itemId, key.itemId)
                .build()
                .remove()
        }
    }

    // получение родителей конкретно этих модулей
    override fun getItemParentKeys(key: DownloadItemKey): HashSet<ItemKey> {
        // Dispatches on key type; UNDEFINED keys have no parents.
        return when (key.type) {
            ItemType.CONTENT -> getContentParentKeys(key.itemId)
            ItemType.UNDEFINED -> HashSet<ItemKey>()
            ItemType.CHAPTER -> getChapterParentKeys(key.itemId)
            ItemType.ATTACHMENT -> getAttachmentParentKeys(key.itemId)
        }
    }

    /**
     * Returns an empty set for non-positive ids or missing content. A positive parentId adds the
     * parent content. A parentId of -1 adds a CONTENT key with itemId -1 for the root. Any other
     * parentId adds nothing from this step. Chapter items that reference the content then add
     * their chapters. Every key returned here has a null lpId.
     */
    private fun getContentParentKeys(itemId: Long): HashSet<ItemKey> {
        val parentKeys = HashSet<ItemKey>()

        // ничего не нашли
        if (itemId <= 0) {
            return parentKeys
        }

        val content = mContentItemBox.get(itemId) ?: return parentKeys

        // Both branches can contribute; a folder child of a chapter gets its folder and its
        // chapter as parents.
        content.parentId?.let {
            if (it > 0) {
                // Querying by primary id finds at most one entity, so at most one key is added
                // here.
                mContentItemBox
                    .query()
                    .equal(DbContentItem_.id, it)
                    .build()
                    .find()
                    .forEach { item ->
                        parentKeys.add(item.toItemKey(null))
                    }
            } else if (it == -1L) {
                // обычный корень
                parentKeys.add(
                    ItemKey(
                        type = ItemType.CONTENT,
                        itemId = -1,
                        lpId = null
                    )
                )
            }
        }

        // родителями могут быть главы
        mChapterItemBox
            .query()
            .equal(DbChapterItem_.contentId, itemId)
            .build()
            .find()
            .forEach {
                parentKeys.add(it.toItemKey(null))
            }

        return parentKeys
    }

    /**
     * A chapter's only parent is the content it belongs to, through chapter.contentId; a missing
     * chapter has no parents.
     */
    private fun getChapterParentKeys(itemId: Long): HashSet<ItemKey> {
        val chapter = mChapterBox.get(itemId) ?: return HashSet()
        return hashSetOf(
            ItemKey(
                type = ItemType.CONTENT,
                itemId = chapter.contentId
            )
        )
    }

    /**
     * An attachment's only parent is its homework; a missing attachment or a null homeworkId gives
     * an empty set.
     */
    private fun getAttachmentParentKeys(itemId: Long): HashSet<ItemKey> {
        val attachment = mAttachmentBox.get(itemId) ?: return HashSet()
        val homeworkId = attachment.homeworkId ?: return HashSet()

        return hashSetOf(
            ItemKey(
                type = ItemType.CONTENT,
                itemId = homeworkId
            )
        )
    }

    // получение всех download_item записей, которые нужны для скачивания
    // записи, которые нельзя скачивать, не берем
    override fun getDownloadedItemChildren(key: DownloadItemKey): Set<DownloadItemData> {
        return when (key.type) {
            ItemType.CONTENT -> getDownloadedContentChildren(key.itemId)
            ItemType.UNDEFINED -> HashSet<DownloadItemData>()
            ItemType.CHAPTER -> getDownloadedChapterChildren(key.itemId)
            ItemType.ATTACHMENT -> HashSet<DownloadItemData>()
        }
    }

    /**
     * Collects three kinds of children into one set. Child content items are included unless they
     * are NOT_DOWNLOADABLE. All chapters of the content are included, and so are all attachments
     * whose homeworkId is this content. Chapters and attachments are not filtered by loading
     * state.
     */
    private fun getDownloadedContentChildren(contentId: Long): Set<DownloadItemData> {
        val downloadItemKeys = HashSet<DownloadItemData>()

        mContentItemBox
            .query()
            .equal(DbContentItem_.parentId, contentId)
            .filter {
                // The filter runs in memory after the query, so every child row with this parentId
                // is loaded first.
                it.loadingState != DbLoadingState.NOT_DOWNLOADABLE
            }
            .build()
            .find()
            .forEach {
                downloadItemKeys.add(it.toDownloadItemData())
            }

        mChapterBox
            .query()
            .equal(DbChapter_.contentId, contentId)
            .build()
            .find()
            .forEach {
                downloadItemKeys.add(it.toDownloadItemData())
            }

        mAttachmentBox
            .query()
            .equal(DbAttachment_.homeworkId, contentId)
            .build()
            .find()
            .forEach {
                downloadItemKeys.add(it.toDownloadItemData())
            }

        return downloadItemKeys
    }

    /**
     * Uses the unordered chapter-children query, because ordering does not matter for a set of
     * download data.
     */
    private fun getDownloadedChapterChildren(chapterId: Long): Set<DownloadItemData> {
        return getChapterChildren(chapterId, false)
            .filter { it.loadingState != DbLoadingState.NOT_DOWNLOADABLE }
            .mapTo(HashSet()) { it.toDownloadItemData() }
    }

    // получение всех дочерних записей
    override fun getItemChildren(key: ItemKey): Set<ItemKey> {
        // Dispatches on key type; attachments and UNDEFINED keys have no children.
        return when (key.type) {
            ItemType.CONTENT -> getContentChildren(key)
            ItemType.UNDEFINED -> HashSet<ItemKey>()
            ItemType.CHAPTER -> getChapterChildren(key)
            ItemType.ATTACHMENT -> HashSet<ItemKey>()
        }
    }

    /**
     * The LinkedHashSet keeps query order, and since it is a HashSet subclass it can be returned
     * directly. Homework yields attachments ordered by fileId. A learning path yields chapters
     * ordered by orderNumber. A folder yields its direct content children. Any other type yields
     * nothing, and missing content gives an empty set.
     */
    private fun getContentChildren(key: ItemKey): HashSet<ItemKey> {
        val itemKeys = LinkedHashSet<ItemKey>()

        val content = mContentItemBox.get(key.itemId) ?: return HashSet()

        when (content.type) {
            DbContentItemType.HOMEWORK -> {
                mAttachmentBox
                    .query()
                    .equal(DbAttachment_.homeworkId, key.itemId)
                    .order(DbAttachment_.fileId)
                    .build()
                    .find()
                    .forEach {
                        itemKeys.add(it.toItemKey(key.lpId))
                    }
            }
            DbContentItemType.LEARNING_PATH -> {
                mChapterBox
                    .query()
                    .equal(DbChapter_.contentId, key.itemId)
                    .order(DbChapter_.orderNumber)
                    .build()
                    .find()
                    .forEach {
                        // Chapters get the learning path's own id as lpId, so everything below
                        // them is later checked against that path's chapter restrictions.
                        itemKeys.add(it.toItemKey(key.itemId))
                    }
            }
            DbContentItemType.FOLDER -> {
                // Если это папка, то запрашиваем все дочерние записи
                mContentItemBox
                    .query()
                    .equal(DbContentItem_.parentId, key.itemId)
                    .build()
                    .find()
                    .forEach {
                        // Folder children inherit the caller's lpId unchanged.
                        itemKeys.add(it.toItemKey(key.lpId))
                    }
            }
            // у остальных видов дочерних записей нет, поэтому пропускаем
            else -> {
                /* pass */
            }
        }
        return itemKeys
    }

    /**
     * Uses the ordered query and passes the caller's lpId down to every content child.
     */
    private fun getChapterChildren(key: ItemKey): Set<ItemKey> {
        return getChapterChildren(key.itemId, true)
            .mapTo(LinkedHashSet()) { it.toItemKey(key.lpId) }
    }

    /**
     * Loads chapter items of one chapter, sorted by orderNumber only when ordered is true. Each
     * CONTENT_ITEM entry is resolved to its content entity. TRAINING entries, and content ids with
     * no entity, are dropped by mapNotNull. The sequence is lazy, so each entity lookup runs only
     * as callers iterate.
     */
    private fun getChapterChildren(chapterId: Long, ordered: Boolean): Sequence<DbContentItem> {
        return mChapterItemBox.query().run {
            if (ordered) order(DbChapterItem_.orderNumber) else this
        }
            .equal(DbChapterItem_.chapterId, chapterId)
            .build()
            .find()
            .asSequence()
            .mapNotNull {
                when (it.type) {
                    DbChapterItemType.CONTENT_ITEM -> mContentItemBox.get(it.contentId)
                    DbChapterItemType.TRAINING -> null
                }
            }
    }

    /**
     * Always records progress in the loading-progress table, then copies the same bytes and state
     * onto any download rows for the key. It returns the download key only when at least one such
     * row was updated, so callers can pass progress upward. It returns null when the item has no
     * download row.
     */
    override fun updateItemProgress(key: ItemKey, data: DownloadProgress): DownloadItemKey? {
        val ownerItemKey = key.toDownloadItemKey()

        // The progress row is written even without a download row, so refreshContentState can
        // still apply the state to the entity later.
        updateInnerContentProgress(ownerItemKey, data)

        var update = false

        val changedSet = mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.type, key.type.asDbModel().value.toLong())
            .equal(DbDownloadItem_.itemId, key.itemId)
            .build()
            .find()

        changedSet.forEach {
            update = true
            // надо, чтобы у соответствующих моделек изменился статус
            it.itemLoadedBytes = data.bytesDownloaded
            it.itemTotalBytes = data.bytesTotal
            // The progress state is stored in its db form, which getDownloadItemProgressData maps
            // back with asDomainModel.
            it.downloadProgressState = data.downloadProgressState.asDbModel()
        }

        // есть ли записи о скачивании для этого элемента?
        if (update) {
            // All matching rows are written in one put call.
            mDownloadItemBox.put(changedSet)
            // тогда отобразить состояние наверх
            return ownerItemKey
        }

        // на верх возвращать ничего не нужно
        return null
    }

    /**
     * Prefers bookkeeping data: the item's own download row or the sum over its linked children.
     * Without either, it falls back to the entity's loadingState and byte fields. A missing entity
     * or UNDEFINED type gives FAILED with 0 of 0 bytes.
     */
    override fun getContentDownloadProgressData(key: ItemKey): DownloadProgress {
        return getDownloadItemProgressData(key.toDownloadItemKey()) ?: run {
            // записи о скачивании нет, берем состояние из самой модели
            val item: DbBaseContentItem? = when (key.type) {
                ItemType.CONTENT -> mContentItemBox.get(key.itemId)
                ItemType.UNDEFINED -> null
                ItemType.CHAPTER -> mChapterBox.get(key.itemId)
                ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)
            }
            DownloadProgress(
                downloadProgressState = item?.loadingState?.asDomainModel()?.let {
                    toDownloadProgressState(it)
                } ?: DownloadProgressState.FAILED,
                bytesDownloaded = item?.loadedBytes ?: 0,
                bytesTotal = item?.totalBytes ?: 0
            )
        }
    }

    /**
     * Uses the item's own download row if present. Otherwise it sums loaded and total bytes over
     * the download rows of its direct link children; grandchildren are not followed. It returns
     * null only when there is neither a row nor a child link.
     */
    private fun getDownloadItemProgressData(key: DownloadItemKey): DownloadProgress? {
        // ------------------------
        // сначала смотрим по download_item и берем данные по ней
        // ------------------------

        val downloadItem = mDownloadItemBox
            .query()
            .equal(DbDownloadItem_.itemId, key.itemId)
            .equal(DbDownloadItem_.type, key.type.asDbModel().value.toLong())
            .build()
            .findFirst()

        downloadItem?.let {
            return DownloadProgress(
                downloadProgressState = it.downloadProgressState.asDomainModel(),
                bytesDownloaded = it.itemLoadedBytes,
                bytesTotal = it.itemTotalBytes
            )
        }

        // ------------------------
        // теперь смотрим по сохраненным вложениям - children
        // ------------------------

        // нет такой записи, тогда анализируем вложения
        val innerItemKeys = mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.parentType, key.type.asDbModel().value.toLong())
            .equal(DbDownloadLink_.parentId, key.itemId)
            .build()
            .find()
            .mapTo(ArrayList()) {
                DownloadItemKey(
                    type = it.childType.asDomainModel(),
                    itemId = it.childId
                )
            }
            .toSet()

        // нет вложений, такой записи нет => null
        if (innerItemKeys.isEmpty()) {
            return null
        }

        // есть вложения => нужно посмотреть их состояние
        var downloadProgressState: DownloadProgressState
        // Children whose links exist but which have no download row add 0 to both sums.
        var bytesDownloadedTotal = 0L
        var bytesTotalTotal = 0L

        innerItemKeys.forEach {
            val childDownloadItems = mDownloadItemBox
                .query()
                .equal(DbDownloadItem_.itemId, it.itemId)
                .equal(DbDownloadItem_.type, it.type.asDbModel().value.toLong())
                .build()
                .find()

            childDownloadItems.forEach {
                bytesDownloadedTotal += it.itemLoadedBytes
                bytesTotalTotal += it.itemTotalBytes
            }
        }

        // Example: children at 40 of 100 and 60 of 100 give 100 of 200, so DOWNLOADING. Children
        // at 100 of 100 and 100 of 100 give FINISH. If every total is 0, then 0 loaded gives
        // BEFORE_START and any loaded bytes give DOWNLOADING.
        if (bytesTotalTotal == 0L) {
            // общий размер неизвестен: если что-то уже скачано - качаем, иначе еще не начинали
            downloadProgressState = when {
                bytesDownloadedTotal > 0L -> {
                    DownloadProgressState.DOWNLOADING
                }
                else -> DownloadProgressState.BEFORE_START
            }
        } else if (bytesDownloadedTotal < bytesTotalTotal) {
            // еще качаем
            downloadProgressState = DownloadProgressState.DOWNLOADING
        } else {
            // все скачано, значит наша запись полностью скачана
            downloadProgressState = DownloadProgressState.FINISH
        }

        return DownloadProgress(
            downloadProgressState = downloadProgressState,
            bytesDownloaded = bytesDownloadedTotal,
            bytesTotal = bytesTotalTotal
        )
    }

    // переводим все записи по download_link, в которых наш элемент дочерний,
    // в неактивное состояние
    override fun updateCompleteStateInLinks(childKey: DownloadItemKey) {
        // Marks every link with this item as child as inactive, then writes them back in one put.
        // The rows stay in place and still count for itemIsLoading and
        // deleteObsoleteDownloadItems.
        mDownloadLinkBox
            .query()
            .equal(DbDownloadLink_.childType, childKey.type.asDbModel().value.toLong())
            .equal(DbDownloadLink_.childId, childKey.itemId)
            .build()
            .find()
            .apply {
                forEach {
                    it.active = 0
                }
            }
            .also {
                mDownloadLinkBox.put(it)
            }
    }

    /**
     * Sets only the UI-facing state, plus the offline flags for content. offline is true only for
     * DOWNLOADED. categoryOffline is also true for a learning path in PARTIALLY_DOWNLOADED, so a
     * partly saved course still counts as offline for its category. Chapters and attachments only
     * get uiLoadingState; missing entities are skipped.
     */
    override fun updateUiDownloadState(key: DownloadItemKey, state: LoadingState) {
        val isOffline = state == LoadingState.DOWNLOADED

        when (key.type) {
            ItemType.CONTENT -> {
                mContentItemBox.get(key.itemId)?.also {
                    it.uiLoadingState = state.asDbModel()
                    it.offline = isOffline
                    it.categoryOffline =
                        if (it.type == DbContentItemType.LEARNING_PATH &&
                            state == LoadingState.PARTIALLY_DOWNLOADED
                        ) {
                            true
                        } else {
                            isOffline
                        }
                    mContentItemBox.put(it)
                }
            }
            ItemType.UNDEFINED -> {
                /* ничего не делаем */
            }
            ItemType.CHAPTER -> {
                mChapterBox.get(key.itemId)?.also {
                    it.uiLoadingState = state.asDbModel()
                    mChapterBox.put(it)
                }
            }
            ItemType.ATTACHMENT -> {
                mAttachmentBox.get(key.itemId)?.also {
                    it.uiLoadingState = state.asDbModel()
                    mAttachmentBox.put(it)
                }
            }
        }
    }

    /**
     * Writes only the loading-progress table; the entity itself changes when refreshContentState
     * runs. Keys with itemId -1 and UNDEFINED keys are ignored. With notUpdateDownloaded set, an
     * entity already DOWNLOADED keeps its state. A missing entity gives a null currentState, so
     * the write still happens.
     */
    override fun updateLoadingState(
        key: DownloadItemKey,
        state: LoadingState,
        notUpdateDownloaded: Boolean
    ) {
        if (key.itemId == -1L) {
            return
        }

        val currentState = when (key.type) {
            ItemType.CONTENT -> mContentItemBox.get(key.itemId)?.loadingState?.asDomainModel()
            ItemType.UNDEFINED -> {
                // ничего не делаем
                return
            }
            ItemType.CHAPTER -> mChapterBox.get(key.itemId)?.loadingState?.asDomainModel()
            ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.loadingState?.asDomainModel()
        }

        if (currentState == LoadingState.DOWNLOADED && notUpdateDownloaded) {
            // ничего не обновляем
            return
        }

        // Reuses the existing progress row for this key, so bytes recorded by
        // updateInnerContentProgress survive a state change.
        val entity = getLoadingProgressEntity(key) ?: DbLoadingProgress(
            itemType = key.type.asDbModel(),
            itemId = key.itemId
        )

        entity.loadingState = state.asDbModel()

        mLoadingProgressBox.put(entity)
    }

    /**
     * A pending state in the loading-progress table wins over the entity's own state. Without it,
     * the entity state is used, and IDLE covers a missing entity or UNDEFINED type.
     */
    override fun getItemLoadingState(key: ItemKey): LoadingState {
        // берем для начала скачанные записи
        getLoadingProgressEntity(key.toDownloadItemKey())?.loadingState?.asDomainModel()?.let { return it }
        // если таковых не оказалось => смотрим уже на свойство модельки
        return getItemLoadingState(key.toDownloadItemKey()) ?: LoadingState.IDLE
    }

    /**
     * Content goes through getContentItemLoadingState so non-downloadable content reports
     * NOT_DOWNLOADABLE. Chapters and attachments report their stored state.
     */
    private fun getItemLoadingState(key: DownloadItemKey): LoadingState? {
        return when (key.type) {
            ItemType.CONTENT -> getContentItemLoadingState(key)
            ItemType.UNDEFINED -> null
            ItemType.CHAPTER -> mChapterBox.get(key.itemId)?.loadingState?.asDomainModel()
            ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.loadingState?.asDomainModel()
        }
    }

    /**
     * Reads only the entity's uiLoadingState; unlike getItemLoadingState, pending progress rows
     * are ignored, and null is returned for missing entities.
     */
    override fun getItemUiLoadingState(key: ItemKey): LoadingState? {
        return when (key.type) {
            ItemType.CONTENT -> mContentItemBox.get(key.itemId)?.uiLoadingState?.asDomainModel()
            ItemType.UNDEFINED -> null
            ItemType.CHAPTER -> mChapterBox.get(key.itemId)?.uiLoadingState?.asDomainModel()
            ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.uiLoadingState?.asDomainModel()
        }
    }

    /**
     * True only for CONTENT keys whose content type reports needToPrepareDownload(). Such items
     * are fetched as a zip and unpacked by processDownloadedContentFile.
     */
    private fun needToPrepareZIP(itemKey: ItemKey): Boolean {
        // если тип элемента требует подготовки, то его следует получить в виде zip и разархивировать отдельно
        if (itemKey.type == ItemType.CONTENT) {
            getContentItemType(itemKey)?.also {
                if (it.needToPrepareDownload()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Looks up by itemId alone without checking the key type; a missing entity gives null.
     */
    fun getContentItemType(itemKey: ItemKey): DbContentItemType? = mContentItemBox.get(itemKey.itemId)?.type

    /**
     * Only content has a URL here; other types and missing content or URL give an empty string.
     */
    override fun getDownloadUrl(itemKey: ItemKey): String {
        if (itemKey.type == ItemType.CONTENT) {
            return mContentItemBox.get(itemKey.itemId)?.contentUrl ?: ""
        }
        return ""
    }

    /**
     * Returns -1 when the attachment does not exist.
     */
    override fun getAttachmentFileId(id: Long): Long {
        return mAttachmentBox.get(id)?.fileId ?: -1
    }

    @Throws(MalformedURLException::class)
    override fun getContentItemDownloadFileData(itemKey: ItemKey, url: String): DownloadFileData {
        val folderPath: String
        val tempFileName: String
        if (needToPrepareZIP(itemKey)) {
            folderPath = filesProvider.getRootPath()
            tempFileName = "${itemKey.itemId}.zip"
        } else {
            // имя файла - первые 5 символов MD5 от последнего сегмента url и расширение исходного файла
            folderPath = filesProvider.getContentFolderPath(itemKey.itemId)

            val contentUrl = URL(url)
            val fileExtension = FileUtils.getFilenameExtensionWithPoint(UrlUtils.cleanUrl(contentUrl.getFile()))
            val lastEntity = UrlUtils.getLastEntityFromUrl(contentUrl.getFile())

            // Two urls with the same last segment and extension give the same file name in the
            // same content folder.
            tempFileName = CryptoUtils.md5(lastEntity).substring(0, 5) + fileExtension
        }
        return DownloadFileData(
            url,
            folderPath,
            tempFileName,
            itemKey.toTag()
        )
    }

    /**
     * Returns the byte count recorded for the item. For a plain file this is its length. A zip is
     * unpacked into the item's content folder and then deleted. If unpacking fails,
     * DownloadServiceException is thrown after the zip is gone. Otherwise the start file becomes
     * index.html. The content entity then records the file path, offline flags and download date.
     */
    override fun processDownloadedContentFile(
        itemKey: ItemKey,
        file: File,
        isCancelled: () -> Boolean
    ): Long {
        var loadedBytes = file.length()
        val totalBytes = loadedBytes

        var filePath = file.parent
        var fileName = file.name

        // если скачивается файл типа zip
        if (file.extension.lowercase(Locale.ROOT) == "zip") {
            // надо для начала положить запись в базу, что мы начали скачивание
            updateItemProgress(
                itemKey,
                DownloadProgress(DownloadProgressState.DOWNLOADING, totalBytes, 0)
            )

            // The unpacked files go into the item's content folder, not the folder the zip was
            // saved in.
            filePath = filesProvider.getContentFolderPath(itemKey.itemId)
            // Starting at 0 lets the first qualifying callback notify at once.
            var lastNotifyTime = 0L

            val unzipped = ContentFilesUtils.unzip(
                file.inputStream(),
                filePath,
                onProgress@{ unzippedBytes ->
                    if (unzippedBytes <= totalBytes) {
                        return@onProgress
                    }
                    loadedBytes = unzippedBytes

                    // раз в NOTIFY_PERIOD мс - отправляем в очередь обновления
                    val currentTime = System.currentTimeMillis()
                    // Throttles progress writes. With a notify at t=1000 ms, a callback at 1500 is
                    // skipped because 500 is not greater than NOTIFY_PERIOD, while one at 1501
                    // notifies.
                    if (currentTime - lastNotifyTime > NOTIFY_PERIOD) {
                        lastNotifyTime = currentTime
                        // bytesTotal is 0, so updateInnerContentProgress substitutes the item's
                        // known size from getItemSize.
                        updateItemProgress(
                            itemKey,
                            DownloadProgress(
                                DownloadProgressState.DOWNLOADING,
                                unzippedBytes,
                                0L
                            )
                        )
                    }
                }
            )
            // удалить zip-файл
            file.delete()

            // The zip was already deleted above, so a failed unpack leaves no archive to retry
            // from.
            if (!unzipped) {
                throw DownloadServiceException(DomainError.FILE_STORAGE_ERROR)
            }

            // стартующий файл в разархивированном файле
            fileName = HTML_START_FILENAME
        }

        // file.parent can be null, hence orEmpty(); the stored path is folder + separator + file
        // name. Missing content is skipped silently, but loadedBytes is still returned.
        mContentItemBox.get(itemKey.itemId)?.also {
            it.filename = filePath.orEmpty() + File.separator + fileName
            it.offline = true
            it.categoryOffline = true
            it.downloadedDate = dateProvider.currentDate
            mContentItemBox.put(it)
        }

        // For a zip this is the last unzipped count that passed the callback check, or the zip
        // length if none did.
        return loadedBytes
    }

    /**
     * Converts to a download key, dropping lpId, and delegates to the DownloadItemKey overload.
     */
    override fun updateLoadingState(key: ItemKey, state: LoadingState) {
        updateLoadingState(key.toDownloadItemKey(), state)
    }

    /**
     * Unlike updateUiDownloadState, this writes both uiLoadingState and loadingState directly onto
     * the chapter. Non-chapter keys and missing chapters are ignored.
     */
    override fun updateChapterLoadingState(key: DownloadItemKey, state: LoadingState) {
        if (key.type == ItemType.CHAPTER) {
            mChapterBox.get(key.itemId)?.also {
                it.uiLoadingState = state.asDbModel()
                it.loadingState = state.asDbModel()
                mChapterBox.put(it)
            }
        }
    }

    /**
     * Applies pending progress to content, then attachments, then chapters, each in its own
     * transaction. Only afterwards are rows in the listed states purged, so those states still
     * reach the entities first.
     */
    override fun refreshContentState() {
        refreshItemsLoadingState(ItemType.CONTENT, mContentItemBox)
        refreshItemsLoadingState(ItemType.ATTACHMENT, mAttachmentBox)
        refreshItemsLoadingState(ItemType.CHAPTER, mChapterBox)

        // Rows whose state is not in TO_DELETE_FROM_INNER_LOADING_PROGRESS stay, so they override
        // entity state in getItemLoadingState until replaced.
        removeObsoleteFromInnerProgressTable()
    }

    /**
     * Inside one transaction, loads every progress row of this type and copies state and byte
     * counts onto the matching entity. Both loadingState and uiLoadingState are set. Rows with
     * non-positive itemId or no matching entity are skipped. All changed entities are written in
     * one put call.
     */
    private fun <T : DbBaseContentItem> refreshItemsLoadingState(
        type: ItemType,
        box: Box<T>
    ) {
        // Start a transaction
        boxStore.runInTx {
            // Read some entities
            val progressList = mLoadingProgressBox.query()
                .equal(DbLoadingProgress_.itemType, type.asDbModel().value.toLong())
                .build()
                .find()

            val contentList = progressList.mapNotNullTo(ArrayList()) { progress ->
                if (progress.itemId <= 0) return@mapNotNullTo null

                box.get(progress.itemId)?.also { item ->
                    if (type == ItemType.CONTENT && item is DbContentItem) {
                        // The old state must be read before the overwrite below, or a transition
                        // into DOWNLOADED could not be detected.
                        val contentBeforeUpdate = item.loadingState.asDomainModel()
                        val contentAfterUpdate = progress.loadingState?.asDomainModel()
                        onLoadingStateUpdated(progress, item, contentBeforeUpdate, contentAfterUpdate, type)
                    }
                    item.loadingState = progress.loadingState
                    item.uiLoadingState = progress.loadingState
                    item.loadedBytes = progress.loadedBytes
                    item.totalBytes = progress.totalBytes
                }
            }
            // Store modified entities in a single operation
            box.put(contentList)
        }
    }

    /**
     * Acts only on a transition into DOWNLOADED. It then reports the item to the task counter with
     * contentItem.parentId as lpId and logs two analytics events sized by the progress row's
     * totalBytes. Any other transition does nothing.
     */
    private fun onLoadingStateUpdated(
        loadingProgress: DbLoadingProgress,
        contentItem: DbContentItem,
        stateBeforeUpdate: LoadingState?,
        stateAfterUpdate: LoadingState?,
        type: ItemType
    ) {
        // A null state on either side skips the hook, so the counter and analytics are not
        // touched.
        if (stateBeforeUpdate == null || stateAfterUpdate == null) return

        val itemType: ContentItemType = contentItem.type.asDomainModel()

        if (stateBeforeUpdate != LoadingState.DOWNLOADED && stateAfterUpdate == LoadingState.DOWNLOADED) {
            // элемент скачан
            taskCounter.onDownloaded(ItemKey(type, contentItem.id, contentItem.parentId))

            analyticsLogger.newUpCourseDownloadedEvent(
                itemType,
                loadingProgress.totalBytes
            )

            val event = newCourseDownloadedEvent(
                loadingProgress.totalBytes,
                itemType
            )

            analyticsLogger.log(event)
        } else if (stateBeforeUpdate == LoadingState.DOWNLOADED) {
            // элемент удален из офлайн хранилища
        }
    }

    /**
     * Deletes every progress row whose db state value is in TO_DELETE_FROM_INNER_LOADING_PROGRESS.
     */
    private fun removeObsoleteFromInnerProgressTable() {
        mLoadingProgressBox
            .query()
            .`in`(DbLoadingProgress_.loadingState, TO_DELETE_FROM_INNER_LOADING_PROGRESS)
            .build()
            .remove()
    }

    /**
     * Returns the first row for this type and id; the upsert paths reuse it, so normally there is
     * at most one.
     */
    private fun getLoadingProgressEntity(key: DownloadItemKey): DbLoadingProgress? {
        return mLoadingProgressBox
            .query()
            .equal(DbLoadingProgress_.itemType, key.type.asDbModel().value.toLong())
            .equal(DbLoadingProgress_.itemId, key.itemId)
            .build()
            .findFirst()
    }

    /**
     * Returns null for missing content. Content failing isDownloadable() reports NOT_DOWNLOADABLE
     * whatever its stored state.
     */
    private fun getContentItemLoadingState(key: DownloadItemKey): LoadingState? {
        val content = mContentItemBox.get(key.itemId) ?: return null
        return if (content.isDownloadable()) content.loadingState.asDomainModel() else LoadingState.NOT_DOWNLOADABLE
    }

    /**
     * Upserts the progress row with the reported bytes and state. A reported total of 0 is
     * replaced by the item's known size. For example, a 0-byte total for content of size 5000
     * stores 5000. Chapters still store 0 because they have no size.
     */
    private fun updateInnerContentProgress(key: DownloadItemKey, data: DownloadProgress) {
        // если размер не пришел, берем заранее известный размер элемента
        val totalBytes = when (data.bytesTotal) {
            0L -> getItemSize(key)
            else -> data.bytesTotal
        }

        val entity = getLoadingProgressEntity(key) ?: DbLoadingProgress(
            itemType = key.type.asDbModel(),
            itemId = key.itemId
        )

        entity.apply {
            loadedBytes = data.bytesDownloaded
            this.totalBytes = totalBytes
            // The progress state is converted to a LoadingState first, since the progress table
            // stores loading states.
            loadingState = data.downloadProgressState.asLoadingState().asDbModel()
        }

        mLoadingProgressBox.put(entity)
    }

    /**
     * Content uses size and attachments use fileSize. Chapters, UNDEFINED and missing entities
     * give 0.
     */
    private fun getItemSize(key: DownloadItemKey): Long {
        return when (key.type) {
            ItemType.CONTENT -> mContentItemBox.get(key.itemId)?.size
            ItemType.UNDEFINED -> null
            ItemType.CHAPTER -> null
            ItemType.ATTACHMENT -> mAttachmentBox.get(key.itemId)?.fileSize
        } ?: 0
    }

    /**
     * Only content records the manual flag. Non-positive ids and other types are ignored, as is
     * missing content.
     */
    override fun setManualDownload(itemKey: ItemKey, manual: Boolean) {
        if (itemKey.itemId <= 0) {
            // ничего не делаем
            return
        }
        when (itemKey.type) {
            ItemType.CONTENT -> {
                mContentItemBox.get(itemKey.itemId)?.also {
                    it.downloadedManual = manual
                    mContentItemBox.put(it)
                }
            }
            ItemType.CHAPTER -> {
                // ничего не делаем
            }
            ItemType.ATTACHMENT -> {
                // ничего не делаем
            }
            ItemType.UNDEFINED -> {
                // ничего не делаем!
            }
        }
    }

    /**
     * Returns ids of main content not marked as manually downloaded and whose db loadingState
     * value is not 1. findIds avoids loading the entities.
     */
    override fun getAutoDownloadingContentIds(): HashSet<Long> {
        return mContentItemBox
            .query()
            .equal(DbContentItem_.downloadedManual, false)
            .equal(DbContentItem_.mainContent, true)
            .notEqual(DbContentItem_.loadingState, 1L)
            .build()
            .findIds()
            .mapTo(HashSet()) { it }
    }

    /**
     * Selects root-level main content (parentId -1) with db loadingState 0 that is not marked
     * manual, passes isDownloadable() and has a categoryType other than 5. It then drops items
     * whose enrollment status is in COMPLETED_CONTENT. A missing status is treated as
     * ContentStatus.UNKNOWN.
     */
    override fun getNotAutoDownloadedContentIds(): Set<ItemKey> {
        return mContentItemBox
            .query()
            .equal(DbContentItem_.loadingState, 0L)
            .equal(DbContentItem_.mainContent, true)
            .equal(DbContentItem_.downloadedManual, false)
            .`in`(DbContentItem_.parentId, LongArray(1) { -1L })
            .filter { it.isDownloadable() }
            .notIn(DbContentItem_.categoryType, intArrayOf(5))
            .build()
            .find()
            .filter { item ->
                val status = enrollmentPropertiesStorage.get(item.id, null)?.status?.asDomainModel()
                    ?: ContentStatus.UNKNOWN
                !ContentStatusGroups.COMPLETED_CONTENT.contains(status)
            }
            .map { ItemKey(ItemType.CONTENT, it.id, null) }
            .toSet()
    }

    /**
     * Empties the three bookkeeping tables; content, chapter and attachment entities keep their
     * stored states and offline flags.
     */
    override fun clear() {
        mDownloadItemBox.removeAll()
        mDownloadLinkBox.removeAll()
        mLoadingProgressBox.removeAll()
    }
}
