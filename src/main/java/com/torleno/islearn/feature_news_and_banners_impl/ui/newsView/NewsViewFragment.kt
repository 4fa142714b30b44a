/*
 * Shows one news item's portal page in a WebView that is built for each view. The news id and the
 * optional comment ids are read from arguments and passed to the view model once, in onCreate. The
 * view model's state switches between the WebView and the loading or error overlay. Its events
 * either load a page through JsInjector with the connector script or report a failed download. The
 * page's navigations and the connector's calls back, openComments, openLink and downloadFile go to
 * the view model. JsInjector and the WebView are released in onDestroyView.
 */
package com.torleno.islearn.feature_news_and_banners_impl.ui.newsView

import android.Manifest
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.core_download_utils.GetAttachmentError
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreremote.web.BaseWebViewClient
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_news_and_banners_impl.R
import com.torleno.islearn.feature_news_and_banners_impl.di.INewsAndBannersComponent
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsViewEvent
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsViewState
import com.torleno.islearn.feature_news_and_banners_impl.presentation.NewsViewViewModel
import javax.inject.Inject

/**
 * A news item's page from the portal. The page talks to the app through its connector: back, its
 * comments, links and files.
 */
class NewsViewFragment : BaseFragment(R.layout.fragment_news_view) {

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    @Inject
    lateinit var mPermissionSettings: PermissionsSettings

    @Inject
    lateinit var jsInjector: JsInjector

    private val mViewModel: NewsViewViewModel by viewModels { INewsAndBannersComponent.get().viewModelFactory }

    private var mWebView: WebView? = null

    /**
     * Registered as a field, before the fragment is created, as the Activity Result API requires.
     * Its result callback does nothing.
     */
    private val mStoragePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit fields before any of them is used in onViewCreated.
        INewsAndBannersComponent.get().inject(this)
        setOnBackPressedListener(mViewModel::back)
        val arguments = requireArguments()
        // The `!!` throws if the news id argument is missing; newInstance always sets it.
        mViewModel.init(
            newsId = arguments.getString(NEWS_ID_ARG)!!,
            rootCommentId = arguments.getString(ROOT_COMMENT_ID_ARG),
            replyCommentId = arguments.getString(REPLY_COMMENT_ID_ARG),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(CoreUiR.id.toolbar).apply {
            setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            setNavigationOnClickListener { mViewModel.back() }
        }
        val errorGroup = view.findViewById<EmptyScreenView>(R.id.errorGroup)
        // Created in code and kept in mWebView so onDestroyView can destroy this exact instance.
        val webView = WebView(requireContext())
        mWebView = webView
        view.findViewById<FrameLayout>(R.id.webViewContent).addView(webView)
        // The "newsApp" object is added during set-up, before any page is opened.
        webviewInitializer.init(webView, NewsWebViewClient()) {
            it.addJavascriptInterface(NewsJSInterface(), ANDROID_NATIVE_INTERFACE)
        }

        // Both loading types show the same spinner, and every non-content type hides the WebView.
        mViewModel.state.render(NewsViewState::type) { type ->
            webView.isVisible = type == NewsViewState.Type.CONTENT
            errorGroup.isVisible = type != NewsViewState.Type.CONTENT
            when (type) {
                NewsViewState.Type.LOADING_NEWS, NewsViewState.Type.LOADING_LINK -> errorGroup.setLoadingState()
                NewsViewState.Type.NO_CONNECTION -> errorGroup.setNoInternetState(mViewModel.CurrentState.isImagesEnabled, mViewModel::load)
                NewsViewState.Type.SERVER_ERROR -> errorGroup.setServerErrorState(mViewModel.CurrentState.isImagesEnabled, mViewModel::load)
                NewsViewState.Type.CONTENT -> Unit
            }
        }
        // If the state already holds a url, for example after the view is recreated, the new
        // WebView opens it at once. Later pages arrive as LoadPage events.
        mViewModel.state.value?.url?.let { jsInjector.openInjectedHTTPUrl(webView, it, CONNECTOR_NAME) }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is NewsViewEvent.LoadPage -> jsInjector.openInjectedHTTPUrl(webView, event.url, CONNECTOR_NAME)
                is NewsViewEvent.ShowDownloadError -> showDownloadError(event.error)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onResume()
    }

