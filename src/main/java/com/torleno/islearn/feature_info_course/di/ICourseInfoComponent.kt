/*
 * Holds one process-wide Dagger component for the course info feature, built from the host's
 * dependencies.
 */
package com.torleno.islearn.feature_info_course.di

import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(
    modules = [CourseInfoModule::class],
    dependencies = [ICourseInfoDependencies::class]
)
@FeatureScope
interface ICourseInfoComponent {

    fun inject(fragment: CourseInfoFragment)

    fun getCourseInfoViewModelFactory(): CourseInfoViewModelFactory

    companion object {
        private var mComponent: ICourseInfoComponent? = null

        /**
         * Throws NeedInitializeDaggerComponentException until init has run, so init must come
         * before any fragment injection or view model creation.
         */
        fun get(): ICourseInfoComponent {
            return mComponent ?: throw NeedInitializeDaggerComponentException()
        }

        /**
         * Calling init again replaces the component, so later lookups get the new graph.
         */
        fun init(dependencies: ICourseInfoDependencies) {
            mComponent = DaggerICourseInfoComponent.builder()
                .iCourseInfoDependencies(dependencies)
                .build()
        }
    }
}
