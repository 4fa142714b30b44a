/*
 * Returns ApplicationDICompanion's file opener, the same property that
 * ApplicationDICompanionInit41 reads.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corefeature.interfaces.IFileOpener

internal object ApplicationDICompanionInit66: () -> IFileOpener {
  override fun invoke(): IFileOpener = ApplicationDICompanion.fileOpener
}
