/*
 * Shows the user's certificates as a list on phone layouts and as a grid otherwise, with a
 * collapsing toolbar and pull-to-refresh. Setup runs in a fixed order: onAttach builds the wait
 * dialog and error delegate, then onViewCreated wires the toolbar, list and refresher before it
 * subscribes to the view model. The view model drives the screen through four streams: the refresh
 * indicator, the certificate list, the wait dialog and error messages. Item clicks and refresh
 * gestures go back to the view model.
 */
package com.torleno.islearn.achievements.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleno.islearn.achievements.R
import com.torleno.islearn.achievements.di.getCertificatesViewModel
import com.torleno.islearn.achievements.ui.items.CertificateItem
import com.torleno.islearn.achievements.ui.utils.CommonAchievementsGridDecorator
import com.torleno.islearn.corefeature.ui.ErrorActivityDelegate
import com.torleno.islearn.coreui.extensions.animateActionBarElevation
import com.torleno.islearn.coreui.extensions.commonMarginInPx
import com.torleno.islearn.coreui.extensions.isPhoneLayout
import com.torleno.islearn.coreui.extensions.isTabletLayout
import com.torleno.islearn.coreui.extensions.setScalable
import com.torleno.islearn.coreui.ui.dialog.WaitPleaseDialog
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.commons.utils.DiffCallback
import com.mikepenz.fastadapter.commons.utils.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.OnClickListener
import kotlinx.android.synthetic.main.fragment_certificates.*

class CertificatesFragment: BaseFragment() {

    companion object {
        fun newInstance(): Fragment {
            return CertificatesFragment()
        }
    }

    override val layoutRes = R.layout.fragment_certificates

    private val mViewModel by getCertificatesViewModel(this@CertificatesFragment)
    // Created in onAttach, so it already exists when subscribeToViewModel binds its start method.
    // It is dismissed in onDestroyView.
    private lateinit var mOpenCertificateDialog: WaitPleaseDialog
    private lateinit var mErrorDelegate: ErrorActivityDelegate

    private val mAdapter = FastItemAdapter<CertificateItem>()
    // Every pair of old and new items counts as the same item, so any difference shows up as a
    // content change decided by course title and date. A null payload means a changed item is
    // rebound in full.
    private val mDiffCallback = object : DiffCallback<CertificateItem> {
        override fun areItemsTheSame(oldItem: CertificateItem?, newItem: CertificateItem?) = true
        override fun getChangePayload(oldItem: CertificateItem?, oldItemPosition: Int, newItem: CertificateItem?, newItemPosition: Int): Any? = null
        override fun areContentsTheSame(oldItem: CertificateItem?, newItem: CertificateItem?) =
                oldItem?.courseTitle == newItem?.courseTitle && oldItem?.date == newItem?.date
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both objects need only a Context, so they are built here, before any view exists for
        // subscribeToViewModel to use.
        mOpenCertificateDialog = WaitPleaseDialog(context)
        mErrorDelegate = ErrorActivityDelegate(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps this fragment instance across configuration changes, so the adapter and its items
        // survive while the view is rebuilt.
        setRetainInstance(true)

        initToolbar()
        initRecyclerView()
        initRefresher()

        // Runs last so the adapter is already attached to the RecyclerView when the first
        // certificate list arrives.
        subscribeToViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Closes the dialog together with the view, so it does not stay open once the view is
        // gone.
        mOpenCertificateDialog.dismiss()
    }

    private fun initToolbar() {
        collapsingToolbar.initAnimationsOnTablet(appBarLayout)
        collapsingToolbar.setTitle(R.string.certificates)
        collapsingToolbar.setExpandedTitleMarginStart(context.commonMarginInPx)
        collapsingToolbar.setHeaderPadding(context.commonMarginInPx, context.commonMarginInPx)
        collapsingToolbar.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back_dark)
        collapsingToolbar.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Elevation follows the vertical scroll offset, which is 0 while the list sits at
                // its top.
                appBarLayout.animateActionBarElevation(rv.computeVerticalScrollOffset())
            }
        })
    }

    private fun initRecyclerView() {
        val columnCount = resources.getInteger(R.integer.common_grid_column_count)
        val gutterSize = resources.getDimensionPixelSize(R.dimen.common_grid_gutter)

        // Tablets get the common margin as left and right padding, in addition to the grid
        // gutters.
        if (isTabletLayout()) {
            recyclerView.setPadding(context.commonMarginInPx, 0, context.commonMarginInPx, 0)
        }

        // For example, with a column count of 2 and a non-phone layout, items sit in a two-column
        // grid, and the decorator gets that same count with the gutter size.
        recyclerView.layoutManager = if (isPhoneLayout()) LinearLayoutManager(context)
                                     else GridLayoutManager(context, columnCount)
        recyclerView.addItemDecoration(CommonAchievementsGridDecorator(gutterSize, columnCount))
        recyclerView.adapter = mAdapter

        mAdapter.withOnClickListener(object : OnClickListener<CertificateItem>{
            // The Boolean returned by the view model is passed back to FastAdapter as the click
            // result.
            override fun onClick(view: View?, adapter: IAdapter<CertificateItem>, item: CertificateItem, position: Int): Boolean
                    = mViewModel.onClick(item)
        })
    }

    private fun initRefresher() {
        // Set loading indicator colors
        refresher.setColorSchemeResources(R.color.DownloadIndicator2_Progress)
        // Refresh data when refresher was refreshed
        refresher.setOnRefreshListener(mViewModel::refresh)
        refresher.setScalable()
    }

    // Each view model stream feeds exactly one consumer: the refresher, the adapter, the dialog or
    // the error delegate.
    private fun subscribeToViewModel() {
        viewObserveWith(mViewModel.refresherState, refresher::setRefreshing)
        viewObserveWith(mViewModel.certificates, ::updateCertificates)
        viewObserveWith(mViewModel.isWaitCertificate, mOpenCertificateDialog::start)
        viewObserveWith(mViewModel.showErrorEvent, mErrorDelegate::showErrorMessage)
    }

    private fun updateCertificates(certificates: List<CertificateItem>) {
        // Diffs the adapter's current items against the new list with mDiffCallback and applies
        // the resulting updates, so the new list replaces the old one.
        FastAdapterDiffUtil.set(mAdapter, certificates, mDiffCallback)
    }

}
