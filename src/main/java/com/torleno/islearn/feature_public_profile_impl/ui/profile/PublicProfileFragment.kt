/*
 * Shows the current page of a PublicProfileStore in a pager with swiping turned off, and turns the
 * toolbar's, the back button's and the child pages' requests into store actions. onCreate seeds
 * the store with the first page from the arguments unless it already holds pages. onViewCreated
 * subscribes render and handleEvent to the store. render replaces the pager's adapter only when
 * the current page changes, so a child fragment calls openPage to show another page.
 */
package com.torleno.islearn.feature_public_profile_impl.ui.profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_public_profile_api.domain.profile.PublicProfilePage
import com.torleno.islearn.feature_public_profile_impl.R
import com.torleno.islearn.feature_public_profile_impl.databinding.FragmentPublicProfileBinding
import com.torleno.islearn.feature_public_profile_impl.di.IPublicProfileComponent
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileAction
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileEvent
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.PublicProfileStore
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PageAttr
import com.torleno.islearn.feature_public_profile_impl.presentation.profile.state.PublicProfileState

/**
 * An employee's or a department's public page. Pages opened from it (a supervisor, the
 * department, a colleague) stack up in its store; back returns through them.
 */
open class PublicProfileFragment : BaseFragment(R.layout.fragment_public_profile) {

    private val mBinding by viewBindings(FragmentPublicProfileBinding::bind)

    /**
     * Scoped to this fragment through viewModels, so the store and its pages outlive the
     * fragment's views.
     */
    internal val mStore: PublicProfileStore by viewModels { IPublicProfileComponent.get().getViewModelFactory() }

    private val isFromOrgChart: Boolean get() = requireArguments().getBoolean(ARG_FROM_ORG_CHART)

    /**
     * The page the pager shows now. Null means none, so the next render sets up the adapter.
     */
    private var mShownPage: PageAttr? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment in onCreate; system back sends PopBackStack, as the
        // toolbar's arrow does.
        setOnBackPressedListener { mStore.accept(PublicProfileAction.PopBackStack) }
        // Seeds the first page only on an empty store, so a recreated fragment keeps the pages the
        // store already holds instead of resetting to the first.
        if (mStore.currentState.pages.isEmpty()) {
            val page = if (requireArguments().getBoolean(ARG_IS_EMPLOYEE)) PublicProfilePage.EMPLOYEE else PublicProfilePage.DEPARTMENT
            mStore.accept(PublicProfileAction.InitFirstPage(requireArguments().getString(ARG_ID).orEmpty(), page))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view has an empty pager, so the remembered page is cleared to make render set an
        // adapter again.
        mShownPage = null
        mBinding.toolbar.run {
            setNavigationOnClickListener { mStore.accept(PublicProfileAction.PopBackStack) }
            inflateMenu(R.menu.menu_fpp_employee)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.editProfile -> mStore.accept(PublicProfileAction.OnOpenProfile)
                    R.id.sendReport -> mStore.accept(PublicProfileAction.OnOpenSendReport)
                }
                // Any item, matched or not, consumes the click.
                true
            }
        }
        mStore.state.onEachWithViewLifecycle(::render)
        mStore.event.onEachWithViewLifecycle(::handleEvent)
    }

    /**
     * Opens a page over the shown one, as the employee and department pages ask.
     */
    internal fun openPage(id: String, page: PublicProfilePage) = mStore.accept(PublicProfileAction.SetPage(id, page))

    private fun render(state: PublicProfileState) {
        // Nothing is drawn until the store has a current page.
        val page = state.currentPage ?: return
        val isEmployee = page.page == PublicProfilePage.EMPLOYEE
        // On an employee page exactly one of the two items shows, chosen by state.isUser; on a
        // department page both are hidden.
        mBinding.toolbar.menu.findItem(R.id.editProfile)?.isVisible = isEmployee && state.isUser
        mBinding.toolbar.menu.findItem(R.id.sendReport)?.isVisible = isEmployee && !state.isUser
        // If the page is the one already shown, only the menu is updated, so other state changes
        // do not replace the pager's adapter.
        if (page == mShownPage) return
        mShownPage = page
        // Swiping is off; pages change only through the store.
        mBinding.viewPager.isUserInputEnabled = false
        // A new adapter for each page carries the page's id and this fragment's org-chart flag.
        // The current item then selects the employee or the department slot without animation.
        mBinding.viewPager.adapter = PublicProfilePageAdapter(this).apply {
            id = page.id
            isFromOrgChart = this@PublicProfileFragment.isFromOrgChart
        }
        mBinding.viewPager.setCurrentItem(
            if (isEmployee) PublicProfilePageAdapter.EMPLOYEE_PAGE_INDEX else PublicProfilePageAdapter.DEPARTMENT_PAGE_INDEX,
            false
        )
    }

    /**
     * Closing leaves the screen; in the org chart's bottom sheet the org chart closes it.
     */
    private fun handleEvent(event: PublicProfileEvent) {
        when (event) {
            // With isFromOrgChart set, neither event does anything in this fragment.
            PublicProfileEvent.Close -> if (!isFromOrgChart) mStore.accept(PublicProfileAction.Back)
            PublicProfileEvent.SetHalfExpanded -> Unit
        }
    }

    companion object {
        internal const val ARG_ID = "ARG_ID"
        internal const val ARG_IS_EMPLOYEE = "ARG_IS_EMPLOYEE"
        internal const val ARG_FROM_ORG_CHART = "ARG_FROM_ORG_CHART"

        /**
         * All three values go into the arguments, so they survive the fragment's recreation.
         */
        fun newInstance(id: String, isEmployee: Boolean, isFromOrgChart: Boolean) = PublicProfileFragment().apply {
            arguments = bundleOf(ARG_ID to id, ARG_IS_EMPLOYEE to isEmployee, ARG_FROM_ORG_CHART to isFromOrgChart)
        }
    }
}
