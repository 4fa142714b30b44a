/*
 * Base of screens that show one appraisal report as a web page under a toolbar; a subclass
 * supplies the title, WebView and view model and reads its arguments in initArgs. Each view model
 * state picks a placeholder or the page, events report how a download ended, and a download the
 * page starts goes to viewModel.downloadFile. The WebView is attached only between onStart and
 * onStop, so the same instance and its page can go into a new view.
 */
package com.torleno.islearn.feature_competency_appraisal_impl.ui

import android.Manifest
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.core_ui_kit.R as CoreUiKitR
import com.torleno.islearn.core_ui_kit.databinding.FragmentBaseWebviewWithToolbarBinding
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_competency_appraisal_impl.di.ICompetencyAppraisalComponent
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportEvent
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportState
import com.torleno.islearn.feature_competency_appraisal_impl.presentation.AppraisalReportViewModel
import javax.inject.Inject

/**
 * A report of the portal shown as its page under a titled toolbar; a file the page offers is
 * downloaded through the app's download manager.
 */
abstract class AppraisalReportFragment : BaseFragment(CoreUiKitR.layout.fragment_base_webview_with_toolbar) {

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    @Inject
    lateinit var permissionsSettings: PermissionsSettings

    @get:StringRes
    abstract val fragmentTitle: Int

    abstract val webView: WebView

    abstract val viewModel: AppraisalReportViewModel

    abstract fun initArgs(savedInstanceState: Bundle?)

    private val mBinding: FragmentBaseWebviewWithToolbarBinding by viewBindings()

    /**
     * Registered as a field, since the activity result API needs it before the fragment is
     * created; the answer is ignored.
     */
    private val mStoragePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede every read of the lateinit fields below.
        ICompetencyAppraisalComponent.get().inject(this)
        setOnBackPressedListener { viewModel.back() }
        // Runs after injection; savedInstanceState is null on a first creation.
        initArgs(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding.toolbar) {
            setTitle(fragmentTitle)
            setNavigationIcon(com.torleno.islearn.coreui.R.drawable.ic_toolbar_back_dark)
            // The toolbar arrow and system back both go to viewModel.back().
            setNavigationOnClickListener { viewModel.back() }
        }
        // Cookies are cleared only when there is no saved state, so a screen recreated after
        // rotation keeps the cookies of its page.
        webviewInitializer.init(webView, WebViewClient(), needClearCookie = savedInstanceState == null) {
            it.setDownloadListener { url, _, _, _, _ -> viewModel.downloadFile(url) }
        }
        viewModel.state.viewObserveWith(::render)
        viewModel.event.viewObserveWith { event ->
            when (event) {
                AppraisalReportEvent.DownloadComplete -> toast(CoreResR.string.course_downloaded)
                is AppraisalReportEvent.DownloadError -> showDownloadError(event.errorType)
            }
        }
    }

    override fun onStart() {
        // Index 0 places the WebView beneath other children of emptyLayout; as a view has one
        // parent, it must be removed in onStop before the next onStart adds it again.
        mBinding.emptyLayout.addView(webView, 0)
        super.onStart()
    }

    override fun onStop() {
        mBinding.emptyLayout.removeView(webView)
        super.onStop()
    }

    private fun render(state: AppraisalReportState) {
        val screen = mBinding.emptyScreenView
        webView.isVisible = state.type == AppraisalReportState.Type.CONTENT
        screen.isVisible = state.type != AppraisalReportState.Type.CONTENT
        when (state.type) {
            AppraisalReportState.Type.INIT -> screen.setLoadingState()
            AppraisalReportState.Type.NO_INTERNET -> screen.setNoInternetState(true, ::refetch)
            AppraisalReportState.Type.SERVER_ERROR -> screen.setServerErrorState(true, ::refetch)
            // A CONTENT state without a URL leaves the page unchanged; comparing with webView.url
            // keeps a repeated state from reloading the page that is already shown.
            AppraisalReportState.Type.CONTENT -> state.appraisalReportUrl?.url?.let {
                if (webView.url != it) webView.loadUrl(it)
            }
        }
    }

    private fun refetch() {
        mBinding.emptyScreenView.setLoadingState()
        viewModel.fetch()
    }

    /**
     * Storage permission is asked once; after that its lack is only said.
     */
    private fun showDownloadError(error: GetAttachmentError) {
        if (error == GetAttachmentError.PermissionsNeeded && !permissionsSettings.isStoragePermissionRequested) {
            // The flag is stored before the system dialog opens, so it counts as asked whatever
            // the user answers.
            permissionsSettings.isStoragePermissionRequested = true
            mStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        // Every other case ends here: NoConnection shows the no-internet text, any other error,
        // including a repeated PermissionsNeeded, the unknown-error text.
        toast(
            if (error == GetAttachmentError.NoConnection) CoreResR.string.no_internet_connection
            else CoreResR.string.unknown_error
        )
    }
}
