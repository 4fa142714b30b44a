/*
 * Dagger factory for MessagingNotificationsParser. It keeps providers for the conversation and
 * group chat parsers; on each get it resolves both and passes them to the constructor in that
 * order.
 */
package com.torleno.islearn.feature_realtime_notifications_impl.data.subscriptions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagingNotificationsParser_Factory implements Factory<MessagingNotificationsParser> {
  /**
   * These are providers, not instances, so the parsers are created only when get runs.
   */
  private final Provider<ConversationNotificationParser> conversationParserProvider;

  private final Provider<GroupChatNotificationParser> groupChatParserProvider;

  public MessagingNotificationsParser_Factory(Provider<ConversationNotificationParser> conversationParserProvider,
      Provider<GroupChatNotificationParser> groupChatParserProvider) {
    this.conversationParserProvider = conversationParserProvider;
    this.groupChatParserProvider = groupChatParserProvider;
  }

  @Override
  public MessagingNotificationsParser get() {
    // Argument order matters: the first parser handles channels whose name contains conversations,
    // and the second handles every other channel.
    return newInstance(conversationParserProvider.get(), groupChatParserProvider.get());
  }

  public static MessagingNotificationsParser_Factory create(Provider<ConversationNotificationParser> conversationParserProvider,
      Provider<GroupChatNotificationParser> groupChatParserProvider) {
    return new MessagingNotificationsParser_Factory(conversationParserProvider, groupChatParserProvider);
  }

  public static MessagingNotificationsParser newInstance(ConversationNotificationParser conversationParser,
      GroupChatNotificationParser groupChatParser) {
    return new MessagingNotificationsParser(conversationParser, groupChatParser);
  }
}
