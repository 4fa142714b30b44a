/*
 * Returns the shared fileOpener from ApplicationDICompanion instead of creating one.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corefeature.interfaces.IFileOpener

internal object FileOpenerFactory : () -> IFileOpener {

    override fun invoke(): IFileOpener {
        return ApplicationDICompanion.fileOpener
    }
}
