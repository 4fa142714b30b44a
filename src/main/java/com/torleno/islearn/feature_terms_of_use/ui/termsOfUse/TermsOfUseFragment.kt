/*
 * Shows the portal's terms page in a WebView. onCreate injects JSPreparer and initializes the view
 * model once, from the ACCOUNT_URL argument. onViewCreated enables scripts, hooks page completion
 * to onLoaded, and renders each state into the toolbar title, the progress bar and the WebView.
 */
package com.torleno.islearn.feature_terms_of_use.ui.termsOfUse

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_terms_of_use.R
import com.torleno.islearn.feature_terms_of_use.databinding.FragmentTermsOfUseBinding
import com.torleno.islearn.feature_terms_of_use.di.ITermsOfUseComponent
import com.torleno.islearn.feature_terms_of_use.presentation.termsOfUse.TermsOfUseViewModel
import javax.inject.Inject

/**
 * The terms of use page of the portal.
 */
class TermsOfUseFragment : BaseFragment(R.layout.fragment_terms_of_use) {

    @Inject
    lateinit var jSPreparer: JSPreparer

    private val mBinding by viewBindings(FragmentTermsOfUseBinding::bind)

    private val mViewModel: TermsOfUseViewModel by viewModels { ITermsOfUseComponent.get().viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ITermsOfUseComponent.get().inject(this)
        // A null url means init has not yet run for this view model. After a configuration change
        // the retained state already has a url, so init is skipped and the portal is not resolved
        // again.
        if (mViewModel.CurrentState.url == null) mViewModel.init(arguments?.getString(ACCOUNT_URL))
        setOnBackPressedListener(mViewModel::back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationOnClickListener { mViewModel.back() }
        // Scripts are turned on before the first loadUrl, which happens only in the state observer
        // below.
        jSPreparer.prepare(mBinding.webView)
        mBinding.webView.webViewClient = object : WebViewClient() {
            // Any page that finishes loading sets isLoading to false. Nothing in this code sets it
            // back to true.
            override fun onPageFinished(view: WebView?, url: String?) = mViewModel.onLoaded()
        }
        mViewModel.state.viewObserveWith { state ->
            mBinding.toolbar.title = state.title
            mBinding.progressBar.isVisible = state.isLoading
            // Comparing with the WebView's current URL keeps the page from reloading on every
            // state emission, for example when only isLoading changes.
            state.url?.let { url -> if (mBinding.webView.url != url) mBinding.webView.loadUrl(url) }
        }
    }

    companion object {
        private const val ACCOUNT_URL = "ACCOUNT_URL"

        fun newInstance(accountUrl: String?) = TermsOfUseFragment().apply {
            // A null accountUrl is stored as given. init then falls back to the signed-in user's
            // portal.
            arguments = bundleOf(ACCOUNT_URL to accountUrl)
        }
    }
}
