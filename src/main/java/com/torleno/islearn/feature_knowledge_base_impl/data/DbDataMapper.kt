/*
 * Converts knowledge-base data in both directions between database entities and domain models,
 * covering workspaces, folders, materials, recently opened materials and icons. The domain models
 * lack some stored fields, such as folder sort type, last access time and feedback. Writing
 * therefore often takes the previously stored row and copies those fields from it. Reading
 * combines a row with an optional bookmark row and an optional download row; the list mapper joins
 * these by uid and then calls the single-item mappers. Enum-like values go through explicit when
 * tables, and null or unmatched values fall back to an UNSPECIFIED, NONE, UNKNOWN or Default
 * variant.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data

import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbBookmark
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbContent
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbDocumentType
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbDownloadState
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbFeedbackType
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbFolder
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbFolderIconType
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbIcon
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterial
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterialDownload
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbMaterialType
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbServerSortType
import com.torleno.islearn.coreobjectbox.db.knowledgeBase.DbWorkspace
import com.torleno.islearn.coreutils.ifNullOrBlank
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BookmarkState
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.DocumentType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.ImagePngScope
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.ServerSortType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.WorkspaceDesignSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.WorkspaceId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

/**
 * The class holds no state besides the injected WorkspacesSorter, which only the workspace list
 * mapping uses.
 */
