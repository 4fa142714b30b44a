/*
 * Reads its flags and preselected learner ids from the arguments, uses them to show or hide the
 * create rows and to pick their texts, and routes each click to the view model before dismissing
 * itself. The view model handles what each choice leads to. The sheet keeps no state of its own
 * beyond what it reads from the arguments.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentSupervisorRequestsBinding
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.SupervisorRequestsViewModel

/**
 * The create-request sheet of the dashboard: request a course or a training for the learners
 * chosen there, or open the requests made.
 */
class SupervisorRequestsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val mBinding by viewBindings(FragmentSupervisorRequestsBinding::bind)

    private val mViewModel: SupervisorRequestsViewModel by viewModels { ISupervisorRequestsComponent.get().viewModelFactory }

    /**
     * The layout whose views mBinding binds.
     */
    override fun getLayoutRes() = R.layout.fragment_supervisor_requests

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when no arguments are set, and newInstance sets none, so whoever
        // shows the sheet must supply the keys read below.
        val arguments = requireArguments()
        // A missing array gives an empty set, and duplicate ids collapse, e.g. ["a", "a", "b"]
        // becomes {a, b}.
        val learnerIds = arguments.getStringArray("preselected_learner_ids").orEmpty().toSet()
        // Missing boolean keys read as false, so a sheet with no flags hides both create rows and
        // uses the non-recommendation texts.
        val isRecommendation = arguments.getBoolean("isEnrollmentTypeV2Enabled")
        mBinding.run {
            toolbarTitle.setText(R.string.supervisor_requests_recommendations_title)
            createCourseRecommendation.isVisible = arguments.getBoolean("isCoursesEnabled")
            createTrainingRecommendation.isVisible = arguments.getBoolean("isMeetingsEnabled")
            textViewCreateCourseRecommendation.setText(
                if (isRecommendation) R.string.supervisor_requests_create_course_recommendation else R.string.supervisor_requests_recommend_course
            )
            textViewCreateTrainingRecommendation.setText(
                if (isRecommendation) R.string.supervisor_requests_create_training_recommendation else R.string.supervisor_requests_recommend_training
            )
            textViewManageRecommendation.setText(R.string.supervisor_requests_manage_recommendation)
            close.setOnClickListener { dismiss() }
            // The view model is called before dismiss, and both create actions pass the same
            // learner set.
            createCourseRecommendation.setOnClickListener {
                mViewModel.openCourseRequestEditor(learnerIds)
                dismiss()
            }
            createTrainingRecommendation.setOnClickListener {
                mViewModel.openTrainingRequestEditor(learnerIds)
                dismiss()
            }
            manageRecommendation.setOnClickListener {
                mViewModel.openRequestsManaging()
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = SupervisorRequestsBottomSheetFragment()
    }
}
