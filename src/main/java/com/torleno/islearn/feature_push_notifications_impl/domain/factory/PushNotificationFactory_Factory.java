/*
 * Supplies PushNotificationFactory to Dagger, wiring it to its four per-kind factories: default,
 * trainings, on-the-job training and messaging. The providers are stored at construction and asked
 * for their values only when get() runs, so each get() builds a new PushNotificationFactory from
 * whatever the providers return at that moment.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationFactory_Factory implements Factory<PushNotificationFactory> {
  private final Provider<DefaultPushNotificationFactory> defaultFactoryProvider;

  private final Provider<TrainingsPushNotificationFactory> trainingsFactoryProvider;

  private final Provider<OnTheJobTrainingPushNotificationFactory> onTheJobTrainingFactoryProvider;

  private final Provider<MessagingPushNotificationFactory> messagingPushNotificationFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved here, so a provider that throws is not noticed
   * until get() is called.
   */
  public PushNotificationFactory_Factory(Provider<DefaultPushNotificationFactory> defaultFactoryProvider, Provider<TrainingsPushNotificationFactory> trainingsFactoryProvider, Provider<OnTheJobTrainingPushNotificationFactory> onTheJobTrainingFactoryProvider, Provider<MessagingPushNotificationFactory> messagingPushNotificationFactoryProvider) {
    this.defaultFactoryProvider = defaultFactoryProvider;
    this.trainingsFactoryProvider = trainingsFactoryProvider;
    this.onTheJobTrainingFactoryProvider = onTheJobTrainingFactoryProvider;
    this.messagingPushNotificationFactoryProvider = messagingPushNotificationFactoryProvider;
  }

  @Override
  public PushNotificationFactory get() {
    // Calls each provider's get() in the order default, trainings, on-the-job training, messaging,
    // matching the constructor's parameter order; the four are distinct types, so a swapped
    // argument would not compile.
    return newInstance(defaultFactoryProvider.get(), trainingsFactoryProvider.get(), onTheJobTrainingFactoryProvider.get(), messagingPushNotificationFactoryProvider.get());
  }

  /**
   * Returns a new Factory on every call, unlike the shared instance that the parameterless
   * factories hand out.
   */
  public static PushNotificationFactory_Factory create(Provider<DefaultPushNotificationFactory> defaultFactoryProvider, Provider<TrainingsPushNotificationFactory> trainingsFactoryProvider, Provider<OnTheJobTrainingPushNotificationFactory> onTheJobTrainingFactoryProvider, Provider<MessagingPushNotificationFactory> messagingPushNotificationFactoryProvider) {
    return new PushNotificationFactory_Factory(defaultFactoryProvider, trainingsFactoryProvider, onTheJobTrainingFactoryProvider, messagingPushNotificationFactoryProvider);
  }

  public static PushNotificationFactory newInstance(DefaultPushNotificationFactory defaultFactory, TrainingsPushNotificationFactory trainingsFactory, OnTheJobTrainingPushNotificationFactory onTheJobTrainingFactory, MessagingPushNotificationFactory messagingPushNotificationFactory) {
    return new PushNotificationFactory(defaultFactory, trainingsFactory, onTheJobTrainingFactory, messagingPushNotificationFactory);
  }
}
