/*
 * Lists two named kinds of expected issue, with no values or behavior attached.
 */
package circlet.platform.metrics.product.events

enum class ExpectedIssueType {
    TooManyArenas,
    PersistentArenaStorage
}
