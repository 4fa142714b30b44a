/*
 * Holds the knowledge base in ObjectBox boxes and exposes it as flows and suspend updates. Every
 * read goes through observe, which subscribes to each box the value depends on and runs the read
 * again on the IO context after any change, dropping results equal to the last one. Writes run on
 * the IO context, mostly inside one transaction, so a read never sees part of a batch. Folders and
 * materials are matched by uid and store only their parent folder id. Breadcrumbs are rebuilt by
 * walking those parents, and incoming breadcrumbs are saved back as folder rows by rememberPath.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data

import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbBookmark
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbBookmark_
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbDownloadState
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbFolder
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbFolder_
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbIcon
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterial
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterialDownload
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterialDownload_
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterial_
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbRecentMaterial
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbWorkspace
import com.torleno.islearn.coreobjectbox.extensions.find
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IDownloadContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseClearRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IKnowledgeBaseObserveRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateBookmarksRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateCollectionIconsRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateFolderContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateMaterialInfoFeedbackRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateRecentContentRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.repository.IUpdateWorkspacesRepository
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BookmarkState
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BreadCrumb
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.StartContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.toFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

/**
 * The knowledge base kept on the device: workspaces, the folders and materials met so far with
 * where they stand in the tree, recently viewed materials, bookmarks, the folder icon collection
 * and the documents' downloads. Every observed value is read again whenever what it rests on
 * changes.
 */
