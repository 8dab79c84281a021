/*
 * Backs a single message-content button whose action may run on the client. When the action
 * carries a client-side context, a handler property is looked up once at construction and
 * debounced by 500. The button stays hidden until that handler resolves, and clicks obtain it
 * through getClientSideActionHandler.
 */
package circlet.m2.mc

import circlet.client.api.apps.ActionExecutionDataContext
import circlet.client.api.mc.ClientSideActionContext
import circlet.client.api.mc.MCButton
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm

import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLoggers

import runtime.reactive.NULL_PROPERTY
import runtime.reactive.Property
import runtime.reactive.debounce
import runtime.reactive.derived

private val log = KLoggers.logger { "circlet.m2.mc.MCButtonVM" }

class MCButtonVM(
    client: KCircletClient,
    apiVersionsVm: ApiVersionsVm,
    lifetime: LifetimeSource,
    content: MCButton,
    context: ActionExecutionDataContext?,
    mockAction: Boolean
) :
    MCBaseButtonVM(lifetime, client, context, mockAction, log) {

    private val actionContext = content.action.clientSideAction?.context

    /**
     * Without a context, or when the lookup yields no property, NULL_PROPERTY is used, so
     * isVisible and the getter below still have a property to read.
     */
    private val clientSideActionHandler = if (actionContext != null)
        ClientSideActions.getHandler(
            lifetime = lifetime,
            clientSideActionContext = actionContext,
            client = client,
            apiVersions = apiVersionsVm
        ).debounce(500) ?: NULL_PROPERTY

    else NULL_PROPERTY

    // Visible when there is no client-side action or its handler has been resolved
    override val isVisible: Property<Boolean> = derived {
        actionContext == null || clientSideActionHandler.live != null
    }

    override fun getClientSideActionHandler(actionContext: ClientSideActionContext): (suspend (Any?) -> Unit)? {
        return clientSideActionHandler.value
    }
}
