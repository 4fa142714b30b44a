/*
 * Builds the flat list of KbItem rows for the knowledge base start page: a workspaces section,
 * then a bookmarks section, then a recently viewed section, always in that order. map hands each
 * section to its own helper, and each helper emits a title row followed by items, an empty stub,
 * or nothing, depending on the section's CollapsibilityState. The bookmarks feature flag is read
 * once when the mapper is built, and it changes both layouts. Without it, the bookmarks section is
 * left out entirely and recent materials are always listed, with no trailing divider.
 * getPlaceholders returns a fixed skeleton list of placeholder rows that follows the same flag.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import android.content.Context
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.StartContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.prepareIcon
import javax.inject.Inject

class StartPageItemsMapper @Inject constructor(
    context: Context,
    materialTypeStringMapper: MaterialTypeStringMapper,
    private val designSettingsMapper: DesignSettingsMapper,
    userProvider: IUserProvider,
) : BaseItemsMapper(context, materialTypeStringMapper) {

    /**
     * Held in a val, so this instance keeps the value it saw at construction; both map and
     * getPlaceholders branch on it.
     */
    private val mIsFeatureBookmarksEnabled = userProvider.getFeatures().isKnowledgeBaseBookmarksEnabled()

    fun map(
        content: StartContent,
        recentMaterialsState: CollapsibilityState,
        bookmarksState: CollapsibilityState,
        settings: AccountKnowledgeBaseSettings,
        icons: List<IconData>
    ): List<KbItem> {
        // Bookmarks come back as an empty list when the feature is off, so the result then goes
        // straight from workspaces to recent materials.
        val list = mutableListOf<KbItem>()
        list.addAll(mapWorkspaces(content.workspaces))
        list.addAll(mapBookmarks(content.bookmarks, bookmarksState, content.workspaces, settings, icons))
        list.addAll(mapRecentContent(content.recentMaterials, recentMaterialsState, settings))
        return list
    }

    fun getPlaceholders(): List<KbItem> {
        // With bookmarks enabled, both collapsible sections appear in NOT_INIT state as a title
        // plus divider with no item placeholders, and the workspace title shows a count of 0.
        return if (mIsFeatureBookmarksEnabled) {
            return listOf(
                KbItem.Title.Workspaces(0),
                KbItem.Workspaces(PLACEHOLDERS_WORKSPACES),
                KbItem.Title.Bookmarks(CollapsibilityState.NOT_INIT),
                KbItem.Divider.Stroke,
                KbItem.Title.RecentlyViewed(true, CollapsibilityState.NOT_INIT),
                KbItem.Divider.Stroke,
            )
        } else {
            // Without bookmarks, the recently viewed title is built as non-collapsible, so four
            // list placeholders are shown under it instead of a divider.
            val list = mutableListOf<KbItem>()
            list.add(KbItem.Title.Workspaces(0))
            list.add(KbItem.Workspaces(PLACEHOLDERS_WORKSPACES))
            list.add(KbItem.Title.RecentlyViewed(false, CollapsibilityState.NOT_INIT))
            list.addAll(PLACEHOLDERS_RECENT_MATERIALS)
            list
        }
    }

    private fun mapWorkspaces(workspaces: List<Workspace>): List<KbItem> {
        val list = mutableListOf<KbItem>()
        // The title carries the workspace count, e.g. three workspaces give Workspaces(3); an
        // empty list still yields the title and an empty Workspaces row.
        list.add(KbItem.Title.Workspaces(workspaces.size))
        val items = workspaces.map {
            KbItem.Workspace.Item(
                id = it.id,
                name = it.title,
                description = it.description,
                subtitle = "",
                materialsCount = it.materialCount,
                rootFolderId = it.rootFolderId,
                settings = designSettingsMapper.map(it.settings),
                appearance = Appearance.CARD
            )
        }
        // All workspace cards are packed into this single row rather than one row per workspace.
        list.add(KbItem.Workspaces(items, null))
        return list
    }

    private fun mapBookmarks(
        bookmarks: List<KbContent>,
        bookmarksState: CollapsibilityState,
        workspaces: List<Workspace>,
        settings: AccountKnowledgeBaseSettings,
        icons: List<IconData>
    ): List<KbItem> {
        // With the feature off, not even the title is emitted.
        if (!mIsFeatureBookmarksEnabled) return emptyList()
        val list = mutableListOf<KbItem>()
        list.add(KbItem.Title.Bookmarks(bookmarksState))
        // Any state other than EXPANDED, such as collapsed or NOT_INIT, shows only the title and
        // the closing divider.
        if (bookmarksState != CollapsibilityState.EXPANDED) {
            list.add(KbItem.Divider.Stroke)
            return list
        }
        if (bookmarks.isEmpty()) {
            list.add(KbItem.BookmarksEmptyStub)
        } else {
            val listItem = bookmarks.map { content ->
                // Content placed directly in a workspace root counts as a folder, anything deeper as a subfolder
                val folderMode = if (workspaces.any { it.rootFolderId == content.parentFolderId }) {
                    FolderMode.FOLDER
                } else {
                    FolderMode.SUBFOLDER
                }
                // Folders are built here with the bookmark view flag and an icon resolved against
                // icons; materials go through the base mapper with list appearance and the
                // materials thumbnail setting. folderMode is computed for every bookmark but only
                // folders use it.
                when (content) {
                    is KbContent.Folder -> KbItem.Folder.Item(
                        id = content.id,
                        name = content.name,
                        subtitle = "",
                        description = content.description,
                        appearance = Appearance.LIST,
                        viewMode = KbItem.Folder.ViewMode.DEFAULT,
                        designMode = setFolderDesignMode(folderMode, settings),
                        icon = content.icon.prepareIcon(icons),
                        folderMode = folderMode,
                        isBookmarkView = true,
                    )
                    is KbContent.Material -> mapToItem(content, Appearance.LIST, settings.materialsDesign.isThumbnailEnabled)
                }
            }
            list.addAll(listItem)
        }
        // The divider closes the section whether it holds items or the empty stub.
        list.add(KbItem.Divider.Stroke)
        return list
    }

    private fun mapRecentContent(
        recentContent: List<RecentMaterial>,
        recentMaterialsState: CollapsibilityState,
        settings: AccountKnowledgeBaseSettings,
    ): List<KbItem> {
        val list = mutableListOf<KbItem>()
        // The first argument mirrors the feature flag, so the section is treated as collapsible
        // only when bookmarks are enabled.
        list.add(KbItem.Title.RecentlyViewed(mIsFeatureBookmarksEnabled, recentMaterialsState))
        // Without bookmarks, recentMaterialsState is ignored: content is always listed and no
        // divider follows.
        if (!mIsFeatureBookmarksEnabled) {
            list.addAll(mapRecentContent(recentContent, settings))
            return list
        }

        // When not expanded, only the title remains, with no divider, unlike the bookmarks
        // section, which always ends with one.
        if (recentMaterialsState == CollapsibilityState.EXPANDED) {
            list.addAll(mapRecentContent(recentContent, settings))
            list.add(KbItem.Divider.Stroke)
        }

        return list
    }

    private fun mapRecentContent(
        recentContent: List<RecentMaterial>,
        settings: AccountKnowledgeBaseSettings
    ): List<KbItem> {
        val list = mutableListOf<KbItem>()
        // An empty history gives a single stub row rather than no rows.
        if (recentContent.isEmpty()) {
            list.add(KbItem.RecentViewedEmptyStub)
        } else {
            val materials = recentContent.map { mapToItem(it, settings) }
            list.addAll(materials)
        }
        return list
    }

    companion object {
        /**
         * A getter, so a new list is built on every access instead of being stored once.
         */
        private val PLACEHOLDERS_WORKSPACES: List<KbItem.Workspace.Placeholder>
            get() = listOf(
                KbItem.Workspace.Placeholder,
                KbItem.Workspace.Placeholder,
                KbItem.Workspace.Placeholder
            )

        /**
         * Only used by the no-bookmarks placeholder layout.
         */
        private val PLACEHOLDERS_RECENT_MATERIALS: List<KbItem.Material.ListPlaceholder>
            get() = listOf(
                KbItem.Material.ListPlaceholder,
                KbItem.Material.ListPlaceholder,
                KbItem.Material.ListPlaceholder,
                KbItem.Material.ListPlaceholder
            )
    }
}
