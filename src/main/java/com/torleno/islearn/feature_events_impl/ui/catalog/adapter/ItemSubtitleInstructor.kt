/*
 * Groupie item that shows the instructor name by expanding the event_coach_prefix template, with
 * the name filling its "name" placeholder. The catalog view holder adds it only when the first
 * available session has an instructor.
 */
package com.torleno.islearn.feature_events_impl.ui.catalog.adapter

import android.view.View
import com.torleno.islearn.coreutils.expandTemplate.setTextWithTemplate
import com.torleno.islearn.feature_events_impl.R
import com.torleno.islearn.feature_events_impl.databinding.ItemTrainingSubtitleInstructorBinding
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class ItemSubtitleInstructor(private val instructorName: String) : Item<ItemSubtitleInstructor.ViewHolder>() {

    override fun getLayout() = R.layout.item_training_subtitle_instructor

    override fun createViewHolder(itemView: View) = ViewHolder(ItemTrainingSubtitleInstructorBinding.bind(itemView))

    override fun bind(viewHolder: ViewHolder, position: Int) {
        with(viewHolder.binding) {
            // Expanded again on each bind, so a reused view always shows this item's instructor.
            instructor.setTextWithTemplate(R.string.event_coach_prefix) {
                replaceTo("name", instructorName)
            }
        }
    }

    class ViewHolder(val binding: ItemTrainingSubtitleInstructorBinding) : GroupieViewHolder(binding.root)
}
