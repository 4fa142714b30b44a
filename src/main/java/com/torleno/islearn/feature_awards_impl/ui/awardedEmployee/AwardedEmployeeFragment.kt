/*
 * Shows an awarded employee in a bottom sheet that fades in and out. newInstance packs an award
 * id, an employee id and a header flag into the arguments. onCreate injects dependencies, reads
 * those arguments back and passes them once to the view model. createContent then maps the view
 * model's state through the injected mapper and renders it in a Compose screen. Injection in
 * onCreate must come before createContent reads the injected fields.
 */
package com.torleno.islearn.feature_awards_impl.ui.awardedEmployee

import android.os.Bundle
import android.transition.Fade
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.compose.BaseBottomSheet
import com.torleno.islearn.core_ui_kit.fragments.BaseComposeFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_awards_impl.di.IAwardsComponent
import com.torleno.islearn.feature_awards_impl.domain.AwardId
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeUiStateMapper
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.AwardedEmployeeViewModel
import com.torleno.islearn.feature_awards_impl.presentation.awardedEmployee.HeaderType
import javax.inject.Inject

class AwardedEmployeeFragment : BaseComposeFragment() {

    companion object {
        private const val ARG_EMPLOYEE_ID: String = "ARG_EMPLOYEE_ID"
        private const val ARG_AWARD_ID: String = "ARG_AWARD_ID"
        private const val ARG_ABOUT_EMPLOYEE = "ARG_ABOUT_EMPLOYEE"
        private const val TRANSITION_DURATION = 200L
        /**
         * The keys used here must match the ones onCreate reads. aboutEmployee = true later
         * selects HeaderType.EMPLOYEE, and false selects HeaderType.AWARD.
         */
        fun newInstance(awardId: String, employeeId: String, aboutEmployee: Boolean): AwardedEmployeeFragment {
            return AwardedEmployeeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_AWARD_ID, awardId)
                    putString(ARG_EMPLOYEE_ID, employeeId)
                    putBoolean(ARG_ABOUT_EMPLOYEE, aboutEmployee)
                }
            }
        }
    }

    /**
     * The view model is built by the awards component's factory rather than the default one.
     */
    private val mViewModel: AwardedEmployeeViewModel by viewModels {
        IAwardsComponent.get().viewModelFactory
    }

    @Inject
    lateinit var awardedEmployeeUiStateMapper: AwardedEmployeeUiStateMapper

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both lateinit fields are used only in createContent, so they must be filled here first
        // or access would throw.
        IAwardsComponent.get().inject(this)
        enterTransition = Fade().setDuration(TRANSITION_DURATION)
        exitTransition = Fade().setDuration(TRANSITION_DURATION)
        // init runs only on the first creation, and is skipped when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            // A missing argument, or one that is not a String, becomes an empty id instead of
            // throwing.
            val employeeId = runCatching { arguments?.get(ARG_EMPLOYEE_ID) as? String }.getOrNull().orEmpty()
            val employeeIdValue = EmployeeId(employeeId)
            val awardId = runCatching { arguments?.get(ARG_AWARD_ID) as? String }.getOrNull().orEmpty()
            val awardIdValue = AwardId(awardId)
            // Only a stored true counts. A missing or non-Boolean value gives false and therefore
            // the award header.
            val aboutEmployee = runCatching { arguments?.get(ARG_ABOUT_EMPLOYEE) as? Boolean }.getOrNull() == true
            mViewModel.init(
                employeeId = employeeIdValue,
                awardId = awardIdValue,
                headerType = if (aboutEmployee) HeaderType.EMPLOYEE else HeaderType.AWARD
            )
        }
    }

    /**
     * Dismissing the sheet calls back on the view model. closeDialog is passed on so the screen
     * can close the sheet itself.
     */
    override fun createContent(): @Composable () -> Unit = {
        val state = mViewModel.state.value
        BaseBottomSheet(onDismiss = mViewModel::back) { closeDialog, dialogState ->
            AwardedEmployeeScreen(
                showRetry = emptyListImageFeatureToggle.isEnabled(),
                screenType = state.screenType,
                sheetHeight = dialogState,
                state = awardedEmployeeUiStateMapper.map(
                    headerType = state.headerType,
                    info = state.info
                ),
                onRefresh = mViewModel::refresh,
                onCloseBottomSheet = closeDialog
            )
        }
    }
}
