/*
 * Shows a session report in a WebView fetched from WebViewStorage by a key built from the view
 * model's class, added to the placeholder on start and removed on stop. The view model supplies
 * the title, the URL to load and a screen type; the fragment loads a URL only when it differs from
 * the one shown, and tells the view model when a page completes. Visibility of the page, spinner
 * and error screen follows from the type together with that page-loaded flag.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.report

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreremote.web.BaseWebViewClient
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionViewBinding
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionReport.SessionReportViewModel
import javax.inject.Inject
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * A finished session's report, the portal's page of it.
 */
class OnTheJobTrainingReportFragment : BaseFragment(R.layout.fragment_session_view) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    private val mBinding by viewBindings(FragmentSessionViewBinding::bind)
    private val mViewModel: SessionReportViewModel by viewModels { IOnTheJobTrainingComponent.get().viewModelFactory }

    /**
     * A getter, so every use asks WebViewStorage again with the same key and context.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(SessionReportViewModel::class.toString(), requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOnTheJobTrainingComponent.get().inject(this)
        setOnBackPressedListener(mViewModel::back)
        // Arguments go in only while the view model has no session id, so a view model that
        // survived recreation keeps its state; missing arguments become empty strings.
        if (mViewModel.CurrentState.sessionId == null) {
            mViewModel.initArgs(requireArguments().getString(ARG_SESSION_ID).orEmpty(), requireArguments().getString(ARG_CHECKLIST_NAME).orEmpty())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        mBinding.toolbar.setNavigationOnClickListener { mViewModel.back() }
        // Cookies are cleared only on a fresh start, not when the view is rebuilt from saved
        // state.
        webviewInitializer.init(mWebView, object : BaseWebViewClient("on_the_job_training_report", mViewModel::refresh) {
            override fun onPageComplete(url: String) {
                super.onPageComplete(url)
                mViewModel.setPageFinished()
            }
        }, needClearCookie = savedInstanceState == null)
        mViewModel.state.render(SessionReportState::checklistName) { mBinding.toolbar.title = it }
        // Skips blank URLs and the page already loaded, so rebuilding the view doesn't reload the
        // report.
        mViewModel.state.render(SessionReportState::url) { url ->
            if (!url.isNullOrBlank() && mWebView.url != url) mWebView.loadUrl(url)
        }
        mViewModel.state.render({ it.type to it.isPageLoaded }) { (type, isLoaded) -> render(type, isLoaded) }
    }

    override fun onStart() {
        // Added at index 0, beneath any other children of the placeholder, and removed again in
        // onStop so it has no parent when it is next added.
        mBinding.placeholder.addView(mWebView, 0)
        super.onStart()
    }

    override fun onStop() {
        mBinding.placeholder.removeView(mWebView)
        super.onStop()
    }

    /**
     * For example CONTENT before the page completes shows only the spinner, CONTENT after it shows
     * only the page, INIT shows the spinner, and NO_INTERNET or SERVER_ERROR show the empty screen
     * whose retry calls refresh.
     */
    private fun render(type: SessionReportState.Type, isLoaded: Boolean) {
        val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
        // Invisible rather than gone, so the WebView keeps its layout while hidden.
        mWebView.isInvisible = type != SessionReportState.Type.CONTENT || !isLoaded
        mBinding.progressBar.isVisible = type == SessionReportState.Type.INIT || (type == SessionReportState.Type.CONTENT && !isLoaded)
        mBinding.emptyScreenView.isVisible = type == SessionReportState.Type.NO_INTERNET || type == SessionReportState.Type.SERVER_ERROR
        when (type) {
            SessionReportState.Type.NO_INTERNET -> mBinding.emptyScreenView.setNoInternetState(isImageEnabled, mViewModel::refresh)
            SessionReportState.Type.SERVER_ERROR -> mBinding.emptyScreenView.setServerErrorState(isImageEnabled, mViewModel::refresh)
            else -> Unit
        }
    }

    companion object {
        private const val ARG_SESSION_ID = "sessionId"
        private const val ARG_CHECKLIST_NAME = "checklistName"

        fun newInstance(sessionId: String, checklistName: String) = OnTheJobTrainingReportFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SESSION_ID, sessionId)
                putString(ARG_CHECKLIST_NAME, checklistName)
            }
        }
    }
}
