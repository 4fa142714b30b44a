/*
 * Fills the storage and coroutine scope fields on a DeleteNotificationBroadcastReceiver that
 * already exists. injectMembers asks each stored provider for one value per call and hands it to a
 * static setter. The setters assign the receiver's fields directly, so those fields must stay
 * visible to this package. The static setters also let a component inject a single field without
 * creating this injector.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain;

import com.torleno.islearn.feature_push_notifications_impl.data.MessagingPushNotificationsStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteNotificationBroadcastReceiver_MembersInjector implements MembersInjector<DeleteNotificationBroadcastReceiver> {
  /**
   * Source of the storage written into each receiver; it is asked anew on every injection.
   */
  private final Provider<MessagingPushNotificationsStorage> notificationsStorageProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public DeleteNotificationBroadcastReceiver_MembersInjector(
      Provider<MessagingPushNotificationsStorage> notificationsStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.notificationsStorageProvider = notificationsStorageProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  public static MembersInjector<DeleteNotificationBroadcastReceiver> create(
      Provider<MessagingPushNotificationsStorage> notificationsStorageProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new DeleteNotificationBroadcastReceiver_MembersInjector(notificationsStorageProvider, coroutineScopeProvider);
  }

  /**
   * Each call fetches fresh values from both providers, so whether two receivers share a storage
   * or scope depends on how those providers are bound. The storage is assigned before the scope.
   * If the scope provider throws, the storage field has already been set.
   */
  @Override
  public void injectMembers(DeleteNotificationBroadcastReceiver instance) {
    injectNotificationsStorage(instance, notificationsStorageProvider.get());
    injectCoroutineScope(instance, coroutineScopeProvider.get());
  }

  public static void injectNotificationsStorage(DeleteNotificationBroadcastReceiver instance,
      MessagingPushNotificationsStorage notificationsStorage) {
    // Plain field assignment with no null check; whatever the provider returned, including null,
    // is stored.
    instance.notificationsStorage = notificationsStorage;
  }

  public static void injectCoroutineScope(DeleteNotificationBroadcastReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }
}
