/*
 * Gets the fragment's CourseInfoViewModel from ViewModelProvider and builds one through the Dagger
 * component only when the fragment's store holds none.
 */
package com.torleno.islearn.feature_info_course.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.feature_info_course.navigation.CourseInfoArgs
import com.torleno.islearn.feature_info_course.presentation.CourseInfoViewModel
import com.torleno.islearn.feature_info_course.ui.CourseInfoFragment

fun getCourseInfoViewModel(fragment: CourseInfoFragment, args: CourseInfoArgs): CourseInfoViewModel {
    return ViewModelProvider(fragment, object : ViewModelProvider.NewInstanceFactory() {
        // ViewModelProvider calls create only when it has no cached instance, so args from later
        // calls are ignored while one exists. The cast holds because only CourseInfoViewModel is
        // requested.
        override fun <U : ViewModel> create(modelClass: Class<U>): U {
            val infoViewModelFactory = ICourseInfoComponent.get().getCourseInfoViewModelFactory()
            return infoViewModelFactory.get(args) as U
        }
    }).get(CourseInfoViewModel::class.java)
}
