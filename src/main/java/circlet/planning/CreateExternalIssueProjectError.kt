/*
 * Error codes for creating an external issue project; the one case is a duplicate issue prefix.
 */
package circlet.planning

enum class CreateExternalIssueProjectError {
    DUPLICATE_ISSUE_PREFIX
}
