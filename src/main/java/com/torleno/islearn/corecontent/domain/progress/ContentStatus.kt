package com.torleno.islearn.corecontent.domain.progress

/**
 * Learner's status of a content item, in the order of DbContentStatus.
 */
enum class ContentStatus {
    UNKNOWN,
    NOT_STARTED,
    IN_PROGRESS,
    INCOMPLETE,
    FAILED,
    PASSED,
    COMPLETE,
    NOT_ASSIGNED,
    LOCKED,
    RESTRICTED,
    WAITING,
    PENDING,
    ACCEPTED,
    DECLINED,
    ALREADY_ACCEPTED,
}
