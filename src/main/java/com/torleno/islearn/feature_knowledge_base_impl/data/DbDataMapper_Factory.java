/*
 * A Dagger factory for DbDataMapper. Each get() takes a WorkspacesSorter from its provider and
 * passes it to a new mapper. newInstance does the same with a sorter handed in directly, and
 * create only wraps the provider in a new factory.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DbDataMapper_Factory implements Factory<DbDataMapper> {
  private final Provider<WorkspacesSorter> workspacesSorterProvider;

  public DbDataMapper_Factory(Provider<WorkspacesSorter> workspacesSorterProvider) {
    this.workspacesSorterProvider = workspacesSorterProvider;
  }

  @Override
  public DbDataMapper get() {
    return newInstance(workspacesSorterProvider.get());
  }

  public static DbDataMapper_Factory create(Provider<WorkspacesSorter> workspacesSorterProvider) {
    return new DbDataMapper_Factory(workspacesSorterProvider);
  }

  public static DbDataMapper newInstance(WorkspacesSorter workspacesSorter) {
    return new DbDataMapper(workspacesSorter);
  }
}
