/*
 * Screen for filing a complaint, driven entirely by ComplaintViewModel. onCreate injects the
 * context and passes the ComplaintSource from the arguments to the view model. onViewCreated wires
 * the toolbar, the cause rows and the note field to view-model calls. It then redraws on each
 * state: the cause checkmarks, which rows and fields are visible, the note length cap, whether
 * send is enabled, and the progress bar. A ShowSuccess event shows a thanks toast and navigates
 * back.
 */
package com.torleno.islearn.feature_terms_of_use.ui.complaint

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_terms_of_use.R
import com.torleno.islearn.feature_terms_of_use.databinding.FragmentComplaintBinding
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use.domain.ComplaintCause
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintEvent
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintViewModel
import com.torleno.islearn.feature_terms_of_use_api.domain.ComplaintSource
import javax.inject.Inject

/**
 * A complaint about what a user posted: a cause and, for some, a note; sent with the toolbar's
 * send action.
 */
class ComplaintFragment : BaseFragment(R.layout.fragment_complaint) {

    @Inject
    lateinit var mApplicationContext: Context

    private val mBinding by viewBindings(FragmentComplaintBinding::bind)

    private val mViewModel: ComplaintViewModel by viewModels { ITermsOfUseComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ITermsOfUseComponent.get().inject(this)
        // A missing argument, or one of another type, becomes null through the safe cast, and that
        // null is passed on. This also runs again when the fragment is recreated.
        mViewModel.saveComplaintSource(arguments?.getSerializable(SOURCE) as? ComplaintSource)
        // The system back press takes the same view-model route as the toolbar arrow.
        setOnBackPressedListener(mViewModel::back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            toolbar.setNavigationOnClickListener { mViewModel.back() }
            toolbar.inflateMenu(UiKitR.menu.menu_send)
            // Returning true tells the toolbar the menu click was handled.
            toolbar.setOnMenuItemClickListener { mViewModel.saveComplaint(); true }
            // causes() pairs each cause with its row. A tap selects that cause, and the next state
            // then moves the visible checkmark.
            causes().forEach { (cause, layout) -> layout.onClick { mViewModel.selectCause(cause) } }
            // A null Editable is turned into "" so the view model always receives a string.
            complaintExtraInfo.doAfterTextChanged { mViewModel.saveExtraInfo(it?.toString().orEmpty()) }
        }
        mViewModel.state.viewObserveWith { state ->
            mBinding.run {
                // Each icon is visible only when its cause is the selected one. If selectedCause
                // matches none of the five, all icons are hidden.
                spamIcon.isVisible = state.selectedCause == ComplaintCause.SPAM
                violenceAndHostilityIcon.isVisible = state.selectedCause == ComplaintCause.VIOLENCE_AND_HOSTILITY
                deceptionIcon.isVisible = state.selectedCause == ComplaintCause.DECEPTION
                candidImageIcon.isVisible = state.selectedCause == ComplaintCause.CANDID_IMAGE
                otherIcon.isVisible = state.selectedCause == ComplaintCause.OTHER
                candidImageLayout.isVisible = state.isCandidImageCauseAvailable
                complaintExtraInfo.isVisible = state.isInfoRequired
                // A cap of 0 or less leaves the current filters unchanged. For example, 500 stops
                // input at 500 characters. Assigning the array replaces any filters set before.
                if (state.maxComplaintSize > 0) complaintExtraInfo.filters = arrayOf(InputFilter.LengthFilter(state.maxComplaintSize))
                // Send stays disabled while a request is loading, so a disabled item cannot be
                // tapped again. findItem returns null if the menu has no send ID, and ?. then
                // skips the update.
                toolbar.menu.findItem(UiKitR.id.send)?.isEnabled = state.isSendEnabled && !state.isLoading
                progressBar.isVisible = state.isLoading
            }
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                ComplaintEvent.ShowSuccess -> {
                    Toast.makeText(mApplicationContext, R.string.thanks_for_your_attention, Toast.LENGTH_SHORT).show()
                    // After the toast, the screen leaves the same way as on a back press.
                    mViewModel.back()
                }
            }
        }
    }

    /**
     * Used only to attach click handlers. The rows' order here has no other effect.
     */
    private fun FragmentComplaintBinding.causes() = listOf(
        ComplaintCause.SPAM to spamLayout,
        ComplaintCause.VIOLENCE_AND_HOSTILITY to violenceAndHostilityLayout,
        ComplaintCause.DECEPTION to deceptionLayout,
        ComplaintCause.CANDID_IMAGE to candidImageLayout,
        ComplaintCause.OTHER to otherLayout,
    )

    companion object {
        private const val SOURCE = "SOURCE"

        // The source is stored in the arguments and read back in onCreate with getSerializable, so
        // it survives recreation of the fragment.
        fun newInstance(source: ComplaintSource) = ComplaintFragment().apply {
            arguments = bundleOf(SOURCE to source)
        }
    }
}
