/*
 * States of a code discussion: resolvable ones, and suggestions with their outcome.
 */
package circlet.code

enum class DiscussionState {
    NOT_RESOLVABLE,
    RESOLVED,
    UNRESOLVED,

    OPEN_SUGGESTION,
    SUGGESTION_ACCEPTED,
    SUGGESTION_REJECTED
}
