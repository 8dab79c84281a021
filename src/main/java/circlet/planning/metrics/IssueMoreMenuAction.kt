/*
 * Lists the issue menu actions, each paired with a lowercase hyphenated origin string.
 */
package circlet.planning.metrics

enum class IssueMoreMenuAction(val origin: String) {
    COPY_ID("copy-id"),
    COPY_ID_AND_SUMMARY("copy-id-and-summary"),
    MOVE("move"),
    CLONE("clone"),
    DELETE("delete"),
    STAR_CHANNEL("start-channel")
}
