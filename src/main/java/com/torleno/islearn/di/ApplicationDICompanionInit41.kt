/*
 * Returns ApplicationDICompanion's file opener whenever this no-argument provider is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corefeature.interfaces.IFileOpener

internal object ApplicationDICompanionInit41: () -> IFileOpener {
  override fun invoke(): IFileOpener = ApplicationDICompanion.fileOpener
}
