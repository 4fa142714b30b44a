/*
 * Shows one course's details for a learner in a bottom sheet and lets the supervisor export the
 * report. The CourseInfoState passed to newInstance travels in the fragment's arguments and seeds
 * the view model, so a recreated sheet rebuilds from those arguments. The view model's state
 * drives render, which rewrites the fields on each emission, and its events become toasts. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.course

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torleno.islearn.coreremote.result.ApiResult
import com.torleno.islearn.coreutils.time.ZonedDateTimeFormatter
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentCourseInfoBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.getViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.CourseInfoDialogViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.courses.CourseInfoState
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.show
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.titleRes
import com.torleno.islearn.feature_supervisor_dashboard_ui.R
import org.threeten.bp.ZonedDateTime

/**
 * A course on a learner's card: its status, how the learner was enrolled, the dates, and the
 * export of the learner's report on it.
 */
class CourseInfoBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * The argument is read when the view model is first needed. A sheet built without newInstance
     * has no arguments, and requireArguments would throw.
     */
    private val mViewModel: CourseInfoDialogViewModel by getViewModel {
        requireArguments().getSerializable(STATE_KEY) as CourseInfoState
    }
    private var mBinding: FragmentCourseInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentCourseInfoBinding.inflate(inflater, container, false).also { mBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is null only if the view was not inflated through onCreateView; then no
        // listeners are set.
        val binding = mBinding ?: return
        binding.closeButton.setOnClickListener { dismiss() }
        binding.textViewExportReport.setOnClickListener { mViewModel.exportReport() }
        // Observed with viewLifecycleOwner, so delivery stops with the view and the captured
        // binding is not used after it is destroyed.
        mViewModel.state.observe(viewLifecycleOwner) { render(binding, it) }
        mViewModel.event.observe(viewLifecycleOwner) { event ->
            val text = when (event) {
                // Only a missing connection gets its own message; every other error type shows the
                // generic server error.
                CourseInfoDialogViewModel.Event.ExportEnded -> getString(R.string.course_info_export_ended)
                is CourseInfoDialogViewModel.Event.Error -> getString(
                    if (event.errorType == ApiResult.ErrorType.NoInternet) R.string.no_internet
                    else com.torleno.islearn.coreres.R.string.server_error
                )
            }
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    private fun render(binding: FragmentCourseInfoBinding, state: CourseInfoState) = with(binding) {
        textViewTitle.text = state.title
        layoutLearnerInfo.root.isVisible = state.showLearnerInfo
        if (state.showLearnerInfo) layoutLearnerInfo.show(state.learnerInfo)
        // Blank parts are dropped before joining, so an empty description gives just the status
        // label with no trailing space.
        completionStatus.text = listOf(getString(state.status.titleRes()), state.statusDescription)
            .filter { it.isNotBlank() }
            .joinToString(" ")
        enrollmentType.setText(state.enrollmentType.titleRes())
        when (val mainDate = state.mainDate) {
            is CourseInfoState.MainDate.Completion -> {
                enrolledDateContainer.isVisible = true
                mainDateTitle.setText(R.string.learning_track_completion_date)
                // The this. prefix is needed because the local mainDate shadows the binding's view
                // of the same name.
                mainDate.value?.let { this.mainDate.text = ZonedDateTimeFormatter.formatMediumDateWithTime(it) }
            }
            is CourseInfoState.MainDate.Enrollment -> {
                enrolledDateContainer.isVisible = true
                mainDateTitle.setText(R.string.learning_track_enrolled_date)
                mainDate.value?.let { this.mainDate.text = ZonedDateTimeFormatter.formatMediumDateWithTime(it) }
            }
            // With no main date, the whole date row is hidden.
            null -> enrolledDateContainer.isVisible = false
        }
        reassignmentDateContainer.isVisible = state.reassignmentDate != null
        state.reassignmentDate?.let { reassignmentDate.text = ZonedDateTimeFormatter.formatMediumDateWithTime(it) }
        completeBeforeContainer.isVisible = state.dueDate != null
        state.dueDate?.let { completeBefore.text = ZonedDateTimeFormatter.formatMediumDateWithTime(it) }
        // A completed course is never overdue, whatever its due date. Otherwise, any due date
        // earlier than the moment of rendering counts as overdue.
        val isOverdue = state.dueDate?.isBefore(ZonedDateTime.now()) == true && state.mainDate !is CourseInfoState.MainDate.Completion
        overdueInfo.isVisible = isOverdue || state.isLocked
        overdueInfo.setText(
            when {
                // Locked and overdue share one line: both give the combined text, locked alone the
                // locked text, overdue alone the overdue text. When neither applies, the line is
                // hidden above.
                state.isLocked && isOverdue -> R.string.locked_and_overdue_status
                state.isLocked -> R.string.locked_no_overdue_status
                else -> R.string.overdue_status
            }
        )
        // While an export is awaited, the button is disabled and switches to its other label.
        textViewExportReport.isEnabled = !state.isWaitingExport
        textViewExportReport.setText(if (state.isWaitingExport) R.string.course_info_export else R.string.course_info_export_report)
    }

    companion object {
        const val TAG = "course_info"
        private const val STATE_KEY = "state"

        fun newInstance(state: CourseInfoState) = CourseInfoBottomSheetDialog().apply {
            arguments = bundleOf(STATE_KEY to state)
        }
    }
}
