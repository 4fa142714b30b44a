package com.torleno.islearn.feature_knowledge_base_impl.ui.common

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import com.bumptech.glide.Glide
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ViewFolderImageBinding
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.FolderIcon
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.IconData
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem
import com.torleno.islearn.feature_knowledge_base_impl.ui.folder.setDefaultIcon
import javax.inject.Inject

/**
 * Shows a folder's own icon: its emoji, or its image of the icon collection tinted in its colour;
 * an image that is not in the collection shows the default icon.
 */
class FolderImageLoader @Inject constructor() {
    fun load(context: Context, binding: ViewFolderImageBinding, item: KbItem.Folder.Item) {
        binding.setImageSize(item)
        when (val icon = item.icon) {
            is FolderIcon.Emoji -> {
                binding.defaultImage.gone()
                binding.imageIcon.gone()
                binding.emoji.visible()
                binding.emoji.text = icon.text
            }
            is FolderIcon.Image -> {
                val url = icon.url ?: return binding.setDefaultIcon(item)
                binding.defaultImage.gone()
                binding.emoji.gone()
                binding.imageIcon.visible()
                binding.imageIcon.imageTintList = runCatching { Color.parseColor(icon.color) }.getOrNull()?.let { ColorStateList.valueOf(it) }
                Glide.with(context).load(url).into(binding.imageIcon)
            }
            FolderIcon.Default -> binding.setDefaultIcon(item)
        }
    }
}

/** The icon as shown: an image of the collection gets its address, one not in it stays without. */
fun FolderIcon.prepareIcon(icons: List<IconData>): FolderIcon = when (this) {
    is FolderIcon.Image -> copy(url = icons.find { it.id == imageId }?.png?.x2)
    else -> this
}

/** Cards show a larger folder image than list rows. */
fun ViewFolderImageBinding.setImageSize(item: KbItem.Folder.Item) {
    val size = root.resources.displayMetrics.density * if (item.appearance == Appearance.CARD) CARD_SIZE else LIST_SIZE
    root.layoutParams = root.layoutParams?.apply {
        width = size.toInt()
        height = size.toInt()
    }
}

private const val CARD_SIZE = 48
private const val LIST_SIZE = 40
