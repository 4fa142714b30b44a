/*
 * Binds one workspace card in the carousel: its name, first-character badge, pluralized materials
 * count, a gradient background with an optional thumbnail and overlay, and a click listener. A
 * full bind sets every part. A diff bind refreshes only the part named by the Diff, and DESIGN
 * redraws both the badge and the background because both come from the item's settings. The click
 * listener is set again on every bind, so a click always reports the data of the item bound last.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.workspace

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable

import androidx.core.view.isVisible

import com.torleno.islearn.coreui.extensions.dimen
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbWorkspaceCardBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.WorkspaceDesignUISettings
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.folder.FolderMode
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.WorkspaceBackgroundGradientProvider

internal class WorkspaceCardViewHolder(
    private val binding: ItemKbWorkspaceCardBinding,
    private val onClick: (FolderId, name: String, trainingSection: String?, workspaceDesignUISettings: WorkspaceDesignUISettings?, folderMode: FolderMode) -> Unit,
    private val imageLoader: IImageLoader? = null,
) : WorkspaceViewHolder(binding.root) {

    override fun bind(item: KbItem) {
        // Items of any other type are ignored, and the view keeps whatever it showed before.
        if (item !is KbItem.Workspace.Item) return
        setName(item)
        setDesign(item)
        setMaterialsCount(item)
        setBackground(item)
        setListeners(item)
    }

    override fun bind(item: KbItem, diff: Diff) {
        if (item !is KbItem.Workspace.Item) return
        // Diffs that are not workspace diffs leave the view untouched.
        if (diff !is Diff.Workspace) return
        when (diff) {
            Diff.Workspace.NAME -> setName(item)
            Diff.Workspace.DESIGN -> {
                setDesign(item)
                setBackground(item)
            }
            Diff.Workspace.MATERIALS_COUNT -> setMaterialsCount(item)
            else -> {}
        }
        // Runs even after a partial update, so the listener's captured item stays current when
        // only the name or count changed.
        setListeners(item)
    }

    private fun setName(item: KbItem.Workspace.Item) {
        binding.name.text = item.name
    }

    private fun setDesign(item: KbItem.Workspace.Item) {
        binding.firstChar.setDesign(item)
    }

    private fun setMaterialsCount(item: KbItem.Workspace.Item) {
        // The count is passed twice: once to choose the plural form and once as the format
        // argument.
        binding.materialsCount.text = binding.root.context.resources.getQuantityString(
            R.plurals.KnowledgeBase_Space_MaterialsCount,
            item.materialsCount,
            item.materialsCount,
        )
    }

    private fun setBackground(item: KbItem.Workspace.Item) {
        val settings = item.settings
        // A new provider and drawable are created on each call, so the corner changes below never
        // touch a shared drawable.
        val drawable: LayerDrawable = WorkspaceBackgroundGradientProvider().get(binding.root.context, settings.backgroundColor)
        (0 until drawable.numberOfLayers).forEach { idx ->
            (drawable.getDrawable(idx) as? GradientDrawable)?.run {
                val size = binding.root.context.dimen(com.torleno.islearn.core_ui_kit.R.dimen.Radius_Medium).toFloat()
                val sizeSmall = binding.root.context.dimen(com.torleno.islearn.core_ui_kit.R.dimen.Radius_Small).toFloat()
                // Radii go in pairs for top-left, top-right, bottom-right and bottom-left, so the
                // top corners get the medium radius and the bottom corners the small one. Layers
                // that are not GradientDrawables are skipped by the safe cast.
                cornerRadii = floatArrayOf(size, size, size, size, sizeSmall, sizeSmall, sizeSmall, sizeSmall)
            }
        }

        binding.spaceDefaultBackground.background = drawable

        // The thumbnail and its overlay share visibility. When the URL is null the loader is not
        // called and both views are hidden.
        binding.spaceThumbnail.isVisible = settings.thumbnailUrl != null
        binding.spaceThumbnailOverlay.isVisible = settings.thumbnailUrl != null
        binding.spaceThumbnailOverlay.setBackgroundColor(settings.overlayColor)
        settings.thumbnailUrl?.let { url ->
            imageLoader?.load(url, binding.spaceThumbnail)
        }
    }

    private fun setListeners(item: KbItem.Workspace.Item) {
        // Opens the workspace's root folder in WORKSPACE mode with no training section or design
        // settings.
        binding.root.onClick { onClick(item.rootFolderId, item.name.toString(), null, null, FolderMode.WORKSPACE) }
    }
}
