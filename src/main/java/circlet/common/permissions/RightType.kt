package circlet.common.permissions

/** The kind of target a right is checked on. */
enum class RightType {
    Global,
    Project,
    Channel,
    Profile,
    Document,
    DocumentFolder
}

/** The kinds of principal a right is available to by default. */
enum class RightFlags {
    Member,
    Collaborator,
    Guest,
    App,
    Implicit
}

/** Whether a right is granted in a role or a request. */
enum class RightStatus {
    GRANTED,
    NONE
}

/**
 * How the defaults of a right reach the existing roles: [Versioned] applies them again each time
 * the version changes, [Ignore] never applies them.
 */
sealed class RightPropagation {
    /**
     * Versions compare by their string, so Versioned("1") equals Versioned("1").
     */
    data class Versioned(val version: String) : RightPropagation()

    /**
     * A single object, as Ignore carries no state.
     */
    object Ignore : RightPropagation()
}
