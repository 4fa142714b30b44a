/*
 * Supplies PermissionsSettings to Dagger by passing a Context to the module's permissionSettings.
 * contextProvider is read only inside get, so the Context is resolved per request, and nothing is
 * cached in this class.
 */
package com.torleno.islearn.feature_knowledge_base_impl.di;

import android.content.Context;

import com.torleno.islearn.coreutils.permissions.PermissionsSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KnowledgeBaseModule_PermissionSettingsFactory implements Factory<PermissionsSettings> {
  private final KnowledgeBaseModule module;

  private final Provider<Context> contextProvider;

  public KnowledgeBaseModule_PermissionSettingsFactory(KnowledgeBaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsSettings get() {
    // The Context is fetched now and handed straight to the module.
    return permissionSettings(module, contextProvider.get());
  }

  public static KnowledgeBaseModule_PermissionSettingsFactory create(KnowledgeBaseModule module, Provider<Context> contextProvider) {
    return new KnowledgeBaseModule_PermissionSettingsFactory(module, contextProvider);
  }

  public static PermissionsSettings permissionSettings(KnowledgeBaseModule instance, Context context) {
    // checkNotNullFromProvides throws on a null result.
    return Preconditions.checkNotNullFromProvides(instance.permissionSettings(context));
  }
}
