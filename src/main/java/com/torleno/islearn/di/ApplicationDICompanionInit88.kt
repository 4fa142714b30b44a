/*
 * Supplies ILocalEnrollmentStorage by returning the companion's shared localEnrollmentStorage,
 * cast to that interface, on each invoke.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.enrollment.ILocalEnrollmentStorage

internal object ApplicationDICompanionInit88 : Function0<ILocalEnrollmentStorage> {
  override fun invoke(): ILocalEnrollmentStorage = run {
    ApplicationDICompanion.localEnrollmentStorage as ILocalEnrollmentStorage
  }
}
