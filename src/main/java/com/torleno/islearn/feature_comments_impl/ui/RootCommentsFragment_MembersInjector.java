/*
 * Fills the two injected fields of a RootCommentsFragment. The constructor, or create, keeps one
 * Provider per dependency. injectMembers asks each Provider for a value and passes it to the
 * matching static setter, which writes the fragment's field directly, so those fields cannot be
 * private.
 */
package com.torleno.islearn.feature_comments_impl.ui;

import com.torleno.islearn.coreui.ui.fragments.IInsetsProvider;
import com.torleno.islearn.feature_comments_impl.ui.view.ReactionPickerController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootCommentsFragment_MembersInjector implements MembersInjector<RootCommentsFragment> {
  private final Provider<IInsetsProvider> insetsProviderProvider;

  private final Provider<ReactionPickerController> reactionPickerControllerProvider;

  public RootCommentsFragment_MembersInjector(Provider<IInsetsProvider> insetsProviderProvider, Provider<ReactionPickerController> reactionPickerControllerProvider) {
    this.insetsProviderProvider = insetsProviderProvider;
    this.reactionPickerControllerProvider = reactionPickerControllerProvider;
  }

  public static MembersInjector<RootCommentsFragment> create(Provider<IInsetsProvider> insetsProviderProvider, Provider<ReactionPickerController> reactionPickerControllerProvider) {
    return new RootCommentsFragment_MembersInjector(insetsProviderProvider, reactionPickerControllerProvider);
  }

  @Override
  public void injectMembers(RootCommentsFragment instance) {
    // Each call asks the providers again. Whether the values are new objects or shared ones
    // depends on the bindings behind the providers, so injecting twice may replace both fields.
    injectInsetsProvider(instance, insetsProviderProvider.get());
    injectReactionPickerController(instance, reactionPickerControllerProvider.get());
  }

  public static void injectInsetsProvider(RootCommentsFragment instance, IInsetsProvider insetsProvider) {
    instance.insetsProvider = insetsProvider;
  }

  public static void injectReactionPickerController(RootCommentsFragment instance, ReactionPickerController reactionPickerController) {
    instance.reactionPickerController = reactionPickerController;
  }
}
