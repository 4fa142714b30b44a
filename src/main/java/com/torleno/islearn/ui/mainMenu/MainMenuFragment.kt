/*
 * Hosts the main menu: a features root fragment in one container, tab fragments in another, and
 * the BottomMenuView. MainMenuViewModel starts with the optional menu item from the arguments.
 * render handles each state: it updates the bar, toggles the loading layout, switches tabs in one
 * child transaction and manages the tooltip over more. Each tab fragment carries a tag made of
 * TAB_TAG_PREFIX and its type's name, so it is found and reused when hidden and shown again. Back
 * presses go to the features root first, then to the current tab, then to the view model.
 */
package com.torleno.islearn.ui.mainMenu

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.github.florent37.viewtooltip.ViewTooltip
import com.torleno.islearn.R
import com.torleno.islearn.core_navigation.MainMenuItem
import com.torleno.islearn.coreui.extensions.asBaseFragmentOrNull
import com.torleno.islearn.coreui.extensions.toast
import com.torleno.islearn.coreui.extensions.withArgs
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.databinding.FragmentMainMenuBinding
import com.torleno.islearn.di.AppComponent
import com.torleno.islearn.presentation.mainMenu.MainMenuViewModel
import com.torleno.islearn.presentation.mainMenu.state.MainMenuEvent
import com.torleno.islearn.presentation.mainMenu.state.MainMenuState
import com.torleno.islearn.presentation.mainMenu.state.MenuItemType
import com.torleno.islearn.ui.IFeaturesRootFragment
import com.torleno.islearn.ui.MainMenuFeaturesRootFragment
import com.torleno.islearn.ui.ViewDataFactory
import com.torleno.islearn.coreres.R as CoreRes

/**
 * The main menu: one tab's screen at a time over the bottom menu, each tab's fragment kept while
 * another is shown, and the features root over them.
 */
class MainMenuFragment : BaseFragment(R.layout.fragment_main_menu) {

    companion object {
        private const val ARG_MENU_ITEM = "menu_item"
        private const val FEATURES_ROOT_TAG = "main_menu_features_root"
        private const val TAB_TAG_PREFIX = "main_menu_tab_"

        /**
         * The menu item may be null; it is stored as a Serializable and read back in
         * onViewCreated.
         */
        fun newInstance(menuItem: MainMenuItem?) = MainMenuFragment().withArgs {
            putSerializable(ARG_MENU_ITEM, menuItem)
        }
    }

    private val mViewModel: MainMenuViewModel by viewModels { AppComponent.get().viewModelFactory }
    private var mBinding: FragmentMainMenuBinding? = null
    private var mTooltip: ViewTooltip? = null
    /**
     * Lives on the fragment rather than the view, so a tooltip the user closed stays closed when
     * the view is recreated.
     */
    private var mIsTooltipDismissed = false

    /**
     * Looked up on each use; null when the fragment is missing or does not implement
     * IFeaturesRootFragment.
     */
    private val mFeaturesRoot: IFeaturesRootFragment?
        get() = childFragmentManager.findFragmentByTag(FEATURES_ROOT_TAG) as? IFeaturesRootFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMainMenuBinding.bind(view)
        mBinding = binding

