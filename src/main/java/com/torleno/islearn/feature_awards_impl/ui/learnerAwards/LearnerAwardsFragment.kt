/*
 * Shows one learner's awards by hosting a Compose screen inside a view-based fragment. newInstance
 * stores the employee id in the arguments, and onViewCreated reads it back and passes it to the
 * ViewModel before the screen is composed with that ViewModel.
 */
package com.torleno.islearn.feature_awards_impl.ui.learnerAwards

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_awards_impl.R
import com.torleno.islearn.feature_awards_impl.databinding.FragmentLearnerAwardsBinding
import com.torleno.islearn.feature_awards_impl.di.IAwardsComponent
import com.torleno.islearn.feature_awards_impl.presentation.learnerAwards.LearnerAwardsViewModel

class LearnerAwardsFragment : BaseFragment(R.layout.fragment_learner_awards) {
    private val mBinding by viewBindings(FragmentLearnerAwardsBinding::bind)
    /**
     * Built by the awards component's factory and scoped to this fragment, so it outlives
     * configuration changes.
     */
    private val mViewModel: LearnerAwardsViewModel by viewModels(factoryProducer = {
        IAwardsComponent.get().viewModelFactory
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init runs only for a new ViewModel, also one made again from saved state (after the
        // process ended, or by the tabs' pager); after a configuration change the ViewModel keeps
        // its state and must not be re-initialised.
        if (mViewModel.state.value.employeeId.value.isEmpty()) {
            // A missing bundle, a missing key or a non-String value becomes null here, and orEmpty
            // then gives an empty id.
            val employeeId = runCatching {
                arguments?.get(ARG_EMPLOYEE_ID) as? String
            }.getOrNull()
            mViewModel.init(learnerId = EmployeeId(employeeId.orEmpty()))
        }

        mBinding.composeView.apply {
            // Ties disposal to the view's lifecycle, not the fragment's, since the view can be
            // destroyed while the fragment lives.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                LearnerAwardsScreen(mViewModel)
            }
        }
    }

    companion object {
        private const val ARG_EMPLOYEE_ID = "ARG_EMPLOYEE_ID"
        /**
         * The id goes into the arguments so it survives the fragment being recreated by the
         * system.
         */
        fun newInstance(employeeId: String): LearnerAwardsFragment {
            return LearnerAwardsFragment().apply {
                arguments = bundleOf(
                    ARG_EMPLOYEE_ID to employeeId
                )
            }
        }
    }
}
