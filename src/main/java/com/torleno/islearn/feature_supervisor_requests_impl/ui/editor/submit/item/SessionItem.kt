/*
 * Builds the list row for one session and keeps it current with partial rebinds. A full bind
 * renders the title, the date range and the free-place count. When the diff compares two
 * SessionItems, getChangePayload lists which of those parts changed, and the payload overload of
 * bind re-renders only those parts. The date text depends on the zone that currentDateProvider
 * returns at render time, not on the session alone.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.submit.item

import android.view.View
import androidx.core.view.isVisible
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSelectedSessionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Session
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

internal class SessionItem(
    private val session: Session,
    private val currentDateProvider: IThreeTenDateProvider,
) : BindableItem<ItemSelectedSessionBinding>() {
    override fun getLayout(): Int = R.layout.item_selected_session

    override fun initializeViewBinding(view: View): ItemSelectedSessionBinding {
        return ItemSelectedSessionBinding.bind(view)
    }

    override fun bind(viewBinding: ItemSelectedSessionBinding, position: Int) {
        renderTitle(viewBinding)
        renderDateInfo(viewBinding)
        renderCapacityInfo(viewBinding)
    }

    override fun bind(
        viewBinding: ItemSelectedSessionBinding,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // An empty payload list means a full bind. Otherwise every payload is read, and
        // each must be the List<Diff> built by getChangePayload.
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // The safe cast drops any payload that is not a list, and entries that are not Diff
            // are skipped below. If several updates were merged, a part named twice is rendered
            // twice.
            val payload = payloads.flatMap { (it as? List<*>).orEmpty() }
            payload.forEach {
                if (it is Diff) {
                    when (it) {
                        Diff.TITLE -> renderTitle(viewBinding)
                        Diff.DATE_INFO -> renderDateInfo(viewBinding)
                        Diff.CAPACITY_INFO -> renderCapacityInfo(viewBinding)
                    }
                }
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Any two SessionItems count as the same row whatever their sessions hold, so a changed
        // session reaches hasSameContentAs and getChangePayload as a content change of one row.
        return other is SessionItem || super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return when (other) {
            !is SessionItem -> super.hasSameContentAs(other)
            else -> this.session == other.session
        }
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is SessionItem) {
            return super.getChangePayload(newItem)
        }
        val changes = arrayListOf<Diff>()
        if (session.title != newItem.session.title) {
            changes.add(Diff.TITLE)
        }
        // Both startDate and endDate are compared, since either one changes the shown range.
        if (session.startDate != newItem.session.startDate ||
            session.endDate != newItem.session.endDate
        ) {
            changes.add(Diff.DATE_INFO)
        }
        // Only the available count is compared because it is the only capacity value rendered.
        // Going from a null capacity to a present one counts as a change.
        if (session.capacity?.available != newItem.session.capacity?.available) {
            changes.add(Diff.CAPACITY_INFO)
        }
        return when {
            changes.isEmpty() -> super.getChangePayload(newItem)
            else -> changes
        }
    }

    private fun renderTitle(binding: ItemSelectedSessionBinding) {
        binding.title.text = session.title
    }

    private fun renderDateInfo(binding: ItemSelectedSessionBinding) {
        val startDate = session.startDate
        // Visibility is set before the early return, so a reused view that showed an earlier
        // session's dates is hidden.
        binding.dateInfo.isVisible = startDate != null
        if (startDate == null) {
            return
        }
        val endDate = session.endDate
        // Both ends are moved to the provider's zone, so each instant shows as local wall-clock
        // time there. A null end is passed on as null.
        val zoneId = currentDateProvider.timeZone()
        binding.dateInfo.text = ZonedDateTimeFormatter.formatDayShortMonthYearWithTimePeriod(
            start = startDate.withZoneSameInstant(zoneId),
            end = endDate?.withZoneSameInstant(zoneId)
        )
    }

    private fun renderCapacityInfo(binding: ItemSelectedSessionBinding) {
        val available = session.capacity?.available
        binding.capacityInfo.isVisible = available != null
        if (available != null) {
            // For example, 0 shows the no-place string, while 3 picks the plural form for 3 and
            // formats 3 into it. A null count only hides the view and leaves the old text in
            // place.
            binding.capacityInfo.text = when (available) {
                0 -> binding.root.resources.getString(
                    R.string.supervisor_requests_no_available_place
                )

                else -> binding.root.resources.getQuantityString(
                    R.plurals.supervisor_requests_available_places,
                    available,
                    available
                )
            }
        }
    }

    private enum class Diff {
        TITLE,
        DATE_INFO,
        CAPACITY_INFO
    }
}
