/*
 * Tells Dagger how to build the screens' starting states and the FileCopier. None of the methods
 * carries a scope annotation, so each request gets a fresh object from the method.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.di

import android.content.Context
import com.torleno.islearn.coreutils.files.FileCopier
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.assignmentList.state.AssignmentListState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList.AttemptListState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptRating.AttemptRatingState
import com.torleno.islearn.feature_assignment_assessment_impl.presentation.filters.state.FilterState
import dagger.Module
import dagger.Provides

/**
 * The screens' first states, and the copier of picked files before their upload.
 */
@Module
class AssignmentAssessmentModule {
    /**
     * Every call to default produces a new value, so two injection points receive separate states
     * unless something scoped above shares them.
     */
    @Provides
    fun assignmentListState() = AssignmentListState.default()

    @Provides
    fun filterState() = FilterState.default()

    @Provides
    fun attemptListState() = AttemptListState.default()

    @Provides
    fun attemptRatingState() = AttemptRatingState.default()

    /**
     * The Context comes from the dependencies' applicationContext, the only Context binding the
     * component declares.
     */
    @Provides
    fun fileCopier(context: Context) = FileCopier(context)
}
