/*
 * Converts knowledge-base JSON responses (workspaces, folder listings, recent items, search
 * results, content info, bookmarks, account settings and icon collections) into domain models.
 * Each public map overload takes one response type and builds its models through shared private
 * helpers: mapType picks a MaterialType from a content type, link and document MIME string;
 * mapBreadCrumbs, mapHighlights and the private FolderIcon overload cover paths, search highlights
 * and icons. Missing optional strings become empty strings, and timestamps that fail to parse fall
 * back to the current time. The mapper keeps no state between calls; only the icon mapping reads
 * the injected user provider.
 */
package com.torleno.islearn.feature_knowledge_base_impl.domain

import com.torleno.islearn.coreutils.files.MimeType
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_knowledge_base_impl.data.json.AccountKnowledgeBaseSettingsJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.BookmarksJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.CollectionIconsJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentInfoJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentPathJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentTypeJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ContentViewJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.FolderContentJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.FolderIconJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.FolderIconTypeJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.RecentContentJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ServerSortTypeJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.ViewStateJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.WorkspaceJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.WorkspacesListJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.search.FullTextSearchEntryJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.search.FullTextSearchFieldJson
import com.torleno.islearn.feature_knowledge_base_impl.data.json.search.SearchedContentJson
import com.torleno.islearn.feature_knowledge_base_impl.domain.interfaces.IAccountKnowledgeBaseSettingsStorage
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountFoldersSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountMaterialsSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BookmarkState
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BreadCrumb
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.DocumentType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FeedbackType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.ImagePngScope
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialOpenInfo
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchHighlightType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchedContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchedFolder
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchedMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.ServerSortType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.WorkspaceDesignSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.WorkspaceId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.BaseFolderView
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import org.threeten.bp.ZonedDateTime
import javax.inject.Inject

/**
 * Stateless mapper whose only dependency, userProvider, is read when icon PNG paths are turned
 * into account-based addresses.
 */
