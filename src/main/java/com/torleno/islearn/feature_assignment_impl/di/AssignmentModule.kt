/*
 * Supplies the assignment feature's Dagger bindings that need construction code: initial states
 * for the attempt, attempt list and attempt editor screens, a coroutine context provider, a
 * content item mapper and the Android resources. The attempt and editor states are both built from
 * the feature toggle. None of the methods has a scope annotation, so every injection point gets a
 * freshly built value.
 */
package com.torleno.islearn.feature_assignment_impl.di

import android.content.Context
import android.content.res.Resources
import com.torleno.islearn.corecontent.ui.ContentTypeNameProviderV2
import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper
import com.torleno.islearn.corecontentui.ui.utils.StringPreparer
import com.torleno.islearn.coreutils.coroutines.CoroutineContextProvider
import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle
import com.torleno.islearn.feature_assignment_impl.presentation.attempt.AttemptState
import com.torleno.islearn.feature_assignment_impl.presentation.attemptEditor.AttemptEditorState
import com.torleno.islearn.feature_assignment_impl.presentation.attemptList.AttemptListState
import dagger.Module
import dagger.Provides

@Module
class AssignmentModule {

  /**
   * Each attempt screen receives its own default state, set up according to whether the
   * improvement toggle is enabled.
   */
  @Provides
  fun attemptState(
    featureToggle: AssignmentImprovementFeatureToggle
  ) =
    AttemptState.default(featureToggle)

  @Provides
  fun coroutineContextProvider() =
    CoroutineContextProvider.default()

  /**
   * Both the string preparer and the content type name provider use the Resources that the method
   * below takes from the context.
   */
  @Provides
  fun uiContentItemMapper(resources: Resources) =
    UIContentItemMapper(StringPreparer(resources, ContentTypeNameProviderV2(resources)))

  @Provides
  fun resources(context: Context): Resources = context.resources

  @Provides
  fun attemptListState() = AttemptListState.default()

  @Provides
  fun attemptEditorState(
    featureToggle: AssignmentImprovementFeatureToggle
  ) =
    AttemptEditorState.default(featureToggle)
}
