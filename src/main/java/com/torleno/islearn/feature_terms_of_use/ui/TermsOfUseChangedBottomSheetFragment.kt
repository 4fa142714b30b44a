package com.torleno.islearn.feature_terms_of_use.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.onClick
import com.torleno.islearn.coreui.ui.fragments.BaseBottomSheetDialogFragment
import com.torleno.islearn.feature_terms_of_use.R
import com.torleno.islearn.feature_terms_of_use.databinding.FragmentTermsOfUseChangedBinding
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use.presentation.TermsOfUseChangedViewModel
import javax.inject.Inject

/**
 * Tells the user that the terms of use changed; they are read through the link and accepted with
 * the button, which closes the sheet. It stays until they are accepted.
 */
class TermsOfUseChangedBottomSheetFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var stringProvider: TermsOfUseStringProvider

    private val mViewModel: TermsOfUseChangedViewModel by viewModels { ITermsOfUseComponent.get().viewModelFactory }

    override fun getLayoutRes(): Int = R.layout.fragment_terms_of_use_changed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated reads stringProvider. Otherwise the
        // lateinit field throws on first access.
        ITermsOfUseComponent.get().inject(this)
        // With cancelable set to false, back presses and outside taps are ignored. The accept
        // button's dismiss() is the only exit the code provides.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTermsOfUseChangedBinding.bind(view).run {
            title.text = stringProvider.getChangedTitle()
            link.text = stringProvider.getChangedLinkText()
            link.onClick(mViewModel::openTermsOfUse)
            acceptButton.onClick {
                // dismiss() runs as soon as accept() returns. The sheet does not wait for any
                // result that accept may report later.
                mViewModel.accept()
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance() = TermsOfUseChangedBottomSheetFragment()
    }
}
