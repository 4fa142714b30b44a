/*
 * Binds the last-online row of a learner's details. When the item has a date, the date is
 * formatted once, that text fills the template, the clickable area is shown, and a long press
 * sends the same text to onDateCopy. Without a date, the row shows a fixed undefined string and
 * the area is hidden.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.viewHolder

import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreutils.expandTemplate.expandTemplate
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.ItemLastOnlineDateBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.learner.details.DetailsUIItem
import com.torleno.islearn.feature_supervisor_dashboard_ui.R

class LastOnlineDateViewHolder(
    private val binding: ItemLastOnlineDateBinding,
    private val onDateCopy: (text: String) -> Unit,
) : LearnerDetailsViewHolder(binding.root) {

    override fun bind(item: DetailsUIItem) {
        // Any other item type returns here and leaves the views unchanged.
        item as? DetailsUIItem.LastOnlineDate ?: return

        // The text comes from whichever branch runs: the expanded template when there is a date,
        // or the resource string when there is not.
        binding.lastOnlineDate.text = (item.date?.let { date ->
            val formattedDate = ZonedDateTimeFormatter.formatMediumDateWithTime(date)
            binding.lastOnlineDateGroupClickableArea.setOnLongClickListener {
                onDateCopy(formattedDate)
                true
            }
            binding.lastOnlineDateGroupClickableArea.visible()
            binding.lastOnlineDate.expandTemplate(R.string.learner_last_online_date) {
                replaceTo("date", formattedDate)
            }
        } ?: run {
            // Clearing the listener means a recycled holder cannot copy a date from an item it
            // showed before.
            binding.lastOnlineDateGroupClickableArea.setOnLongClickListener(null)
            binding.lastOnlineDateGroupClickableArea.gone()
            binding.lastOnlineDate.resources.getString(R.string.learner_last_online_date_undefined)
        })
    }
}
