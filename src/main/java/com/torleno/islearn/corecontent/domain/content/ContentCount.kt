package com.torleno.islearn.corecontent.domain.content

/**
 * Numbers of the learner's top-level items on the courses tabs.
 */
data class ContentCount(val assigned: Int, val completed: Int) {
    companion object {
        fun empty() = ContentCount(0, 0)
    }
}
