/*
 * Dialog helpers that ask for a date, a start time and a duration in hours. Each dialog opens on
 * the current value, or on a default when that value is null. The chosen value reaches the caller
 * only through its callback. Cancelling or dismissing a dialog calls nothing, so the caller's
 * state stays as it was.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionCreation

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.LayNumberPickerDialogBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.SessionCreationExecutor
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionCreation.mapper.DateTimeFormatter
import com.torleno.islearn.feature_on_the_job_training_res.R as TrainingR
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

/** A date picker from today on, starting at [current] or today. */
internal fun Fragment.pickDate(current: LocalDate?, onPicked: (LocalDate) -> Unit) {
    val date = current ?: LocalDate.now()
    // DatePickerDialog counts months from 0 while LocalDate counts from 1, so March goes in as 2
    // and a picked 2 comes back as March.
    DatePickerDialog(requireContext(), { _, year, month, day -> onPicked(LocalDate.of(year, month + 1, day)) }, date.year, date.monthValue - 1, date.dayOfMonth)
        .apply {
            setTitle(TrainingR.string.on_the_job_training_date_picker_title)
            // Days before today cannot be picked; this limit applies only in the dialog and does
            // not check a date supplied as current.
            datePicker.minDate = System.currentTimeMillis()
        }
        .show()
}

/**
 * Opens a 24-hour time picker; with no current time it starts at the current hour on the hour, so
 * 14:37 shows as 14:00.
 */
internal fun Fragment.pickTime(current: LocalTime?, onPicked: (LocalTime) -> Unit) {
    val time = current ?: LocalTime.now().withMinute(0)
    TimePickerDialog(requireContext(), { _, hour, minute -> onPicked(LocalTime.of(hour, minute)) }, time.hour, time.minute, true)
        .apply { setTitle(TrainingR.string.on_the_job_training_time_picker_title) }
        .show()
}

/** The duration in whole hours, from one to the longest a session may be planned for. */
internal fun Fragment.pickDuration(current: Int, formatter: DateTimeFormatter, onPicked: (Int) -> Unit) {
    // The picker comes from its own layout, inflated with the fragment's layoutInflater so it can
    // be placed in the dialog.
    val binding = LayNumberPickerDialogBinding.inflate(layoutInflater)
    binding.numberPicker.apply {
        minValue = 1
        // The upper limit is shared with SessionCreationExecutor, so the dialog offers only as
        // many hours as a session may be planned for.
        maxValue = SessionCreationExecutor.MAX_DURATION
        // One label per value from minValue to maxValue, so index 0 shows the label for 1 hour;
        // this runs after the bounds are set so that the array length matches the range.
        displayedValues = (minValue..maxValue).map(formatter::duration).toTypedArray()
        value = current
    }
    AlertDialog.Builder(requireContext())
        .setTitle(TrainingR.string.on_the_job_training_duration_picker_title)
        .setView(binding.root)
        .setPositiveButton(android.R.string.ok) { _, _ -> onPicked(binding.numberPicker.value) }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
}
