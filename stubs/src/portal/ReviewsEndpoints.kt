// Part of the stand-in portal server (see PortalServer): course reviews. Each review of a course
// (one a user) has a rating and a text and heads a thread of comments, under its own root comment;
// the course's average rating follows its reviews. Authors may edit and delete their reviews and
// comments (a deleted comment stays, marked). Seed: data/reviews.json, whose courses are the
// content part's and whose people are the account's and the supervisor part's.
package portal

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.OffsetDateTime
import java.time.ZoneOffset

fun reviewsEndpoints(portal: Portal) = with(portal) {
    val now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0)
    reviews.forEach { review ->
        review.addProperty("date", now.minusDays(review["daysAgo"].asLong).format(PORTAL_DATE))
        review.getAsJsonArray("comments").map { it.asJsonObject }.forEach {
            it.addProperty("date", now.minusDays(it["daysAgo"].asLong).format(PORTAL_DATE))
        }
    }

    get(MAPI + "course_review/{courseId}") { call ->
        val userId = call.user["id"].asLong
        val courseId = courseOf(call)
        JsonObject().apply {
            addProperty("code", 0)
            add("reviews", JsonArray().apply { reviewsOf(courseId).forEach { add(reviewJson(it, userId)) } })
            addProperty("average_rating", average(courseId))
            addProperty("can_add_review", isEnabled(courseId) && reviewsOf(courseId).none { it["userId"].asLong == userId })
            addProperty("can_add_comments", isEnabled(courseId))
            addProperty("max_review_length", reviewsPart["maxReviewLength"].asInt)
            addProperty("max_rating", 5)
            addProperty("min_rating", 1)
            addProperty("is_course_reviews_enabled", isEnabled(courseId))
        }
    }

    post(MAPI + "course_review/{courseId}/add") { call ->
        val userId = call.user["id"].asLong
        val courseId = courseOf(call)
        if (!isEnabled(courseId) || reviewsOf(courseId).any { it["userId"].asLong == userId }) throw Refusal(Reply(403))
        val review = JsonObject().apply {
            addProperty("id", "rv-$courseId-$userId-${reviews.size + 1}")
            addProperty("courseId", courseId)
            addProperty("userId", userId)
            addProperty("date", OffsetDateTime.now(ZoneOffset.UTC).format(PORTAL_DATE))
            addProperty("edited", false)
            add("comments", JsonArray())
        }
        checked(call.json, review)
        reviewsPart.getAsJsonArray("reviews").add(review)
        JsonObject().apply {
            addProperty("code", 0)
            addProperty("can_add_review", false)
            addProperty("average_rating", average(courseId))
            add("review", reviewJson(review, userId))
        }
    }

    post(MAPI + "course_review/{courseId}/review/{reviewId}/edit") { call ->
        val review = ownReview(call)
        checked(call.json, review)
        review.addProperty("edited", true)
        JsonObject().apply {
            addProperty("code", 0)
            addProperty("average_rating", average(review["courseId"].asLong))
        }
    }

    delete(MAPI + "course_review/{courseId}/review/{reviewId}/delete") { call ->
        val review = ownReview(call)
        reviewsPart.getAsJsonArray("reviews").remove(review)
        JsonObject().apply { addProperty("code", 0) }
    }

    post(MAPI + "course_review/courses_ratings") { call ->
        call.user
        JsonObject().apply {
            add("courses_ratings", JsonArray().apply {
                call.json.getAsJsonArray("course_ids").map { it.asLong }.filter { reviewsOf(it).isNotEmpty() }.forEach { courseId ->
                    add(JsonObject().apply {
                        addProperty("course_id", courseId)
                        addProperty("average_rating", average(courseId))
                        addProperty("reviews_count", reviewsOf(courseId).size)
                    })
                }
            })
        }
    }

    get(MAPI + "course/{courseId}/review/{reviewId}/comment/list") { call ->
        call.user
        val comments = comments(review(call))
        val authors = comments.flatMap { listOf(it["authorUserId"].asLong) }.distinct().mapNotNull(::reviewer)
        JsonObject().apply {
            add("comments", JsonArray().apply {
                comments.forEach { comment ->
                    add(JsonObject().apply {
                        add("comment_id", comment["id"])
                        addProperty("author_id", reviewer(comment["authorUserId"].asLong)?.uid ?: "")
                        add("text", if (comment["deleted"]?.asBoolean == true) null else comment["text"])
                        addProperty("reply_to_comment_id", commentIdOf(review(call), comment["replyTo"].asString))
                        addProperty("reply_to_comment_author_id", replyAuthorOf(review(call), comment["replyTo"].asString))
                        addProperty("marked_deleted", comment["deleted"]?.asBoolean == true)
                        addProperty("edited", comment["edited"]?.asBoolean == true)
                        add("addition_date", comment["date"])
                    })
                }
            })
            add("users", JsonArray().apply { authors.forEach { add(it.commentAuthorJson()) } })
        }
    }

    post(MAPI + "course/{courseId}/review/{reviewId}/comment/{replyTo}/add") { call ->
        val userId = call.user["id"].asLong
        val review = review(call)
        val replyTo = call.params["replyTo"]!!
        val target = if (replyTo == commentIdOf(review, "root")) "root" else comment(review, replyTo)["id"].asString
        val text = call.json["text"]?.asString?.trim().orEmpty()
        if (text.isEmpty()) throw Refusal(Reply(400))
        comments(review).size.let { count ->
            review.getAsJsonArray("comments").add(JsonObject().apply {
                addProperty("id", "cm-${review["id"].asString}-${count + 1}")
                addProperty("authorUserId", userId)
                addProperty("replyTo", target)
                addProperty("text", text)
                addProperty("date", OffsetDateTime.now(ZoneOffset.UTC).format(PORTAL_DATE))
            })
        }
        JsonObject()
    }

    post(MAPI + "course/{courseId}/review/{reviewId}/comment/{commentId}/edit") { call ->
        val comment = ownComment(call)
        val text = call.json["text"]?.asString?.trim().orEmpty()
        if (text.isEmpty()) throw Refusal(Reply(400))
        comment.addProperty("text", text)
        comment.addProperty("edited", true)
        JsonArray()
    }

    delete(MAPI + "course/{courseId}/review/{reviewId}/comment/{commentId}/remove") { call ->
        ownComment(call).addProperty("deleted", true)
        JsonArray()
    }
}

