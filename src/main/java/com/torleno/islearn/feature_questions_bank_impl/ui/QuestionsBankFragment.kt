/*
 * Shows a web page whose address comes from QuestionsBankViewModel. The toolbar and web view are
 * set up first; then the state LiveData drives the screen by toggling the progress bar, loading
 * the page or showing the error as a toast. The back arrow appears only when newInstance was
 * called with showNavigationIcon true.
 */
package com.torleno.islearn.feature_questions_bank_impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_navigation.ui.back
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_questions_bank_impl.R
import com.torleno.islearn.feature_questions_bank_impl.databinding.FragmentQuestionsBankBinding
import com.torleno.islearn.feature_questions_bank_impl.di.QuestionsBankDiCompanion
import com.torleno.islearn.feature_questions_bank_impl.presentation.QuestionsBankViewModel

/**
 * The learner's questions bank: the portal's page in a web view. As a main menu tab it has no back
 * arrow.
 */
class QuestionsBankFragment : BaseFragment(R.layout.fragment_questions_bank) {

    private val mBinding by viewBindings(FragmentQuestionsBankBinding::bind)
    private val mViewModel: QuestionsBankViewModel by viewModels { QuestionsBankDiCompanion.viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            // requireArguments throws if no arguments were set, and newInstance is what sets them.
            if (requireArguments().getBoolean(ARG_SHOW_NAVIGATION_ICON)) {
                toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
                toolbar.setNavigationOnClickListener { requireActivity().back() }
            }
            // Configures the web view through the DI companion before the observer below can call
            // loadUrl on it.
            QuestionsBankDiCompanion.webviewInitializer.init(webView)
        }
        mViewModel.state.viewObserveWith { state ->
            mBinding.progressBar.isVisible = state == QuestionsBankViewModel.State.Loading
            // The same Page can be delivered to the observer more than once; the address check
            // skips reloading a page the web view already shows.
            when (state) {
                is QuestionsBankViewModel.State.Page -> if (mBinding.webView.url != state.url) mBinding.webView.loadUrl(state.url)
                is QuestionsBankViewModel.State.Error ->
                    toast(if (state.isNoInternet) CoreResR.string.no_internet_connection else CoreResR.string.unknown_error)
                QuestionsBankViewModel.State.Loading -> Unit
            }
        }
    }

    companion object {
        private const val ARG_SHOW_NAVIGATION_ICON = "show_navigation_icon"

        /**
         * The flag is stored as a fragment argument, not a field, so it survives the system
         * recreating the fragment.
         */
        fun newInstance(showNavigationIcon: Boolean) = QuestionsBankFragment().apply {
            arguments = bundleOf(ARG_SHOW_NAVIGATION_ICON to showNavigationIcon)
        }
    }
}
