/*
 * Renders one folder entry as a list row and reports taps to the supplied callback. bind casts the
 * item to KbItem.Folder.Item, then runs one setter per visual aspect: title text and style,
 * subtitle, line limit, image constraints, arrow, search highlight, icon and click handler. The
 * diff-aware overload repeats the full bind instead of updating only what changed.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.coreui.extensions.getString
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbFolderListBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.renderIcon

internal class FolderItemListViewHolder(
    override val appearance: Appearance = Appearance.LIST,
    private val binding: ItemKbFolderListBinding,
    private val onClick: (
        folderId: FolderId,
        folderName: String,
        folderParent: String?,
        designSettings: WorkspaceDesignUISettings?,
        folderMode: FolderMode
    ) -> Unit,
    private val folderImageLoader: FolderImageLoader?,
) : FolderViewHolder(binding.root, appearance) {

    override fun bind(item: KbItem) {
        // Items of any other KbItem type return early and leave the row's previous content in
        // place.
        val folderItem = item as? KbItem.Folder.Item ?: return
        setTitle(folderItem)
        setSubtitle(folderItem)
        setTitleMode(folderItem)
        setBias(folderItem)
        setViewMode(folderItem)
        setSearchHighlights(folderItem)
        binding.renderIcon(folderItem, folderImageLoader)
        setListener(folderItem)
    }

    override fun bind(
        item: KbItem,
        diff: Diff
    ) {
        // Every diff, whatever it names, rebinds the whole row.
        val folderItem = item as? KbItem.Folder.Item ?: return
        bind(item = folderItem)

    }
    private fun setSearchHighlights(folderItem: KbItem.Folder.Item) {
        // The highlight view is hidden for null, empty or whitespace-only text, but the text
        // itself is still assigned in every case.
        binding.highLightedContent.isVisible =
            !folderItem.contentSearchHighlight.isNullOrBlank()
        binding.highLightedContent.text = folderItem.contentSearchHighlight
    }

    private fun setTitle(folderItem: KbItem.Folder.Item) {
        binding.title.text = folderItem.name
        // Rows drawn with an arrow get the medium paragraph style, and default rows get the plain
        // one.
        binding.title.setTextAppearance(
            when (folderItem.viewMode) {
                KbItem.Folder.ViewMode.DEFAULT -> R.style.Paragraph
                KbItem.Folder.ViewMode.WITH_ARROW -> R.style.Paragraph_Medium
            }
        )
    }

    private fun setSubtitle(folderItem: KbItem.Folder.Item) {
        // In bookmark view the subtitle is always shown with a fixed folder label in place of the
        // item's own subtitle; otherwise it shows only when that subtitle is not blank.
        binding.subtitle.isVisible = folderItem.isBookmarkView || folderItem.subtitle.isNotBlank()
        binding.subtitle.text = when {
            folderItem.isBookmarkView -> getString(com.torleno.islearn.feature_knowledge_base_impl.R.string.KnowledgeBase_Folder)
            else -> folderItem.subtitle
        }
    }

    private fun setTitleMode(folderItem: KbItem.Folder.Item) {
        binding.title.maxLines = when (folderItem.titleMode) {
            KbItem.TitleMode.SINGLE_LINE -> 1
            // Integer.MAX_VALUE lifts the line limit, so long titles wrap fully.
            KbItem.TitleMode.MULTILINE -> Integer.MAX_VALUE
        }
    }

    private fun setViewMode(folderItem: KbItem.Folder.Item) {
        binding.arrow.isVisible = folderItem.viewMode == KbItem.Folder.ViewMode.WITH_ARROW
    }

    private fun setBias(folderItem: KbItem.Folder.Item) {
        // Only list rows outside bookmark view change here: both edges of the image wrapper are
        // constrained to the top and bottom views, and other rows keep their current layout
        // params. Reassigning layoutParams makes the view request a new layout, which editing the
        // object in place would not.
        if (folderItem.appearance == Appearance.LIST && !folderItem.isBookmarkView) {
            (binding.wrapperFolderImage.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToTop = binding.top.id
                bottomToBottom = binding.bottom.id
            }.also {
                binding.wrapperFolderImage.layoutParams = it
            }
        }
    }

    private fun setListener(folderItem: KbItem.Folder.Item) {
        // The listener is set on every bind so the lambda captures the current item; this row
        // always passes null for the parent and the design settings.
        binding.clickableArea.onClick {
            onClick(
                folderItem.id,
                folderItem.name.toString(),
                null,
                null,
                folderItem.folderMode
            )
        }
    }
}