    override fun onDestroyView() {
        // The injector is released before the WebView it worked on is destroyed.
        jsInjector.release()
        mWebView?.destroy()
        mWebView = null
        super.onDestroyView()
    }

    /**
     * Storage permission is asked once; after that its lack is only said.
     */
    private fun showDownloadError(error: GetAttachmentError) {
        // The flag is set before the prompt is shown, so a dismissed prompt is not shown again. A
        // later PermissionsNeeded gets the unknown error toast.
        if (error == GetAttachmentError.PermissionsNeeded && !mPermissionSettings.isStoragePermissionRequested) {
            mPermissionSettings.isStoragePermissionRequested = true
            mStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            return
        }
        // NoConnection shows the no-internet text, and every other error shows the unknown error
        // text.
        toast(getString(if (error == GetAttachmentError.NoConnection) CoreResR.string.no_internet_connection else CoreResR.string.unknown_error))
    }

    private inner class NewsWebViewClient : BaseWebViewClient(TAG, mViewModel::load) {
        override fun onPageComplete(url: String) {
            super.onPageComplete(url)
            // The view model hears of the load only after the base client has handled it.
            mViewModel.onPageLoaded()
        }

        /**
         * The page's links open their screens or the browser, not the page's place.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request is left to the WebView. Every other navigation goes to the view
            // model, and returning true keeps the WebView on the current page.
            val url = request?.url?.toString() ?: return false
            mViewModel.openLink(url)
            return true
        }
    }

    /**
     * The page's calls, through its connector.
     */
    inner class NewsJSInterface {
        /**
         * JavascriptInterface methods run on a WebView thread rather than the main thread, so each
         * call is posted to the view. Once the view is gone, view is null and the call is dropped.
         */
        @JavascriptInterface
        fun back() {
            view?.post { mViewModel.back() }
        }

        @JavascriptInterface
        fun openComments(mode: String) {
            // Matches enum names ignoring case, so "list" gives LIST, and an unknown or empty mode
            // also falls back to LIST.
            val openMode = CommentsOpenMode.values().find { it.name.equals(mode, ignoreCase = true) } ?: CommentsOpenMode.LIST
            view?.post { mViewModel.openComments(openMode) }
        }

        @JavascriptInterface
        fun openLink(url: String) {
            view?.post { mViewModel.openLink(url) }
        }

        @JavascriptInterface
        fun downloadFile(url: String, name: String?) {
            view?.post { mViewModel.downloadFile(url, name) }
        }
    }

    companion object {
        private const val TAG = "NewsView"
        /**
         * The page's script reaches the app under this global name; CONNECTOR_NAME is the script
         * path given to JsInjector.
         */
        private const val ANDROID_NATIVE_INTERFACE = "newsApp"
        private const val CONNECTOR_NAME = "js/news_connector.js"
        private const val NEWS_ID_ARG = "NEWS_ID_ARG"
        private const val ROOT_COMMENT_ID_ARG = "ROOT_COMMENT_ID_ARG"
        private const val REPLY_COMMENT_ID_ARG = "REPLY_COMMENT_ID_ARG"

        /**
         * The comment ids may be null, and getString then returns null in onCreate.
         */
        fun newInstance(newsId: String, rootCommentId: String?, replyCommentId: String?) = NewsViewFragment().apply {
            arguments = bundleOf(NEWS_ID_ARG to newsId, ROOT_COMMENT_ID_ARG to rootCommentId, REPLY_COMMENT_ID_ARG to replyCommentId)
        }
    }
}
