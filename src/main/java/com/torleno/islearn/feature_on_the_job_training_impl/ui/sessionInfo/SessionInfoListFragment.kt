/*
 * Shows one session's info list by building a SessionInfoAdapter, binding it to the RecyclerView
 * and feeding it the items held in the store's state. Taps flow the other way: each adapter
 * callback wraps its argument in an Action.SessionInfo action and passes it to mStore.accept, so
 * the fragment keeps no list state of its own.
 */
package com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo

import android.os.Bundle
import android.view.View
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.ui.view.GlideImageLoader
import com.torleno.islearn.feature_on_the_job_training_impl.R
import com.torleno.islearn.feature_on_the_job_training_impl.databinding.FragmentSessionInfoListBinding
import com.torleno.islearn.feature_on_the_job_training_impl.presentation.Action
import com.torleno.islearn.feature_on_the_job_training_impl.ui.onTheJobTrainingStore
import com.torleno.islearn.feature_on_the_job_training_impl.ui.sessionInfo.adapter.SessionInfoAdapter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A session's people, to write to or whose profile to open, and its checklist by sections.
 */
internal class SessionInfoListFragment : BaseFragment(R.layout.fragment_session_info_list) {

    private val mBinding by viewBindings(FragmentSessionInfoListBinding::bind)
    private val mStore by onTheJobTrainingStore()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view, so a recreated view is filled again from the
        // store's state.
        val adapter = SessionInfoAdapter(
            imageLoader = GlideImageLoader.fromContext(requireContext()),
            fragment = this,
            onCheckListExpand = { mStore.accept(Action.SessionInfo.ExpandSection(it)) },
            onStartMessaging = { mStore.accept(Action.SessionInfo.StartMessaging(it)) },
            onOpenPublicProfile = { mStore.accept(Action.SessionInfo.OpenPublicProfile(it)) },
        )
        mBinding.sessionInfoList.adapter = adapter
        // distinctUntilChanged stops submitList from running when other parts of the state change
        // but the items list stays equal.
        mStore.state.map { it.sessionInfoState.infoListState.items }.distinctUntilChanged().onEachWithViewLifecycle(adapter::submitList)
    }
}
