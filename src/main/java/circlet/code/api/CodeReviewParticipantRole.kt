/*
 * Lists the roles a participant can hold in a code review.
 */
package circlet.code.api

enum class CodeReviewParticipantRole { Reviewer, Author, @Deprecated("Not needed") Watcher }
