/*
 * Shows one knowledge base article in a WebView driven by ArticleViewModel. onCreate gives the
 * view model the article id and an optional block key. onViewCreated sets the web view up through
 * IWebviewInitializer with an ArticleWebviewClient, a JavaScript interface the page calls by name,
 * and a download listener, then observes the view model's state and events. render loads the URL,
 * with the connector script put in by JsInjector, only when the screen is CONTENT and the URL with
 * its anchor differs from the one last loaded, and it shows a stub screen for error states.
 * JsInjector is released when the view goes.
 */
package com.torleno.islearn.feature_knowledge_base_impl.ui.article

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.core_ui_kit.view.stubScreen.StubScreenState
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.browseOrError
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.permissions.PermissionsSettings
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_analytics_api.IOriginalAppFeatureToggle
import com.torleno.islearn.feature_comments_api.CommentsOpenMode
import com.torleno.islearn.feature_knowledge_base_impl.R
import com.torleno.islearn.feature_knowledge_base_impl.databinding.FragmentKbArticleBinding
import com.torleno.islearn.feature_knowledge_base_impl.di.IKnowledgeBaseComponent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleEvent
import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleState
import com.torleno.islearn.feature_knowledge_base_impl.presentation.article.ArticleViewModel
import javax.inject.Inject

/**
 * An article: the portal's page in a web view, with the app's connector put into it so the page
 * can go back, open the material's menu and its comments.
 */
class ArticleFragment : BaseFragment(R.layout.fragment_kb_article) {

    /**
     * These fields are filled by the inject call in onAttach, and are first used in onViewCreated.
     */
    @Inject
    lateinit var webviewInitializer: IWebviewInitializer
    @Inject
    lateinit var mPermissionSettings: PermissionsSettings
    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle
    @Inject
    lateinit var originalAppFeatureToggle: IOriginalAppFeatureToggle
    @Inject
    lateinit var jsInjector: JsInjector

