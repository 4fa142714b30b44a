/*
 * Shows the detail report for one employee and session, using the WebView setup of
 * AppraisalReportFragment. newInstance packs both ids into the arguments as strings. initArgs
 * reads them back and passes them to DetailReportViewModel only while the view model still has no
 * employee.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui.detailsReport

import android.os.Bundle
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.feature_competency_appraisal_impl.R
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
import com.torleno.islearn.feature_competency_appraisal_impl.domain.models.SessionId
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.detailsReport.DetailReportViewModel
import com.torleno.islearn.feature_competency_appraisal_impl.ui.AppraisalReportFragment

internal class DetailReportFragment : AppraisalReportFragment() {

	override val viewModel: DetailReportViewModel by viewModels {
		ICompetencyAppraisalComponent.get().viewModelFactory
	}

	override val fragmentTitle: Int = R.string.detail_report

	/**
	 * The WebView is fetched from WebViewStorage on each access, keyed by the view model's class
	 * name string.
	 */
	override val webView: WebView
		get() = WebViewStorage.get(DetailReportViewModel::class.toString(), requireContext())

	override fun initArgs(savedInstanceState: Bundle?) {
		// Arguments go to a view model that has no employee yet, also one made again after the
		// process ended. After a configuration change, the view model from viewModels keeps the
		// values it already received.
		if (viewModel.CurrentState.employeeId.value.isEmpty()) {
			// A missing bundle, a missing key or a non-String value yields an empty string instead
			// of an exception.
			val employeeId = runCatching { arguments?.get(ARG_EMPLOYEE_ID) as? String ?: "" }
				.getOrDefault("")
			val sessionId = runCatching { arguments?.get(ARG_SESSION_ID) as? String ?: "" }
				.getOrDefault("")

			viewModel.initArgs(EmployeeId(employeeId), SessionId(sessionId))
		}
	}

	companion object {

		private const val ARG_EMPLOYEE_ID = "ARG_EMPLOYEE_ID"
		private const val ARG_SESSION_ID = "ARG_SESSION_ID"

		/**
		 * The ids are stored as their raw string values so that initArgs can read them back with a
		 * String cast.
		 */
		fun newInstance(employeeId: EmployeeId, sessionId: SessionId) =
			DetailReportFragment().apply {
				arguments = bundleOf(
					ARG_EMPLOYEE_ID to employeeId.value,
					ARG_SESSION_ID to sessionId.value,
				)
			}
	}
}
