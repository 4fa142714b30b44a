/*
 * Fills the internal link handler field of an AssignmentDetailsFragment. injectMembers asks the
 * held Provider for a handler and passes it to the static setter, which also serves callers that
 * already hold a handler.
 */
package com.torleno.islearn.feature_assignment_impl.ui.infoview;

import com.torleno.islearn.feature_app_links_api.ITextViewInternalLinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssignmentDetailsFragment_MembersInjector implements MembersInjector<AssignmentDetailsFragment> {
  private final Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider;

  public AssignmentDetailsFragment_MembersInjector(
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    this.internalLinkHandlerProvider = internalLinkHandlerProvider;
  }

  public static MembersInjector<AssignmentDetailsFragment> create(
      Provider<ITextViewInternalLinkHandler> internalLinkHandlerProvider) {
    return new AssignmentDetailsFragment_MembersInjector(internalLinkHandlerProvider);
  }

  @Override
  public void injectMembers(AssignmentDetailsFragment instance) {
    // get() runs on each injection, so sharing one handler across fragments depends on the
    // binding's scope.
    injectInternalLinkHandler(instance, internalLinkHandlerProvider.get());
  }

  public static void injectInternalLinkHandler(AssignmentDetailsFragment instance,
      ITextViewInternalLinkHandler internalLinkHandler) {
    // This is a direct field write with no null check, so the field must remain accessible from
    // this class.
    instance.internalLinkHandler = internalLinkHandler;
  }
}
