package circlet.client.api

/**
 * Names a member profile by id, username or external id, or as the current user.
 */
sealed class ProfileIdentifier {
    data class Id(val id: String) : ProfileIdentifier()
    data class Username(val username: String) : ProfileIdentifier()
    data class ExternalId(val externalId: String) : ProfileIdentifier()
    /**
     * Names the caller's own profile, so no id, username or external id is needed.
     */
    object Me : ProfileIdentifier()
}
