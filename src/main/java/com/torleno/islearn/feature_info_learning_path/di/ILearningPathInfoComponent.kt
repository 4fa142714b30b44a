/*
 * Creates and keeps one Dagger component for the learning path info feature, joining
 * LearningPathModule with the supplied dependencies. init must run before get, which otherwise
 * throws; fragments then call inject on the returned component.
 */
package com.torleno.islearn.feature_info_learning_path.di

import com.torleno.islearn.feature_info_learning_path.ui.LearningPathInfoFragment
import com.torleno.islearn.feature_info_learning_path.ui.details.DetailsFragment

import dagger.Component

import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(
    modules = [LearningPathModule::class],
    dependencies = [ILearningPathInfoDependencies::class]
)
@FeatureScope
interface ILearningPathInfoComponent {

    fun inject(fragment: LearningPathInfoFragment)
    fun inject(fragment: DetailsFragment)

    val learningPathInfoViewModelFactory: LearningPathInfoViewModelFactory

    companion object {

        /**
         * Stays null until init runs; each later init replaces it with a new graph, so
         * FeatureScope instances are not shared across inits.
         */
        private var mComponent: ILearningPathInfoComponent? = null

        fun init(dependencies: ILearningPathInfoDependencies) {
            mComponent = DaggerILearningPathInfoComponent.builder()
                .iLearningPathInfoDependencies(dependencies)
                .build()
        }

        fun get(): ILearningPathInfoComponent = mComponent
            ?: throw NeedInitializeDaggerComponentException()

    }
}
