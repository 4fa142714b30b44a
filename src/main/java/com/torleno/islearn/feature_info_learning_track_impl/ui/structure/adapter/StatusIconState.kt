package com.torleno.islearn.feature_info_learning_track_impl.ui.structure.adapter

/** Иконка статуса прохождения курса в стадии. */
enum class StatusIconState {
    /** Курс заблокирован. */
    LOCKED,

    /** Курс не приступал к прохождению. */
    NOT_STARTED,

    /** Курс находится в процессе прохождения. */
    IN_PROGRESS,

    /** Курс завершен успешно. */
    COMPLETED,

    /** Курс завершен неуспешно. */
    FAILED,
}
