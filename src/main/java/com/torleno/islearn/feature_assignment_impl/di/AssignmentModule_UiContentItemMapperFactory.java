/*
 * Builds UIContentItemMapper from Resources via AssignmentModule.uiContentItemMapper. When its
 * Resources provider is AssignmentModule_ResourcesFactory, this completes a chain from Context to
 * Resources to mapper.
 */
package com.torleno.islearn.feature_assignment_impl.di;

import android.content.res.Resources;

import com.torleno.islearn.corecontentui.ui.contentItem.UIContentItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AssignmentModule_UiContentItemMapperFactory implements Factory<UIContentItemMapper> {
  private final AssignmentModule module;

  private final Provider<Resources> resourcesProvider;

  public AssignmentModule_UiContentItemMapperFactory(AssignmentModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public UIContentItemMapper get() {
    // Resources are fetched on every get, so each mapper built is given the Resources current at
    // that call.
    return uiContentItemMapper(module, resourcesProvider.get());
  }

  public static AssignmentModule_UiContentItemMapperFactory create(AssignmentModule module,
      Provider<Resources> resourcesProvider) {
    return new AssignmentModule_UiContentItemMapperFactory(module, resourcesProvider);
  }

  public static UIContentItemMapper uiContentItemMapper(AssignmentModule instance,
      Resources resources) {
    // Throws NullPointerException if the module returns no mapper.
    return Preconditions.checkNotNullFromProvides(instance.uiContentItemMapper(resources));
  }
}
