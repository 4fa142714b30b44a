/*
 * Shows a review's form in a WebView that is looked up in WebViewStorage rather than inflated. The
 * WebView is set up with the page's JS bridge when a new view model starts, added to the
 * fragment's view in onStart and removed in onStop. The view model's state drives render: a
 * progress bar, an error message with a retry button, or the WebView. The WebView loads the page
 * through WebPageLoader only while it has no address. The page's calls into ReviewJSInterface go
 * to the view model's submit and close.
 */
package ispring.islearn.feature_employee_appraisal_impl.ui.review

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.coreremote.web.WebPageLoader
import com.torleno.islearn.coreres.R as CoreResR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.time.IDateProvider
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import ispring.islearn.feature_employee_appraisal_impl.R
import ispring.islearn.feature_employee_appraisal_impl.di.IEmployeeAppraisalComponent
import ispring.islearn.feature_employee_appraisal_impl.presentation.review.ReviewState
import ispring.islearn.feature_employee_appraisal_impl.presentation.review.ReviewViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A review's form, the portal's page: the page hands the app the answers when the reviewer is
 * done, or closes the form.
 */
class ReviewFragment : BaseFragment(R.layout.fragment_review) {

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    @Inject
    lateinit var webPageLoader: WebPageLoader

    @Inject
    lateinit var dateProvider: IDateProvider

    private val mViewModel: ReviewViewModel by viewModels { IEmployeeAppraisalComponent.get().viewModelFactory }

    /**
     * Looked up again on each read, under a key that is the same for every review form;
     * requireContext makes it readable only while the fragment is attached.
     */
    val webView: WebView
        get() = WebViewStorage.get(ReviewViewModel::class.toString(), requireContext())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before webviewInitializer is read a few lines below.
        IEmployeeAppraisalComponent.get().inject(this)
        setOnBackPressedListener(mViewModel::close)
        // A new view model (the form opened, or made again after the process ended) reads the form and sets up its page.
        if (mViewModel.state.value.reviewId.isEmpty()) {
            // A missing argument becomes an empty id.
            mViewModel.init(requireArguments().getString(ARG_REVIEW_ID).orEmpty())
            // The page reaches the bridge as the global object named by JS_INTERFACE.
            webviewInitializer.init(webView) { it.addJavascriptInterface(ReviewJSInterface(), JS_INTERFACE) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.emptyRefresher).setOnClickListener { mViewModel.load() }
        // Each state the view model holds is rendered, for as long as the view lifecycle lasts.
        mViewModel.state.onEachWithViewLifecycle(::render)
    }

    /**
     * Index 0 puts the WebView first among the children, so it is drawn under the progress bar and
     * error views.
     */
    override fun onStart() {
        (requireView() as ViewGroup).addView(webView, 0)
        super.onStart()
    }

    /**
     * Removing it leaves the WebView without a parent, which the next addView needs; adding a view
     * that still has a parent throws IllegalStateException.
     */
    override fun onStop() {
        (requireView() as ViewGroup).removeView(webView)
        super.onStop()
    }

    override fun onDestroy() {
        webPageLoader.onDestroy()
        super.onDestroy()
    }

    private fun render(state: ReviewState) {
        val view = requireView()
        view.findViewById<View>(R.id.progressBar).isVisible = state.type == ReviewState.Type.LOADING
        // The text below is set in every state; it is only seen while this group is visible.
        view.findViewById<View>(R.id.emptyListGroup).isVisible = state.type == ReviewState.Type.NO_INTERNET || state.type == ReviewState.Type.SERVER_ERROR
        view.findViewById<TextView>(R.id.emptyViewText).setText(
            if (state.type == ReviewState.Type.NO_INTERNET) CoreResR.string.no_internet_connection else CoreResR.string.server_error
        )
        webView.isVisible = state.type == ReviewState.Type.CONTENT
        val url = state.url
        // The null address check keeps later states, and a return to the screen, from loading the
        // page again once it has loaded.
        if (state.type == ReviewState.Type.CONTENT && url != null && webView.url == null) {
            // The page is fetched with the WebView's own user agent; the page address is then the
            // base, so the html's relative links resolve against the portal.
            webPageLoader.loadPage(url, webView.settings.userAgentString.orEmpty()) { html, page ->
                webView.loadDataWithBaseURL(page, html, "text/html", "utf-8", null)
            }
        }
    }

    /**
     * What the form's page calls; calls arrive off the main thread.
     */
    inner class ReviewJSInterface {
        @JavascriptInterface
        fun submit(answers: String) {
            // lifecycleScope runs on the main thread, so the view model is called there and not on
            // the bridge's thread; the date is taken when the page submits.
            lifecycleScope.launch { mViewModel.submit(answers, dateProvider.currentDate) }
        }

        @JavascriptInterface
        fun close() {
            lifecycleScope.launch { mViewModel.close() }
        }
    }

    companion object {
        const val JS_INTERFACE = "appraisalReview"
        private const val ARG_REVIEW_ID = "ARG_REVIEW_ID"

        /**
         * The id travels in the arguments, so a fragment recreated by the system still has it.
         */
        fun newInstance(reviewId: String) = ReviewFragment().apply {
            arguments = bundleOf(ARG_REVIEW_ID to reviewId)
        }
    }
}
