/*
 * Form for sending a report about a public profile. It reuses ComplaintViewModel but only its note
 * and report path. onCreate injects the context and routes back presses to the view model.
 * onViewCreated wires the toolbar arrow, the send action (saveReport) and the note field, then
 * reflects state in the send item and the progress bar. A ShowSuccess event shows a thanks toast
 * and navigates back.
 */
package com.torleno.islearn.feature_terms_of_use.ui.publicProfile

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.R as UiKitR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_terms_of_use.R
import com.torleno.islearn.feature_terms_of_use.databinding.FragmentFppSendReportBinding
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintEvent
import com.torleno.islearn.feature_terms_of_use.presentation.complaint.ComplaintViewModel
import javax.inject.Inject

/**
 * A report about a public profile: a note, sent with the toolbar's send action.
 */
class SendReportFragment : BaseFragment(R.layout.fragment_fpp_send_report) {

    @Inject
    lateinit var mApplicationContext: Context

    private val mBinding by viewBindings(FragmentFppSendReportBinding::bind)

    private val mViewModel: ComplaintViewModel by viewModels { ITermsOfUseComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ITermsOfUseComponent.get().inject(this)
        // Unlike ComplaintFragment, no complaint source is given to the view model here, and
        // sending uses saveReport instead of saveComplaint.
        setOnBackPressedListener(mViewModel::back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            toolbar.setNavigationOnClickListener { mViewModel.back() }
            toolbar.inflateMenu(UiKitR.menu.menu_send)
            // Returning true marks the menu click as handled.
            toolbar.setOnMenuItemClickListener { mViewModel.saveReport(); true }
            // A null Editable becomes "" before it reaches the view model.
            complaintExtraInfo.doAfterTextChanged { mViewModel.saveExtraInfo(it?.toString().orEmpty()) }
        }
        // Send is enabled only when the view model allows it and nothing is loading. If the menu
        // lacks the send ID, ?. skips the update.
        mViewModel.state.viewObserveWith { state ->
            mBinding.toolbar.menu.findItem(UiKitR.id.send)?.isEnabled = state.isSendEnabled && !state.isLoading
            mBinding.progressBar.isVisible = state.isLoading
        }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                ComplaintEvent.ShowSuccess -> {
                    Toast.makeText(mApplicationContext, R.string.thanks_for_your_attention, Toast.LENGTH_SHORT).show()
                    // Leaves the screen right after the success toast, the same way a back press
                    // does.
                    mViewModel.back()
                }
            }
        }
    }

    companion object {
        fun newInstance() = SendReportFragment()
    }
}
