package circlet.permissions

import circlet.platform.client.KCircletClient
import circlet.workspaces.OrgSettingsVm
import libraries.coroutines.extra.Lifetime

/**
 * The rights of the member [meId], loaded over [client] for as long as [lifetime] lasts.
 */
fun permissionsVm(lifetime: Lifetime, meId: String, client: KCircletClient, orgSettings: OrgSettingsVm?): PermissionsVm =
    PermissionsVmImpl(lifetime, meId, client, orgSettings)
