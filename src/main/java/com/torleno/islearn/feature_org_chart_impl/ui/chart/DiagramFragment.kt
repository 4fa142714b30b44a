/*
 * Shows the org chart diagram in a WebView held outside the fragment, and opens employee or
 * department cards in a bottom sheet beneath it. ChartStore state sets which of progress, error,
 * WebView and sheet is visible. Taps reported by the page's JavaScript become store actions. Store
 * events come back through onEvent, which loads the chart URL, scrolls to a department or puts a
 * card into the sheet. The WebView is attached to this layout in onStart and detached in onStop,
 * and the URL from the last LoadUrl is kept so reload can reopen it.
 */
package com.torleno.islearn.feature_org_chart_impl.ui.chart

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.coreremote.web.BaseWebViewClient
import com.torleno.islearn.coreremote.web.JsInjector
import com.torleno.islearn.coreui.ui.WebViewStorage
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreutils.webview.IWebviewInitializer
import com.torleno.islearn.feature_org_chart_impl.R
import com.torleno.islearn.feature_org_chart_impl.di.IOrgChartComponent
import com.torleno.islearn.feature_org_chart_impl.presentation.OpenDepartmentSource
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartAction
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartEvent
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.ChartStore
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.OpenEmployeeSource
import com.torleno.islearn.feature_org_chart_impl.presentation.chart.state.diagram.DiagramState
import com.torleno.islearn.feature_org_chart_impl.ui.chart.diagram.DiagramJavaScriptInterface
import com.torleno.islearn.feature_public_profile_api.domain.department.DepartmentId
import com.torleno.islearn.feature_public_profile_api.ui.IPublicProfileFragmentProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The portal's diagram of the company: a supervisor or department tapped in it opens its card in the
 * sheet below.
 */
class DiagramFragment : BaseFragment(R.layout.fragment_diagram) {

    @Inject
    lateinit var webviewInitializer: IWebviewInitializer

    @Inject
    lateinit var jsInjector: JsInjector

    @Inject
    lateinit var publicProfileFragmentProvider: IPublicProfileFragmentProvider

    /**
     * Each read looks the view up again by the DIAGRAM_WEB_VIEW key; requireContext makes any read
     * throw while the fragment is detached.
     */
    private val mWebView: WebView
        get() = WebViewStorage.get(ChartStore.DIAGRAM_WEB_VIEW, requireContext())

