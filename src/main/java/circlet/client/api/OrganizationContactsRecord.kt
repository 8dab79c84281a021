/*
 * Deprecated serializable record of an organization's contacts, linked to OrganizationRecord
 * through ExtRecord, with the arena id defaulting to OrgContactsArena.prefix.
 */
package circlet.client.api

import circlet.platform.api.ExtRecord
import circlet.platform.api.annotations.HttpApiDeprecated
import circlet.platform.api.serialization.ApiSerializable

// TODO: to be removed
@ApiSerializable
@Deprecated("To be removed")
data class OrganizationContactsRecord(
    override val id: String,
    @HttpApiDeprecated(
        since = "2021-10-13",
        forRemoval = true,
        message = "Slack integration is no longer supported"
    )
    val slackWorkspace: String?,
    override val arenaId: String = OrgContactsArena.prefix,
) : ExtRecord<OrganizationRecord> {
    /**
     * Declared in the body rather than the constructor, so it stays null and is left out of the
     * data class equals, hashCode and copy.
     */
    override val temporaryId: String? = null
    override val archived: Boolean = false
}
