package com.torleno.islearn.feature_knowledge_base_impl.domain.models

/**
 * A folder's icon: the default one, an emoji, or an image of the portal's icon collection in a
 * colour; [Image.url] is known once the image is found in the collection.
 */
sealed interface FolderIcon {
    object Default : FolderIcon
    data class Emoji(val text: String) : FolderIcon
    data class Image(val imageId: String, val color: String, val url: String? = null) : FolderIcon
}
