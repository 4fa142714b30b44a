package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.folder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.torleno.islearn.core_ui_kit.designSystem.getDp
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbFolderCardBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.FolderImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.renderIcon

class FolderItemCardViewHolder(
    override val appearance: Appearance = Appearance.CARD,
    private val binding: ItemKbFolderCardBinding,
    private val onClick: (
        id: FolderId,
        title: String?,
        subTitle: String?,
        DesignUISettings: WorkspaceDesignUISettings?,
        folderMode: FolderMode,
    ) -> Unit,
    private val folderImageLoader: FolderImageLoader?,
) : FolderViewHolder(binding.root, appearance) {

    override fun bind(item: KbItem) {
        // Other item types are ignored and leave the card unchanged.
        if (item is KbItem.Folder.Item) {
            with(binding) {
                // Bind flexible texts
                name.text = item.name
                description.text = item.description

                // Visibility description depends on [designMode] flag [isDescriptionEnabled]
                val descriptionVisibility = (item.designMode as? KbItem.Folder.DesignMode.Default)
                    ?.let { designMode ->
                        if (designMode.isDescriptionEnabled) View.VISIBLE else View.GONE
                    }
                // A non-Default design mode gives null here, so the description is hidden there as
                // well as when the flag is off.
                description.isVisible = descriptionVisibility == View.VISIBLE

                // There are some card's design modes, which can be customized by minHeight
                setMinimumHeight(item)

                // Add marginTop for title, folder can contains icon or not
                setMarginTopTitle(item)

                // Set up folder icon
                binding.renderIcon(item, folderImageLoader)

                root.onClick {
                    onClick.invoke(
                        item.id,
                        item.name.toString(),
                        null,
                        null,
                        item.folderMode,
                    )
                }

                // Use vertical bias to pin text to center of element when we handle case without icon folder
                setVerticalBias(item)
            }
        }
    }

    /**
     * Any diff triggers a full rebind, including re-registering the click listener.
     */
    override fun bind(item: KbItem, diff: Diff) {
        if (item is KbItem.Folder.Item) {
            bind(item)
        }
    }

    private fun setVerticalBias(item: KbItem.Folder.Item) = with(binding) {
        val folderIcon = wrapperFolderImage.layoutParams
        val textName = name.layoutParams

        // Do to move text and image to center we need to use verticalBias and check visibility icon
        val bias = if (item.designMode is KbItem.Folder.DesignMode.Default) {
            BIAS_ICON_ENABLED
        } else {
            // This runs after the icon is rendered in bind, so it overrides the icon's visibility
            // for non-Default modes.
            wrapperFolderImage.gone()
            BIAS_ICON_DISABLED
        }

        (folderIcon as? ConstraintLayout.LayoutParams)?.verticalBias = bias
        (textName as? ConstraintLayout.LayoutParams)?.verticalBias = bias
        // Reassigning the params makes the view lay out again with the new bias.
        wrapperFolderImage.layoutParams = folderIcon
        name.layoutParams = textName
    }

    private fun setMarginTopTitle(item: KbItem.Folder.Item) {
        // Change title position depending on design mode
        val marginTop = when (val designMode = item.designMode) {
            is KbItem.Folder.DesignMode.Default -> {
                // A description takes space below the title, so the title sits 4dp higher than
                // without one (12dp vs 16dp).
                if (designMode.isDescriptionEnabled) {
                    MARGIN_TITLE_WITH_ICON_AND_DESCRIPTION
                } else {
                    MARGIN_TITLE_WITH_ICON
                }
            }

            else -> {
                MARGIN_TITLE
            }
        }
        binding.name.updateMargin(top = marginTop)
    }

    private fun setMinimumHeight(item: KbItem.Folder.Item) {
        // 168dp with title and description, 108dp with title only, 72dp for modes without an icon.
        val minimumHeight = when (val designMode = item.designMode) {
            // Default item
            is KbItem.Folder.DesignMode.Default -> {
                if (designMode.isDescriptionEnabled) {
                    // Folder with title and description
                    MAX_CARD_HEIGHT
                } else {
                    // Folder with title only
                    MIDDLE_CARD_HEIGHT
                }
            }
            // Folder without icon
            else -> {
                MIN_CARD_HEIGHT
            }
        }

        binding.root.minHeight = minimumHeight
    }

    /**
     * These dp values are computed once when the companion is initialized, not on every bind.
     */
    companion object {

        // Vertical bias to use for pin folder when icon is empty
        const val BIAS_ICON_DISABLED = 0.5f
        const val BIAS_ICON_ENABLED = 0.0f

        /**
         * Margin values by design mode,
         * see [KbItem.Folder.DesignMode]
         */
        val MARGIN_TITLE_WITH_ICON_AND_DESCRIPTION = getDp(12)
        val MARGIN_TITLE_WITH_ICON = getDp(16)
        val MARGIN_TITLE = getDp(0)
        val MIN_CARD_HEIGHT = getDp(72)
        val MIDDLE_CARD_HEIGHT = getDp(108)
        val MAX_CARD_HEIGHT = getDp(168)
    }
}
