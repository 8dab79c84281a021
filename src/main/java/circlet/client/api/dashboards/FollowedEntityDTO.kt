/*
 * Stored form of a followed project or team, holding plain string IDs instead of Refs or
 * identifiers.
 */
package circlet.client.api.dashboards

import platform.db.annotations.DbSerializable

@DbSerializable
sealed interface FollowedEntityDTO {
    /**
     * Declared on the sealed interface so it can be read without matching on the variant.
     */
    val enabled: Boolean

    @DbSerializable
    class Team(
        override val enabled: Boolean,
        val teamId: String // TD.Team
    ) : FollowedEntityDTO

    /**
     * A project's teams may be null, and each nested Team keeps its own enabled flag.
     */
    @DbSerializable
    class Project(
        override val enabled: Boolean,
        val projectId: String, // PR.Project
        val teams: List<Team>?
    ) : FollowedEntityDTO
}
