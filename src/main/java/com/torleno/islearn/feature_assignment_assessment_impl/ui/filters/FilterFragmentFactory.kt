package com.torleno.islearn.feature_assignment_assessment_impl.ui.filters

import androidx.fragment.app.Fragment
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.FilterType

/**
 * The fragment that lists one filter's options, opened over the filters' list.
 */
class FilterFragmentFactory {
    fun create(type: FilterType): Fragment = FilterOptionsFragment.newInstance(type)
}
