/*
 * Binds the expert or curator card in the learning path details list. The card shows the name with
 * a checkmark icon, the avatar, a title and a contact button whose text depends on curator mode,
 * plus click handlers for the avatar and the button. Items other than DetailsItem.Expert are
 * ignored. Both bind overloads perform the same full rebind, and every bind sets or clears each
 * click handler, so a recycled holder keeps no handler from an earlier item.
 */
package com.torleno.islearn.feature_info_learning_path.ui.details.adapter

import com.torleno.islearn.core_ui_kit.R
import com.torleno.islearn.corecontentui.R as ContentR
import com.torleno.islearn.corecontentui.databinding.ItemExpertBinding
import com.torleno.islearn.coreui.R as UiR
import com.torleno.islearn.coreui.extensions.color
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.textWithIcon.setTextWithEndIcon
import com.torleno.islearn.coreui.ui.recyclerView.baseAdapter.BaseAdapter
import com.torleno.islearn.coreui.ui.view.IImageLoader
import com.torleno.islearn.feature_info_learning_path.presentation.state.DetailsItem
import com.torleno.islearn.feature_messaging_api.CourseConversation

internal class CuratorViewHolder(
    private val binding: ItemExpertBinding,
    private val onConversationClicked: (courseConversation: CourseConversation) -> Unit,
    private val onPublicProfileClicked: (expertId: String) -> Unit,
    imageLoader: IImageLoader,
) : BaseAdapter.ViewHolder<DetailsItem, DetailsDiff>(binding.root) {

    /**
     * Read once at construction, before any bind changes it, so the button's default color state
     * list can be restored after an item that could not send messages set a fixed color.
     */
    private val contactButtonTextColors = binding.courseExpertGroup.contactButton.textColors

    init {
        // The loader is handed to the avatar view once per holder, before any bind calls update on
        // it.
        binding.courseExpertGroup.expertAvatar.setImageLoader(imageLoader)
    }

    override fun bind(item: DetailsItem, diff: DetailsDiff) {
        // The diff is ignored, so any partial change redraws the whole card.
        bind(item)
    }

    override fun bind(item: DetailsItem) {
        if (item !is DetailsItem.Expert) return

        updateCourseConversation(item.courseConversation, item.isCuratorEnabled)
        updatePublicProfile(item.isPublicProfileEnabled, item.courseConversation.expertId)
    }

    private fun updatePublicProfile(isPublicProfileEnabled: Boolean, expertId: String) {
        // The else branch matters because holders are reused. Without clearing the listener, a
        // card with profiles disabled would still open the profile of the last expert bound to
        // this holder.
        if (isPublicProfileEnabled) {
            binding.courseExpertGroup.expertAvatar.setOnClickListener {
                onPublicProfileClicked(expertId)
            }
        } else {
            binding.courseExpertGroup.expertAvatar.setOnClickListener(null)
        }
    }

    private fun updateCourseConversation(
        courseConversation: CourseConversation,
        isCuratorEnabled: Boolean,
    ) {
        with(binding.courseExpertGroup) {
            expertName.setTextWithEndIcon(
                courseConversation.expertName,
                R.drawable.ic_curator_checkmark,
                1,
            )
            expertAvatar.update(
                url = courseConversation.expertAvatarURL,
                name = courseConversation.expertName,
            )
            // One flag picks both texts. If isCuratorEnabled is true, the card shows
            // course_curator and contact_curator; if false, it shows course_expert and
            // contact_the_expert.
            expertTitle.setText(if (isCuratorEnabled) ContentR.string.course_curator else ContentR.string.course_expert)
            contactButton.setText(
                if (isCuratorEnabled) {
                    ContentR.string.contact_curator
                } else {
                    ContentR.string.contact_the_expert
                },
            )
            // canSendMessage drives three things together: the enabled state, the text color and
            // the click handler. When it is false, the button gets the List_Section_Action color
            // and a null handler, which undoes what a previous item set.
            contactButton.isEnabled = courseConversation.canSendMessage
            if (courseConversation.canSendMessage) {
                contactButton.setTextColor(contactButtonTextColors)
                contactButton.onClick { onConversationClicked(courseConversation) }
            } else {
                contactButton.setTextColor(
                    root.context.color(UiR.color.List_Section_Action),
                )
                contactButton.onClick(null)
            }
        }
    }
}
