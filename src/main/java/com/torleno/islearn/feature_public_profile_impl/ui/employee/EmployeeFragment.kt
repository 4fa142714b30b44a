/*
 * Hosts an employee's page as a Compose EmployeeScreen inside a view-based fragment, with this
 * fragment as the screen's callback. onCreate loads the employee once, and onResume asks the view
 * model to refresh. The callbacks either forward to EmployeeViewModel or open pages on the parent
 * PublicProfileFragment. Copying writes to the clipboard here, and the view model's phone and
 * e-mail events become dialer and mail intents.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.employee

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.domain.profile.PublicProfilePage
import com.torleno.islearn.feature_public_profile_api.domain.users.PublicUserField
import com.torleno.islearn.feature_public_profile_impl.R
import com.torleno.islearn.feature_public_profile_impl.databinding.FragmentEmployeeBinding
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileComponent
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeEvent
import com.torleno.islearn.feature_public_profile_impl.presentation.employee.EmployeeViewModel
import com.torleno.islearn.feature_public_profile_impl.ui.profile.PublicProfileFragment

/**
 * An employee's page of the public profile, drawn by EmployeeScreen: the card's fields, calls and
 * e-mails, the awards, the chat, and the supervisor's and the department's pages.
 */
internal class EmployeeFragment : BaseFragment(R.layout.fragment_employee), IEmployeeScreenCallback {

    private val mBinding by viewBindings(FragmentEmployeeBinding::bind)
    private val mViewModel: EmployeeViewModel by viewModels { IPublicProfileComponent.get().getViewModelFactory() }

    /**
     * Precondition for the page-opening callbacks: the parent fragment is a PublicProfileFragment;
     * otherwise requireParentFragment or the cast throws.
     */
    private val publicProfile: PublicProfileFragment get() = requireParentFragment() as PublicProfileFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load runs only while the view model has no employee id, so a recreated fragment
        // whose view model was kept does not load again. A missing argument gives an empty id.
        if (mViewModel.state.value.employeeId == null) mViewModel.getEmployee(EmployeeId(requireArguments().getString(ARG_EMPLOYEE_ID).orEmpty()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.composeView.run {
            // Disposes the composition when the view's lifecycle is destroyed, matching a fragment
            // whose view can be recreated while the fragment lives.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                EmployeeScreen(state = mViewModel.state.value, onRefresh = mViewModel::onRefresh, callback = this@EmployeeFragment)
            }
        }
        mViewModel.event.viewObserveWith(::handleEvent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one, right after onCreate's load request.
        mViewModel.tryRefresh()
    }

    override fun onClick(field: PublicUserField) = mViewModel.onFieldClick(field)

    override fun onMessagingClick() = mViewModel.openMessenger()

    override fun onSupervisorClick(employeeId: EmployeeId, departmentId: DepartmentId?) =
        publicProfile.openPage(employeeId.value, PublicProfilePage.EMPLOYEE)

    override fun onDepartmentClick(field: DepartmentId) = publicProfile.openPage(field.value, PublicProfilePage.DEPARTMENT)

    override fun onAvatarClick() = mViewModel.onOpenAvatar()

    override fun onCopy(field: PublicUserField) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The field's name labels the clip, and its value is the copied text.
        clipboard.setPrimaryClip(ClipData.newPlainText(field.name, field.value))
    }

    override fun onComplain(field: PublicUserField) = mViewModel.onComplainToUserField(field)

    override fun onAwardClick(awardId: String) = mViewModel.openAward(awardId)

    private fun handleEvent(event: EmployeeEvent) {
        val intent = when (event) {
            is EmployeeEvent.OpenPhone -> Intent(Intent.ACTION_DIAL, Uri.parse("tel:${event.phone}"))
            is EmployeeEvent.OpenEmail -> Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${event.email}"))
        }
        // runCatching swallows a failed start, such as ActivityNotFoundException when no app
        // handles the intent, so the tap then does nothing instead of crashing.
        runCatching { startActivity(intent) }
    }

    companion object {
        private const val ARG_EMPLOYEE_ID = "ARG_EMPLOYEE_ID"

        fun newInstance(employeeId: EmployeeId) = EmployeeFragment().apply {
            // The id is stored as its string value and wrapped again in onCreate.
            arguments = bundleOf(ARG_EMPLOYEE_ID to employeeId.value)
        }
    }
}
