package com.torleno.islearn.corecontentui

/**
 * Why a content item counts as finished, or that it does not.
 */
enum class CompletionReason {
    NOT_COMPLETED,
    COMPLETED,
    OVERDUE,
    NO_ATTEMPTS_LEFT,
}
