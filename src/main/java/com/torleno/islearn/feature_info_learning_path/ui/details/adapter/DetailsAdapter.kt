/*
 * Builds the rows of a learning path's details list from DetailsItem values. A view holder is
 * chosen by the item's view type constant, and each holder receives only the callbacks it uses.
 * The private DiffUnit tells the base adapter when two items hold the same content and which part
 * changed, so an edited description can be redrawn without rebinding its row.
 */
package com.torleno.islearn.feature_info_learning_path.ui.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleno.islearn.corecontentui.R as CoreContentUiR
import com.torleno.islearn.corecontentui.databinding.ItemDescriptionBinding
import com.torleno.islearn.corecontentui.databinding.ItemDurationViewBinding
import com.torleno.islearn.corecontentui.databinding.ItemExpertBinding
import com.torleno.islearn.corecontentui.databinding.ItemTeamLearningBinding
import com.torleno.islearn.corecontentui.databinding.LayInfoviewUnenrollBinding
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseDiffUnit
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.WrongRecycleViewItemTypeException
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsItem
import com.torleno.islearn.feature_messaging_api.CourseConversation

/**
 * The rows of a learning path's details tab; a changed description is redrawn alone.
 */
internal class DetailsAdapter(
    private val imageLoader: IImageLoader,
    private val internalLinkHandler: ITextViewInternalLinkHandler,
    private val onConversationClicked: (CourseConversation) -> Unit,
    private val onPublicProfileClicked: (String) -> Unit,
    private val onDescriptionExpanded: (Boolean) -> Unit,
    private val onTeamLearningClicked: () -> Unit,
    private val onUnenrollClicked: () -> Unit,
) : BaseAdapter<DetailsItem, DetailsDiff>(DiffUnit) {

    /**
     * Maps each view type to one holder. Any other value, for example a DetailsItem type with no
     * branch here, throws WrongRecycleViewItemTypeException.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewHolder<DetailsItem, DetailsDiff> =
        when (viewType) {
            // The curator row gets both the conversation and the public profile callbacks, plus
            // the image loader.
            DetailsItem.CURATOR_ITEM -> CuratorViewHolder(
                ItemExpertBinding.inflate(inflater, parent, false), onConversationClicked, onPublicProfileClicked, imageLoader,
            )
            DetailsItem.DURATION_ITEM -> DurationViewHolder(ItemDurationViewBinding.inflate(inflater, parent, false))
            DetailsItem.DESCRIPTION_ITEM -> DescriptionViewHolder(
                ItemDescriptionBinding.inflate(inflater, parent, false), onDescriptionExpanded, internalLinkHandler,
            )
            DetailsItem.TEAM_LEARNING_ITEM -> TeamLearningViewHolder(ItemTeamLearningBinding.inflate(inflater, parent, false), onTeamLearningClicked)
            // The unenroll row's text, button label and click listener are set on the binding
            // once, when the holder is created, and the same callback is also handed to the
            // holder.
            DetailsItem.UNENROLL_BUTTON -> UnenrollViewHolder(
                LayInfoviewUnenrollBinding.inflate(inflater, parent, false).apply {
                    unenrollText.setText(CoreContentUiR.string.unenroll_from_course_message_description)
                    unenrollButton.setText(CoreContentUiR.string.unenroll_from_course_confirmation_positive_button_text)
                    unenrollButton.setOnClickListener { onUnenrollClicked() }
                },
                onUnenrollClicked,
            )
            else -> throw WrongRecycleViewItemTypeException()
        }

    /**
     * A single object shared by every adapter instance, since it holds no state.
     */
    private object DiffUnit : BaseDiffUnit<DetailsItem, DetailsDiff>() {
        /**
         * Only the description's text changes in place; its expanded state stays with the view.
         */
        override fun getDiff(oldItem: DetailsItem, newItem: DetailsItem): List<DetailsDiff> =
            if (oldItem is DetailsItem.Description && newItem is DetailsItem.Description && oldItem.value != newItem.value) {
                listOf(DetailsDiff.Description)
            } else {
                emptyList()
            }

        /**
         * For two descriptions only the value is compared, so a change to any other property of a
         * Description does not count as a change; every other item relies on its equals. Example:
         * a Description whose value goes from "A" to "B" is not the same content, and getDiff then
         * returns a list holding only DetailsDiff.Description.
         */
        override fun areContentsTheSame(oldItem: DetailsItem, newItem: DetailsItem): Boolean =
            if (oldItem is DetailsItem.Description && newItem is DetailsItem.Description) oldItem.value == newItem.value else oldItem == newItem
    }
}
