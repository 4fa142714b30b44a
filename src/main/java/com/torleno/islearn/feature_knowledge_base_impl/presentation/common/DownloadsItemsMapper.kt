/*
 * Turns content materials into list items. Each material becomes a LIST-appearance material item
 * whose thumbnail flag comes from the account settings, and the inherited mapToItem builds its
 * subtitle. The input's order and count are kept.
 */
package com.torleno.islearn.feature_knowledge_base_impl.presentation.common

import android.content.Context

import com.torleno.islearn.feature_knowledge_base_impl.domain.models.AccountKnowledgeBaseSettings
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.Appearance
import com.torleno.islearn.feature_knowledge_base_impl.domain.models.KbContent

import javax.inject.Inject

class DownloadsItemsMapper @Inject constructor(
    context: Context,
    materialTypeStringMapper: MaterialTypeStringMapper
) : BaseItemsMapper(context, materialTypeStringMapper) {

    fun map(items: List<KbContent.Material>, settings: AccountKnowledgeBaseSettings): List<KbItem> =
        items.map { material ->
            mapToItem(
                material = material,
                appearance = Appearance.LIST,
                isThumbnailEnabled = settings.materialsDesign.isThumbnailEnabled
            )
        }
}
