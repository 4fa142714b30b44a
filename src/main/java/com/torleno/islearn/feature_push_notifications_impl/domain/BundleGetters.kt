/*
 * Gives a Bundle's push fields getter-style names. Each internal extension function returns the
 * Bundle extension property whose name is its own minus the get prefix, and adds no logic of its
 * own.
 */
package com.torleno.islearn.feature_push_notifications_impl.domain

import android.os.Bundle

/* The push factory reads BundleExt's values by their getter names. */

internal fun Bundle.getAccountId() = accountId
/**
 * The key, the type and the handling of a missing value all come from the property each getter
 * returns. To change how a field is read, change that property, not the wrapper.
 */
internal fun Bundle.getAnswerId() = answerId
internal fun Bundle.getAssignmentId() = assignmentId
internal fun Bundle.getAssignmentName() = assignmentName
internal fun Bundle.getAuthorFirstName() = authorFirstName
internal fun Bundle.getAuthorLastName() = authorLastName
internal fun Bundle.getAuthorLogin() = authorLogin
internal fun Bundle.getAwardId() = awardId
internal fun Bundle.getBadges() = badges
internal fun Bundle.getCertificateId() = certificateId
internal fun Bundle.getCommentId() = commentId
internal fun Bundle.getCommentText() = commentText
internal fun Bundle.getContentId() = contentId
internal fun Bundle.getContentTitle() = contentTitle
internal fun Bundle.getContentType() = contentType
internal fun Bundle.getDescription() = description
internal fun Bundle.getEndDate() = endDate
internal fun Bundle.getEnrollmentId() = enrollmentId
internal fun Bundle.getFirstName() = firstName
/**
 * If Bundle had a member method with one of these names and no parameters, Kotlin would call it
 * instead of the extension, so names here must not clash with Bundle's own methods.
 */
internal fun Bundle.getId() = id
internal fun Bundle.getLearnerFirstName() = learnerFirstName
internal fun Bundle.getLearnerLastName() = learnerLastName
internal fun Bundle.getLearnerLogin() = learnerLogin
internal fun Bundle.getName() = name
internal fun Bundle.getNewsItemId() = newsItemId
internal fun Bundle.getPoints() = points
/**
 * The getters run in alphabetical order of property name. Putting a new getter in that order makes
 * a missing one easy to spot.
 */
internal fun Bundle.getRegistrationId() = registrationId
internal fun Bundle.getReplyAuthorFirstName() = replyAuthorFirstName
internal fun Bundle.getReplyAuthorLastName() = replyAuthorLastName
internal fun Bundle.getReplyAuthorLogin() = replyAuthorLogin
internal fun Bundle.getReplyCommentId() = replyCommentId
internal fun Bundle.getReplyCommentText() = replyCommentText
internal fun Bundle.getReviewId() = reviewId
internal fun Bundle.getRootCommentId() = rootCommentId
internal fun Bundle.getStartDate() = startDate
internal fun Bundle.getTitle() = title
internal fun Bundle.getTrainingId() = trainingId
internal fun Bundle.getTrainingTitle() = trainingTitle
internal fun Bundle.getUserId() = userId
internal fun Bundle.getUserName() = userName
/**
 * Being internal, these getters are visible only inside this module.
 */
internal fun Bundle.getUserUid() = userUid
