package circlet.common.permissions

/** A project feature a project right belongs to; the right matters only where the feature is on. */
enum class ProjectFeature {
    BOARDS,
    CODE_REVIEWS,
    DEPLOYMENTS,
    DEV_ENVIRONMENTS,
    DOCUMENTS,
    HOSTING,
    ISSUES,
    JOBS,
    PACKAGES,
    PARAMETERS,
    REPOSITORIES,
    SECRETS
}

/** A feature an organization may turn off; rights needing it matter only while it is on. */
enum class OptionalFeature {
    ADVANCED_TEAM_DIRECTORY,
    AUTOMATION,
    BLOGS,
    CALENDARS,
    DOCUMENTS;

    /**
     * Relies on declaration order, so adding, removing or reordering entries changes which feature
     * a stored number names. A negative or too large number gives null.
     */
    companion object {
        /** The feature at [orderNumber] in declaration order, or null for an unknown number. */
        fun fromOrderNumber(orderNumber: Int): OptionalFeature? = entries.getOrNull(orderNumber)
    }
}
