/*
 * Hosts the two birthday tabs over a ViewPager2 and turns store state into the tab strip and into
 * the loading, error or content screen. When the navigation flag is set, both the toolbar arrow
 * and system back send Back to the store. Tab taps reach the store as SelectTab, but selections
 * made while rebuilding the tabs from state are held back by a flag. Stopping the fragment asks
 * the store to report read birthdays.
 */
package com.torleno.islearn.feature_birthdays_impl.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.core_ui_kit.fragments.EmptyScreenView
import com.torleno.islearn.coreui.R as CoreUiR
import com.torleno.islearn.coreui.extensions.setOnBackPressedListener
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_birthdays_impl.R
import com.torleno.islearn.feature_birthdays_impl.di.IBirthdaysComponent
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysAction
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysState
import com.torleno.islearn.feature_birthdays_impl.presentation.BirthdaysStore
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Colleagues' birthdays: upcoming ones (today's first) and recent ones, each tab counting the
 * birthdays not seen yet. The seen ones are reported to the portal when the screen goes.
 */
class BirthdaysFragment : BaseFragment(R.layout.fragment_birthdays) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    /**
     * The store is a view model owned by this fragment and built by the feature component's
     * factory; the child list fragments reach the same instance by naming this fragment as owner.
     */
    private val mStore: BirthdaysStore by viewModels { IBirthdaysComponent.get().viewModelFactory }

    /**
     * Read on each access from the bundle set in newInstance; requireArguments throws if the
     * fragment was created without it.
     */
    private val showNavigationIcon get() = requireArguments().getBoolean(SHOW_NAVIGATION_ICON_ARG)

    /**
     * Rebuilding the tabs selects and unselects them on the way; that is no choice of the user's.
     */
    private var mIsUpdatingTabs = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IBirthdaysComponent.get().inject(this)
        if (showNavigationIcon) {
            setOnBackPressedListener { mStore.accept(BirthdaysAction.Back) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (showNavigationIcon) {
            view.findViewById<Toolbar>(CoreUiR.id.toolbar).apply {
                setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
                setNavigationOnClickListener { mStore.accept(BirthdaysAction.Back) }
            }
        }
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        val errorLayout = view.findViewById<EmptyScreenView>(R.id.layError)
        val adapter = BirthdaysTabAdapter(this)
        viewPager.adapter = adapter
        // Swiping is off, so pages change only through the tab listener below, which keeps the
        // page and the store's selected tab in step.
        viewPager.isUserInputEnabled = false
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.setCurrentItem(tab.position, false)
                // The new state rebuilds the tabs at once, this one with them: it is used first.
                if (!mIsUpdatingTabs) mStore.accept(BirthdaysAction.SelectTab(tab.position))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit

            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        mStore.state.map { it.tabState }.distinctUntilChanged().onEachWithViewLifecycle { tabState ->
            val isFirst = adapter.itemCount == 0
            // The flag stays true while update runs, so selections fired by the rebuild are not
            // sent as SelectTab; without it, the rebuild's own choices would reach the store as if
            // the user had made them.
            mIsUpdatingTabs = true
            adapter.update(tabState.tabs, tabLayout)
            mIsUpdatingTabs = false
            if (isFirst) adapter.notifyDataSetChanged()
        }
        mStore.state.map { it.screenType }.distinctUntilChanged().onEachWithViewLifecycle { screenType ->
            val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
            // Only CONTENT shows the pager. INIT shows a loading error layout, and both error
            // types show a retry that sends Refresh.
            errorLayout.isVisible = screenType != BirthdaysState.ScreenType.CONTENT
            viewPager.isVisible = screenType == BirthdaysState.ScreenType.CONTENT
            when (screenType) {
                BirthdaysState.ScreenType.INIT -> errorLayout.setLoadingState()
                BirthdaysState.ScreenType.NO_CONNECTION ->
                    errorLayout.setNoInternetState(isImageEnabled) { mStore.accept(BirthdaysAction.Refresh) }
                BirthdaysState.ScreenType.SERVER_ERROR ->
                    errorLayout.setServerErrorState(isImageEnabled) { mStore.accept(BirthdaysAction.Refresh) }
                BirthdaysState.ScreenType.CONTENT -> Unit
            }
        }
    }

    override fun onStop() {
        // Sent before super.onStop, while the store still runs, so it can report what the tab
        // lists have marked as read.
        mStore.accept(BirthdaysAction.SendReadBirthdays)
        super.onStop()
    }

    companion object {
        private const val SHOW_NAVIGATION_ICON_ARG = "SHOW_NAVIGATION_ICON_ARG"

        /**
         * The flag is set only here; a fragment created any other way fails when
         * showNavigationIcon reads the arguments.
         */
        fun newInstance(showNavigationIcon: Boolean) = BirthdaysFragment().apply {
            arguments = bundleOf(SHOW_NAVIGATION_ICON_ARG to showNavigationIcon)
        }
    }
}