class JsonDataMapper @Inject constructor(
    private val userProvider: IUserProvider
) {

    /**
     * Every workspace goes through mapWorkspace, so list entries and search results get the same
     * design-settings fallback.
     */
    fun map(json: WorkspacesListJson): List<Workspace> {
        return json.workspaces.map { mapWorkspace(it) }
    }

    /**
     * lastAccessAt is the current time whenever parseZonedDateTime returns null. Every item starts
     * as NotDownloaded, since the JSON has no local download state.
     */
    fun map(json: List<RecentContentJson>): List<RecentMaterial> = json.map {
        RecentMaterial(
            id = MaterialId(it.id),
            name = it.name,
            lastAccessAt = ZonedDateTimeUtils.parseZonedDateTime(it.lastAccessTime)
                ?: ZonedDateTime.now(),
            size = it.fileSize,
            type = mapType(
                it.contentData.contentType,
                it.contentData.link,
                it.contentData.documentType
            ),
            downloadingState = MaterialDownloadingState.NotDownloaded,
            thumbnailUrl = it.thumbnail?.thumbnailUrl
        )
    }

    /**
     * The id passed in becomes parentFolderId for every child folder and material, because child
     * JSON carries no parent. Child timestamps that fail to parse become the current time.
     */
    fun map(id: FolderId, json: FolderContentJson): FolderContent {
        val icon = map(json.icon) ?: FolderIcon.Default
        // The folder's own icon falls back to FolderIcon.Default when the private map returns null
        // for a missing or unrecognised icon type.
        val serverSortType = parseServerSortType(json.serverSortType)
        // Folders and materials are indexed separately. With CUSTOM sorting each child keeps its
        // position in the server list; for example, the third folder gets sortingIndex 2. With any
        // other sort type every child gets 0.
        val folders = json.folders.mapIndexed { i, folderJson ->
            KbContent.Folder(
                id = FolderId(folderJson.id),
                icon = map(folderJson.icon) ?: FolderIcon.Default,
                updatedAt = ZonedDateTimeUtils.parseZonedDateTime(folderJson.updatedAt)
                    ?: ZonedDateTime.now(),
                parentFolderId = id,
                name = folderJson.name,
                shareLink = "",
                description = folderJson.description ?: "",
                breadCrumbs = emptyList(),
                bookmarkState = BookmarkState.Unmarked,
                sortingIndex = if(parseServerSortType(json.serverSortType) == ServerSortType.CUSTOM) i else 0
            )
        }
        // Materials use the same index rule as folders, counted from 0 within the materials list
        // alone, so the first material also gets index 0 under CUSTOM.
        val materials = json.materials.mapIndexed { i, materialJson ->
            KbContent.Material(
                id = MaterialId(materialJson.id),
                type = mapType(
                    materialJson.contentData.contentType,
                    materialJson.contentData.link,
                    materialJson.contentData.documentType
                ),
                downloadingState = MaterialDownloadingState.NotDownloaded,
                thumbnailUrl = materialJson.thumbnail?.thumbnailUrl,
                feedback = null,
                updatedAt = ZonedDateTimeUtils.parseZonedDateTime(materialJson.updatedAt)
                    ?: ZonedDateTime.now(),
                description = materialJson.description ?: "",
                name = materialJson.name,
                parentFolderId = id,
                shareLink = "",
                breadCrumbs = emptyList(),
                bookmarkState = BookmarkState.Unmarked,
                size = materialJson.size,
                sortingIndex = if(parseServerSortType(json.serverSortType) == ServerSortType.CUSTOM) i else 0
            )
        }
        // The parsed sort type is also kept on FolderContent, so callers can tell CUSTOM order
        // from the other case, where every sortingIndex is 0.
        return FolderContent(id, folders, materials, icon, serverSortType)
    }

    /**
     * Search results keep their breadcrumbs from each entry's path and their highlight map from
     * searchedEntries. The highlight map is null when the server sent no entries.
     */
    fun map(json: SearchedContentJson): SearchedContent {
        val materials = json.contents.map {
            SearchedMaterial(
                id = MaterialId(it.id),
                name = it.name,
                size = it.size,
                type = mapType(
                    it.contentData.contentType,
                    it.contentData.link,
                    it.contentData.documentType
                ),
                breadCrumbs = mapBreadCrumbs(it.path),
                thumbnailUrl = it.thumbnail?.thumbnailUrl,
                searchHighlights = mapHighlights(it.searchedEntries)
            )
        }
        val folders = json.folders.map {
            SearchedFolder(
                id = FolderId(it.id),
                name = it.name,
                breadCrumbs = mapBreadCrumbs(it.path),
                description = "",
                subtitle = "",
                icon = map(it.icon) ?: FolderIcon.Default,
                searchHighlights = mapHighlights(it.searchedEntries)
            )
        }
        // Workspaces found by search also get their highlights, through mapWorkspace.
        val workspaces = json.workspaces.map {
            mapWorkspace(it)
        }
        return SearchedContent(materials, folders, workspaces)
    }

    /**
     * contentId comes from the caller because it is not read from the JSON. The result carries no
     * real parent (an empty FolderId) and uses the current time as updatedAt, since this response
     * supplies neither.
     */
    fun map(contentId: String, json: ContentInfoJson): KbContent {
        // FOLDER yields a Folder with the default icon; every other content type yields a Material
        // whose type comes from mapType.
        val kbContent = when (json.contentType) {
            ContentTypeJson.FOLDER -> KbContent.Folder(
                id = FolderId(contentId),
                updatedAt = ZonedDateTime.now(),
                parentFolderId = FolderId(""),
                name = json.name,
                shareLink = json.shareLink,
                description = json.description,
                breadCrumbs = mapBreadCrumbs(json.path),
                bookmarkState = BookmarkState.Unmarked,
                icon = FolderIcon.Default,
                sortingIndex = 0
            )
            else -> KbContent.Material(
                id = MaterialId(contentId),
                type = mapType(
                    json.contentType,
                    json.contentData?.link,
                    json.contentData?.documentType
                ),
                downloadingState = MaterialDownloadingState.NotDownloaded,
                thumbnailUrl = json.thumbnail?.thumbnailUrl,
                feedback = FeedbackData(map(json.feedback?.type)),
                updatedAt = ZonedDateTime.now(),
                description = json.description,
                name = json.name,
                parentFolderId = FolderId(""),
                shareLink = json.shareLink,
                breadCrumbs = mapBreadCrumbs(json.path),
                bookmarkState = BookmarkState.Unmarked,
                size = json.size ?: 0L,
                sortingIndex = 0
            )
        }
        return kbContent
    }

    /**
     * Picks the address used to open a material by content type, using the empty string when the
     * matching field is absent. Folders cannot be opened as material and give Unknown.
     */
    fun map(json: ContentViewJson): MaterialOpenInfo = when (json.contentType) {
        ContentTypeJson.ARTICLE -> MaterialOpenInfo.Article(json.articleViewUrl ?: "")
        ContentTypeJson.LINK -> MaterialOpenInfo.Link(json.link ?: "")
        ContentTypeJson.DOCUMENT -> MaterialOpenInfo.Document(json.documentDownloadUrl ?: "")
        // The when has no else branch, so adding a value to ContentTypeJson makes this stop
        // compiling until it is handled here.
        ContentTypeJson.FOLDER -> MaterialOpenInfo.Unknown
    }

    /**
     * Folders are added first and materials after them, so the list order is not the bookmark
     * order. Each item stores its server index in BookmarkState.Marked, which lets callers sort by
     * it.
     */
    fun map(json: BookmarksJson): List<KbContent> {
        return buildList {
            addAll(json.folders.map {
                KbContent.Folder(
                    id = FolderId(it.id),
                    parentFolderId = FolderId(it.parentId),
                    name = it.name,
                    description = it.description,
                    updatedAt = ZonedDateTimeUtils.parseZonedDateTime(it.updatedAt)
                        ?: ZonedDateTime.now(),
                    bookmarkState = BookmarkState.Marked(it.index),
                    shareLink = "",
                    breadCrumbs = emptyList(),
                    icon = map(it.iconJson) ?: FolderIcon.Default,
                    sortingIndex = 0
                )
            })
            // Bookmarked materials have no parent in this JSON and get an empty FolderId and an
            // empty description.
            addAll(json.materials.map {
                KbContent.Material(
                    id = MaterialId(it.id),
                    shareLink = "",
                    name = it.name,
                    parentFolderId = FolderId(""),
                    updatedAt = ZonedDateTimeUtils.parseZonedDateTime(it.updatedAt)
                        ?: ZonedDateTime.now(),
                    downloadingState = MaterialDownloadingState.NotDownloaded,
                    feedback = null,
                    breadCrumbs = emptyList(),
                    bookmarkState = BookmarkState.Marked(it.index),
                    thumbnailUrl = it.thumbnailJson?.thumbnailUrl,
                    description = "",
                    type = mapType(
                        it.contentData.contentType,
                        it.contentData.link,
                        it.contentData.documentType
                    ),
                    size = it.size,
                    sortingIndex = 0
                )
            })
        }
    }

    /**
     * Each field falls back separately: a response that gives only foldersDesign.view still gets
     * isDescriptionEnabled and all the other values from DEFAULT_SETTINGS.
     */
    fun map(json: AccountKnowledgeBaseSettingsJson): AccountKnowledgeBaseSettings {
        // The storage's defaults are the single source of fallback values, so changing them there
        // also changes how incomplete server settings are filled in.
        val defaultSettings = IAccountKnowledgeBaseSettingsStorage.DEFAULT_SETTINGS
        val settings = json.settings
        // parseViewStateJson returns null for both a missing and an unknown view, and either case
        // takes the default view.
        val accountFoldersSettings = AccountFoldersSettings(
            view = parseViewStateJson(settings?.foldersDesign?.view)
                ?: defaultSettings.foldersDesign.view,
            isDescriptionEnabled = settings?.foldersDesign?.isDescriptionEnabled
                ?: defaultSettings.foldersDesign.isDescriptionEnabled
        )
        // Subfolder settings use the same per-field fallback but read the subfolder defaults,
        // which may differ from the folder defaults.
        val accountSubfolderSettings = AccountFoldersSettings(
            view = parseViewStateJson(settings?.subfoldersDesign?.view)
                ?: defaultSettings.subfoldersDesign.view,
            isDescriptionEnabled = settings?.subfoldersDesign?.isDescriptionEnabled
                ?: defaultSettings.subfoldersDesign.isDescriptionEnabled
        )
        val accountMaterialsSettings = AccountMaterialsSettings(
            isThumbnailEnabled = settings?.materialsDesign?.isThumbnailEnabled
                ?: defaultSettings.materialsDesign.isThumbnailEnabled
        )
        return AccountKnowledgeBaseSettings(
            accountFoldersSettings,
            accountSubfolderSettings,
            accountMaterialsSettings
        )
    }

    /**
     * One IconData is made per map entry, keyed by the entry's key, with an unchanged svg.
     */
    fun map(collection: CollectionIconsJson): List<IconData> {
        return buildList {
            collection.entries.forEach {
                val png = it.value.png
                // Each PNG path is appended directly to the user's accountUrl with no separator
                // added. For example, accountUrl "A" and x1 "/p.png" give "A/p.png", so the server
                // path must supply its own leading slash. The user is read again for each scale.
                add(
                    IconData(
                        id = it.key,
                        png = ImagePngScope(
                            x1 = userProvider.user.accountUrl + png.x1,
                            x2 = userProvider.user.accountUrl + png.x2,
                            x4 = userProvider.user.accountUrl + png.x4
                        ),
                        svg = it.value.svg
                    )
                )
            }
        }
    }

    /**
     * Null or any other feedback value maps to NONE, so content with no feedback object still gets
     * a FeedbackData.
     */
    fun map(type: ContentInfoJson.FeedbackTypeJson?): FeedbackType =
        when (type) {
            ContentInfoJson.FeedbackTypeJson.POSITIVE -> FeedbackType.POSITIVE
            ContentInfoJson.FeedbackTypeJson.NEGATIVE -> FeedbackType.NEGATIVE
            else -> FeedbackType.NONE
        }

    /**
     * When designSettings is null the whole settings object is replaced by the companion defaults.
     * The thumbnailUrl always comes from the workspace JSON, in both branches.
     */
    private fun mapWorkspace(json: WorkspaceJson): Workspace = Workspace(
        id = WorkspaceId(json.id),
        title = json.title,
        description = json.description ?: "",
        materialCount = json.materialsCount,
        rootFolderId = FolderId(json.rootFolderId),
        settings = json.designSettings?.let {
            // The JSON iconColor is stored as backgroundColor.
            WorkspaceDesignSettings(
                backgroundColor = it.iconColor,
                textColor = it.textColor,
                overlayColor = it.overlayColor,
                overlayOpacity = it.overlayOpacity,
                thumbnailUrl = json.thumbnailUrl
            )
        }
            ?: WorkspaceDesignSettings(
                backgroundColor = DEFAULT_WORKSPACE_ICON_COLOR,
                textColor = DEFAULT_WORKSPACE_TEXT_COLOR,
                overlayColor = DEFAULT_WORKSPACE_OVERLAY_COLOR,
                overlayOpacity = DEFAULT_WORKSPACE_OVERLAY_OPACITY,
                thumbnailUrl = json.thumbnailUrl
            ),
        searchHighlights = mapHighlights(json.searchedEntries)
    )

    /**
     * The link and documentType arguments are read only for LINK and DOCUMENT, and a null link
     * becomes an empty string.
     */
    private fun mapType(
        contentType: ContentTypeJson,
        link: String?,
        documentType: String?
    ): MaterialType = when (contentType) {
        ContentTypeJson.ARTICLE -> MaterialType.Article
        ContentTypeJson.LINK -> MaterialType.Link(link ?: "")
        // The raw document string is kept in MaterialType.Document next to the derived category,
        // so callers still have the exact MIME value.
        ContentTypeJson.DOCUMENT -> {
            val document = documentType ?: ""
            // Groups MIME types into broad categories. For example, if fromString yields APP_XLSM
            // the category is TABLE; any value not listed here gives UNKNOWN.
            val type = when (MimeType.fromString(document)) {
                MimeType.APP_DOCX, MimeType.APP_DOC, MimeType.APP_DOCM -> DocumentType.DOCUMENT
                MimeType.APP_XLSX, MimeType.APP_XLS, MimeType.APP_XLSM -> DocumentType.TABLE
                MimeType.APP_PPTX, MimeType.APP_PPT, MimeType.APP_PPTM -> DocumentType.PRESENTATION
                MimeType.APP_PDF -> DocumentType.PDF
                else -> DocumentType.UNKNOWN
            }
            MaterialType.Document(type, document)
        }
        ContentTypeJson.FOLDER -> MaterialType.Unknown
    }

    private fun mapBreadCrumbs(paths: List<ContentPathJson>): List<BreadCrumb> {
        return paths.map { BreadCrumb(FolderId(it.id), it.name) }
    }

    /**
     * A null input gives null rather than an empty map, so callers can tell "no highlight data"
     * from "no matches".
     */
    private fun mapHighlights(json: List<FullTextSearchEntryJson>?): Map<SearchHighlightType, String>? {
        // associate keeps the last entry for each key, so two highlights for the same field leave
        // only the later one.
        return json?.associate {
            val type = when (it.field) {
                FullTextSearchFieldJson.CONTENT -> SearchHighlightType.CONTENT
                FullTextSearchFieldJson.TITLE -> SearchHighlightType.TITLE
                FullTextSearchFieldJson.DESCRIPTION -> SearchHighlightType.DESCRIPTION
            }
            type to it.highlight
        }
    }

    /**
     * Returns null instead of a default so that the settings mapper can use the stored default
     * view.
     */
    private fun parseViewStateJson(state: ViewStateJson?): BaseFolderView? = when (state) {
        ViewStateJson.COMPACT -> BaseFolderView.COMPACT
        ViewStateJson.VISUAL -> BaseFolderView.VISUAL
        else -> null
    }

    /**
     * Only CUSTOM is told apart; null and every other server value become UNSPECIFIED, which makes
     * every child sortingIndex 0 in the folder mapping.
     */
    private fun parseServerSortType(sortType: ServerSortTypeJson?): ServerSortType = when (sortType){
        ServerSortTypeJson.CUSTOM -> ServerSortType.CUSTOM
        else -> ServerSortType.UNSPECIFIED
    }

    /**
     * A null icon or an unrecognised type gives null, and callers replace it with
     * FolderIcon.Default. A recognised type with missing fields still gives an icon built from
     * empty strings.
     */
    private fun map(iconJson: FolderIconJson?): FolderIcon? = when (iconJson?.iconType) {
        FolderIconTypeJson.EMOJI -> FolderIcon.Emoji(iconJson.emojiText ?: "")
        FolderIconTypeJson.IMAGE -> FolderIcon.Image(iconJson.imageId ?: "", iconJson.color ?: "")
        else -> null
    }

    /**
     * Fallbacks for workspaces whose JSON has no designSettings; they are used only in
     * mapWorkspace.
     */
    companion object {
        private const val DEFAULT_WORKSPACE_OVERLAY_OPACITY = 0.3
        private const val DEFAULT_WORKSPACE_ICON_COLOR = "#FC7462"
        private const val DEFAULT_WORKSPACE_TEXT_COLOR = "#323537"
        private const val DEFAULT_WORKSPACE_OVERLAY_COLOR = "#000000"
    }

}