private val Portal.reviewsPart: JsonObject get() = data.getAsJsonObject("courseReviews")
private val Portal.reviews: List<JsonObject> get() = reviewsPart.getAsJsonArray("reviews").map { it.asJsonObject }

private fun Portal.reviewsOf(courseId: Long) = reviews.filter { it["courseId"].asLong == courseId }

private fun Portal.isEnabled(courseId: Long) = reviewsPart.getAsJsonArray("disabledCourses").none { it.asLong == courseId }

/** The mean of the course's ratings to one decimal, 0 without any. */
private fun Portal.average(courseId: Long): Float =
    reviewsOf(courseId).map { it["rating"].asInt }.average().takeIf { !it.isNaN() }?.let { Math.round(it * 10) / 10f } ?: 0f

/** The course of the request's path; 404 for one the portal doesn't have. */
private fun Portal.courseOf(call: Call): Long {
    val courseId = call.params["courseId"]!!.toLongOrNull() ?: throw Refusal(Reply(404))
    if (data.getAsJsonObject("content").getAsJsonArray("items").none { it.asJsonObject["id"].asLong == courseId }) throw Refusal(Reply(404))
    return courseId
}

/** The review of the request's path. */
private fun Portal.review(call: Call): JsonObject =
    reviewsOf(courseOf(call)).find { it["id"].asString == call.params["reviewId"] } ?: throw Refusal(Reply(404))

/** The signed-in user's own review of the request's path; 403 for another's. */
private fun Portal.ownReview(call: Call): JsonObject {
    val review = review(call)
    if (review["userId"].asLong != call.user["id"].asLong) throw Refusal(Reply(403))
    return review
}

private fun comments(review: JsonObject) = review.getAsJsonArray("comments").map { it.asJsonObject }

private fun comment(review: JsonObject, id: String) = comments(review).find { it["id"].asString == id } ?: throw Refusal(Reply(404))

private fun Portal.ownComment(call: Call): JsonObject {
    val comment = comment(review(call), call.params["commentId"]!!)
    if (comment["authorUserId"].asLong != call.user["id"].asLong || comment["deleted"]?.asBoolean == true) throw Refusal(Reply(403))
    return comment
}

/** A review's root comment, which comments on the review itself answer. */
private fun commentIdOf(review: JsonObject, replyTo: String) = if (replyTo == "root") "root-${review["id"].asString}" else replyTo

private fun Portal.replyAuthorOf(review: JsonObject, replyTo: String): String {
    val userId = if (replyTo == "root") review["userId"].asLong else comment(review, replyTo)["authorUserId"].asLong
    return reviewer(userId)?.uid ?: ""
}

/** Rating and text as the app sends them: 1 to 5 stars, text within the portal's limit. */
private fun Portal.checked(body: JsonObject, review: JsonObject) {
    val rating = body["rating"]?.asInt ?: 0
    val text = body["text"]?.asString.orEmpty()
    if (rating !in 1..5 || text.length > reviewsPart["maxReviewLength"].asInt) throw Refusal(Reply(400))
    review.addProperty("rating", rating)
    review.addProperty("text", text)
}

private class Reviewer(val id: Long, val uid: String, val name: String, val login: String) {
    fun commentAuthorJson() = JsonObject().apply {
        addProperty("id", uid)
        addProperty("first_name", name.substringBefore(" "))
        addProperty("last_name", name.substringAfter(" ", ""))
        addProperty("login", login)
        addProperty("avatar_url", "")
    }
}

/** A reviewer among the account's users and the supervisor part's people; null for one who is gone. */
private fun Portal.reviewer(userId: Long): Reviewer? {
    users.find { it["id"].asLong == userId && !it["deleted"].asBoolean }?.let { user ->
        val profile = user.getAsJsonObject("profile")
        return Reviewer(userId, profile["userUid"].asString, profile["name"].asString, user["login"].asString)
    }
    val person = people.find { it["userId"].asLong == userId } ?: return null
    return Reviewer(userId, person["uid"].asString, person["name"].asString, person["name"].asString.substringBefore(" ").lowercase())
}

private fun Portal.reviewJson(review: JsonObject, userId: Long): JsonElement {
    val author = reviewer(review["userId"].asLong)
    val isOwn = review["userId"].asLong == userId
    return JsonObject().apply {
        add("id", review["id"])
        add("rating", review["rating"])
        add("text", review["text"])
        add("date", review["date"])
        addProperty("deletable", isOwn)
        addProperty("editable", isOwn)
        addProperty("is_edited", review["edited"].asBoolean)
        addProperty("comments_count", comments(review).count { it["deleted"]?.asBoolean != true })
        addProperty("comment_id", commentIdOf(review, "root"))
        add("user", JsonObject().apply {
            addProperty("id", review["userId"].asLong)
            addProperty("uid", author?.uid)
            addProperty("name", author?.name ?: "")
            addProperty("first_name", author?.name?.substringBefore(" "))
            addProperty("last_name", author?.name?.substringAfter(" ", ""))
            addProperty("login", author?.login)
            addProperty("avatar_url", "")
            addProperty("is_deleted", author == null)
        })
    }
}
