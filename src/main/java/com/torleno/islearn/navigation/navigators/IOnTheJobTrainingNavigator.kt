/*
 * Declares opening of on-the-job training, session creation for an employee, session info with its
 * origin screen, a session report and the session list.
 */
package com.torleno.islearn.navigation.navigators

import com.torleno.islearn.feature_on_the_job_training_api.FromScreen

interface IOnTheJobTrainingNavigator {
  fun openOnTheJobTraining()
  fun openSessionCreation(employeeId: String)
  fun openSessionInfo(sessionId: String, fromScreen: FromScreen)
  fun openOnTheJobTrainingSessionReport(sessionId: String, checklistName: String)
  fun openOnTheJobTrainingSessionList()
}
