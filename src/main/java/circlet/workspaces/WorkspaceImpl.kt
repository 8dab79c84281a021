package circlet.workspaces

import circlet.client.api.AppSettings
import circlet.client.api.TD_MemberProfile
import circlet.permissions.PermissionsVm
import circlet.platform.client.KCircletClient
import circlet.projects.NavBarProjectsVMImpl
import circlet.rd.api.impl.parse_TD_MemberProfile
import circlet.settings.ProfileSettingsVM
import circlet.tiers.TiersVm
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.runBlocking
import libraries.coroutines.extra.Lifetime
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import runtime.reactive.MutableProperty
import runtime.reactive.mutableProperty

/**
 * The workspace of [server] over [client]. Building it asks the server for the signed-in member, so
 * it fails as that call fails (a refused token, an unreachable server). Each view model is built by
 * its closure on first use.
 */
class WorkspaceImpl(
    override val lifetime: Lifetime,
    override val server: String,
    override val client: KCircletClient,
    override val settings: AppSettings? = null,
) : Workspace {
    override val me: MutableProperty<TD_MemberProfile> = mutableProperty(runBlocking { loadMe(client) })
    override val meID: String = me.value.id

    override val http: WorkspaceHttp = WorkspaceHttp()

    override val apiVersionsVm: ApiVersionsVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure2x1(this).invoke() }

    override val orgSettingsVm: OrgSettingsVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure6x1(this).invoke() }

    override val permissions: PermissionsVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure7x1(this).invoke() }

    override val tiersVm: TiersVm by lazy { WorkspaceImplSpecialInlinedLazyVMClosure13x1(this).invoke() }

    override val profileSettings: ProfileSettingsVM by lazy { WorkspaceImplSpecialInlinedLazyVMClosure4x1(this).invoke() }

    /** The projects on the member's navigation bar. */
    val navBarProjectsVm: NavBarProjectsVMImpl by lazy { WorkspaceImplSpecialInlinedLazyVMClosure1x1(this).invoke() }
}

/**
 * The profile of the member whose token the client sends.
 */
private suspend fun loadMe(client: KCircletClient): TD_MemberProfile {
    val factory = JsonNodeFactory(false)
    val root = factory.objectNode()
    // ProfileIdentifier.Me: only its class name
    JsonBuilderContext(root.putObject("profile"), factory, jsonTreeParser).put("className", "Me")
    return client.api.makeCallNotNull("TeamDirectoryProfiles", "getProfile", JsonObjectWrapper(root), true) { json, context ->
        json.parse_TD_MemberProfile(context)
    }
}