internal class DbDataMapper @Inject constructor(
    private val workspacesSorter: WorkspacesSorter
) {
    /**
     * The nested design settings are flattened into separate columns, and the domain mapper below
     * regroups them, so a new setting must be added to both mappers or it will be lost on a round
     * trip.
     */
    fun mapToDb(workspace: Workspace) = DbWorkspace(
        uid = workspace.id,
        title = workspace.title,
        description = workspace.description,
        materialsCount = workspace.materialCount,
        rootFolderId = workspace.rootFolderId,
        backgroundColor = workspace.settings.backgroundColor,
        textColor = workspace.settings.textColor,
        overlayColor = workspace.settings.overlayColor,
        overlayOpacity = workspace.settings.overlayOpacity,
        thumbnailUrl = workspace.settings.thumbnailUrl
    )

    /**
     * The raw uid and rootFolderId strings are wrapped in the WorkspaceId and FolderId value
     * types.
     */
    fun mapToDomain(workspace: DbWorkspace) = Workspace(
        id = WorkspaceId(workspace.uid),
        title = workspace.title,
        description = workspace.description,
        materialCount = workspace.materialsCount,
        rootFolderId = FolderId(workspace.rootFolderId),
        settings = WorkspaceDesignSettings(
            backgroundColor = workspace.backgroundColor,
            textColor = workspace.textColor,
            overlayColor = workspace.overlayColor,
            overlayOpacity = workspace.overlayOpacity,
            thumbnailUrl = workspace.thumbnailUrl
        )
    )

    /**
     * The result is in the order WorkspacesSorter returns, not the order in which rows were
     * stored.
     */
    fun mapToDomain(workspaces: List<DbWorkspace>) = workspaces
        .map { mapToDomain(it) }
        .let { workspacesSorter.sort(it) }

    /**
     * Only the fields that match the icon variant are filled; for example, Emoji("x") gives
     * iconType EMOJI and emojiText "x", with iconImageId and iconColor null. sortType has no
     * domain counterpart, so it comes from oldFolder. Without an oldFolder it resets to
     * UNSPECIFIED, so an update that skips the stored row loses a CUSTOM sort.
     */
    fun mapToDb(folder: KbContent.Folder, oldFolder: DbFolder? = null) = DbFolder(
        uid = folder.id,
        parentFolderId = folder.parentFolderId,
        name = folder.name,
        updatedAt = folder.updatedAt,
        description = folder.description,
        shareLink = folder.shareLink,
        iconType = mapFolderIconTypeToDb(folder.icon),
        emojiText = (folder.icon as? FolderIcon.Emoji)?.text,
        iconImageId = (folder.icon as? FolderIcon.Image)?.imageId,
        iconColor = (folder.icon as? FolderIcon.Image)?.color,
        sortingIndex = folder.sortingIndex,
        sortType = oldFolder?.sortType ?: DbServerSortType.UNSPECIFIED
    )

    /**
     * The breadcrumbs are always empty from this mapper. A null sortingIndex becomes 0.
     */
    fun mapToDomain(folder: DbFolder, bookmark: DbBookmark? = null) = KbContent.Folder(
        id = FolderId(folder.uid),
        parentFolderId = FolderId(folder.parentFolderId),
        name = folder.name,
        updatedAt = folder.updatedAt,
        description = folder.description,
        shareLink = folder.shareLink,
        breadCrumbs = emptyList(),
        bookmarkState = when (bookmark) {
            // Any bookmark row marks the folder, and the row's indexBookmark is carried into the
            // Marked state.
            null -> BookmarkState.Unmarked
            else -> BookmarkState.Marked(bookmark.indexBookmark)
        },
        icon = when (folder.iconType) {
            // A missing emoji text still yields an Emoji icon with an empty string rather than the
            // default icon; DEFAULT and any other stored type fall to FolderIcon.Default below.
            DbFolderIconType.EMOJI -> FolderIcon.Emoji(text = folder.emojiText.orEmpty())
            // A null image id or color becomes an empty string, so the icon stays an Image even
            // when its data is incomplete.
            DbFolderIconType.IMAGE -> FolderIcon.Image(
                imageId = folder.iconImageId.orEmpty(),
                color = folder.iconColor.orEmpty()
            )

            else -> FolderIcon.Default
        },
        sortingIndex = folder.sortingIndex ?: 0
    )

    /**
     * lastAccessTime is not part of KbContent.Material, so it is copied from oldMaterial and is
     * null when there is no stored row. link, documentType and mimeType are filled only for the
     * matching MaterialType variant and are null otherwise.
     */
    fun mapToDb(material: KbContent.Material, oldMaterial: DbMaterial?) = DbMaterial(
        uid = material.id,
        parentFolderId = material.parentFolderId,
        name = material.name,
        updatedAt = material.updatedAt,
        lastAccessTime = oldMaterial?.lastAccessTime,
        size = material.size,
        type = material.type.mapMaterialTypeToDb(),
        link = (material.type as? MaterialType.Link)?.link,
        documentType = (material.type as? MaterialType.Document)?.type.mapDocumentTypeToDb(),
        description = material.description.ifNullOrBlank {
            // The fallback takes the stored description, or an empty string when no row exists
            // yet; together with orEmpty, the column never receives null.
            oldMaterial?.description ?: ""
        }.orEmpty(),
        shareLink = material.shareLink.ifNullOrBlank {
            // The share link uses the same rule as the description: the stored value first, then
            // an empty string.
            oldMaterial?.shareLink ?: ""
        }.orEmpty(),
        mimeType = (material.type as? MaterialType.Document)?.mimeType,
        thumbnailUrl = material.thumbnailUrl,
        sortingIndex = material.sortingIndex,
    )

    /**
     * A null updatedAt is replaced by the current time at mapping, so two reads of the same row
     * can give different timestamps. A missing download row maps to NotDownloaded, and a null
     * feedbackType maps to NONE.
     */
    fun mapToDomain(
        material: DbMaterial,
        download: DbMaterialDownload?,
        bookmark: DbBookmark? = null
    ) = KbContent.Material(
        id = MaterialId(material.uid),
        parentFolderId = FolderId(material.parentFolderId),
        name = material.name,
        type = mapTypeToDomain(material.type, material.link, material.documentType, material.mimeType),
        size = material.size,
        updatedAt = material.updatedAt ?: ZonedDateTime.now(),
        downloadingState = mapDownloadingState(download),
        description = material.description,
        shareLink = material.shareLink,
        breadCrumbs = emptyList(),
        bookmarkState = when (bookmark) {
            null -> BookmarkState.Unmarked
            else -> BookmarkState.Marked(bookmark.indexBookmark)
        },
        thumbnailUrl = material.thumbnailUrl,
        sortingIndex = material.sortingIndex ?: 0,
        feedback = FeedbackData(
            type = material.feedbackType.mapToDomain()
        )
    )

    /**
     * Преобразует [RecentMaterial] для сохранения в БД
     * Если передать [oldMaterial], то null поля проинициализируются значениями из старого Db-материала
     * @param material модель недавнего материала домена, которая содержит частичные данные
     * @param oldMaterial старый Db-материал, чтобы потом можно было сохранить [material] в БД, заполнив все поля
     */
    fun mapToDb(
        material: RecentMaterial,
        oldMaterial: DbMaterial?
    ) = DbMaterial(
        uid = material.id,
        parentFolderId = oldMaterial?.parentFolderId ?: "",
        name = material.name,
        updatedAt = oldMaterial?.updatedAt,
        lastAccessTime = material.lastAccessAt,
        size = material.size,
        type = material.type.mapMaterialTypeToDb(),
        link = (material.type as? MaterialType.Link)?.link,
        documentType = (material.type as? MaterialType.Document)?.type.mapDocumentTypeToDb(),
        description = oldMaterial?.description ?: "",
        shareLink = oldMaterial?.shareLink ?: "",
        mimeType = (material.type as? MaterialType.Document)?.mimeType,
        thumbnailUrl = material.thumbnailUrl,
        sortingIndex = oldMaterial?.sortingIndex,
        feedbackType = oldMaterial?.feedbackType,
    )

    /**
     * Fields that RecentMaterial does not carry, such as description, share link and bookmark, are
     * dropped. A null lastAccessTime becomes the current time, so such a row reads as just opened.
     */
    fun mapRecentToDomain(
        material: DbMaterial,
        download: DbMaterialDownload?,
    ) = RecentMaterial(
        id = MaterialId(material.uid),
        name = material.name,
        lastAccessAt = material.lastAccessTime ?: ZonedDateTime.now(),
        size = material.size,
        type = mapTypeToDomain(material.type, material.link, material.documentType, material.mimeType),
        downloadingState = mapDownloadingState(download),
        thumbnailUrl = material.thumbnailUrl,
    )

    /**
     * The output keeps the order of items. Each item's bookmark is the first bookmark with an
     * equal uid, and each material's download is the first download whose materialId equals its
     * uid. Each lookup scans the whole list, so cost grows as items times bookmarks. When
     * downloads is null, every material maps to NotDownloaded.
     */
    fun mapContentToDomain(
        items: List<DbContent>,
        downloads: List<DbMaterialDownload>?,
        bookmarks: List<DbBookmark>,
    ) = items.map { content ->
        val bookmark = bookmarks.firstOrNull { it.uid == content.uid }
        // This when is the lambda's value, so it must be exhaustive; a new DbContent subtype will
        // not compile here until a branch is added.
        when (content) {
            is DbFolder -> {
                mapToDomain(folder = content, bookmark = bookmark)
            }

            is DbMaterial -> {
                mapToDomain(
                    material = content,
                    download = downloads?.firstOrNull { it.materialId == content.uid },
                    bookmark = bookmark
                )
            }
        }
    }

    /**
     * A plain field-for-field copy: the three PNG scale URLs go into ImagePngScope, and the SVG
     * URL is copied alongside them. The mapToDb overload below is the exact inverse.
     */
    fun map(dbIcon: DbIcon) = IconData(
        id = dbIcon.uid,
        png = ImagePngScope(
            x1 = dbIcon.pngUrlX1,
            x2 = dbIcon.pngUrlX2,
            x4 = dbIcon.pngUrlX4
        ),
        svg = dbIcon.svgUrl
    )

    /**
     * This is the inverse of map(dbIcon), so both must change together when an icon field is
     * added.
     */
    fun mapToDb(icon: IconData) = DbIcon(
        uid = icon.id,
        pngUrlX1 = icon.png.x1,
        pngUrlX2 = icon.png.x2,
        pngUrlX4 = icon.png.x4,
        svgUrl = icon.svg
    )

    /**
     * Only the icon variant is recorded here; the variant's data is stored in separate fields by
     * the folder mapper.
     */
    fun mapFolderIconTypeToDb(type: FolderIcon) = when (type) {
        is FolderIcon.Emoji -> DbFolderIconType.EMOJI
        is FolderIcon.Image -> DbFolderIconType.IMAGE
        else -> DbFolderIconType.DEFAULT
    }

    /**
     * Only CUSTOM is preserved; null and every other value become UNSPECIFIED. As a member
     * extension, it can only be called where a DbDataMapper is the receiver in scope.
     */
    fun ServerSortType?.mapToDb(): DbServerSortType {
        return when (this) {
            ServerSortType.CUSTOM -> DbServerSortType.CUSTOM
            else -> DbServerSortType.UNSPECIFIED
        }
    }

    /**
     * Any stored value other than CUSTOM, including null, reads back as UNSPECIFIED.
     */
    fun DbServerSortType?.mapToDomain(): ServerSortType {
        return when (this) {
            DbServerSortType.CUSTOM -> ServerSortType.CUSTOM
            else -> ServerSortType.UNSPECIFIED
        }
    }

    /**
     * A null value is stored as NONE, so the column never receives null from this function.
     */
    fun FeedbackType?.mapToDb(): DbFeedbackType {
        return when (this) {
            FeedbackType.POSITIVE -> DbFeedbackType.POSITIVE
            FeedbackType.NEGATIVE -> DbFeedbackType.NEGATIVE
            FeedbackType.NONE -> DbFeedbackType.NONE
            null -> DbFeedbackType.NONE
        }
    }

    /**
     * Material mapping calls this function; rows with no stored feedback read as NONE, the same as
     * an explicit NONE.
     */
    fun DbFeedbackType?.mapToDomain(): FeedbackType {
        return when (this) {
            DbFeedbackType.POSITIVE -> FeedbackType.POSITIVE
            DbFeedbackType.NEGATIVE -> FeedbackType.NEGATIVE
            DbFeedbackType.NONE -> FeedbackType.NONE
            null -> FeedbackType.NONE
        }
    }

    /**
     * A null link or mimeType becomes an empty string. For DOCUMENT, a null or unlisted
     * documentType becomes UNKNOWN; for example, a DOCUMENT row with a null documentType and a
     * null mimeType maps to Document(UNKNOWN, "").
     */
    private fun mapTypeToDomain(
        materialType: DbMaterialType,
        link: String?,
        documentType: DbDocumentType?,
        mimeType: String?
    ) = when (materialType) {
        DbMaterialType.ARTICLE -> MaterialType.Article
        DbMaterialType.LINK -> MaterialType.Link(
            link = link ?: ""
        )

        DbMaterialType.DOCUMENT -> MaterialType.Document(
            type = when (documentType) {
                DbDocumentType.DOCUMENT -> DocumentType.DOCUMENT
                DbDocumentType.PRESENTATION -> DocumentType.PRESENTATION
                DbDocumentType.TABLE -> DocumentType.TABLE
                DbDocumentType.PDF -> DocumentType.PDF
                else -> DocumentType.UNKNOWN
            },
            mimeType = mimeType ?: ""
        )

        DbMaterialType.UNKNOWN -> MaterialType.Unknown
    }

    /**
     * Callers reach this through a safe cast, so every non-Document material arrives as null and
     * is stored with a null documentType.
     */
    private fun DocumentType?.mapDocumentTypeToDb() = when (this) {
        null -> null
        DocumentType.DOCUMENT -> DbDocumentType.DOCUMENT
        DocumentType.PRESENTATION -> DbDocumentType.PRESENTATION
        DocumentType.TABLE -> DbDocumentType.TABLE
        DocumentType.PDF -> DbDocumentType.PDF
        DocumentType.UNKNOWN -> DbDocumentType.UNKNOWN
    }

    /**
     * Article and Unknown are single objects compared by equality, while Document and Link carry
     * data and are matched by type; the when has no else, so a new MaterialType variant must be
     * added here.
     */
    private fun MaterialType.mapMaterialTypeToDb() = when (this) {
        MaterialType.Article -> DbMaterialType.ARTICLE
        is MaterialType.Document -> DbMaterialType.DOCUMENT
        is MaterialType.Link -> DbMaterialType.LINK
        MaterialType.Unknown -> DbMaterialType.UNKNOWN
    }

    /**
     * A missing download row means the material was never downloaded.
     */
    private fun mapDownloadingState(download: DbMaterialDownload?): MaterialDownloadingState {
        if (download == null) {
            return MaterialDownloadingState.NotDownloaded
        }
        // Any state other than DOWNLOADING or DOWNLOADED maps to NotDownloaded, the same result as
        // a missing row.
        return when (download.downloadedState) {
            DbDownloadState.DOWNLOADING -> MaterialDownloadingState.Downloading(
                downloadId = download.downloadId,
                downloadedProgress = download.downloadedProgress
            )

            // A hidden download was only opened; one not hidden is in the downloads.
            DbDownloadState.DOWNLOADED -> MaterialDownloadingState.Downloaded(
                filePath = download.filePath,
                visibleInDownloads = !download.isHidden
            )

            else -> MaterialDownloadingState.NotDownloaded
        }
    }
}