    /**
     * Last URL from ChartEvent.LoadUrl; null until the first one arrives, and reload does nothing
     * while it is null.
     */
    private var mUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injected here so the fields are set before onViewCreated uses them.
        IOrgChartComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val store = chartStore
        // The client gets reload as its retry callback and reports SetUrlLoaded to the store after
        // its own page-complete handling.
        webviewInitializer.init(mWebView, object : BaseWebViewClient("org_chart", ::reload) {
            override fun onPageComplete(url: String) {
                super.onPageComplete(url)
                store.accept(ChartAction.SetUrlLoaded)
            }
        }) {
            // The page reaches this object under the JS_INTERFACE name. Each callback dispatches
            // through lifecycleScope, which runs on the main thread and is cancelled when the
            // fragment is destroyed. A supervisor opens with no department and source CHART.
            it.addJavascriptInterface(
                DiagramJavaScriptInterface(
                    onInitWebPage = { lifecycleScope.launch { store.accept(ChartAction.HideDiagramPreloader) } },
                    openSupervisor = { id ->
                        lifecycleScope.launch { store.accept(ChartAction.OpenEmployee(id.value, null, OpenEmployeeSource.CHART)) }
                    },
                    openDepartment = { id -> lifecycleScope.launch { store.accept(ChartAction.OpenDepartment(id, OpenDepartmentSource.DIAGRAM)) } },
                    hideOpened = { lifecycleScope.launch { store.accept(ChartAction.CloseBottomSheet(isInternal = true)) } },
                ),
                JS_INTERFACE,
            )
        }
        val progress = view.findViewById<View>(R.id.progress)
        val error = view.findViewById<EmptyScreenView>(R.id.errorLayout)
        val bottomSheet = view.findViewById<View>(R.id.bottomSheet)
        // Reruns only when the diagram type or the empty-image flag changes. Outside CONTENT the
        // WebView is made invisible rather than gone, so it keeps its layout. Both error screens
        // retry with GetDiagramUrl.
        store.state.map { it.diagramState.type to it.isEmptyImageEnabled }.distinctUntilChanged().onEachWithViewLifecycle { (type, isImageEnabled) ->
            progress.isVisible = type == DiagramState.Type.LOADING
            error.isVisible = type == DiagramState.Type.NO_INTERNET || type == DiagramState.Type.SERVER_ERROR
            mWebView.isInvisible = type != DiagramState.Type.CONTENT
            when (type) {
                DiagramState.Type.NO_INTERNET -> error.setNoInternetState(isImageEnabled) { store.accept(ChartAction.GetDiagramUrl) }
                DiagramState.Type.SERVER_ERROR -> error.setServerErrorState(isImageEnabled) { store.accept(ChartAction.GetDiagramUrl) }
                else -> Unit
            }
        }
        store.state.map { it.isBottomSheetVisible }.distinctUntilChanged().onEachWithViewLifecycle { isVisible ->
            bottomSheet.isVisible = isVisible
            // A hidden sheet also drops its card at once, with state loss allowed, so the next
            // card starts in an empty container.
            if (!isVisible) {
                childFragmentManager.findFragmentById(R.id.bottomSheetFragmentContainer)?.let {
                    childFragmentManager.beginTransaction().remove(it).commitNowAllowingStateLoss()
                }
            }
        }
        (parentFragment as? ChartFragment)?.flushDiagramEvents()
    }

    /**
     * A View can have only one parent, so the shared WebView is first taken from any parent it
     * still has, then added here before the fragment starts.
     */
    override fun onStart() {
        (mWebView.parent as? ViewGroup)?.removeView(mWebView)
        requireView().findViewById<ViewGroup>(R.id.webViewContainer).addView(mWebView)
        super.onStart()
    }

    override fun onStop() {
        // Detaches the shared WebView so the stopped layout no longer holds it.
        requireView().findViewById<ViewGroup>(R.id.webViewContainer).removeView(mWebView)
        super.onStop()
    }

    override fun onDestroyView() {
        jsInjector.release()
        super.onDestroyView()
    }

    /**
     * LoadUrl remembers its URL for reload and opens it with the connector script.
     * ScrollToDepartment calls showDepartment in the page. The open events build a card through
     * the provider for the sheet. BackBottomSheet closes the sheet as internal, and any other
     * event is ignored.
     */
    internal fun onEvent(event: ChartEvent) {
        when (event) {
            is ChartEvent.LoadUrl -> {
                mUrl = event.url
                jsInjector.openInjectedHTTPUrl(mWebView, event.url, CONNECTOR_NAME)
            }
            is ChartEvent.ScrollToDepartment -> mWebView.evaluateJavascript("OrgChartConnector.showDepartment('${event.departmentId}')", null)
            is ChartEvent.OpenEmployee -> showCard(publicProfileFragmentProvider.provideEmployee(EmployeeId(event.employeeId)))
            is ChartEvent.OpenDepartment -> showCard(publicProfileFragmentProvider.provideDepartment(DepartmentId(event.departmentId)))
            ChartEvent.BackBottomSheet -> chartStore.accept(ChartAction.CloseBottomSheet(isInternal = true))
            else -> Unit
        }
    }

    private fun showCard(card: androidx.fragment.app.Fragment) {
        // replace leaves one card in the container, and committing now shows it synchronously.
        childFragmentManager.beginTransaction().replace(R.id.bottomSheetFragmentContainer, card).commitNowAllowingStateLoss()
    }

    private fun reload() {
        mUrl?.let { jsInjector.openInjectedHTTPUrl(mWebView, it, CONNECTOR_NAME) }
    }

    companion object {
        /**
         * The name under which the page's script sees the object added in onViewCreated.
         */
        const val JS_INTERFACE = "orgChartInterface"
        private const val CONNECTOR_NAME = "js/orgchart_connector.js"
    }
}
