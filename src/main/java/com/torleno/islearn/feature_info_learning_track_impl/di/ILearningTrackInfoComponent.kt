/*
 * Dagger component for the learning track details screen, scoped with FeatureScope and built from
 * ILearningTrackDependencies plus the two modules. The companion holds one instance for the whole
 * process. init must run before get, or get throws NeedInitializeDaggerComponentException. Calling
 * init again replaces the stored component.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di

import com.torleno.islearn.feature_info_learning_track_impl.ui.details.DetailsFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@FeatureScope
@Component(
    dependencies = [ILearningTrackDependencies::class],
    modules = [
        LearningTrackModule::class,
        ILearningTrackBinding::class,
    ]
)
interface ILearningTrackInfoComponent {

    val viewModelFactory: MultiViewModelFactory

    /**
     * Fills the injected members of DetailsFragment from this graph.
     */
    fun inject(fragment: DetailsFragment)

    companion object {

        private lateinit var mComponent: ILearningTrackInfoComponent

        fun init(dependencies: ILearningTrackDependencies) {
            mComponent = DaggerILearningTrackInfoComponent.builder()
                .iLearningTrackDependencies(dependencies)
                .build()
        }

        fun get(): ILearningTrackInfoComponent {
            if (!::mComponent.isInitialized) {
                throw NeedInitializeDaggerComponentException()
            }
            return mComponent
        }
    }
}
