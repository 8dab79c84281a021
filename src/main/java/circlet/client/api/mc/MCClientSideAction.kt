/*
 * Wraps the nullable context of an action that is handled on the client.
 */
package circlet.client.api.mc

import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class MCClientSideAction(val context: ClientSideActionContext?)
