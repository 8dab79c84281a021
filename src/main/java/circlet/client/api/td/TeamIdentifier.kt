package circlet.client.api.td

/**
 * Names a team by its id or its external id.
 */
sealed class TeamIdentifier {
    /**
     * Id matches the team's id; ExternalId matches its external id instead.
     */
    data class Id(val id: String) : TeamIdentifier()
    data class ExternalId(val externalId: String) : TeamIdentifier()
}
