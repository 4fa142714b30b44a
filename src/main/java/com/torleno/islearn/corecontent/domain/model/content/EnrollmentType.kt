package com.torleno.islearn.corecontent.domain.model.content

/**
 * REQUIRED content is assigned to the learner; CATALOG content was enrolled from the catalog.
 */
enum class EnrollmentType {
    REQUIRED,
    CATALOG,
}
