/*
 * Keeps per-user account flags, a leave status and a supervisor permission level in preferences,
 * each backed by a DelegatesExt.preference delegate keyed by a constant from the companion object.
 * Each plain flag maps to one key. leaveStatus is split across five private delegated fields,
 * which its setter writes and its getter reads back together. supervisorPermissionLevel is stored
 * as its numeric value. clear() writes defaults through the public setters, so every key returns
 * to the value its delegate starts with.
 */
package com.torleno.islearn.feature_account_impl.storage

import android.content.Context
import com.torleno.islearn.coreutils.preferences.DelegatesExt
import com.torleno.islearn.coreutils.time.ZonedDateTimeUtils
import com.torleno.islearn.feature_account_api.domain.users.SupervisorPermissionLevel
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatus
import com.torleno.islearn.feature_account_api.domain.users.UserLeaveStatusType
import ispring.islearn.core_dagger2.FeatureScope
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

@FeatureScope
class UserPreferencesStorage @Inject constructor(context: Context) : IUserPreferencesStorage {

    /**
     * Each Boolean flag reads false until something assigns it, and clear() puts it back to false.
     */
    override var isJobTrainingObserver by DelegatesExt.preference(context, KEY_JOB_TRAINING_OBSERVER, false)

    override var hasJobTrainingSessions by DelegatesExt.preference(context, KEY_HAS_JOB_TRAINING_SESSIONS, false)

    override var hasRemarkTestsEnrolled by DelegatesExt.preference(context, KEY_HAS_REMARK_TESTS_SESSIONS, false)

    override var canCreateGroupChatFromMessenger by DelegatesExt.preference(
        context,
        KEY_CAN_CREATE_GROUP_CHAT_FROM_MESSENGER,
        false
    )

    override var canCreateGroupChatFromSupervisorDashboard by DelegatesExt.preference(
        context,
        KEY_CAN_CREATE_GROUP_CHAT_FROM_SUPERVISOR_DASHBOARD,
        false
    )

    override var isAssignmentCurator by DelegatesExt.preference(context, KEY_IS_ASSIGNMENT_CURATOR, false)

    override var leaveStatus: UserLeaveStatus?
        get() {
            // An empty or unknown stored type means there is no leave status
            val type = runCatching { UserLeaveStatusType.valueOf(mLeaveStatusType) }.getOrNull() ?: return null
            // A missing or unparseable start date falls back to the current time, so a status
            // stored without a start reports a different start on each read.
            val startDate = ZonedDateTimeUtils.parseZonedDateTime(mLeaveStatusStartDate) ?: ZonedDateTime.now()
            // The end date stays null whenever parseZonedDateTime returns null for the stored
            // string.
            return UserLeaveStatus(
                type,
                startDate,
                ZonedDateTimeUtils.parseZonedDateTime(mLeaveStatusEndDate),
                mIsLeaveStatusVisible,
                mIsLeaveStatusPlanned
            )
        }
        set(value) {
            // A null status stores an empty type name, which makes valueOf throw inside
            // runCatching, so the getter returns null.
            mLeaveStatusType = value?.type?.name ?: ""
            // Dates are written with asServerDateTime and read back with parseZonedDateTime, so
            // those two formats must stay compatible.
            mLeaveStatusStartDate = value?.startDate?.let { ZonedDateTimeUtils.asServerDateTime(it) } ?: ""
            mLeaveStatusEndDate = value?.endDate?.let { ZonedDateTimeUtils.asServerDateTime(it) } ?: ""
            mIsLeaveStatusVisible = value?.isVisible ?: false
            mIsLeaveStatusPlanned = value?.isPlanned ?: false
        }

    /**
     * Only the level's value is persisted, and asLevel turns the stored number back into a level
     * on every read.
     */
    override var supervisorPermissionLevel: SupervisorPermissionLevel
        get() = SupervisorPermissionLevel.asLevel(mSupervisorPermissionLevelByNumber)
        set(value) {
            mSupervisorPermissionLevelByNumber = value.value
        }

    /**
     * These five fields are written only by the leaveStatus setter and read only by its getter.
     * Their defaults are the same values the setter writes for null.
     */
    private var mLeaveStatusType by DelegatesExt.preference(context, KEY_LEAVE_STATUS_TYPE, "")

    private var mLeaveStatusStartDate by DelegatesExt.preference(context, KEY_LEAVE_STATUS_START_DATE, "")

    private var mLeaveStatusEndDate by DelegatesExt.preference(context, KEY_LEAVE_STATUS_END_DATE, "")
    private var mIsLeaveStatusVisible by DelegatesExt.preference(context, KEY_IS_LEAVE_STATUS_VISIBLE, false)
    private var mIsLeaveStatusPlanned by DelegatesExt.preference(context, KEY_IS_LEAVE_STATUS_PLANNED, false)
    /**
     * The default matches what clear() writes, so a store that was never written and a cleared one
     * both read back the same level.
     */
    private var mSupervisorPermissionLevelByNumber by DelegatesExt.preference(
        context,
        KEY_IS_SUPERVISOR_PERMISSION_LEVEL_BY_NUMBER,
        SupervisorPermissionLevel.default().value
    )

    override fun clear() {
        isJobTrainingObserver = false
        hasJobTrainingSessions = false
        hasRemarkTestsEnrolled = false
        // Goes through the leaveStatus setter, which empties the type, start date, end date,
        // visibility and planned keys.
        leaveStatus = null
        canCreateGroupChatFromMessenger = false
        canCreateGroupChatFromSupervisorDashboard = false
        supervisorPermissionLevel = SupervisorPermissionLevel.default()
        isAssignmentCurator = false
    }

    /**
     * These strings are the stored preference names. Renaming one makes the matching property lose
     * any value already saved under the old name.
     */
    companion object {

        private const val KEY_JOB_TRAINING_OBSERVER = "isJobTrainingObserver"
        private const val KEY_HAS_JOB_TRAINING_SESSIONS = "hasJobTrainingSessions"
        private const val KEY_HAS_REMARK_TESTS_SESSIONS = "hasRemarkTestsEnrolled"
        private const val KEY_LEAVE_STATUS_TYPE = "leaveStatusType"
        private const val KEY_LEAVE_STATUS_START_DATE = "leaveStatusStartDate"
        private const val KEY_LEAVE_STATUS_END_DATE = "leaveStatusEndDate"
        private const val KEY_IS_LEAVE_STATUS_VISIBLE = "isLeaveStatusVisible"
        private const val KEY_IS_LEAVE_STATUS_PLANNED = "isLeaveStatusPlanned"
        private const val KEY_CAN_CREATE_GROUP_CHAT_FROM_MESSENGER = "canCreateGroupChatFromMessenger"
        private const val KEY_CAN_CREATE_GROUP_CHAT_FROM_SUPERVISOR_DASHBOARD =
            "canCreateGroupChatFromSupervisorDashboard"
        private const val KEY_IS_SUPERVISOR_PERMISSION_LEVEL_BY_NUMBER = "isSupervisorPermissionLevelByNumber"
        private const val KEY_IS_ASSIGNMENT_CURATOR = "isAssignmentCurator"
    }
}
