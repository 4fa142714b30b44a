/*
 * Turns a nullable page name into a start-page constant, with DEFAULT as the catch-all for null or
 * unmatched names.
 */
package com.torleno.islearn.feature_account_api.domain.account

enum class StartPage {
    DEFAULT,
    CATALOG,
    TRAININGS,
    KNOWLEDGE_BASE,
    EMPLOYEE_APPRAISAL,
    NEWS,
    ORGCHART,
    ON_THE_JOB_TRAINING,
    SUPERVISOR_DASHBOARD,
    NEW_EMPLOYEES,
    PULSE,
    REMARK;

    companion object {

        /**
         * Matching is exact and case-sensitive, so "news" gives NEWS while "News" or " news" falls
         * through to DEFAULT.
         */
        fun asPage(name: String?): StartPage {
            // A null name skips the match entirely and goes straight to DEFAULT.
            if(name != null) {
                when (name) {
                    "catalog" -> {
                        return CATALOG
                    }
                    "trainings" -> {
                        return TRAININGS
                    }
                    "knowledgebase" -> {
                        // The key has no underscore here: "knowledgebase" maps to KNOWLEDGE_BASE,
                        // but "knowledge_base" falls through to DEFAULT.
                        return KNOWLEDGE_BASE
                    }
                    "employee_appraisal" -> {
                        return EMPLOYEE_APPRAISAL
                    }
                    "news" -> {
                        return NEWS
                    }
                    "orgchart" -> {
                        return ORGCHART
                    }
                    "on_the_job_training" -> {
                        return ON_THE_JOB_TRAINING
                    }
                    "supervisor_dashboard" -> {
                        return SUPERVISOR_DASHBOARD
                    }
                    "new_employees" -> {
                        return NEW_EMPLOYEES
                    }
                    "pulse" -> {
                        return PULSE
                    }
                    "remark" -> {
                        return REMARK
                    }
                }
            }
            // Reached for null and for any string not listed above, so this method never returns
            // null and no string maps to DEFAULT directly.
            return DEFAULT
        }

    }

}
