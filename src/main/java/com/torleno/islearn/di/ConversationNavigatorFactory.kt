/*
 * Builds a new ConversationNavigator on every call and returns it as an IConversationNavigator;
 * each one wraps the application navigator from ApplicationDICompanion.
 */
package com.torleno.islearn.di

import com.torleno.islearn.feature_messaging_impl.navigation.IConversationNavigator
import com.torleno.islearn.navigation.ConversationNavigator

internal object ConversationNavigatorFactory : () -> IConversationNavigator {

    override operator fun invoke(): IConversationNavigator {
        return ConversationNavigator(ApplicationDICompanion.navigator)
    }
}
