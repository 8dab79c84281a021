/*
 * Enumerates the two issue event kinds: new and move.
 */
package circlet.planning

enum class IssueEventType {
    NEW, MOVE
}
