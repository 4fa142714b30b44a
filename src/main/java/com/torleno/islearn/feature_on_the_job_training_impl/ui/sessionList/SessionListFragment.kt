/*
 * The session list screen: a toolbar, a tab strip, a ViewPager2 of tab pages and a button that
 * creates a session. The store's listState drives it through separate collectors for the tabs, the
 * screen state, loading and the button area, and user actions go back to the store as Action
 * values. Two listeners keep the tab strip and the pager in step. The feature toggle, injected in
 * onCreate before any view exists, decides whether error screens show an image.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionList

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_analytics_api.IEmptyListImageFeatureToggle
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionListBinding
import com.torleno.islearn.feature_on_the_job_training_impl.di.IOnTheJobTrainingComponent
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.Action
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.ScreenState
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.sessionList.SessionListState
import com.torleno.islearn.feature_on_the_job_training_impl.ui.OnTheJobTrainingFragment
import com.torleno.islearn.feature_on_the_job_training_impl.ui.onTheJobTrainingStore
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import com.torleno.islearn.coreui.R as CoreUiR

/**
 * The user's sessions: those to conduct (observers only) and those the user attends, one tab each;
 * an observer creates a session from here.
 */
class SessionListFragment : BaseFragment(R.layout.fragment_session_list) {

    @Inject
    lateinit var emptyListImageFeatureToggle: IEmptyListImageFeatureToggle

    private val mBinding by viewBindings(FragmentSessionListBinding::bind)
    private val mStore by onTheJobTrainingStore()
    /**
     * Whether setNewSessionButtonShown last asked for the button; it is read when deciding
     * buttonLayout's visibility.
     */
    private var mIsButtonShown = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IOnTheJobTrainingComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = SessionListTabAdapter(this)
        mBinding.viewPager.adapter = adapter
        // as? gives null when the parent is not an OnTheJobTrainingFragment, and null != false is
        // true, so the back icon shows unless such a parent sets showNavigationIcon to false.
        if ((parentFragment as? OnTheJobTrainingFragment)?.showNavigationIcon != false) {
            mBinding.toolbar.setNavigationIcon(CoreUiR.drawable.ic_toolbar_back_dark)
            mBinding.toolbar.setNavigationOnClickListener { mStore.accept(Action.Back) }
        }
        mBinding.toolbar.setOnClickListener { mStore.accept(Action.ShowOnboarding) }
        mBinding.newSessionButton.setOnClickListener { mStore.accept(Action.SessionList.CreateNewSession) }
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The tab is selected only if it is not selected already, so a swipe does not
                // select it a second time.
                mBinding.tabLayout.getTabAt(position)?.takeIf { !it.isSelected }?.select()
                // Only reviewers report the page to the store; for other users the store's
                // selectedTab is left unchanged.
                if (mStore.currentState.listState.isReviewer) mStore.accept(Action.SessionList.SelectTab(position))
            }
        })

        // Built again with the chosen tab, which is then drawn selected.
        mStore.state.map { it.listState.tabs }.distinctUntilChanged().onEachWithViewLifecycle {
            // Reads the whole current listState rather than the mapped tabs, because selectedTab
            // is needed too.
            val state = mStore.currentState.listState
            adapter.update(state.tabs, mBinding.tabLayout)
            // The strip is hidden when there is only one tab.
            mBinding.tabLayout.isVisible = state.tabs.size > 1
            // If no tab has the selected type, indexOfFirst gives -1 and coerceAtLeast turns it
            // into 0, the first page. Passing false jumps there without a smooth scroll.
            mBinding.viewPager.setCurrentItem(state.tabs.indexOfFirst { it.type == state.selectedTab }.coerceAtLeast(0), false)
        }
        mStore.state.map { it.listState.screenState }.distinctUntilChanged().onEachWithViewLifecycle(::renderScreenState)
        mStore.state.map { it.listState.isLoading }.distinctUntilChanged().onEachWithViewLifecycle { isLoading ->
            mBinding.buttonProgress.isVisible = isLoading
            // isInvisible keeps the button's space in the layout, so nothing shifts while loading.
            mBinding.newSessionButton.isInvisible = isLoading
        }
        // The button area shows only for a reviewer on the reviewer tab. This collector applies
        // mIsButtonShown again only when this mapped value changes.
        mStore.state.map { it.listState.isReviewer && it.listState.selectedTab == SessionListState.Tab.USER_AS_REVIEWER }
            .distinctUntilChanged()
            .onEachWithViewLifecycle { mBinding.buttonLayout.isVisible = it && mIsButtonShown }
    }

    /** Shows or hides the button that creates a session, as the tab shown calls for. */
    fun setNewSessionButtonShown(isShown: Boolean) {
        mIsButtonShown = isShown
        if (isShown) mBinding.showNewSessionButton { } else mBinding.hideNewSessionButton { }
    }

    private fun renderScreenState(state: ScreenState) {
        val isContent = state == ScreenState.CONTENT
        mBinding.viewPager.isVisible = isContent
        // CONTENT shows the pager; every other state shows the empty screen view in its place.
        mBinding.emptyScreenView.isVisible = !isContent
        val isImageEnabled = emptyListImageFeatureToggle.isEnabled()
        // Both error states get the same retry, which sends Refresh.
        val refresh = { mStore.accept(Action.SessionList.Refresh) }
        when (state) {
            ScreenState.INIT -> mBinding.emptyScreenView.setLoadingState()
            ScreenState.NO_CONNECTION -> mBinding.emptyScreenView.setNoInternetState(isImageEnabled, refresh)
            ScreenState.SERVER_ERROR -> mBinding.emptyScreenView.setServerErrorState(isImageEnabled, refresh)
            ScreenState.CONTENT -> Unit
        }
    }

    companion object {
        fun newInstance() = SessionListFragment()
    }
}
