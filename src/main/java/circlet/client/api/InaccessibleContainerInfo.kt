/*
 * Serializable DocumentContainerInfo carrying an optional container type and granted rights, which
 * default to none.
 */
package circlet.client.api

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
class InaccessibleContainerInfo(
    override val containerType: Int? = null,
    override val grantedRights: List<String>? = emptyList()
) : DocumentContainerInfo
