/*
 * Renders one selectable session row: its title, a selected or unselected check icon, an optional
 * date range in the user's time zone, an optional count of free places and a separator. Diffing
 * treats every SessionItem as the same row and compares whole states for content. getChangePayload
 * lists the changed parts as Diff values for the payload bind. That bind always resets the click
 * listener and separator, then redraws only the listed parts. A tap reports the session to
 * onSessionClicked only while it is unselected.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.session.items

import android.view.View
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreutils.time.IThreeTenDateProvider
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.ItemSessionSelectionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.domain.trainings.Session
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.state.SessionSelectionState
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

/**
 * hasSeparator is part of the content check, so toggling it alone yields a SEPARATOR-only update.
 */
class SessionItem(
    private val state: SessionSelectionState.SessionItemState,
    private val currentDateProvider: IThreeTenDateProvider,
    private val onSessionClicked: (Session) -> Unit,
    private val hasSeparator: Boolean
) : BindableItem<ItemSessionSelectionBinding>() {

    private enum class Diff {
        TITLE, CHECKBOX, DATE_INFO, CAPACITY_INFO, SEPARATOR
    }

    override fun getLayout(): Int = R.layout.item_session_selection

    override fun initializeViewBinding(view: View): ItemSessionSelectionBinding =
        ItemSessionSelectionBinding.bind(view)

    override fun bind(viewBinding: ItemSessionSelectionBinding, position: Int) {
        renderTitle(viewBinding)
        renderSelection(viewBinding)
        renderDateInfo(viewBinding)
        renderCapacityInfo(viewBinding)
        setOnClickListener(viewBinding)
        renderSeparator(viewBinding)
    }

    override fun bind(viewBinding: ItemSessionSelectionBinding, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // The click lambda reads this item's state, so it is set on every partial bind.
            // Otherwise the reused view would act on the previous state, for example still
            // reporting a session that is now selected.
            setOnClickListener(viewBinding)
            renderSeparator(viewBinding)

            payloads.flatMap { (it as? List<*>).orEmpty() }.forEach { payload ->
                if (payload is Diff) {
                    when (payload) {
                        Diff.TITLE -> renderTitle(viewBinding)
                        Diff.CHECKBOX -> renderSelection(viewBinding)
                        Diff.DATE_INFO -> renderDateInfo(viewBinding)
                        Diff.CAPACITY_INFO -> renderCapacityInfo(viewBinding)
                        Diff.SEPARATOR -> renderSeparator(viewBinding)
                    }
                }
            }
        }
    }

    /**
     * Any two SessionItems match, so a different session shown in this row is updated in place
     * with a payload.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is SessionItem || super.isSameAs(other)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is SessionItem) return super.hasSameContentAs(other)

        return state == other.state && hasSeparator == other.hasSeparator
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        if (newItem !is SessionItem) return super.getChangePayload(newItem)

        val diffList = mutableListOf<Diff>()

        if (state.session.title != newItem.state.session.title) diffList.add(Diff.TITLE)
        if (state.isSelected != newItem.state.isSelected) diffList.add(Diff.CHECKBOX)
        if (state.session.startDate != newItem.state.session.startDate ||
            state.session.endDate != newItem.state.session.endDate
        ) diffList.add(Diff.DATE_INFO)

        // Only the available count is compared, since it is the only capacity field the row
        // displays.
        val oldAvailable = state.session.capacity?.available
        val newAvailable = newItem.state.session.capacity?.available

        if (oldAvailable != newAvailable) diffList.add(Diff.CAPACITY_INFO)
        if (hasSeparator != newItem.hasSeparator) diffList.add(Diff.SEPARATOR)

        // If the states differ only in fields not checked above, the list is empty and the base
        // payload is returned.
        return if (diffList.isEmpty()) super.getChangePayload(newItem)
        else diffList
    }

    private fun renderTitle(viewBinding: ItemSessionSelectionBinding) {
        val session = state.session

        with(viewBinding) {
            viewBinding.title.text = session.title

            // This long-press listener is set only here, so it is refreshed only on a full bind or
            // a TITLE payload.
            clickableArea.setOnLongClickListener {
                title.context.toast(state.session.title)
                true
            }
        }
    }

    private fun renderSelection(viewBinding: ItemSessionSelectionBinding) {
        val checkBoxIcon = if (state.isSelected) {
            com.torleno.islearn.core_ui_kit.R.drawable.ic_item_selected
        } else {
            com.torleno.islearn.core_ui_kit.R.drawable.ic_item_unselected
        }

        viewBinding.checkBox.setImageResource(checkBoxIcon)
    }

    private fun setOnClickListener(viewBinding: ItemSessionSelectionBinding) {
        viewBinding.clickableArea.setOnClickListener {
            // Tapping a selected session does nothing; this row never reports an unselect.
            if (!state.isSelected) {
                onSessionClicked(state.session)
            }
        }
    }

    private fun renderDateInfo(viewBinding: ItemSessionSelectionBinding) {
        val userTimeZone = currentDateProvider.timeZone()

        // Start and end are converted to the provider's zone at the same instant, so the displayed
        // clock time follows that zone.
        val startDate = state.session.startDate?.withZoneSameInstant(userTimeZone)

        viewBinding.dateInfo.visibility = if (startDate != null) View.VISIBLE
        else View.GONE

        // With no start date the view is hidden and its old text is left unchanged. endDate may
        // still be null here and is passed on to the formatter as it is.
        if (startDate == null) return

        val endDate = state.session.endDate?.withZoneSameInstant(userTimeZone)

        viewBinding.dateInfo.text = ZonedDateTimeFormatter.formatDayShortMonthYearWithTimePeriod(startDate, endDate)
    }

    private fun renderCapacityInfo(viewBinding: ItemSessionSelectionBinding) {
        val available = state.session.capacity?.available

        viewBinding.capacityInfo.visibility = if (available != null) View.VISIBLE
        else View.GONE

        if (available == null) return

        // Zero shows the no-places string. Any other count both picks the plural form and fills it
        // in, so 3 selects the form for 3 and formats it with 3.
        viewBinding.capacityInfo.text = if (available == 0) {
            viewBinding.root.resources.getString(R.string.supervisor_requests_no_available_place)
        } else {
            viewBinding.root.resources
                .getQuantityString(R.plurals.supervisor_requests_available_places, available, available)
        }
    }

    private fun renderSeparator(viewBinding: ItemSessionSelectionBinding) {
        with(viewBinding.separator) {
            visibility = if (hasSeparator) {
                View.VISIBLE
            } else {
                // INVISIBLE keeps the separator's space, so the row's layout is the same with or
                // without it.
                View.INVISIBLE
            }
        }
    }
}
