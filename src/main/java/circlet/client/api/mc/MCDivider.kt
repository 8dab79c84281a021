/*
 * Field-less serializable singleton that serves as a block element detail.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data object MCDivider : MCElementDetails
