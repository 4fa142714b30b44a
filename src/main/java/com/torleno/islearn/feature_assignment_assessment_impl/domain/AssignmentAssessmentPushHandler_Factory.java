/*
 * Supplies AssignmentAssessmentPushHandler objects to Dagger. The two navigator providers are kept
 * in final fields, and each get call resolves both of them. The results go to newInstance,
 * assessment navigator first, which runs the handler's constructor. create is a static shortcut
 * for the constructor.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentAssessmentPushHandler_Factory implements Factory<AssignmentAssessmentPushHandler> {
  private final Provider<IAssignmentAssessmentNavigator> navigatorProvider;

  private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

  public AssignmentAssessmentPushHandler_Factory(
      Provider<IAssignmentAssessmentNavigator> navigatorProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
  }

  @Override
  public AssignmentAssessmentPushHandler get() {
    // Each call resolves both providers afresh and builds a new handler; no instance is kept
    // between calls.
    return newInstance(navigatorProvider.get(), mainMenuItemsNavigatorProvider.get());
  }

  public static AssignmentAssessmentPushHandler_Factory create(
      Provider<IAssignmentAssessmentNavigator> navigatorProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider) {
    return new AssignmentAssessmentPushHandler_Factory(navigatorProvider, mainMenuItemsNavigatorProvider);
  }

  /**
   * Lets code that already holds both navigators build a handler directly, bypassing the
   * providers.
   */
  public static AssignmentAssessmentPushHandler newInstance(
      IAssignmentAssessmentNavigator navigator, IMainMenuItemsNavigator mainMenuItemsNavigator) {
    return new AssignmentAssessmentPushHandler(navigator, mainMenuItemsNavigator);
  }
}
