/*
 * Shows one training's details in a bottom sheet. newInstance packs the training, the learner and
 * a show-learner flag into the fragment arguments. The view model is built lazily from those
 * arguments on first use, which happens in onViewCreated. Each state the view model emits is drawn
 * by render, and each Error event shows a short toast. The binding exists only between
 * onCreateView and onDestroyView, so the observer passes render the local binding rather than
 * having it read the field.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.ui.trainings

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
import com.torleno.islearn.feature_supervisor_dashboard_api.EmployeeInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.databinding.FragmentTrainingInfoBinding
import com.torleno.islearn.feature_supervisor_dashboard_impl.di.getViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.training.TrainingInfo
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.TrainingInfoEvent
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.TrainingInfoState
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.TrainingInfoViewModel
import com.torleno.islearn.feature_supervisor_dashboard_impl.presentation.trainings.asString
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.setTextOrGone
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.show
import com.torleno.islearn.feature_supervisor_dashboard_impl.ui.common.titleRes
import com.torleno.islearn.feature_supervisor_dashboard_ui.R

/**
 * A training on a learner's card: the learner's result, how they were enrolled, their session
 * and its start, and the course it belongs to, fetched fresh when the sheet opens.
 */
class TrainingInfoBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Built on first access from the arguments set by newInstance. Reading it before arguments
     * exist throws from requireArguments, and a missing or wrongly typed training entry fails the
     * cast. Only the training's id, enrollment id and title go to the view model, not the whole
     * training.
     */
    private val mViewModel: TrainingInfoViewModel by lazy {
        val training = requireArguments().getSerializable(TRAINING_KEY) as TrainingInfo
        getViewModel(
            id = training.id.value,
            enrollmentId = training.enrollmentId.value,
            title = training.title,
            learner = requireArguments().getSerializable(LEARNER_KEY) as EmployeeInfo,
            needShowLearner = requireArguments().getBoolean(SHOW_LEARNER_KEY),
        )
    }
    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the sheet keeps no
     * views after they are destroyed.
     */
    private var mBinding: FragmentTrainingInfoBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentTrainingInfoBinding.inflate(inflater, container, false).also { mBinding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If onCreateView did not set the binding, no listeners or observers are attached.
        val binding = mBinding ?: return
        binding.closeButton.setOnClickListener { dismiss() }
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so render
        // is not called after the binding is cleared.
        mViewModel.state.observe(viewLifecycleOwner) { render(binding, it) }
        mViewModel.event.observe(viewLifecycleOwner) { event ->
            if (event is TrainingInfoEvent.Error) {
                // Only Error events are shown; any other event type is ignored here.
                Toast.makeText(requireContext(), event.asString(requireContext()), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroyView() {
        mBinding = null
        super.onDestroyView()
    }

    private fun render(binding: FragmentTrainingInfoBinding, state: TrainingInfoState) = with(binding) {
        val training = state.training
        textViewTitle.text = training?.title
        layoutLearnerInfo.root.isVisible = state.needShowLearner
        if (state.needShowLearner) layoutLearnerInfo.show(state.learner)
        // The spinner shows only until the first load completes; a later refresh keeps it hidden.
        // Example: isRefreshing true with isFirstLoadComplete false shows it, and both true hides
        // it.
        preloader.isVisible = state.isRefreshing && !state.isFirstLoadComplete
        val error = state.error
        errorText.isVisible = error != null
        // NoInternet gets its own message; every other error type falls back to the generic server
        // error text.
        errorText.text = when (error) {
            null -> null
            ApiResult.ErrorType.NoInternet -> getString(R.string.no_internet)
            else -> getString(com.torleno.islearn.coreres.R.string.server_error)
        }
        // Detail rows appear only once a training exists, the first load has finished and there is
        // no error. An error after a successful load hides them again.
        val isLoaded = training != null && state.isFirstLoadComplete && error == null
        statusContainer.isVisible = isLoaded
        enrollmentTypeContainer.isVisible = isLoaded
        // Without a training there is nothing more to draw, so render stops here.
        training ?: return@with
        completionStatus.setText(training.result.titleRes())
        enrollmentType.setText(training.enrollmentType.titleRes())
        // Each optional row also needs its own value. A blank session title, a blank parent course
        // title or a null start date hides that row even when the training is loaded.
        sessionContainer.isVisible = isLoaded && !training.sessionTitle.isNullOrBlank()
        session.setTextOrGone(training.sessionTitle)
        startedDateContainer.isVisible = isLoaded && training.startDate != null
        // startDate is formatted as a medium date with time. A null date gives empty text, and its
        // row is hidden by the line above.
        startedDate.text = training.startDate?.let { ZonedDateTimeFormatter.formatMediumDateWithTime(it) }
        asCoursePartContainer.isVisible = isLoaded && !training.parentCourseTitle.isNullOrBlank()
        parentCourseTitle.text = training.parentCourseTitle
    }

    /**
     * TAG is the only public constant. The argument keys are private, so only newInstance writes
     * the arguments and only the lazy view model reads them.
     */
    companion object {
        const val TAG = "training_info"
        private const val TRAINING_KEY = "training"
        private const val LEARNER_KEY = "learner"
        private const val SHOW_LEARNER_KEY = "show_learner"

        /**
         * bundleOf stores TrainingInfo and EmployeeInfo as Serializable values, which the view
         * model reads back with getSerializable and a cast.
         */
        fun newInstance(training: TrainingInfo, learner: EmployeeInfo, needShowLearner: Boolean) =
            TrainingInfoBottomSheetDialog().apply {
                arguments = bundleOf(
                    TRAINING_KEY to training,
                    LEARNER_KEY to learner,
                    SHOW_LEARNER_KEY to needShowLearner,
                )
            }
    }
}
