/*
 * Declares the feature-scoped Dagger component that joins the external dependencies with the
 * module and bindings above. It exposes the view model factories and the toggle and injects two
 * fragments. The companion keeps one component instance: init must run before get, and calling
 * init again replaces the stored component, so later callers receive new feature-scoped objects.
 */
package com.torleno.islearn.feature_assignment_impl.di

import com.torleno.islearn.feature_assignment_impl.data.AssignmentImprovementFeatureToggle
import com.torleno.islearn.feature_assignment_impl.ui.attemptEditor.AttemptEditorFragment
import com.torleno.islearn.feature_assignment_impl.ui.infoview.AssignmentDetailsFragment
import dagger.Component
import ispring.islearn.core_dagger2.FeatureScope
import ispring.islearn.core_dagger2.MultiViewModelFactory
import ispring.islearn.core_dagger2.NeedInitializeDaggerComponentException

@Component(
  dependencies = [IAssignmentDependencies::class],
  modules = [AssignmentModule::class, IAssignmentBinding::class]
)
@FeatureScope
interface IAssignmentComponent {
  fun getViewModelFactory(): MultiViewModelFactory

  fun getAssignmentInfoViewModelFactory(): AssignmentInfoViewModelFactory

  fun getImprovementFeatureToggle(): AssignmentImprovementFeatureToggle

  fun inject(where: AssignmentDetailsFragment)

  fun inject(where: AttemptEditorFragment)

  companion object {
    private var mComponent: IAssignmentComponent? = null

    fun init(dependencies: IAssignmentDependencies) {
      mComponent = DaggerIAssignmentComponent
        .builder()
        .iAssignmentDependencies(dependencies)
        .build()
    }

    // Throws NeedInitializeDaggerComponentException if init has not been called yet.
    fun get(): IAssignmentComponent {
      return mComponent ?: throw NeedInitializeDaggerComponentException()
    }
  }
}
