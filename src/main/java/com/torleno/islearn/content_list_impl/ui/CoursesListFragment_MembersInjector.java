/*
 * Dagger members injector for CoursesListFragment. It keeps a provider for the controller, and
 * injectMembers asks it for an instance and writes that into the fragment's field. The static
 * method does the same assignment with a controller obtained elsewhere.
 */
package com.torleno.islearn.content_list_impl.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoursesListFragment_MembersInjector implements MembersInjector<CoursesListFragment> {
  private final Provider<ContentListController> contentListControllerProvider;

  public CoursesListFragment_MembersInjector(
      Provider<ContentListController> contentListControllerProvider) {
    this.contentListControllerProvider = contentListControllerProvider;
  }

  public static MembersInjector<CoursesListFragment> create(
      Provider<ContentListController> contentListControllerProvider) {
    return new CoursesListFragment_MembersInjector(contentListControllerProvider);
  }

  @Override
  public void injectMembers(CoursesListFragment instance) {
    injectContentListController(instance, contentListControllerProvider.get());
  }

  public static void injectContentListController(CoursesListFragment instance,
      ContentListController contentListController) {
    // Writes the field directly, so it must not become private in CoursesListFragment.
    instance.contentListController = contentListController;
  }
}
