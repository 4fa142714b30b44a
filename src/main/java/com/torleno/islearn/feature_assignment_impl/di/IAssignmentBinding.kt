/*
 * Uses the single ILocalAssignmentStorage binding to satisfy five narrower storage interfaces. It
 * also registers three attempt view models in a ViewModel map keyed by their class. The assignment
 * info view model is absent from this map because AssignmentInfoViewModelFactory builds it
 * directly from navigation arguments.
 */
package com.torleno.islearn.feature_assignment_impl.di

import androidx.lifecycle.ViewModel
import com.torleno.islearn.corecontent.domain.homework.IAttemptAttachmentsStorage
import com.torleno.islearn.corecontent.domain.homework.IAttemptListStorage
import com.torleno.islearn.corecontent.domain.homework.IEditAttemptAttachmentStorage
import com.torleno.islearn.corecontent.domain.homework.IGalleryAttachmentsStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalAssignmentStorage
import com.torleno.islearn.corecontent.domain.homework.ILocalAttemptDraftStorage
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptViewModel
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorViewModel
import com.torleno.islearn.feature_assignment_impl.presentation.attemptList.AttemptListViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ispring.islearn.core_dagger2.ViewModelKey

@Module
internal interface IAssignmentBinding {

  /**
   * Any class asking for one of these storage interfaces gets whatever the component provides for
   * ILocalAssignmentStorage. Neither module of the component provides that type, so it has to come
   * from the component's dependencies.
   */
  @Binds
  fun attemptListStorage(impl: ILocalAssignmentStorage): IAttemptListStorage

  @Binds
  fun editAttemptAttachmentStorage(impl: ILocalAssignmentStorage): IEditAttemptAttachmentStorage

  @Binds
  fun attemptAttachmentsStorage(impl: ILocalAssignmentStorage): IAttemptAttachmentsStorage

  @Binds
  fun galleryAttachmentsStorage(impl: ILocalAssignmentStorage): IGalleryAttachmentsStorage

  @Binds
  fun localAttemptDraftStorage(impl: ILocalAssignmentStorage): ILocalAttemptDraftStorage

  /**
   * Map entries are keyed by view model class, so binding two view models under the same key makes
   * Dagger fail at build time.
   */
  @Binds
  @IntoMap
  @ViewModelKey(AttemptListViewModel::class)
  fun attemptListViewModel(viewModel: AttemptListViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(AttemptEditorViewModel::class)
  fun attemptEditorViewModel(viewModel: AttemptEditorViewModel): ViewModel

  @Binds
  @IntoMap
  @ViewModelKey(AttemptViewModel::class)
  fun attemptViewModel(viewModel: AttemptViewModel): ViewModel
}
