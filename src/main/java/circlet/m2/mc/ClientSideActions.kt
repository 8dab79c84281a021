/*
 * Keeps a registry of client-side action handlers, keyed by action id. add wraps a typed handler
 * factory into an untyped one by casting the context and the resulting property. getHandler finds
 * the registration whose id matches the context's actionId and builds that handler property for
 * the given lifetime. When nothing matches, it returns a property holding null, so an id must be
 * registered before it is looked up.
 */
package circlet.m2.mc

import circlet.client.api.mc.ClientSideActionContext
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm
import libraries.coroutines.extra.Lifetime
import runtime.reactive.Property
import runtime.reactive.property

internal object ClientSideActions {
    /**
     * Duplicate ids are allowed, but lookup returns only the earliest registration.
     */
    private val actions = mutableListOf<Action>()

    /**
     * The casts are unchecked, so a context or params type that does not match the id is not
     * caught here.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ClientSideActionContext, TParams: ClientSideActionPlatformParams> add(
        actionId: String,
        handler: (Lifetime, T, KCircletClient, ApiVersionsVm) -> Property<suspend (TParams) -> Unit>
    ) {
        actions.add(Action(actionId) { lt, context, client, apiVersionsVmProperty ->
            handler(lt, (context as T), client, apiVersionsVmProperty) as Property<suspend (Any?) -> Unit>
        })
    }

    fun getHandler(lifetime: Lifetime, clientSideActionContext: ClientSideActionContext, client: KCircletClient, apiVersions: ApiVersionsVm): Property<(suspend (Any?) -> Unit)?> = run {
        val action = actions.firstOrNull { it.action == clientSideActionContext.actionId }

        if (action != null) action.getHandler(lifetime, clientSideActionContext, client, apiVersions)
        else property<(suspend (Any?) -> Unit)?>(null)
    }

    private class Action(
        val action: String,
        val getHandler: (Lifetime, ClientSideActionContext, KCircletClient, ApiVersionsVm) -> Property<(suspend (Any?) -> Unit)?>,
    )

}
