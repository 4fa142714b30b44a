/*
 * Shows one material as a card with title, subtitle, optional thumbnail and download state, and
 * forwards taps and stop-download requests to its two callbacks. The full bind runs every setter.
 * The diff bind redraws only the part that the Diff.Material value names, then rebinds the
 * listeners. setImage switches between the thumbnail and text-only layouts by changing image
 * visibility, card minimum height and title top margin.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.material

import androidx.core.view.isVisible

import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.updateMargin
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.extensions.getDp
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbMaterialCardBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.MaterialId
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.MaterialDownloadingState
import com.torleno.islearn.feature_knowledge_base_impl.ui.adapter.Diff
import com.torleno.islearn.feature_knowledge_base_impl.ui.common.MaterialImageLoader

internal class MaterialItemCardViewHolder(
    override val appearance: Appearance = Appearance.CARD,
    private val binding: ItemKbMaterialCardBinding,
    private val onClick: (materialId: MaterialId) -> Unit,
    private val onStopDownload: (materialId: MaterialId) -> Unit,
    private val materialImageLoader: MaterialImageLoader?,
    ) : MaterialViewHolder(binding.root, appearance) {

    override fun bind(item: KbItem) {
        val materialItem = item as? KbItem.Material.Item ?: return
        setTitle(materialItem)
        setSubtitle(materialItem)
        setDownloadingState(materialItem)
        setListeners(materialItem)
        setImage(materialItem)
    }

    /**
     * A diff that is not Diff.Material, or an item of another type, returns before anything
     * changes. TYPE and THUMBNAIL both redraw the image; a DOWNLOADING_STATE diff, for example,
     * updates only the stop area and the state view and leaves the title and image as they were.
     */
    override fun  bind(
        item: KbItem,
        diff: Diff
    ) {
        val materialItem = item as? KbItem.Material.Item ?: return
        val materialDiff = diff as? Diff.Material ?: return
        when (materialDiff) {
            Diff.Material.TITLE -> setTitle(materialItem)
            Diff.Material.SUBTITLE -> setSubtitle(materialItem)
            Diff.Material.TYPE -> setImage(materialItem)
            Diff.Material.DOWNLOADING_STATE -> setDownloadingState(materialItem)
            Diff.Material.THUMBNAIL -> setImage(materialItem)
            else -> Unit
        }
        // Listeners are rebound after any diff because their lambdas capture the item, which keeps
        // the ids they report current.
        setListeners(materialItem)
    }

    private fun setImage(materialItem: KbItem.Material.Item) {
        // With a thumbnail the card's minimum height is 205 and the title's top margin is 8;
        // without one they are 114 and 12, each passed through getDp. If the loader is null, the
        // image view is shown but nothing is loaded into it.
        if (materialItem.isThumbnailEnabled) {
            binding.materialImage.image.visible()
            materialImageLoader?.load(
                context = binding.root.context,
                binding = binding.materialImage,
                item = materialItem,
            )
            binding.materialCard.setMinHeight(MIN_HEIGHT_CARD_WITH_THUMBNAIL.getDp())
            binding.title.updateMargin(top = MARGIN_TOP_TITLE_WITH_THUMBNAIL.getDp())
        } else {
            binding.materialImage.image.gone()
            binding.materialCard.setMinHeight(MIN_HEIGHT_CARD_WITHOUT_THUMBNAIL.getDp())
            binding.title.updateMargin(top = MARGIN_TOP_TITLE_WITHOUT_THUMBNAIL.getDp())
        }
    }

    private fun setTitle(materialItem: KbItem.Material.Item) {
        binding.title.text = materialItem.title
    }

    private fun setSubtitle(materialItem: KbItem.Material.Item) {
        binding.subtitle.text = materialItem.subtitle
    }

    private fun setDownloadingState(materialItem: KbItem.Material.Item) {
        // The stop control is visible only while the state is Downloading, whereas the state view
        // receives every state.
        binding.stopDownloadClickableArea.isVisible =
            materialItem.downloadingState is MaterialDownloadingState.Downloading
        binding.downloadStateView.update(materialItem.downloadingState)
    }

    private fun setListeners(materialItem: KbItem.Material.Item) {
        binding.root.onClick {
            onClick(materialItem.id)
        }
        binding.stopDownloadClickableArea.onClick {
            onStopDownload(materialItem.id)
        }
    }

    /**
     * Sizes used by setImage, each passed through getDp before being applied.
     */
    companion object {
        private const val MIN_HEIGHT_CARD_WITH_THUMBNAIL = 205
        private const val MARGIN_TOP_TITLE_WITH_THUMBNAIL = 8
        private const val MIN_HEIGHT_CARD_WITHOUT_THUMBNAIL = 114
        private const val MARGIN_TOP_TITLE_WITHOUT_THUMBNAIL = 12
    }
}
