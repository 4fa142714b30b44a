/*
 * The course step wires the shared selection layout to the course actions and renders the course
 * part of the store's state. The mapper turns the items into expandable category rows and the
 * chosen courses into the row above them. Every expand, select or deselect tap goes back to the
 * store as an action, and the view only follows the store.
 */
package com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.course

import android.os.Bundle
import android.view.View
import com.torleno.islearn.coreui.extensions.viewBindings
import com.torleno.islearn.feature_supervisor_requests_impl.R
import com.torleno.islearn.feature_supervisor_requests_impl.databinding.FragmentSelectionBinding
import com.torleno.islearn.feature_supervisor_requests_impl.di.ISupervisorRequestsComponent
import com.torleno.islearn.feature_supervisor_requests_impl.presentation.editor.RequestsEditorAction
import com.torleno.islearn.feature_supervisor_requests_impl.ui.editor.common.EditorStepFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The course step: the catalog's courses by category, those chosen above them.
 */
class CourseSelectionFragment : EditorStepFragment(R.layout.fragment_selection) {

    @Inject
    lateinit var mItemMapper: CourseItemMapper

    private val mBinding by viewBindings(FragmentSelectionBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated reads mItemMapper.
        ISupervisorRequestsComponent.get().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setUp(
            title = R.string.supervisor_requests_select_course,
            emptySelection = R.string.supervisor_requests_select_course,
            emptyList = R.string.supervisor_requests_list_empty_text,
            button = R.string.supervisor_requests_button_continue,
            apply = RequestsEditorAction.ApplyCourses,
            fetch = RequestsEditorAction.FetchCourses,
        )
        // Only changes to the course part of the state reach this block, so changes elsewhere in
        // the store do not rebuild these lists.
        store.state.map { it.courseSelectionState }.distinctUntilChanged().onEachWithViewLifecycle { state ->
            itemsAdapter.update(
                mItemMapper.map(
                    state.items,
                    { store.accept(RequestsEditorAction.ChangeCategoryExpandedState(it)) },
                    { course, isSelected -> store.accept(RequestsEditorAction.ChangeCourseSelection(course, isSelected, fromList = true)) },
                )
            )
            selectedAdapter.update(
                mItemMapper.map(state.selectedCourses) {
                    // A tap on a course in the chosen row sends isSelected = true with fromList =
                    // false, whereas a tap in the catalog sends fromList = true.
                    store.accept(RequestsEditorAction.ChangeCourseSelection(it, isSelected = true, fromList = false))
                }
            )
            // Converting by name requires every name in the state's type enum to exist in
            // ListType; otherwise valueOf throws IllegalArgumentException.
            mBinding.render(ListType.valueOf(state.type.name), state.selectedCourses.size)
        }
    }

    companion object {
        fun newInstance() = CourseSelectionFragment()
    }
}