internal class KnowledgeBaseRepository @Inject constructor(
    boxStore: BoxStore,
    private val mapper: DbDataMapper,
    private val coroutineContextProvider: CoroutineContextProvider,
) : IKnowledgeBaseObserveRepository,
    IUpdateCollectionIconsRepository,
    IUpdateBookmarksRepository,
    IUpdateWorkspacesRepository,
    IUpdateRecentContentRepository,
    IUpdateFolderContentRepository,
    IUpdateContentRepository,
    IUpdateMaterialInfoFeedbackRepository,
    IKnowledgeBaseClearRepository,
    IDownloadContentRepository {

    private val mStore = boxStore
    /**
     * Every box comes from the same store, so one runInTx on mStore covers writes to any mix of
     * them.
     */
    private val mWorkspaces: Box<DbWorkspace> = boxStore.boxFor(DbWorkspace::class.java)
    private val mFolders: Box<DbFolder> = boxStore.boxFor(DbFolder::class.java)
    private val mMaterials: Box<DbMaterial> = boxStore.boxFor(DbMaterial::class.java)
    private val mRecent: Box<DbRecentMaterial> = boxStore.boxFor(DbRecentMaterial::class.java)
    private val mBookmarks: Box<DbBookmark> = boxStore.boxFor(DbBookmark::class.java)
    private val mIcons: Box<DbIcon> = boxStore.boxFor(DbIcon::class.java)
    private val mDownloads: Box<DbMaterialDownload> = boxStore.boxFor(DbMaterialDownload::class.java)

    //region Observe
    override fun observeStartContent(withBookmarks: Boolean): Flow<StartContent> =
        observe(mWorkspaces, mFolders, mMaterials, mRecent, mBookmarks, mDownloads) {
            // The bookmarks box is watched even when withBookmarks is false, so a bookmark change
            // still runs the read again; distinctUntilChanged then drops the equal result.
            StartContent(
                workspaces = mapper.mapToDomain(mWorkspaces.all),
                bookmarks = if (withBookmarks) readBookmarks() else emptyList(),
                recentMaterials = readRecent(),
            )
        }

    /**
     * The whole icon collection is read again after any icon change.
     */
    override fun observeCollectionIcons(): Flow<List<IconData>> = observe(mIcons) { mIcons.all.map(mapper::map) }

    override fun observeRecentMaterials(): Flow<List<RecentMaterial>> = observe(mMaterials, mRecent, mDownloads) { readRecent() }

    /**
     * While no folder with this uid is stored, this emits null. The flow stays open and emits the
     * folder once it is saved.
     */
    override fun observeFolder(id: FolderId): Flow<KbContent.Folder?> = observe(mFolders, mBookmarks) {
        mFolders.find(DbFolder_.uid, id).firstOrNull()?.let { mapper.mapToDomain(it, bookmark(it.uid)) }
    }

    /**
     * The folder's own row may be absent. Its children are still found by parentFolderId, the icon
     * falls back to Default, and the server sort type is mapped from null.
     */
    override fun observeFolderContent(id: FolderId): Flow<FolderContent> =
        observe(mFolders, mMaterials, mBookmarks, mDownloads) {
            val folder = mFolders.find(DbFolder_.uid, id).firstOrNull()
            FolderContent(
                id = id,
                folders = mFolders.find(DbFolder_.parentFolderId, id).map { mapper.mapToDomain(it, bookmark(it.uid)) },
                materials = mMaterials.find(DbMaterial_.parentFolderId, id).map { material(it) },
                icon = folder?.let { mapper.mapToDomain(it).icon } ?: FolderIcon.Default,
                serverSortType = with(mapper) { folder?.sortType.mapToDomain() },
            )
        }

    /**
     * Unlike observeFolder, a missing material emits nothing because nulls are filtered out; the
     * flow stays silent until the material is stored.
     */
    override fun observeMaterial(id: MaterialId): Flow<KbContent.Material> =
        observe(mFolders, mMaterials, mBookmarks, mDownloads) { mMaterials.find(DbMaterial_.uid, id).firstOrNull()?.let(::material) }
            .filterNotNull()

    /**
     * Lists downloads shown on the downloads screen that are past STARTED, newest first. ObjectBox
     * assigns growing ids to new rows, so a higher id means a later row. A download whose material
     * row is missing is dropped.
     */
    override fun observeDownloadedContent(): Flow<List<KbContent.Material>> = observe(mFolders, mMaterials, mBookmarks, mDownloads) {
        mDownloads.all
            .filter { !it.isHidden && it.downloadedState != DbDownloadState.STARTED }
            .sortedByDescending { it.id }
            .mapNotNull { download -> mMaterials.find(DbMaterial_.uid, download.materialId).firstOrNull()?.let(::material) }
    }

    /**
     * A uid counts if it is stored as either a material or a folder.
     */
    override suspend fun exists(id: String): Boolean = io {
        mMaterials.find(DbMaterial_.uid, id).isNotEmpty() || mFolders.find(DbFolder_.uid, id).isNotEmpty()
    }
    //endregion

    //region Update
    override suspend fun updateCollectionIcons(icons: List<IconData>) = io {
        // Removing and putting in one transaction means observers never see an empty collection
        // between the two steps.
        mStore.runInTx {
            mIcons.removeAll()
            mIcons.put(icons.map(mapper::mapToDb))
        }
    }

    /**
     * Workspaces are replaced as a whole, in the same way as the icons.
     */
    override suspend fun updateWorkspaces(workspaces: List<Workspace>) = io {
        mStore.runInTx {
            mWorkspaces.removeAll()
            mWorkspaces.put(workspaces.map(mapper::mapToDb))
        }
    }

    override suspend fun updateRecentContent(materials: List<RecentMaterial>) = io {
        mStore.runInTx {
            // Each recent material is upserted by uid, merged by the mapper with any stored row.
            materials.forEach { recent ->
                val old = mMaterials.find(DbMaterial_.uid, recent.id).firstOrNull()
                // Reusing the stored box id makes put update that row. Id 0 makes ObjectBox insert
                // a new one, which would leave two rows with the same uid.
                mMaterials.put(mapper.mapToDb(recent, old).apply { id = old?.id ?: 0 })
            }
            // The recent list then holds exactly these uids. readRecent orders them by last
            // access, not by this order.
            mRecent.removeAll()
            mRecent.put(materials.map { DbRecentMaterial(uid = it.id) })
        }
    }

    override suspend fun updateBookmarks(bookmarks: List<KbContent>) = io {
        mStore.runInTx {
            bookmarks.forEach { content ->
                when (content) {
                    // A bookmark's place in the tree is kept where it is already known.
                    is KbContent.Folder -> putFolder(content, keepPlace = true)
                    is KbContent.Material -> putMaterial(content, keepPlace = true)
                }
            }
            mBookmarks.removeAll()
            mBookmarks.put(bookmarks.map { content ->
                val index = (content.bookmarkState as? BookmarkState.Marked)?.index ?: 0
                DbBookmark(uid = content.uid(), indexBookmark = index)
            })
        }
    }

    /**
     * The folder's items are replaced by those given; an item that moved away is kept but no
     * longer in this folder.
     */
    override suspend fun updateFolderContent(content: FolderContent) = io {
        // For example, with folder F holding a and b, new content listing b and c leaves a with a
        // blank parent, updates b and adds c under F.
        mStore.runInTx {
            val folderIds = content.folders.map { it.id }.toSet()
            val materialIds = content.materials.map { it.id }.toSet()
            // Detached rows are kept rather than deleted because bookmark, recent and download
            // reads still look items up by uid.
            mFolders.find(DbFolder_.parentFolderId, content.id).filter { it.uid !in folderIds }
                .forEach { mFolders.put(it.apply { parentFolderId = "" }) }
            mMaterials.find(DbMaterial_.parentFolderId, content.id).filter { it.uid !in materialIds }
                .forEach { mMaterials.put(it.apply { parentFolderId = "" }) }
            // Without keepPlace, the parent and sorting index come from the given items as mapped
            // and replace the stored ones.
            content.folders.forEach { putFolder(it, keepPlace = false) }
            content.materials.forEach { putMaterial(it, keepPlace = false) }
            // The folder's own row is created if it is not stored yet. Its server sort type and
            // icon are then taken from the content.
            val folder = mFolders.find(DbFolder_.uid, content.id).firstOrNull() ?: DbFolder(uid = content.id)
            mFolders.put(folder.apply {
                sortType = with(mapper) { content.serverSortType.mapToDb() }
                iconType = mapper.mapFolderIconTypeToDb(content.icon)
                // Fields that belong to other icon kinds are set to null. So switching from an
                // image to an emoji leaves no old image id or color behind.
                emojiText = (content.icon as? FolderIcon.Emoji)?.text
                iconImageId = (content.icon as? FolderIcon.Image)?.imageId
                iconColor = (content.icon as? FolderIcon.Image)?.color
            })
        }
    }

    /**
     * The place in the tree is kept as for bookmarks. A material's feedback is replaced only when
     * the content carries one.
     */
    override suspend fun updateContentInfo(content: KbContent) = io {
        mStore.runInTx {
            when (content) {
                is KbContent.Folder -> putFolder(content, keepPlace = true)
                is KbContent.Material -> putMaterial(content, keepPlace = true, feedback = content.feedback?.type)
            }
        }
    }

    override suspend fun updateMaterialInfoFeedback(id: MaterialId, feedbackType: FeedbackType) = io {
        // Only a material already stored is changed; an unknown id is ignored. This is a single
        // put, so it runs without a transaction.
        mMaterials.find(DbMaterial_.uid, id).firstOrNull()?.let {
            mMaterials.put(it.apply { this.feedbackType = with(mapper) { feedbackType.mapToDb() } })
        }
        // The let's result is dropped so the function returns Unit whether or not a row was found.
        Unit
    }

    /**
     * Unlike the suspend updates, this runs on the caller's thread. It empties all seven boxes in
     * one transaction.
     */
    override fun clear() {
        mStore.runInTx {
            listOf(mWorkspaces, mFolders, mMaterials, mRecent, mBookmarks, mIcons, mDownloads).forEach { it.removeAll() }
        }
    }
    //endregion

    //region Downloads
    override suspend fun getMaterial(id: MaterialId): KbContent.Material? = io {
        mMaterials.find(DbMaterial_.uid, id).firstOrNull()?.let(::material)
    }

    /**
     * With visibleInDownloads false, the row is hidden from observeDownloadedContent. Once it is
     * downloaded, it becomes a candidate for getOpenedOnlyFiles.
     */
    override suspend fun setDownloading(id: MaterialId, downloadId: Long, progress: Int, visibleInDownloads: Boolean) = io {
        putDownload(id) {
            downloadedState = DbDownloadState.DOWNLOADING
            this.downloadId = downloadId
            downloadedProgress = progress
            isHidden = !visibleInDownloads
        }
    }

    override suspend fun setDownloaded(id: MaterialId, filePath: String, visibleInDownloads: Boolean) = io {
        putDownload(id) {
            downloadedState = DbDownloadState.DOWNLOADED
            this.filePath = filePath
            // A finished download always reports full progress, whatever the last progress update
            // was.
            downloadedProgress = MAX_PERCENT
            isHidden = !visibleInDownloads
        }
    }

    override suspend fun setVisibleInDownloads(id: MaterialId, visible: Boolean) = io {
        // Only existing rows change; no download row is created for an unknown material.
        mDownloads.find(DbMaterialDownload_.materialId, id).forEach { mDownloads.put(it.apply { isHidden = !visible }) }
    }

    override suspend fun removeDownload(id: MaterialId): MaterialDownloadingState = io {
        val downloads = mDownloads.find(DbMaterialDownload_.materialId, id)
        mDownloads.remove(downloads)
        // The state is mapped with the first removed row still passed in as the download, so it
        // reflects the download as it was before removal. If the material row is missing, a new
        // DbMaterial holding only this uid is mapped.
        material(mMaterials.find(DbMaterial_.uid, id).firstOrNull() ?: DbMaterial(uid = id), downloads.firstOrNull()).downloadingState
    }

    /**
     * For example, with createdBeforeMillis 1000 a row created at 999 ms is returned and one
     * created at 1000 ms is not. A row without createdAt counts as 0, so any positive cutoff
     * returns it.
     */
    override suspend fun getOpenedOnlyFiles(createdBeforeMillis: Long): List<Pair<MaterialId, String>> = io {
        mDownloads.all
            .filter { it.isHidden && it.downloadedState == DbDownloadState.DOWNLOADED }
            .filter { (it.createdAt?.toInstant()?.toEpochMilli() ?: 0) < createdBeforeMillis }
            .map { it.materialId to it.filePath }
    }
    //endregion

    private fun putDownload(id: MaterialId, change: DbMaterialDownload.() -> Unit) {
        // The first row for the material is updated. If there is none, a row is created and
        // stamped with the current time. createdAt is set only at creation, so later state changes
        // keep the time that getOpenedOnlyFiles compares.
        val download = mDownloads.find(DbMaterialDownload_.materialId, id).firstOrNull()
            ?: DbMaterialDownload(materialId = id, createdAt = ZonedDateTime.now())
        mDownloads.put(download.apply(change))
    }

    /**
     * With [keepPlace], what is not given (a blank parent, an empty path) keeps the stored value.
     */
    private fun putFolder(folder: KbContent.Folder, keepPlace: Boolean) {
        val old = mFolders.find(DbFolder_.uid, folder.id).firstOrNull()
        // Reusing the stored box id makes put update the existing row instead of inserting another
        // with the same uid.
        val db = mapper.mapToDb(folder, old).apply { id = old?.id ?: 0 }
        // When a row exists, the sorting index is kept in every case. A Default icon counts as no
        // icon given, so all four stored icon fields are kept together.
        if (keepPlace && old != null) {
            if (folder.parentFolderId.isBlank()) db.parentFolderId = old.parentFolderId
            db.sortingIndex = old.sortingIndex
            if (folder.icon == FolderIcon.Default) {
                db.iconType = old.iconType; db.emojiText = old.emojiText; db.iconImageId = old.iconImageId; db.iconColor = old.iconColor
            }
        }
        // A folder met for the first time with a blank parent takes the last breadcrumb's folder
        // as its parent. For example, crumbs A then B give parent B, and an empty list gives a
        // blank parent.
        if (keepPlace && folder.parentFolderId.isBlank() && old == null) {
            db.parentFolderId = folder.breadCrumbs.lastOrNull()?.folderId.orEmpty()
        }
        mFolders.put(db)
        // Crumbs are saved even without keepPlace, so pathOf can later walk up past this item's
        // parent.
        rememberPath(folder.id, folder.breadCrumbs.map { it.folderId to it.folderName })
    }

    private fun putMaterial(material: KbContent.Material, keepPlace: Boolean, feedback: FeedbackType? = null) {
        val old = mMaterials.find(DbMaterial_.uid, material.id).firstOrNull()
        val db = mapper.mapToDb(material, old).apply {
            id = old?.id ?: 0
            // Feedback changes only when it is passed in. Otherwise the stored value is kept, or
            // null for a new material, whatever the mapper produced.
            feedbackType = if (feedback != null) with(mapper) { feedback.mapToDb() } else old?.feedbackType
            if (keepPlace && old != null) {
                if (material.parentFolderId.isBlank()) parentFolderId = old.parentFolderId
                sortingIndex = old.sortingIndex
                // A missing thumbnail in the new data keeps the stored thumbnail.
                if (thumbnailUrl == null) thumbnailUrl = old.thumbnailUrl
            }
            // As for folders, a new material with a blank parent takes the last breadcrumb's
            // folder.
            if (keepPlace && material.parentFolderId.isBlank() && old == null) {
                parentFolderId = material.breadCrumbs.lastOrNull()?.folderId.orEmpty()
            }
        }
        mMaterials.put(db)
        rememberPath(material.id, material.breadCrumbs.map { it.folderId to it.folderName })
    }

    /** The path's folders, each in the one before it, so that a folder's parent is known. */
    private fun rememberPath(id: String, path: List<Pair<FolderId, String>>) {
        path.forEachIndexed { index, (folderId, name) ->
            if (folderId == id) return@forEachIndexed
            // An unknown folder is created with only its uid and name.
            val folder = mFolders.find(DbFolder_.uid, folderId).firstOrNull() ?: DbFolder(uid = folderId, name = name)
            // A parent that is already set is never overwritten, and the first crumb gets none.
            // For example, for the path A, B, C, the row B gets parent A and C gets parent B if
            // they had none.
            if (folder.parentFolderId.isBlank() && index > 0) folder.parentFolderId = path[index - 1].first
            // A stored non-blank name wins over the crumb's name.
            if (folder.name.isBlank()) folder.name = name
            mFolders.put(folder)
        }
    }

    private fun readBookmarks(): List<KbContent> {
        // The stored index sets the order. Each uid is looked up as a folder first, then as a
        // material, and is dropped if neither is stored.
        val bookmarks = mBookmarks.all.sortedBy { it.indexBookmark }
        val items = bookmarks.mapNotNull { bookmark ->
            mFolders.find(DbFolder_.uid, bookmark.uid).firstOrNull() ?: mMaterials.find(DbMaterial_.uid, bookmark.uid).firstOrNull()
        }
        return mapper.mapContentToDomain(items, mDownloads.all, bookmarks)
    }

    /**
     * Recent rows whose material is not stored are dropped, and the rest are sorted with the
     * latest access first.
     */
    private fun readRecent(): List<RecentMaterial> = mRecent.all
        .mapNotNull { recent -> mMaterials.find(DbMaterial_.uid, recent.uid).firstOrNull() }
        .map { mapper.mapRecentToDomain(it, download(it.uid)) }
        .sortedByDescending { it.lastAccessAt }

    /**
     * The download defaults to a fresh lookup, but callers may pass one, as removeDownload does.
     * Breadcrumbs are always rebuilt from the stored parent chain, replacing whatever the mapper
     * set.
     */
    private fun material(db: DbMaterial, download: DbMaterialDownload? = download(db.uid)): KbContent.Material =
        mapper.mapToDomain(db, download, bookmark(db.uid)).copy(breadCrumbs = pathOf(db.parentFolderId))

    /**
     * Walks parent ids upward and inserts each folder at the front, so the path runs from the top
     * folder down to folderId itself. For example, C under B under A, where A has a blank parent,
     * gives A, B, C. The walk stops at a blank id, at a folder that is not stored, or at MAX_DEPTH
     * crumbs, which also ends a loop of parents.
     */
    private fun pathOf(folderId: FolderId): List<BreadCrumb> {
        val path = mutableListOf<BreadCrumb>()
        var current = folderId
        while (current.isNotBlank() && path.size < MAX_DEPTH) {
            val folder = mFolders.find(DbFolder_.uid, current).firstOrNull() ?: break
            path.add(0, BreadCrumb(folder.uid, folder.name))
            current = folder.parentFolderId
        }
        return path
    }

    /**
     * Only the first download row for the material is used; the result is null when there is none.
     */
    private fun download(materialId: MaterialId) = mDownloads.find(DbMaterialDownload_.materialId, materialId).firstOrNull()

    private fun bookmark(uid: String) = mBookmarks.find(DbBookmark_.uid, uid).firstOrNull()

    /**
     * Both kinds of content keep their uid in id, and this gives the sealed type one way to read
     * it.
     */
    private fun KbContent.uid(): String = when (this) {
        is KbContent.Folder -> id
        is KbContent.Material -> id
    }

    /**
     * Each box gets a query over all its objects. An ObjectBox subscription emits once on
     * subscribe and again after each change to its box, so combine first emits once every box has
     * emitted, then after any change. The query results themselves are ignored, because read()
     * fetches what it needs. flowOn moves the subscriptions and the reads to the IO context.
     */
    private fun <T> observe(vararg boxes: Box<*>, read: () -> T): Flow<T> =
        combine(boxes.map { it.query().build().subscribe().toFlow() }) { read() }
            .distinctUntilChanged()
            .flowOn(coroutineContextProvider.io)

    /**
     * Moves the blocking ObjectBox work onto the IO context and hands back its result.
     */
    private suspend fun <T> io(block: () -> T): T = withContext(coroutineContextProvider.io) { block() }

    private companion object {
        /**
         * The progress stored for a finished download.
         */
        const val MAX_PERCENT = 100
        /**
         * The most crumbs pathOf will collect, which bounds the walk even if parent ids form a
         * loop.
         */
        const val MAX_DEPTH = 64
    }
}
