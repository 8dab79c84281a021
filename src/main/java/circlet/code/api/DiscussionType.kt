/*
 * Names the resolution and suggested-edit outcome states a discussion can be in.
 */
package circlet.code.api

enum class DiscussionType {
    UNRESOLVED,
    RESOLVED,
    UNRESOLVED_SUGGESTED_EDITS,
    ACCEPTED_SUGGESTED_EDITS,
    REJECTED_SUGGESTED_EDITS
}
