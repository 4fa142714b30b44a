/*
 * Shows the calendar providers as a RecyclerView list in which tapping a row reports which
 * provider screen to open. Lists given to this ListAdapter are diffed by the companion callback,
 * each row gets a holder inflated from ItemCalendarBinding, and onBindViewHolder hands the row's
 * Calendar value to the holder's bind. Bind maps each enum constant to a label, an icon and a
 * click listener. The listener sends an OpenScreenWithType action with the matching ScreenType to
 * onAccept.
 */
package com.torleno.islearn.feature_calendar_sync_impl.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.coreui.extensions.drawable
import com.torleno.islearn.coreui.extensions.setCompoundDrawable
import com.torleno.islearn.feature_calendar_sync_impl.R
import com.torleno.islearn.feature_calendar_sync_impl.databinding.ItemCalendarBinding
import com.torleno.islearn.feature_calendar_sync_impl.domain.Calendar
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncAction
import com.torleno.islearn.feature_calendar_sync_impl.presentation.CalendarSyncState

/**
 * onAccept is invoked only from row click listeners, so it runs once per tap on the main thread
 * and never while binding.
 */
internal class CalendarListAdapter(
    private val onAccept: (CalendarSyncAction) -> Unit
) : ListAdapter<Calendar, CalendarListAdapter.CalendarViewHolder>(Companion) {

    inner class CalendarViewHolder(private val binding: ItemCalendarBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every branch sets text, icon and listener together, so a recycled holder keeps nothing
         * from its previous row; e.g. a holder bound first to GOOGLE and later to YANDEX then
         * emits YANDEX_CALENDAR when tapped.
         */
        fun bind(item: Calendar) {
            val context = binding.root.context

            when (item) {
                Calendar.GOOGLE -> {
                    binding.calendarName.setText(R.string.google_calendar)
                    binding.calendarName.setCompoundDrawable(
                        context.drawable(R.drawable.ic_google_calendar)
                    )

                    // The listener sits on the row root rather than the label, so a tap anywhere
                    // in the item triggers the action.
                    binding.root.setOnClickListener {
                        onAccept(
                            CalendarSyncAction.OpenScreenWithType(
                                CalendarSyncState.ScreenType.GOOGLE_CALENDAR,
                            )
                        )
                    }
                }

                Calendar.OUTLOOK -> {
                    binding.calendarName.setText(R.string.outlook_calendar)
                    binding.calendarName.setCompoundDrawable(
                        context.drawable(R.drawable.ic_outlook_calendar)
                    )

                    binding.root.setOnClickListener {
                        onAccept(
                            CalendarSyncAction.OpenScreenWithType(
                                CalendarSyncState.ScreenType.OUTLOOK_CALENDAR,
                            )
                        )
                    }
                }

                Calendar.YANDEX -> {
                    binding.calendarName.setText(R.string.yandex_calendar)
                    binding.calendarName.setCompoundDrawable(
                        context.drawable(R.drawable.ic_yandex_calendar)
                    )
                    binding.root.setOnClickListener {
                        onAccept(
                            CalendarSyncAction.OpenScreenWithType(
                                CalendarSyncState.ScreenType.YANDEX_CALENDAR,
                            )
                        )
                    }
                }

                Calendar.OTHER -> {
                    binding.calendarName.setText(R.string.other_calendar)
                    binding.calendarName.setCompoundDrawable(
                        context.drawable(R.drawable.ic_other_calendar)
                    )
                    binding.root.setOnClickListener {
                        onAccept(
                            CalendarSyncAction.OpenScreenWithType(
                                CalendarSyncState.ScreenType.OTHER_CALENDAR,
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CalendarListAdapter.CalendarViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the view itself, while passing parent
        // still lets the root's layout params resolve.
        val binding = ItemCalendarBinding.inflate(inflater, parent, false)
        return CalendarViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CalendarListAdapter.CalendarViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * An enum constant is its own identity: old and new rows match only when they hold the same
     * constant.
     */
    companion object : DiffUtil.ItemCallback<Calendar>() {
        override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar): Boolean =
            oldItem == newItem

        /**
         * Returning false marks every matched row as changed, so resubmitting [GOOGLE, OUTLOOK]
         * rebinds both rows.
         */
        override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar): Boolean = false
    }
}