    private val mViewModel: ArticleViewModel by viewModels { IKnowledgeBaseComponent.get().viewModelFactory }
    /**
     * This is the last URL handed to the web view, which keeps repeated states from reloading the
     * same page.
     */
    private var mLoadedUrl: String? = null
    /**
     * Activity result launchers must be registered before the fragment is created, hence the
     * property initializer. The empty callback does nothing with the user's answer.
     */
    private val mStoragePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // code reads them.
        IKnowledgeBaseComponent.get().inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id argument is required and the !! throws if it is absent, though newInstance always
        // sets it. The block key may be null.
        mViewModel.init(requireArguments().getString(ARG_ID)!!, requireArguments().getString(ARG_BLOCK_KEY))
    }

    @SuppressLint("JavascriptInterface")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentKbArticleBinding.bind(view)
        // A recreated view has a fresh web view, so the remembered URL is cleared to let render
        // load the page into it again.
        mLoadedUrl = null
        binding.materialToolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
        binding.materialToolbar.setNavigationOnClickListener { mViewModel.back() }
        // Methods of a JavaScript interface are called on a background thread of the WebView.
        // Posting to the view moves each action to the main thread, and the isAdded check drops
        // actions that arrive after the fragment has left its activity.
        val onMain = { action: () -> Unit -> view.post { if (isAdded) action() } }
        // The trailing lambda configures the web view handed back by the initializer. The client
        // hides the progress when a page loads, passes links to handleLink and calls load as its
        // onRedirectToLogin.
        webviewInitializer.init(
            webview = binding.content,
            client = ArticleWebviewClient(
                onLoad = { binding.loadingProgress.isVisible = false },
                handleLink = mViewModel::handleLink,
                onRedirectToLogin = mViewModel::load,
            ),
        ) { webView ->
            webView.settings.javaScriptEnabled = true
            // The page's script reaches these callbacks under the name JS_INTERFACE, and every
            // callback goes through onMain before touching the view model.
            webView.addJavascriptInterface(
                ArticleJSInterface(
                    onBack = { onMain(mViewModel::back) },
                    onOpenMenu = { onMain(mViewModel::openMenu) },
                    onOpenCommentsList = { onMain { mViewModel.openComments(CommentsOpenMode.LIST) } },
                    onAddComment = { onMain { mViewModel.openComments(CommentsOpenMode.ADD) } },
                    onFeedbackResult = { result -> onMain { mViewModel.onFeedbackResult(result) } },
                ),
                JS_INTERFACE,
            )
            // The file name is guessed from the URL, the Content-Disposition header and the MIME
            // type. The web view's cookies for that URL are passed to the view model along with
            // it.
            webView.setDownloadListener { url, _, contentDisposition, mimeType, _ ->
                mViewModel.downloadFile(url, URLUtil.guessFileName(url, contentDisposition, mimeType), CookieManager.getInstance().getCookie(url))
            }
        }
        mViewModel.state.viewObserveWith { state -> render(binding, state) }
        mViewModel.event.viewObserveWith { event ->
            when (event) {
                is ArticleEvent.OpenLink -> requireContext().browseOrError(event.link)
                // Each event shows its message once; an OpenLink event goes to an outside browser
                // through browseOrError.
                ArticleEvent.ShowFeedbackSubmittedSuccess -> toast(R.string.KnowledgeBase_Toast_Thanks_For_The_Feedback)
                ArticleEvent.ShowNoInternet -> toast(CoreResR.string.no_internet_connection)
                // Storage permission is asked for only while the stored flag is unset; once it is
                // set, a later request shows the generic error toast instead of asking again.
                ArticleEvent.RequestDownloadPermission -> if (mPermissionSettings.isStoragePermissionRequested) toast(CoreResR.string.unknown_error) else {
                    mPermissionSettings.isStoragePermissionRequested = true
                    mStoragePermission.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                ArticleEvent.ShowServerError, ArticleEvent.ShowUnknownError -> toast(CoreResR.string.unknown_error)
            }
        }
    }

    /**
     * The injector is released before super.onDestroyView, while the view is still there.
     */
    override fun onDestroyView() {
        jsInjector.release()
        super.onDestroyView()
    }

    private fun render(binding: FragmentKbArticleBinding, state: ArticleState) {
        val url = state.getUrlWithAnchor()
        // The progress is visible only in INIT and LOADING_LINK; the client's onLoad also hides it
        // when a page finishes.
        binding.loadingProgress.isVisible = state.screen == ArticleState.Screen.INIT || state.screen == ArticleState.Screen.LOADING_LINK
        // A state that comes again with the same URL does not reload. A new anchor gives a
        // different string from getUrlWithAnchor and so does reload.
        if (state.screen == ArticleState.Screen.CONTENT && url != null && url != mLoadedUrl) {
            mLoadedUrl = url
            jsInjector.openInjectedHTTPUrl(binding.content, url, CONNECTOR)
        }
        // Only the four error screens get a stub, and any other screen maps to null, which hides
        // it.
        val stub = when (state.screen) {
            ArticleState.Screen.SERVER_ERROR -> StubScreenState.ServerError(emptyListImageFeatureToggle.isEnabled, mViewModel::load)
            ArticleState.Screen.NO_INTERNET -> StubScreenState.NoInternet(emptyListImageFeatureToggle.isEnabled, mViewModel::load)
            ArticleState.Screen.NOT_FOUND -> StubScreenState.Custom(
                image = StubScreenState.Image.Visible(R.drawable.ic_empty_image_content_deleted),
                title = StubScreenState.Title.Visible(R.string.KnowledgeBase_Error_NotFound_Title),
                subtitle = StubScreenState.Subtitle.Visible(R.string.KnowledgeBase_Error_NotFound_Subtitle),
            )
            ArticleState.Screen.NO_ACCESS -> StubScreenState.Custom(
                image = StubScreenState.Image.Visible(R.drawable.ic_empty_image_no_access),
                title = StubScreenState.Title.Visible(R.string.KnowledgeBase_Error_NoAccess_Title),
                subtitle = StubScreenState.Subtitle.Visible(R.string.KnowledgeBase_Error_NoAccess_Subtitle),
            )
            else -> null
        }
        binding.stubScreen.isVisible = stub != null
        // setState runs only for a non-null stub, so a hidden stub keeps its last state.
        stub?.let(binding.stubScreen::setState)
    }

    companion object {
        private const val ARG_ID = "id"
        private const val ARG_BLOCK_KEY = "block_key"
        private const val JS_INTERFACE = "kbArticleApp"
        private const val CONNECTOR = "js/kb_article_connector.js"

        /**
         * These arguments are what onCreate reads back: the id is required and the block key may
         * be null.
         */
        fun newInstance(articleId: String, blockKey: String?) = ArticleFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, articleId)
                putString(ARG_BLOCK_KEY, blockKey)
            }
        }
    }
}
