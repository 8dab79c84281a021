/*
 * Deprecated serializable SSH key record with a fingerprint, a comment, a creation time and an
 * optional last-used time.
 */
package circlet.client.api.apps

import circlet.platform.api.KDateTime
import circlet.platform.api.serialization.ApiSerializable

@Deprecated("Use SshKeyData instead")
@ApiSerializable
data class ES_SshKey(
    val fingerprint : String,
    val comment : String,
    val createdAt: KDateTime,
    val lastUsedAt: KDateTime?
)
