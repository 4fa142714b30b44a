/*
 * Models each row kind that the knowledge-base list can show, as a sealed hierarchy whose
 * subclasses hand an integer view type to BaseAdapterItem. Placeholders, stubs and titles use a
 * fixed constant. Workspace, material and folder items pick a list or card constant from their
 * Appearance. Workspaces wraps a nested item list together with a mutable Parcelable state.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import android.os.Parcelable
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapterItem
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.WorkspaceId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode

sealed class KbItem(viewType: Int) : BaseAdapterItem(viewType) {

    companion object {
        /**
         * The view-type constants run from 0 to 17 with no gaps or repeats, but several subclasses
         * deliberately resolve to the same value.
         */
        const val ITEM_TITLE = 0

        const val ITEM_WORKSPACE_CARD = 1
        const val ITEM_WORKSPACE_PLACEHOLDER = 2
        const val ITEM_WORKSPACE_LIST = 3
        const val ITEM_RECENTLY_VIEWED_EMPTY = 4

        const val ITEM_MATERIAL_CARD = 5
        const val ITEM_MATERIAL_LIST = 6
        const val ITEM_MATERIAL_PLACEHOLDER_CARD = 7
        const val ITEM_MATERIAL_PLACEHOLDER_LIST = 8

        const val ITEM_FOLDER_CARD = 9
        const val ITEM_FOLDER_LIST = 10
        const val ITEM_FOLDER_PLACEHOLDER_CARD = 11
        const val ITEM_FOLDER_PLACEHOLDER_LIST = 12

        const val ITEM_DIVIDER = 13
        const val ITEM_COMMON_TITLE = 14

        const val ITEM_TITLE_PLACEHOLDER = 15

        const val ITEM_MAIN_PAGE_WORKSPACES = 16

        const val ITEM_BOOKMARKS_EMPTY = 17
    }

    /**
     * All three Title variants pass ITEM_TITLE, so only their data, not their view type, tells
     * them apart.
     */
    sealed class Title : KbItem(ITEM_TITLE) {
        data class Workspaces(val count: Int) : Title()

        data class RecentlyViewed(
            val isArrowEnabled: Boolean,
            val recentMaterialsState: CollapsibilityState
        ) : Title()

        data class Bookmarks(val bookmarksState: CollapsibilityState) : Title()
    }

    data class CommonTitle(val title: String) : KbItem(ITEM_COMMON_TITLE)

    object TitlePlaceholder : KbItem(ITEM_TITLE_PLACEHOLDER)

    /**
     * Divider is an interface rather than a KbItem subclass, so each implementation extends KbItem
     * itself; Stroke and EmptySpace both carry ITEM_DIVIDER.
     */
    sealed interface Divider {
        object Stroke : KbItem(ITEM_DIVIDER), Divider

        data class EmptySpace(
            val appearance: Appearance
        ) : KbItem(ITEM_DIVIDER), Divider
    }

    object RecentViewedEmptyStub : KbItem(ITEM_RECENTLY_VIEWED_EMPTY)
    object BookmarksEmptyStub : KbItem(ITEM_BOOKMARKS_EMPTY)

    /**
     * TitleMode defaults to SINGLE_LINE in every item class below that declares it.
     */
    enum class TitleMode {
        SINGLE_LINE,
        MULTILINE
    }

    sealed class Workspace(viewType: Int) : KbItem(viewType) {
        /**
         * The view type is chosen once at construction: Appearance.LIST gives ITEM_WORKSPACE_LIST
         * (3), and any other appearance gives ITEM_WORKSPACE_CARD (1).
         */
        data class Item(
            val id: WorkspaceId,
            val name: CharSequence,
            val description: String,
            val subtitle: String,
            val materialsCount: Int,
            val rootFolderId: FolderId,
            val settings: WorkspaceDesignUISettings,
            val appearance: Appearance,
            val descriptionSearchHighlight: CharSequence? = null,
            val titleMode: TitleMode = TitleMode.SINGLE_LINE
        ) : Workspace(
            if (appearance == Appearance.LIST) ITEM_WORKSPACE_LIST else ITEM_WORKSPACE_CARD
        )

        object Placeholder : Workspace(ITEM_WORKSPACE_PLACEHOLDER)
    }

    /**
     * state is a var constructor property, so it can be set after creation and is part of the
     * generated equals and hashCode; two instances with equal items but different state compare
     * unequal.
     */
    data class Workspaces(
        val items: List<KbItem>,
        var state: Parcelable? = null
    ) : KbItem(ITEM_MAIN_PAGE_WORKSPACES)

    sealed class Material(viewType: Int) : KbItem(viewType) {
        /**
         * Item extends KbItem directly rather than Material, so it is not a Material subtype; LIST
         * gives ITEM_MATERIAL_LIST (6), anything else ITEM_MATERIAL_CARD (5).
         */
        data class Item(
            val id: MaterialId,
            val title: CharSequence,
            val appearance: Appearance,
            val downloadingState: MaterialDownloadingState,
            val subtitle: String,
            val materialType: MaterialType,
            val isThumbnailEnabled: Boolean,
            val thumbnailUrl: String?,
            val contentSearchHighlight: CharSequence? = null,
            val descriptionSearchHighlight: CharSequence? = null,
            val titleMode: TitleMode = TitleMode.SINGLE_LINE
        ) : KbItem(if (appearance == Appearance.LIST) ITEM_MATERIAL_LIST else ITEM_MATERIAL_CARD)

        object CardPlaceholder : Material(ITEM_MATERIAL_PLACEHOLDER_CARD)
        object ListPlaceholder : Material(ITEM_MATERIAL_PLACEHOLDER_LIST)
    }

    sealed class Folder(viewType: Int) : KbItem(viewType) {
        enum class ViewMode {
            DEFAULT, WITH_ARROW
        }

        /**
         * Default carries a flag for showing the description, while Compact carries no settings.
         */
        sealed interface DesignMode {
            data class Default(
                val isDescriptionEnabled: Boolean
            ) : DesignMode

            object Compact : DesignMode
        }

        /**
         * Like Material.Item, this extends KbItem directly rather than Folder; LIST gives
         * ITEM_FOLDER_LIST (10), and any other appearance gives ITEM_FOLDER_CARD (9).
         */
        data class Item(
            val id: FolderId,
            val name: CharSequence,
            val subtitle: String,
            val description: String,
            val appearance: Appearance,
            val viewMode: ViewMode,
            val designMode: DesignMode,
            val icon: FolderIcon,
            val folderMode: FolderMode,
            val isBookmarkView: Boolean = false,
            val isBigBackgroundIconEnabled: Boolean = false,
            val contentSearchHighlight: CharSequence? = null,
            val titleMode: TitleMode = TitleMode.SINGLE_LINE
        ) : KbItem(if (appearance == Appearance.LIST) ITEM_FOLDER_LIST else ITEM_FOLDER_CARD)

        /**
         * Each placeholder has a fixed view type, so a caller picks the card or list placeholder
         * itself rather than passing an Appearance.
         */
        object CardPlaceholder : Folder(ITEM_FOLDER_PLACEHOLDER_CARD)
        object ListPlaceholder : Folder(ITEM_FOLDER_PLACEHOLDER_LIST)
    }
}
