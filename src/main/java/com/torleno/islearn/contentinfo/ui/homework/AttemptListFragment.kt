/*
 * Lists the attempts of one homework content item, with an optional pending attempt plus the
 * previous ones, and shows an empty view when neither exists. The content id, course id and two
 * flags arrive through fragment arguments written by newInstance. The attempts view model is built
 * from those ids. A view model scoped to the activity supplies the duration state, which drives
 * both the header duration view and the adapter. Tapping an attempt builds AttemptData and hands
 * it to the navigator, together with the attempt's title.
 */
package com.torleno.islearn.contentinfo.ui.homework

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.torleno.islearn.contentinfo.R
import com.torleno.islearn.contentinfo.di.ContentInfoDiCompanion
import com.torleno.islearn.contentinfo.di.HomeworkViewModelFactory
import com.torleno.islearn.contentinfo.domain.homework.AttemptData
import com.torleno.islearn.contentinfo.navigation.IContentInfoNavigator
import com.torleno.islearn.contentinfo.presentation.homework.AttemptListViewModel
import com.torleno.islearn.contentinfo.presentation.homework.HomeworkInfoViewModel
import com.torleno.islearn.contentinfo.ui.view.duration.DurationView
import com.torleno.islearn.contentinfo.ui.view.duration.DurationViewState
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.coreui.extensions.gone
import com.torleno.islearn.coreui.extensions.goneIfOrVisible
import com.torleno.islearn.coreui.extensions.visible
import com.torleno.islearn.coreui.ui.fragments.BaseFragment

class AttemptListFragment : BaseFragment() {

    companion object {

        private const val ARG_KEY_CONTENT_ID = "content_id"
        private const val ARG_KEY_COURSE_ID = "learning_path_id"
        private const val ARG_KEY_FROM_CATALOG = "from_catalog"
        private const val ARG_KEY_FROM_PUSH = "from_push"

        /**
         * A null course id is stored as -1, and mCourseId turns it back into null. The needToSync
         * value is saved under the from_push key.
         */
        fun newInstance(content: ContentLaunchInfo): AttemptListFragment {
            return AttemptListFragment().also {
                it.arguments = Bundle().apply {
                    putLong(ARG_KEY_CONTENT_ID, content.contentId)
                    putLong(ARG_KEY_COURSE_ID, content.courseId ?: -1L)
                    putBoolean(ARG_KEY_FROM_CATALOG, content.fromCatalog)
                    putBoolean(ARG_KEY_FROM_PUSH, content.needToSync)
                }
            }
        }
    }

    /**
     * This falls back to -1 when the fragment has no arguments.
     */
    private val mContentId: Long by lazy {
        arguments?.getLong(ARG_KEY_CONTENT_ID) ?: -1L
    }

    // -1 in the arguments stands for "no course"
    private val mCourseId: Long? by lazy {
        // Bundle.getLong returns 0 for a missing key, so only a stored -1 becomes null here.
        val courseId = arguments?.getLong(ARG_KEY_COURSE_ID)
        return@lazy if (courseId != -1L) courseId else null
    }

    /**
     * The adapter is created with the fragment itself and is attached to the RecyclerView only in
     * initListView. Attempt updates that arrive earlier still reach it.
     */
    private val mAttemptsAdapter = AttemptsAdapter(this::openAttempt)
    private val mNavigator: IContentInfoNavigator by lazy { ContentInfoDiCompanion.getNavigator() }

    /**
     * The view model is shared with the host activity through its scope, and is null while the
     * fragment has no activity. In that case the duration state is never observed.
     */
    private val mHomeworkViewModel: HomeworkInfoViewModel? by lazy {
        ViewModelProviders.of(activity ?: return@lazy null).get(HomeworkInfoViewModel::class.java)
    }

    private val mAttemptsViewModel: AttemptListViewModel by lazy {
        HomeworkViewModelFactory.getAttemptsViewModel(this, mContentId, mCourseId)
    }

    override val layoutRes: Int = R.layout.fragment_homework_attempt_list

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both observers run the same refresh, which rereads the current value of each source.
        // Whichever source changes, the list therefore always reflects both.
        observeEvent(mAttemptsViewModel.getPendingAttempt()) { updateAttemptsView() }
        observeEvent(mAttemptsViewModel.getPreviousAttempts()) { updateAttemptsView() }
        mHomeworkViewModel?.getDurationViewState()?.also {
            observeWith(it) { updateDurationView(it) }
        }
        initListView()
    }

    private fun initListView() {
        requireView().findViewById<RecyclerView>(R.id.attemptsList).also {
            it.adapter = mAttemptsAdapter
        }
    }

    private fun updateAttemptsView() {
        val pendingAttempt = mAttemptsViewModel.getPendingAttempt().value
        val prevAttempts = mAttemptsViewModel.getPreviousAttempts().value
        // The empty view appears only when there is neither a pending attempt nor any previous
        // one; the adapter is cleared in that case.
        if (pendingAttempt == null && prevAttempts.isNullOrEmpty()) {
            mAttemptsAdapter.updateAttempts(pendingAttempt, emptyList())
            requireView().findViewById<ConstraintLayout>(R.id.emptyView).visible()
            return
        }
        // A null list of previous attempts with a pending attempt present is passed on as an empty
        // list, so only the pending row shows.
        mAttemptsAdapter.updateAttempts(pendingAttempt, prevAttempts ?: emptyList())
        requireView().findViewById<ConstraintLayout>(R.id.emptyView).gone()
    }

    private fun openAttempt(attempt: AttemptUIData?) {
        // Nothing opens when the tapped item, its data or its attempt id is null.
        val attemptData = AttemptData(mContentId, mCourseId, attempt?.data?.attemptId ?: return)
        mNavigator.openAttempt(attemptData, attempt.title)
    }

    private fun updateDurationView(viewState: DurationViewState) {
        // The Hidden state hides both the duration wrapper and its divider, and any other state
        // shows them. The same state is still passed to the duration view and to the adapter.
        requireView().findViewById<FrameLayout>(R.id.durationWrap).goneIfOrVisible(viewState is DurationViewState.Hidden)
        requireView().findViewById<View>(R.id.durationDivider).goneIfOrVisible(viewState is DurationViewState.Hidden)
        requireView().findViewById<DurationView>(R.id.durationView).update(viewState)
        mAttemptsAdapter.updateDurationView(viewState)
    }
}
