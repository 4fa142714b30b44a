/*
 * Builds a folder screen's rows from folder content and re-lays-out rows already built when the
 * layout changes. `mapContent` sorts subfolders and materials separately with the injected
 * `Sorter`, maps folders itself and materials through `mapToItem`, and joins the two groups with a
 * spacer. `mapAppearance` then only swaps the layout of each row, keeping order and data.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import android.content.Context
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderContent
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.SortType
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.Sorter
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.prepareIcon
import javax.inject.Inject

/**
 * A folder's items as its screen shows them: the subfolders, then the materials, each sorted as
 * chosen, laid out as cards or a list.
 */
class FolderItemsMapper @Inject constructor(
    context: Context,
    materialTypeStringMapper: MaterialTypeStringMapper,
    private val sorter: Sorter,
) : BaseItemsMapper(context, materialTypeStringMapper) {

    /**
     * Folders always come before materials whatever the sort type, because each group is sorted on
     * its own and only then concatenated.
     */
    fun mapContent(
        content: FolderContent,
        appearance: Appearance,
        sortType: SortType,
        settings: AccountKnowledgeBaseSettings,
        folderMode: FolderMode,
        icons: List<IconData>,
    ): List<KbItem> {
        // Folder rows get a blank subtitle and the default view mode. The icon is resolved against
        // the given icon list, and the design mode depends on both the folder mode and the account
        // settings.
        val folders = sorter.sort(content.folders, sortType).map { folder ->
            KbItem.Folder.Item(
                id = folder.id,
                name = folder.name,
                subtitle = "",
                description = folder.description,
                appearance = appearance,
                viewMode = KbItem.Folder.ViewMode.DEFAULT,
                designMode = setFolderDesignMode(folderMode, settings),
                icon = folder.icon.prepareIcon(icons),
                folderMode = folderMode,
            )
        }
        // Whether material rows show thumbnails follows the account's materials design setting.
        val materials = sorter.sort(content.materials, sortType).map {
            mapToItem(it, appearance, settings.materialsDesign.isThumbnailEnabled)
        }
        return buildList {
            addAll(folders)
            // The spacer goes in only when both groups have rows. For example, 2 folders and 0
            // materials give 2 rows, while 2 folders and 3 materials give 6.
            if (folders.isNotEmpty() && materials.isNotEmpty()) add(KbItem.Divider.EmptySpace(appearance))
            addAll(materials)
        }
    }

    /** The same items laid out as [appearance]. */
    fun mapAppearance(items: List<KbItem>, appearance: Appearance): List<KbItem> = items.map { item ->
        when (item) {
            is KbItem.Folder.Item -> item.copy(appearance = appearance)
            is KbItem.Material.Item -> item.copy(appearance = appearance)
            is KbItem.Divider.EmptySpace -> KbItem.Divider.EmptySpace(appearance)
            // Placeholders are separate objects for each layout, so they are swapped rather than
            // copied. Folder and material placeholders keep their kind, and rows of any other type
            // pass through unchanged.
            KbItem.Folder.CardPlaceholder, KbItem.Folder.ListPlaceholder ->
                if (appearance == Appearance.CARD) KbItem.Folder.CardPlaceholder else KbItem.Folder.ListPlaceholder
            KbItem.Material.CardPlaceholder, KbItem.Material.ListPlaceholder ->
                if (appearance == Appearance.CARD) KbItem.Material.CardPlaceholder else KbItem.Material.ListPlaceholder
            else -> item
        }
    }
}
