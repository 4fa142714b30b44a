/*
 * Renders one knowledge-base material row in the list layout from a KbItem.Material.Item. A full
 * bind runs every setter, while the Diff-based bind refreshes only the part that changed and then
 * rewires the click listeners. The image area shows either a thumbnail loaded through
 * MaterialImageLoader or a fixed icon chosen by material type, and the download area reflects the
 * item's downloading state.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.material

import androidx.core.view.isVisible
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbMaterialListBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialType
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader

internal class MaterialItemListViewHolder(
    override val appearance: Appearance = Appearance.LIST,
    private val binding: ItemKbMaterialListBinding,
    private val onClick: (materialId: MaterialId) -> Unit,
    private val onStopDownload: (materialId: MaterialId) -> Unit,
    private val materialImageLoader: MaterialImageLoader?,
) : MaterialViewHolder(binding.root, appearance) {

    override fun bind(item: KbItem) {
        // Any other KbItem kind returns early and leaves the views as they were.
        if (item !is KbItem.Material.Item) return

        setTitle(item)
        setSubtitle(item)
        setDownloadingState(item)
        setSearchHighlights(item)
        setImage(item)
        setTitleMode(item)
        setListeners(item)
    }

    override fun bind(item: KbItem, diff: Diff) {
        if (item !is KbItem.Material.Item) return
        if (diff !is Diff.Material) return
        // Only one aspect is refreshed per call. TYPE and THUMBNAIL both go to setImage because
        // either can change whether the thumbnail or the type icon is shown.
        when (diff) {
            Diff.Material.TITLE -> setTitle(item)
            Diff.Material.SUBTITLE -> setSubtitle(item)
            Diff.Material.TYPE -> setImage(item)
            Diff.Material.DOWNLOADING_STATE -> setDownloadingState(item)
            Diff.Material.THUMBNAIL -> setImage(item)
            Diff.Material.SEARCH_HIGHLIGHTS -> setSearchHighlights(item)
            Diff.Material.TITLE_MODE -> setTitleMode(item)
        }

        // Listeners are reattached on every partial bind so their lambdas capture the current
        // item's id rather than one from an earlier bind of this recycled holder.
        setListeners(item)
    }

    private fun setTitleMode(item: KbItem.Material.Item) {
        // SINGLE_LINE caps the title at 1 line, and every other mode lifts the cap with
        // Int.MAX_VALUE.
        binding.title.maxLines = when (item.titleMode) {
            KbItem.TitleMode.SINGLE_LINE -> 1
            else -> Int.MAX_VALUE
        }
    }

    private fun setSearchHighlights(item: KbItem.Material.Item) {
        // Each highlight view hides when its text is null, empty or whitespace, but the text is
        // still assigned either way.
        binding.highLightedContent.isVisible = !item.contentSearchHighlight.isNullOrBlank()
        binding.highLightedContent.text = item.contentSearchHighlight

        binding.highLightedDescription.isVisible = !item.descriptionSearchHighlight.isNullOrBlank()
        binding.highLightedDescription.text = item.descriptionSearchHighlight
    }

    /**
     * If materialImageLoader is null, the thumbnail view is made visible but nothing is loaded
     * into it.
     */
    private fun setImage(item: KbItem.Material.Item) = if (item.isThumbnailEnabled) {
        binding.defaultIcon.gone()
        binding.materialImage.image.visible()
        materialImageLoader?.load(binding.root.context, binding.materialImage, item)
    } else {
        binding.materialImage.image.gone()
        binding.defaultIcon.visible()
        setType(item)
    }

    private fun setTitle(item: KbItem.Material.Item) {
        binding.title.text = item.title
    }

    private fun setSubtitle(item: KbItem.Material.Item) {
        binding.subtitle.text = item.subtitle
    }

    private fun setDownloadingState(item: KbItem.Material.Item) {
        // The stop-download tap area appears only while the state is Downloading, but
        // downloadStateView receives every state.
        binding.stopDownloadClickableArea.isVisible =
            item.downloadingState is MaterialDownloadingState.Downloading
        binding.downloadStateView.update(item.downloadingState)
    }

    private fun setListeners(item: KbItem.Material.Item) {
        binding.root.onClick { onClick(item.id) }
        binding.stopDownloadClickableArea.onClick { onStopDownload(item.id) }
    }

    private fun setType(item: KbItem.Material.Item) {
        // Article maps to the article icon and any Document subtype to the document icon. Every
        // other type falls back to the link icon.
        val icon = when (item.materialType) {
            MaterialType.Article -> R.drawable.ic_kb_article
            is MaterialType.Document -> R.drawable.ic_kb_document
            else -> R.drawable.ic_kb_link
        }
        binding.materialIcon.setImageResource(icon)
    }
}
