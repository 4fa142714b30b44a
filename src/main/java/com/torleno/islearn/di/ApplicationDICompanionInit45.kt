/*
 * Returns ApplicationDICompanion's local enrollment-properties storage as the
 * ILocalEnrollmentPropertiesStorage interface each time this provider is invoked.
 */
package com.torleno.islearn.di

import com.torleno.islearn.corecontent.domain.enrollmentProperties.ILocalEnrollmentPropertiesStorage

internal object ApplicationDICompanionInit45: () -> ILocalEnrollmentPropertiesStorage {
  override fun invoke(): ILocalEnrollmentPropertiesStorage = ApplicationDICompanion.localEnrollmentPropertiesStorage
}
