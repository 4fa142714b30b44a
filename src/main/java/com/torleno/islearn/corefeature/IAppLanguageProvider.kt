/*
 * Publishes the current app language; a StateFlow always holds a value.
 */
package com.torleno.islearn.corefeature

import kotlinx.coroutines.flow.StateFlow

interface IAppLanguageProvider {
    val currentLanguageFlow: StateFlow<AppLanguage>
}
