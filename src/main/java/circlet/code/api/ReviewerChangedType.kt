/*
 * The two kinds of reviewer change carried by ReviewerChangedEvent.
 */
package circlet.code.api

public enum class ReviewerChangedType {
    Joined,
    Left,
}
