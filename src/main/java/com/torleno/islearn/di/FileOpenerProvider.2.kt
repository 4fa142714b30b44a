/*
 * Returns the file opener held by ApplicationDICompanion, typed as IFileOpener.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corefeature.interfaces.IFileOpener

object FileOpenerProvider : () -> IFileOpener {
  override fun invoke(): IFileOpener {
    return ApplicationDICompanion.fileOpener
  }
}
