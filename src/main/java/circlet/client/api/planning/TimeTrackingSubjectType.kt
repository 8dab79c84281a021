package circlet.client.api.planning

/**
 * The kind of entity that time is tracked against.
 */
enum class TimeTrackingSubjectType {
    /**
     * Issue is the only kind, so every exhaustive when over this enum handles just it.
     */
    Issue
}