        // Added only when absent, because a restored child fragment manager already holds it;
        // commitNow makes it findable on the next line.
        if (childFragmentManager.findFragmentByTag(FEATURES_ROOT_TAG) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.rootFeatureFragmentContainer, MainMenuFeaturesRootFragment(), FEATURES_ROOT_TAG)
                .commitNow()
        }
        // Read once; the container keeps this value for the life of the view.
        binding.rootFeatureFragmentContainer.isClickable = mFeaturesRoot?.isClickable == true
        binding.bottomMenuView.onItemClick = mViewModel::onMenuItemClick

        @Suppress("DEPRECATION")
        mViewModel.start(requireArguments().getSerializable(ARG_MENU_ITEM) as MainMenuItem?)
        mViewModel.state.viewObserveWith(::render)
        mViewModel.event.viewObserveWith(::handleEvent)

        // Registered with viewLifecycleOwner, so the callback goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A press that arrives while the fragment is not resumed goes to the app navigator
                // instead of this chain.
                if (!isResumed) return AppComponent.get().navigator.back()
                if (onBackPressed()) return
                // Passes an unhandled press on by disabling this callback for one dispatch, so the
                // next callback or the activity's default runs, then enables it again.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mViewModel.onResume()
    }

    override fun onDestroyView() {
        mTooltip?.close()
        mTooltip = null
        // With the binding cleared, render and renderTooltip return early for any state that
        // arrives later.
        mBinding = null
        super.onDestroyView()
    }

    /**
     * The features root and the tab shown have the first say; then the first tab is shown again.
     */
    override fun onBackPressed(): Boolean {
        if (mFeaturesRoot?.onBackPressed() == true) return true
        // The current tab is the child tagged with the prefix plus the current item's name; none
        // is found when no item is current.
        val current = mViewModel.CurrentState.currentMenuItem?.let { childFragmentManager.findFragmentByTag(TAB_TAG_PREFIX + it.name) }
        if (current.asBaseFragmentOrNull()?.onBackPressed() == true) return true
        return mViewModel.onBackPressed()
    }

    private fun render(state: MainMenuState) {
        val binding = mBinding ?: return
        binding.bottomMenuView.setItems(state.menuItems)
        binding.bottomMenuView.isVisible = state.isMenuVisible()
        // The loading layout stays up until the main items arrive.
        binding.menuLoadingLayout.isVisible = state.mainItems.isEmpty()
        showTab(state)
        renderTooltip(state)
    }

    private fun showTab(state: MainMenuState) {
        val current = state.currentMenuItem ?: return
        val transaction = childFragmentManager.beginTransaction()
        childFragmentManager.fragments
            .filter { it.tag?.startsWith(TAB_TAG_PREFIX) == true }
            .forEach { fragment ->
                val type = fragment.tag!!.removePrefix(TAB_TAG_PREFIX)
                when {
                    // Removes tabs whose type has left mainItems, shows and resumes the current
                    // one, and keeps the rest hidden and capped at STARTED, so only one tab is
                    // resumed. Example: with mainItems MY_COURSES and CATALOG and CATALOG current,
                    // a NEWS tab is removed and MY_COURSES is hidden.
                    MenuItemType.entries.none { it.name == type && it in state.mainItems } -> transaction.remove(fragment)
                    type == current.name -> transaction.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    else -> transaction.hide(fragment).setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                }
            }
        // A tab is created only the first time its type becomes current; after that it is shown
        // again with its state intact.
        if (childFragmentManager.findFragmentByTag(TAB_TAG_PREFIX + current.name) == null) {
            transaction.add(R.id.fragmentContainer, mViewModel.createFragment(current), TAB_TAG_PREFIX + current.name)
        }
        // Runs at once so onBackPressed can find the new tab by tag, and does not throw if the
        // state was already saved.
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * The tooltip over "more" names the items that moved there; a touch anywhere closes it.
     */
    private fun renderTooltip(state: MainMenuState) {
        val binding = mBinding ?: return
        val isVisible = !mIsTooltipDismissed && state.tooltipState.containsKey(MenuItemType.MORE) && state.isMenuVisible() && state.currentMenuItem != MenuItemType.MORE
        binding.tooltipClickableArea.isVisible = isVisible
        // Hiding also closes and forgets an open tooltip, so it is built anew when the conditions
        // hold again.
        if (!isVisible) {
            mTooltip?.close()
            mTooltip = null
            return
        }
        // An open tooltip is left as it is; later states do not refresh its text.
        if (mTooltip != null) return
        // If the MORE cell is not laid out yet, nothing is shown, and a later render tries again.
        val anchor = binding.bottomMenuView.findItemView(MenuItemType.MORE) ?: return
        val viewDataFactory = ViewDataFactory()
        // joinToString separates the titles with a comma and a space, so two removed items read as
        // "first, second".
        val text = state.removedFromMainMenu.joinToString { getString(viewDataFactory.create(it).titleRes) }
        mTooltip = ViewTooltip.on(anchor)
            .position(ViewTooltip.Position.TOP)
            .align(ViewTooltip.ALIGN.END)
            .clickToHide(true)
            .text(text)
            .apply { show() }
        binding.tooltipClickableArea.setOnClickListener {
            // A tap on the covering area closes the tooltip for the rest of this fragment's life
            // and hides the area again.
            mIsTooltipDismissed = true
            mTooltip?.close()
            mTooltip = null
            it.isVisible = false
        }
    }

    private fun handleEvent(event: MainMenuEvent) {
        // ShowToast and the expired reset-password error become toasts; Feature events go to the
        // features root and are dropped when none is found.
        when (event) {
            is MainMenuEvent.ShowToast -> toast(event.res)
            MainMenuEvent.ShowResetPasswordLinkTokenExpiredError -> toast(CoreRes.string.reset_password_token_expired)
            is MainMenuEvent.Feature -> mFeaturesRoot?.handleEvent(event)
        }
    }
}
