/*
 * Represents a deleted attachment by its identity string alone, and identity() returns that
 * string.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
public data class DeletedAttachment(
    public val deletedIdentity: String
) : Attachment {
    override fun identity(): String = deletedIdentity
}
