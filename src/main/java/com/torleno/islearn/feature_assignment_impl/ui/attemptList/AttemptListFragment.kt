/*
 * Shows the attempts of one content item, with an empty view when there are none. newInstance
 * packs the launch info into arguments, which the fragment reads lazily for the content and course
 * ids. On view creation it starts the view model once, attaches the adapter, then renders every
 * state's attempts; a tapped attempt goes to the view model's openAttempt.
 */
package com.torleno.islearn.feature_assignment_impl.ui.attemptList

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torleno.islearn.corecontent.domain.launch.ContentLaunchInfo
import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.coreui.extensions.lazyAdapter
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.coreutils.uiLazy
import com.torleno.islearn.feature_assignment_impl.R
import com.torleno.islearn.feature_assignment_impl.databinding.FragmentAttemptListBinding
import com.torleno.islearn.feature_assignment_impl.di.IAssignmentComponent
import com.torleno.islearn.feature_assignment_impl.presentation.AttemptUIData
import com.torleno.islearn.feature_assignment_impl.presentation.attemptList.AttemptListViewModel
import com.torleno.islearn.feature_assignment_impl.ui.attemptList.adapter.AttemptsAdapter

internal class AttemptListFragment : BaseFragment(R.layout.fragment_attempt_list) {

    private val mContentId: Long by uiLazy {
        // Only a missing bundle gives -1 here; a bundle without this key gives 0, the default of
        // Bundle.getLong.
        arguments?.getLong(ARG_KEY_CONTENT_ID) ?: -1L
    }
    private val mCourseId: Long? by uiLazy {
        // -1 is what newInstance writes when there is no course, so it maps back to null here, as
        // does a missing bundle.
        arguments?.getLong(ARG_KEY_COURSE_ID)?.takeIf { it != -1L }
    }

    private val mBinding by viewBindings(FragmentAttemptListBinding::bind)
    private val mAttemptsAdapter by lazyAdapter {
        AttemptsAdapter(mViewModel::openAttempt)
    }

    private val mViewModel: AttemptListViewModel by viewModels {
        IAssignmentComponent.get().getViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init runs only for a new ViewModel, also one made again after the process ended, because
        // a recreated fragment otherwise gets its state back from the ViewModel.
        if (mViewModel.CurrentState.assignmentId == 0L) {
            mViewModel.init(mContentId, mCourseId)
        }
        initListView()
        subscribeOnViewModel()
    }

    private fun initListView() {
        with(mBinding) {
            attemptsList.adapter = mAttemptsAdapter
        }
    }

    private fun subscribeOnViewModel() {
        // Each state emission redraws both the list and the empty view from state.attempts alone.
        mViewModel.state.viewObserveWith { state ->
            with(state.attempts) {
                updateAttempts(isEmpty(), this)
            }
        }
    }

    private fun updateAttempts(isEmpty: Boolean, attempts: List<AttemptUIData>) {
        with(mBinding) {
            // Only the empty view's visibility is switched here; the list view is left as it is.
            emptyView.isVisible = isEmpty
        }

        mAttemptsAdapter.submitList(attempts)
    }

    companion object {

        private const val ARG_KEY_CONTENT_ID = "content_id"
        private const val ARG_KEY_COURSE_ID = "learning_path_id"
        private const val ARG_KEY_FROM_CATALOG = "from_catalog"
        private const val ARG_KEY_FROM_PUSH = "from_push"

        /**
         * A Bundle holds no null long, so an absent course id is stored as -1 and turned back into
         * null by mCourseId; needToSync goes under the from-push key.
         */
        fun newInstance(content: ContentLaunchInfo): AttemptListFragment {
            return AttemptListFragment().also {
                val bundle = Bundle()
                bundle.putLong(ARG_KEY_CONTENT_ID, content.contentId)
                bundle.putLong(ARG_KEY_COURSE_ID, content.courseId ?: -1L)
                bundle.putBoolean(ARG_KEY_FROM_CATALOG, content.fromCatalog)
                bundle.putBoolean(ARG_KEY_FROM_PUSH, content.needToSync)
                it.arguments = bundle
            }
        }
    }
}
