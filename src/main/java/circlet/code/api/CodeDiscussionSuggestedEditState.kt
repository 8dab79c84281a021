/*
 * Lists the end states a suggested edit in a discussion can reach.
 */
package circlet.code.api

enum class CodeDiscussionSuggestedEditState {
    Accepted, Rejected, Deleted
}
