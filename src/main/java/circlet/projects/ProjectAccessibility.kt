/*
 * Project states with display labels; accessible projects carry an empty label.
 */
package circlet.projects

public enum class ProjectAccessibility(public val displayedName: String) {
    ACCESSIBLE(""),
    DELETED("Deleted project"),
    PRIVATE("Private project"),
}
