/*
 * Supplies a new MainMenuResultHandler, which takes no dependencies, each time it is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.repository.MainMenuResultHandler

internal object MainMenuResultHandlerInitializer : () -> MainMenuResultHandler {
    override fun invoke(): MainMenuResultHandler {
        return MainMenuResultHandler()
    }
}
