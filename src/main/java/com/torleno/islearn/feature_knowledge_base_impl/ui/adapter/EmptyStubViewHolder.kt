/*
 * Fills an empty-list stub view with a subtitle and an image. The choice is fixed by the type
 * given at construction, not by the item being bound. The same holder class therefore serves both
 * the bookmarks list and the recently viewed list.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.adapter

import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.ItemKbStubEmptyBinding
import com.torleno.islearn.feature_knowledge_base_impl.presentation.common.KbItem

class EmptyStubViewHolder(
    private val binding: ItemKbStubEmptyBinding,
    private val type: EmptyStubType
) : BaseAdapter.ViewHolder<KbItem, Diff>(binding.root) {

    /**
     * The item is never read, so every bind applies the same state for this holder's type.
     */
    override fun bind(item: KbItem) {
        when (type) {
            // Recently viewed: an empty-history message with its matching image, wrapped as a
            // Custom stub state.
            EmptyStubType.RECENT_MATERIALS -> {
                val subtitle = StubScreenState.Subtitle.Visible(
                    textRes = R.string.KnowledgeBase_RecentlyViewed_Empty,
                )
                val image = StubScreenState.Image.Visible(
                    imageRes = R.drawable.ic_empty_image_recent_content,
                )

                binding.root.setState(
                    StubScreenState.Custom(
                        subtitle = subtitle,
                        image = image,
                    )
                )
            }
            // Bookmarks: same structure as the recent branch, only with the bookmarks text and
            // image resources.
            EmptyStubType.BOOKMARKS -> {
                val subtitle = StubScreenState.Subtitle.Visible(
                    textRes = R.string.KnowledgeBase_Stub_Empty_Bookmarks,
                )
                val image = StubScreenState.Image.Visible(
                    imageRes = R.drawable.ic_empty_image_bookmarks,
                )

                binding.root.setState(
                    StubScreenState.Custom(
                        subtitle = subtitle,
                        image = image,
                    )
                )
            }
        }
    }
}
