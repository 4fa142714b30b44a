/*
 * Builds the folder screen's popup menu as a flat list of BasePopupMenuItem from the current
 * display settings. map appends groups in a fixed order through private MutableList extensions:
 * bookmark, share, the two appearance entries, then two or three sort entries, with a Divider
 * between groups. A visible checkmark marks the current choice, and each Action carries a
 * MenuAction that identifies the tapped entry.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.core_ui_kit.designSystem.popupMenu.BasePopupMenuItem
import com.torleno.islearn.feature_knowledge_base_impl.R as RKB
import com.torleno.islearn.core_ui_kit.R as RCore
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.ServerSortType

import javax.inject.Inject

/**
 * Has no fields, so every call builds a fresh list that depends only on its arguments.
 */
internal class MenuItemsMapper @Inject constructor() {

    /**
     * Example: bookmarks enabled, FOLDER_IS_BOOKMARK, a non-blank link, CARD, ByDate, UNSPECIFIED
     * gives 8 items. They are Remove bookmark, Share, Divider, Cards (checked), List, Divider,
     * Name, and Date (checked, with an arrow).
     */
    fun map(
        shareLink: String,
        appearance: Appearance,
        sortType: SortType,
        isBookmarksEnabled: Boolean,
        folderType: FolderType,
        serverSortType: ServerSortType,
    ): List<BasePopupMenuItem> {
        // The appearance entries only need card versus anything else, so any non-CARD value checks
        // List view.
        val isCardAppearance = appearance == Appearance.CARD
        // buildList gives a MutableList receiver, so the extensions below append straight into it
        // in call order.
        val menuItems = buildList {
            addBookmarkItem(isBookmarksEnabled, folderType)
            addShareItem(shareLink)

            add(BasePopupMenuItem.Divider)

            addAppearanceItems(isCardAppearance)

            add(BasePopupMenuItem.Divider)

            addSortItems(sortType, serverSortType)
        }

        return menuItems
    }

    private fun MutableList<BasePopupMenuItem>.addBookmarkItem(
        isFeatureBookmarksEnabled: Boolean,
        folderType: FolderType,
    ) {
        // With the feature off, neither bookmark entry is added, whatever folderType is.
        if (!isFeatureBookmarksEnabled) {
            return
        }

        // The entry offered is the opposite of the current state: a bookmarked folder gets Remove
        // and the other gets Add.
        when (folderType) {
            FolderType.FOLDER_IS_BOOKMARK -> {
                add(
                    BasePopupMenuItem.Action(
                        actionRes = RKB.string.KnowledgeBase_MenuAction_Remove_Bookmark,
                        startIcon = BasePopupMenuItem.IconState(
                            resource = RKB.drawable.ic_kb_remove_bookmark,
                            isVisible = true,
                        ),
                        actionType = MenuAction.REMOVE_BOOKMARK,
                    )
                )
            }

            FolderType.FOLDER_IS_NOT_BOOKMARK -> {
                add(
                    BasePopupMenuItem.Action(
                        actionRes = RKB.string.KnowledgeBase_MenuAction_Add_Bookmark,
                        startIcon = BasePopupMenuItem.IconState(
                            resource = RKB.drawable.ic_kb_add_bookmark,
                            isVisible = true,
                        ),
                        actionType = MenuAction.ADD_BOOKMARK,
                    )
                )
            }
        }
    }

    private fun MutableList<BasePopupMenuItem>.addShareItem(shareLink: String) {
        // isNotBlank also rejects whitespace-only links, not just empty ones.
        if (shareLink.isNotBlank()) {
            add(
                BasePopupMenuItem.Action(
                    actionRes = RKB.string.KnowledgeBase_MenuAction_Share,
                    startIcon = BasePopupMenuItem.IconState(
                        resource = RCore.drawable.ic_share,
                        isVisible = true,
                    ),
                    actionType = MenuAction.SHARE,
                )
            )
        }
    }

    /**
     * Both entries are always added; their checkmarks use the flag and its negation, so exactly
     * one shows.
     */
    private fun MutableList<BasePopupMenuItem>.addAppearanceItems(isCardAppearance: Boolean) {
        add(
            BasePopupMenuItem.Action(
                actionRes = RKB.string.KnowledgeBase_MenuAction_CardsView,
                startIcon = BasePopupMenuItem.IconState(
                    resource = RCore.drawable.ic_checkmark,
                    tint = RCore.color.Button_Complementary_ForegroundDefault,
                    isVisible = isCardAppearance,
                ),
                actionType = MenuAction.CARD_VIEW,
            )
        )

        add(
            BasePopupMenuItem.Action(
                actionRes = RKB.string.KnowledgeBase_MenuAction_ListView,
                startIcon = BasePopupMenuItem.IconState(
                    resource = RCore.drawable.ic_checkmark,
                    tint = RCore.color.Button_Complementary_ForegroundDefault,
                    isVisible = !isCardAppearance,
                ),
                actionType = MenuAction.LIST_VIEW,
            )
        )
    }

    private fun MutableList<BasePopupMenuItem>.addSortItems(
        sortType: SortType,
        serverSortType: ServerSortType,
    ) {
        // Custom sorting is offered only when the server reports CUSTOM; otherwise only name and
        // date remain.
        if (serverSortType == ServerSortType.CUSTOM) {
            add(
                BasePopupMenuItem.Action(
                    actionRes = RKB.string.KnowledgeBase_MenuAction_Sort_Of_Default,
                    startIcon = BasePopupMenuItem.IconState(
                        resource = RCore.drawable.ic_checkmark,
                        tint = RCore.color.Button_Complementary_ForegroundDefault,
                        isVisible = sortType is SortType.Custom
                    ),
                    actionType = MenuAction.SORT_CUSTOM,
                )
            )
        }

        // Name and date entries are always present; each shows its checkmark and arrow only when
        // sortType is that kind.
        add(
            BasePopupMenuItem.Action(
                actionRes = RKB.string.KnowledgeBase_MenuAction_Sort_ByName,
                startIcon = BasePopupMenuItem.IconState(
                    resource = RCore.drawable.ic_checkmark,
                    tint = RCore.color.Button_Complementary_ForegroundDefault,
                    isVisible = sortType is SortType.ByName
                ),
                endIcon = BasePopupMenuItem.IconState(
                    resource = if (sortType.direction == SortType.Direction.ASC) {
                        // Both arrows read the shared sortType.direction, so ASC shows up and any
                        // other direction shows down.
                        RCore.drawable.ic_arrow_up_4
                    } else {
                        RCore.drawable.ic_arrow_down_4
                    },
                    isVisible = sortType is SortType.ByName,
                ),
                actionType = MenuAction.SORT_BY_NAME,
            )
        )
        // For example, ByDate with a non-ASC direction checks Date and shows its down arrow, while
        // Name's arrow stays hidden.
        add(
            BasePopupMenuItem.Action(
                actionRes = RKB.string.KnowledgeBase_MenuAction_Sort_ByDate,
                startIcon = BasePopupMenuItem.IconState(
                    resource = RCore.drawable.ic_checkmark,
                    tint = RCore.color.Button_Complementary_ForegroundDefault,
                    isVisible = sortType is SortType.ByDate
                ),
                endIcon = BasePopupMenuItem.IconState(
                    resource = if (sortType.direction == SortType.Direction.ASC) {
                        RCore.drawable.ic_arrow_up_4
                    } else {
                        RCore.drawable.ic_arrow_down_4
                    },
                    isVisible = sortType is SortType.ByDate,
                ),
                actionType = MenuAction.SORT_BY_DATE,
            )
        )
    }
}
