/*
 * Turns the legacy dashboard responses into trees of departments that hold learners. Both mappers
 * pass the flat department and learner lists to buildTree, together with a function that builds
 * each Learner. The full dashboard attaches no content. The filtered one first keeps only enrolled
 * learners, then attaches each one's course or training state. buildTree picks the root
 * departments and builds each one recursively with its child departments, its learners and a
 * growing bread-crumb path. The current user's uid, read from the user provider on each call,
 * decides which learners count toward each department's subordinatesCount.
 */
package com.torleno.islearn.feature_supervisor_dashboard_impl.data.mapping

import com.torleno.islearn.core_employee.domain.EmployeeId
import com.torleno.islearn.feature_account_api.domain.account.IUserProvider
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.Department
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.DepartmentId
import com.torleno.islearn.feature_supervisor_dashboard_api.domain.models.SupervisorId
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.GatewayMapper
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy.DepartmentJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy.LearnerJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy.LegacyDashboardResponseJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.data.gateway.dashboard.legacy.LegacyFilteredDashboardResponseJson
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.Learner
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerContent
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.LearnerStatistic
import com.torleno.islearn.feature_supervisor_dashboard_impl.domain.myteam.TeamParams
import javax.inject.Inject

/**
 * The team of a period as a department tree, each learner with the statistic of the period.
 */
internal class GetDashboardDataMapper @Inject constructor(
    private val userProvider: IUserProvider,
) {
    /**
     * Keeps every learner the response lists, with no content attached. When the user has no uid,
     * userUid is null and no learner counts as the user's subordinate.
     */
    fun asDepartments(json: LegacyDashboardResponseJson): List<Department<Learner>> =
        buildTree(json.departments, json.learners, userProvider.user.uid?.value) { learner -> learner.asLearner(null) }
}

/**
 * The team for one piece of content: each learner with the state in it, or without the learner
 * when not enrolled in it.
 */
internal class GetFilteredDashboardDataMapper @Inject constructor(
    private val userProvider: IUserProvider,
) {
    fun asDepartments(content: TeamParams.Content, json: LegacyFilteredDashboardResponseJson): List<Department<Learner>> {
        // A learner stays when either a course or a training is present, whatever content type was
        // requested.
        val enrolled = json.learners.filter { it.course != null || it.training != null }
        // For Training content the state comes from the learner's training, and for any other
        // content from the course. The state is null when that one is absent, so a learner who has
        // only a course still appears under Training content, but with no state.
        return buildTree(json.departments, enrolled, userProvider.user.uid?.value) { learner ->
            val state = when (content) {
                is TeamParams.Content.Training -> learner.training?.let { LearnerContent.Training(GatewayMapper.asTrainingInfo(it)) }
                else -> learner.course?.let(GatewayMapper::asLearnerContent)
            }
            learner.asLearner(state)
        }
    }
}

/**
 * Departments nest by their parents; the roots are those whose parent is not listed. Each
 * learner's bread crumbs are the path down to the learner's department, a department's the path
 * above it.
 */
private fun buildTree(
    departments: List<DepartmentJson>,
    learners: List<LearnerJson>,
    userUid: String?,
    asLearner: (LearnerJson) -> Learner,
): List<Department<Learner>> {
    // Listed ids, used below to treat a department whose parent is missing from the response as a
    // root.
    val ids = departments.map { it.id }.toSet()

    // Builds one department and, recursively, everything under it. parentPath is the bread crumb
    // above this department and is empty for a root.
    fun build(json: DepartmentJson, parentPath: String): Department<Learner> {
        // Example: root Sales gets the path Sales, and its child East gets Sales / East.
        val path = if (parentPath.isEmpty()) json.name else "$parentPath / ${json.name}"
        // Each department has one parentId, so a department in a parent cycle always has a listed
        // parent. It is never a root and is reached from no root, so it is left out of the result.
        val children = departments.filter { it.parentId == json.id }.map { build(it, path) }
        // A learner whose departmentId matches no department reached from a root ends up in no
        // department. The empty bread crumb set by asLearner is replaced here by the full path,
        // including this department's name.
        val employees = learners.filter { it.departmentId == json.id }.map { asLearner(it).copy(breadCrumbs = path) }
        // Counts learners whose supervisor or co-supervisor is the current user. A learner
        // matching both still counts once, and a null uid gives zero.
        val mine = employees.count { userUid != null && (it.supervisorId?.value == userUid || it.coSupervisorId?.value == userUid) }
        // subordinatesCount adds this department's own count to its children's totals, which
        // already include theirs. With 2 here and two children totalling 1 and 3, it is 6. isMy
        // falls back to true when the response leaves it out. Department breadCrumbs stop above
        // the department, while its learners' include it.
        return Department(
            id = DepartmentId(json.id),
            name = json.name,
            employees = employees,
            supervisorId = json.supervisorId?.let(::SupervisorId),
            coSupervisorId = json.coSupervisorId?.let(::SupervisorId),
            departments = children,
            isMy = json.isMy ?: true,
            breadCrumbs = parentPath,
            subordinatesCount = mine + children.sumOf { it.subordinatesCount },
        )
    }

    // Roots are departments with no parent, or with a parent absent from the list. Each root
    // starts with an empty bread crumb.
    return departments.filter { it.parentId == null || it.parentId !in ids }.map { build(it, "") }
}

/**
 * Copies the response fields into a Learner with the given content and an empty bread crumb, which
 * buildTree overwrites. A missing statistic stays null.
 */
private fun LearnerJson.asLearner(content: LearnerContent?) = Learner(
    id = EmployeeId(id),
    name = name,
    jobTitle = jobTitle,
    avatarUrl = avatarUrl,
    supervisorId = supervisorId?.let(::SupervisorId),
    coSupervisorId = coSupervisorId?.let(::SupervisorId),
    departmentId = DepartmentId(departmentId),
    breadCrumbs = "",
    subordinationType = GatewayMapper.asSubordinationType(subordinationType),
    statistic = statistic?.let {
        // Copies the counts value for value under new names, for example overdue becomes
        // overdueCount.
        LearnerStatistic(
            notStarted = it.notStarted,
            notPassed = it.notPassed,
            inProgress = it.inProgress,
            completed = it.completed,
            overdueCount = it.overdue,
            expiringCertificateCount = it.expiringCertificates,
            expiredCertificateCount = it.expiredCertificates,
            notVisitInPeriod = it.notVisitInPeriod,
        )
    },
    content = content,
)
