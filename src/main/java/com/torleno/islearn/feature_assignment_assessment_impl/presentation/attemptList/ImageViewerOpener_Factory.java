/*
 * Dagger factory for ImageViewerOpener. It stores the navigator provider, and each get() builds a
 * new opener around a freshly resolved navigator. create() and newInstance() are the static forms
 * taking a provider or a ready navigator.
 */
package com.torleno.islearn.feature_assignment_assessment_impl.presentation.attemptList;

import com.torleno.islearn.feature_assignment_assessment_impl.navigation.IAssignmentAssessmentNavigator;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageViewerOpener_Factory implements Factory<ImageViewerOpener> {
  private final Provider<IAssignmentAssessmentNavigator> navigatorProvider;

  public ImageViewerOpener_Factory(Provider<IAssignmentAssessmentNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ImageViewerOpener get() {
    return newInstance(navigatorProvider.get());
  }

  public static ImageViewerOpener_Factory create(Provider<IAssignmentAssessmentNavigator> navigatorProvider) {
    return new ImageViewerOpener_Factory(navigatorProvider);
  }

  public static ImageViewerOpener newInstance(IAssignmentAssessmentNavigator navigator) {
    return new ImageViewerOpener(navigator);
  }
}
