/*
 * Returns the fragment-scoped LearningPathInfoViewModel, building it through the
 * ILearningPathInfoComponent factory only when the fragment's store holds none yet.
 */
package com.torleno.islearn.feature_info_learning_path.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torleno.islearn.coreui.ui.fragments.BaseFragment
import com.torleno.islearn.feature_info_learning_path.navigation.LearningPathInfoArg
import com.torleno.islearn.feature_info_learning_path.presentation.LearningPathInfoViewModel

fun BaseFragment.getLearningPathInfoViewModel(args: LearningPathInfoArg) =
    ViewModelProvider(
        this,
        object : ViewModelProvider.NewInstanceFactory() {
            // modelClass is ignored and the result is cast unchecked. args take effect only on
            // first creation, and later calls return the stored instance.
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ILearningPathInfoComponent
                    .get()
                    .learningPathInfoViewModelFactory
                    .get(args = args) as T
        }
    ).get(LearningPathInfoViewModel::class.java)
