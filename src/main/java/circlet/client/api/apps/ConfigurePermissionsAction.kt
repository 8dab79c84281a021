/*
 * Client-side action context that carries an app reference and the permission context whose
 * permissions are to be configured.
 */
package circlet.client.api.apps

import circlet.client.api.PermissionContextIdentifier
import circlet.client.api.mc.ClientSideActionContext
import circlet.platform.api.Ref
import circlet.platform.api.serialization.ApiSerializable

@ApiSerializable
data class ConfigurePermissionsAction(
    val app: Ref<ES_App>,
    val context: PermissionContextIdentifier
) : ClientSideActionContext {
    companion object {
        const val id = "ConfigurePermissionsAction"
    }

    /**
     * Every instance reports the same constant id from the companion.
     */
    override val actionId: String = id
}
