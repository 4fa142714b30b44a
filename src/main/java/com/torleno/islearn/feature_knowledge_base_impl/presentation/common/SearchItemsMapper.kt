/*
 * Builds the list items for the knowledge base search screen. mapRecent produces a "recently
 * viewed" block, and mapResults produces a workspaces-and-folders section followed by a materials
 * section, each under a counted title. Matched text in titles is made bold. Server highlights are
 * preferred, and a local query match is used otherwise. The second mapRecent overload re-applies
 * design settings and icons to items built earlier, through the base class.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.torleno.islearn.coreutils.expandTemplate.fromHtml
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.BreadCrumb
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.RecentMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchHighlightType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchedContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchedFolder
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.SearchedMaterial
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Workspace
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.prepareIcon
import javax.inject.Inject

/**
 * Title, subtitle and design helpers not defined here are inherited from BaseItemsMapper. Within
 * this class, designSettingsMapper is used only for workspace items.
 */
class SearchItemsMapper @Inject constructor(
    private val context: Context,
    materialTypeStringMapper: MaterialTypeStringMapper,
    private val designSettingsMapper: DesignSettingsMapper,
) : BaseItemsMapper(context, materialTypeStringMapper) {

    /**
     * An empty input returns an empty list, so the "recently viewed" header never appears without
     * entries. Otherwise the header comes first, followed by one item per material in input order,
     * built by the inherited mapToItem.
     */
    fun mapRecent(
        recentMaterialList: List<RecentMaterial>,
        settings: AccountKnowledgeBaseSettings
    ): List<KbItem> = if (recentMaterialList.isEmpty()) emptyList() else buildList {
        add(KbItem.CommonTitle(context.getString(R.string.KnowledgeBase_RecentlyViewed_Title)))
        addAll(recentMaterialList.map { mapToItem(it, settings) })
    }

    /**
     * Takes items that were already built and hands them, with the settings and icons, to the base
     * class's mapWithDesign.
     */
    fun mapRecent(
        prevItems: List<KbItem>,
        settings: AccountKnowledgeBaseSettings,
        icons: List<IconData>
    ): List<KbItem> = super.mapWithDesign(prevItems, settings, icons)


    /**
     * Each section is skipped when its source is empty, so an empty SearchedContent yields an
     * empty list. With the default empty query, titles are bolded only where the server sent a
     * highlight.
     */
    fun mapResults(
        searchedContent: SearchedContent,
        query: String = "",
        settings: AccountKnowledgeBaseSettings,
        icons: List<IconData>
    ): List<KbItem> = buildList {
        addSearchedWorkspacesAndFolders(searchedContent, query, icons)
        addSearchedMaterialsToList(searchedContent, query, settings)
    }

    private fun MutableList<KbItem>.addSearchedWorkspacesAndFolders(
        searchedContent: SearchedContent,
        query: String = "",
        icons: List<IconData>
    ) {
        // If both lists are empty, no section is added. Otherwise the header text depends on which
        // lists have entries, and the count is the combined size. For example, 2 workspaces and 3
        // folders give the combined title with count 5.
        if (searchedContent.folders.isEmpty() && searchedContent.workspace.isEmpty()) return
        add(createTitle(
            title = if (searchedContent.folders.isNotEmpty() && searchedContent.workspace.isNotEmpty()) {
                R.string.KnowledgeBase_Search_SpacesAndFolders
            } else if (searchedContent.folders.isNotEmpty()) R.string.KnowledgeBase_Search_Folders else R.string.KnowledgeBase_Search_Spaces,
            count = searchedContent.folders.size + searchedContent.workspace.size
        ))
        // Workspaces are listed before folders within the section.
        searchedContent.workspace.forEach { workspace ->
            add(mapToItem(workspace, query))
        }
        searchedContent.folders.forEach { folder ->
            add(mapToItem(folder, query, icons))
        }
    }

    private fun MutableList<KbItem>.addSearchedMaterialsToList(
        searchedContent: SearchedContent,
        query: String = "",
        settings: AccountKnowledgeBaseSettings
    ) {
        if (searchedContent.materials.isEmpty()) return
        add(
            createTitle(
                title = R.string.KnowledgeBase_Search_Materials,
                count = searchedContent.materials.size
            )
        )
        addAll(searchedContent.materials.map { mapToItem(it, query, settings) })
    }

    /**
     * Search results always use list appearance, the not-downloaded state and multi-line titles.
     * The subtitle includes the breadcrumb folder names joined with " / ", so crumbs "Docs" and
     * "HR" give "Docs / HR". Content and description highlights are null when the server map lacks
     * them.
     */
    private fun mapToItem(
        material: SearchedMaterial,
        query: String = "",
        settings: AccountKnowledgeBaseSettings
    ) = KbItem.Material.Item(
        material.id,
        mapTitleSearchHighlight(material.name, query, material.searchHighlights?.get(SearchHighlightType.TITLE)),
        Appearance.LIST,
        MaterialDownloadingState.NotDownloaded,
        mapMaterialSubtitle(
            type = material.type,
            downloadingState = MaterialDownloadingState.NotDownloaded,
            breadCrumbs = material.breadCrumbs.joinToString(" / ") { crumb -> crumb.folderName }
        ),
        material.type,
        settings.materialsDesign.isThumbnailEnabled,
        material.thumbnailUrl,
        material.searchHighlights?.get(SearchHighlightType.CONTENT)?.highLightSearch(),
        material.searchHighlights?.get(SearchHighlightType.DESCRIPTION)?.highLightSearch(),
        KbItem.TitleMode.MULTILINE
    )

    /**
     * The default folder icon selects the compact design mode, and any other icon selects the
     * default design mode. The folder mode is derived from how many breadcrumbs the folder has.
     */
    private fun mapToItem(
        folder: SearchedFolder,
        query: String = "",
        icons: List<IconData>
    ) = KbItem.Folder.Item(
        folder.id,
        mapTitleSearchHighlight(folder.name, query, folder.searchHighlights?.get(SearchHighlightType.TITLE)),
        mapFolderListSubtitle(folder),
        folder.description,
        Appearance.LIST,
        KbItem.Folder.ViewMode.DEFAULT,
        if (folder.icon == FolderIcon.Default) KbItem.Folder.DesignMode.Compact else KbItem.Folder.DesignMode.Default(
            false
        ),
        folder.icon.prepareIcon(icons),
        folder.breadCrumbs.mapFolderMode(),
        contentSearchHighlight = folder.searchHighlights?.get(SearchHighlightType.DESCRIPTION)?.highLightSearch(),
        titleMode = KbItem.TitleMode.MULTILINE
    )

    private fun mapToItem(
        workspace: Workspace,
        query: String = ""
    ) = KbItem.Workspace.Item(
        workspace.id,
        mapTitleSearchHighlight(workspace.title, query, workspace.searchHighlights?.get(SearchHighlightType.TITLE)),
        workspace.description,
        mapWorkspaceListSubtitle(workspace),
        workspace.materialCount,
        workspace.rootFolderId,
        designSettingsMapper.map(workspace.settings),
        Appearance.LIST,
        descriptionSearchHighlight = workspace.searchHighlights?.get(SearchHighlightType.DESCRIPTION)?.highLightSearch(),
        titleMode = KbItem.TitleMode.MULTILINE
    )

    /**
     * With no breadcrumbs the mode is WORKSPACE, with one it is FOLDER, and with two or more it is
     * SUBFOLDER.
     */
    private fun List<BreadCrumb>.mapFolderMode() = when (size) {
        0 -> FolderMode.WORKSPACE
        1 -> FolderMode.FOLDER
        else -> FolderMode.SUBFOLDER
    }

    // Uses the server highlight when present, otherwise bolds the first case-insensitive match of the query
    private fun mapTitleSearchHighlight(title: String, query: String, highlight: String?): CharSequence =
        if (!highlight.isNullOrBlank()) {
            highlight.highLightSearch()
        } else {
            val element = SpannableString(title)
            if (query.isNotBlank()) {
                // Only the first match is bolded. For example, title "Annual Report" with query
                // "rep" matches at index 7, so characters 7 to 10 ("Rep") become bold.
                val positionStart = title.indexOf(query, ignoreCase = true)
                // If the query is not found, the title is returned without any span.
                if (positionStart >= 0)
                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the match is
                    // not bolded.
                    element.setSpan(
                        StyleSpan(Typeface.BOLD),
                        positionStart,
                        positionStart + query.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
            }
            element
        }

    /**
     * Rewrites the server's search-token tags into b tags before parsing with fromHtml. For
     * example, "the <search-token>plan</search-token>" becomes "the <b>plan</b>", so the marked
     * fragments are shown bold.
     */
    private fun String.highLightSearch(): Spanned = replace(
        "<search-token>", "<b>"
    ).replace("</search-token>", "</b>").fromHtml()
}
