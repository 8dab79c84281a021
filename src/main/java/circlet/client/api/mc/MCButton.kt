/*
 * Serializable button that carries its MCAction, with disabled defaulting to null, which leaves it
 * unset.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCButton(
    override val text: String,
    override val style: MessageButtonStyle?,
    val action: MCAction,
    override val disabled: Boolean? = null
) : MCBaseButton
