/*
 * Produces each new FolderState by copying the current state with the fields that one FolderResult
 * changes. Most results set a single field. UpdateFolderContent and SetAppearance rebuild the item
 * list through FolderItemsMapper. Content is therefore mapped with whatever appearance, sort type,
 * settings and folder mode the state holds at that moment. SetPlaceholders replaces the items with
 * a fixed skeleton list styled for the current appearance.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.folder

import com.torleno.islearn.coreui.viewmodel.mvi.IReducer
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.FolderItemsMapper
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import javax.inject.Inject

class BaseFolderReducer @Inject constructor(
    private val itemsMapper: FolderItemsMapper
) : IReducer<FolderResult, FolderState> {

    override fun FolderState.reduce(result: FolderResult): FolderState {
        return when (result) {
            is FolderResult.SetScreen -> {
                copy(screen = result.screen)
            }
            is FolderResult.SetInitialFolderId -> {
                copy(initialFolderId = result.id)
            }
            is FolderResult.SetToolbarState -> {
                copy(toolbarState = result.state)
            }
            is FolderResult.SetFolderType -> {
                copy(folderType = result.folderType)
            }
            is FolderResult.SetAccountKnowledgeBaseSettings -> {
                copy(accountKnowledgeBaseSettings = result.settings)
            }
            is FolderResult.SetRefreshing -> {
                copy(isRefreshing = result.isRefreshing)
            }
            is FolderResult.SetSortType -> {
                copy(sortType = result.sortType)
            }
            is FolderResult.SetShareLink -> {
                copy(shareLink = result.link)
            }
            is FolderResult.SetFolderMode -> {
                copy(folderMode = result.folderMode)
            }
            is FolderResult.SetServerSortState -> {
                copy(serverSortType = result.serverSortType)
            }
            is FolderResult.UpdateFolderContent -> {
                // Raw content is mapped with the current state's appearance, sort type and
                // settings. Child items get the next mode down, so in a WORKSPACE the nested
                // entries are built as FOLDER.
                copy(
                    items = itemsMapper.mapContent(result.content,
                        appearance, sortType,
                        accountKnowledgeBaseSettings,
                        setTypeContent(folderMode), result.icons)
                )
            }
            is FolderResult.SetAppearance -> {
                // Appearance and items change in one copy. The existing items are remapped in
                // place rather than reloaded, so the list never shows the old style under the new
                // appearance.
                copy(appearance = result.appearance, items =
                itemsMapper.mapAppearance(items, result.appearance))
            }
            // SetPlaceholders has no payload, so it is matched by equality instead of an is check.
            FolderResult.SetPlaceholders -> {
                setPlaceholders(this)
            }
        }
    }

    /**
     * The when covers both Appearance values, so every appearance gets a placeholder set of its
     * own style.
     */
    private fun setPlaceholders(state: FolderState): FolderState {
        val items = when (state.appearance) {
            Appearance.CARD -> cardPlaceholders
            Appearance.LIST -> listPlaceholders
        }
        return state.copy(items = items)
    }

    companion object {
        /**
         * The getter builds a fresh list on each read. It holds 5 folder placeholders, one
         * empty-space divider and 4 material placeholders, which makes 10 items.
         */
        private val cardPlaceholders: List<KbItem>
            get() = buildList {
                repeat(5){
                    add(KbItem.Folder.CardPlaceholder)
                }
                add(KbItem.Divider.EmptySpace(Appearance.CARD))
                repeat(4){
                    add(KbItem.Material.CardPlaceholder)
                }
            }

        /**
         * This list has the same 5 + 1 + 4 shape as the card placeholders, in list style.
         */
        private val listPlaceholders: List<KbItem>
            get() = buildList {
                repeat(5){
                    add(KbItem.Folder.ListPlaceholder)
                }
                add(KbItem.Divider.EmptySpace(Appearance.LIST))
                repeat(4){
                    add(KbItem.Material.ListPlaceholder)
                }
            }

    }

    // Mode used for the content items nested in a folder of the given mode
    private fun setTypeContent(folderMode: FolderMode) : FolderMode {
        // The mapping is WORKSPACE to FOLDER, FOLDER to SUBFOLDER, and SUBFOLDER stays SUBFOLDER
        // through the else branch, so the depth stops at SUBFOLDER.
        return when(folderMode){
            FolderMode.WORKSPACE -> {
                FolderMode.FOLDER
            }
            FolderMode.FOLDER -> {
                FolderMode.SUBFOLDER
            }
            else -> {
                FolderMode.SUBFOLDER
            }
        }

    }

}
