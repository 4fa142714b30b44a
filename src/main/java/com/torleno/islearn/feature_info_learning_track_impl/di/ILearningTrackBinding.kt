/*
 * Dagger module that tells the learning track component which concrete class to supply for the
 * feature's service, error text provider and restrictions provider interfaces. @Binds methods have
 * no body and are never called; Dagger reads only their signatures. The last binding also adds
 * LearningTrackViewModel to a map of ViewModels keyed by class, which a multi-ViewModel factory
 * can look up.
 */
package com.torleno.islearn.feature_info_learning_track_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackRestrictionsProvider
import com.torleno.islearn.corecontent.domain.learningTrack.ILearningTrackService
import com.torleno.islearn.corecontent.repository.learningTrack.LearningTrackRestrictionsProvider
import com.torleno.islearn.feature_info_learning_track_impl.domain.LearningTrackService
import com.torleno.islearn.feature_info_learning_track_impl.presentation.IErrorTextProvider
import com.torleno.islearn.feature_info_learning_track_impl.presentation.LearningTrackViewModel
import com.torleno.islearn.feature_info_learning_track_impl.ui.ErrorTextProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
interface ILearningTrackBinding {

    @Binds
    fun learningTrackService(obj: LearningTrackService): ILearningTrackService

    @Binds
    fun errorTextProvider(obj: ErrorTextProvider): IErrorTextProvider

    @Binds
    fun learningTrackRestrictionsProvider(obj: LearningTrackRestrictionsProvider): ILearningTrackRestrictionsProvider

    /**
     * The class is the map key, so binding a second ViewModel under the same key is a
     * duplicate-key error when Dagger generates the component.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LearningTrackViewModel::class)
    fun learningTrackViewModel(obj: LearningTrackViewModel): ViewModel
}
