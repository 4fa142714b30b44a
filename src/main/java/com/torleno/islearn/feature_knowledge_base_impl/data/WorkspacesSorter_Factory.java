/*
 * Supplies WorkspacesSorter objects for Dagger; the sorter needs no arguments, so each get builds
 * a new one.
 */
package com.torleno.islearn.feature_knowledge_base_impl.data;

import dagger.internal.Factory;

public final class WorkspacesSorter_Factory implements Factory<WorkspacesSorter> {
  @Override
  public WorkspacesSorter get() {
    return newInstance();
  }

  public static WorkspacesSorter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WorkspacesSorter newInstance() {
    return new WorkspacesSorter();
  }

  /**
   * The JVM builds INSTANCE once, on first use, so every create call returns that same factory.
   */
  private static final class InstanceHolder {
    private static final WorkspacesSorter_Factory INSTANCE = new WorkspacesSorter_Factory();
  }
}
