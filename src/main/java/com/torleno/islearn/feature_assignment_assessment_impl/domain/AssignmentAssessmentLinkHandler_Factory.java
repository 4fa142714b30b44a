/*
 * Builds AssignmentAssessmentLinkHandler instances for Dagger. create wraps a provider for each of
 * the two navigators, and each get call takes one value from each provider. It hands them to
 * newInstance, which calls the handler's constructor. The factory's only state is the two final
 * providers set at construction.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.domain;

import com.torleno.islearn.core_navigation.IMainMenuItemsNavigator;
import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignmentAssessmentLinkHandler_Factory implements Factory<AssignmentAssessmentLinkHandler> {
  private final Provider<IAssignmentAssessmentNavigator> navigatorProvider;

  private final Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider;

  public AssignmentAssessmentLinkHandler_Factory(
      Provider<IAssignmentAssessmentNavigator> navigatorProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.mainMenuItemsNavigatorProvider = mainMenuItemsNavigatorProvider;
  }

  @Override
  public AssignmentAssessmentLinkHandler get() {
    // Nothing is cached, so every call asks both providers again and returns a new handler.
    return newInstance(navigatorProvider.get(), mainMenuItemsNavigatorProvider.get());
  }

  public static AssignmentAssessmentLinkHandler_Factory create(
      Provider<IAssignmentAssessmentNavigator> navigatorProvider,
      Provider<IMainMenuItemsNavigator> mainMenuItemsNavigatorProvider) {
    return new AssignmentAssessmentLinkHandler_Factory(navigatorProvider, mainMenuItemsNavigatorProvider);
  }

  /**
   * Builds a handler from navigators already in hand, without going through the providers.
   */
  public static AssignmentAssessmentLinkHandler newInstance(
      IAssignmentAssessmentNavigator navigator, IMainMenuItemsNavigator mainMenuItemsNavigator) {
    return new AssignmentAssessmentLinkHandler(navigator, mainMenuItemsNavigator);
  }
}
