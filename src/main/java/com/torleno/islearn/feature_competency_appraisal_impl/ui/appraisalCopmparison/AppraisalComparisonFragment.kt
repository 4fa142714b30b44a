/*
 * Shows the comparison of two appraisal sessions for one employee in a WebView, reusing the shared
 * report fragment. newInstance stores the employee id and both session ids as string arguments.
 * initArgs reads them back and passes them to the view model, which comes from the component's
 * factory. The WebView is taken from a shared storage keyed by the view model's class string.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.appraisalCopmparison

import android.os.Bundle
import android.webkit.WebView
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.feature_competency_appraisal_impl.R
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.appraisalComparison.AppraisalComparisonViewModel
import com.torleno.islearn.feature_competency_appraisal_impl.ui.AppraisalReportFragment

internal class AppraisalComparisonFragment: AppraisalReportFragment() {

    override val fragmentTitle = R.string.session_comparison

    /**
     * Evaluated on each access rather than held in a field, with the view model class's string
     * form as the storage key.
     */
    override val webView: WebView
        get() = WebViewStorage.get(AppraisalComparisonViewModel::class.toString(), requireContext())

    override val viewModel: AppraisalComparisonViewModel by viewModels {
        ICompetencyAppraisalComponent.get().viewModelFactory
    }

    override fun initArgs(savedInstanceState: Bundle?) {
        // Arguments are read only for a view model that has no employee yet, also one made again
        // after the process ended. After a configuration change, the view model's existing ids
        // are left as they are.
        if (viewModel.CurrentState.employeeId.value.isEmpty()) {
            // Unreadable or missing arguments fall back to an empty string
            val employeeId = runCatching { arguments?.get(ARG_EMPLOYEE_ID) as? String ?: "" }.getOrDefault("")
            val sessionId = runCatching { arguments?.get(ARG_SESSION_ID) as? String ?: "" }.getOrDefault("")
            val sessionIdComparing = runCatching { arguments?.get(ARG_SESSION_ID_COMPARING) as? String ?: "" }.getOrDefault("")

            // An argument that could not be read still reaches the view model as an id wrapping an
            // empty string. An empty employee id means the check above passes again the next time
            // initArgs runs.
            viewModel.initArgs(
                EmployeeId(employeeId),
                SessionId(sessionId),
                SessionId(sessionIdComparing),
            )
        }
    }

    companion object {
        private const val ARG_EMPLOYEE_ID = "ARG_EMPLOYEE_ID"
        private const val ARG_SESSION_ID = "ARG_SESSION_ID"
        private const val ARG_SESSION_ID_COMPARING = "ARG_SESSION_ID_COMPARING"

        /**
         * Each id is stored by its string value under the same constant key that initArgs later
         * reads back.
         */
        fun newInstance(employeeId: EmployeeId, sessionId: SessionId, sessionIdComparing: SessionId) = AppraisalComparisonFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EMPLOYEE_ID, employeeId.value)
                putString(ARG_SESSION_ID, sessionId.value)
                putString(ARG_SESSION_ID_COMPARING, sessionIdComparing.value)
            }
        }
    }

}
