/*
 * Backs a drop-down button whose items may each carry a client-side action. At construction, one
 * handler property is built per item context, debounced by 500 and keyed by the context itself.
 * The button shows only once every such handler has resolved. getClientSideActionHandler then
 * returns the current handler for the context that a chosen item passes in.
 */
package circlet.m2.mc

import circlet.client.api.apps.ActionExecutionDataContext
import circlet.client.api.mc.ClientSideActionContext
import circlet.client.api.mc.MCDropDownButton
import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm

import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLoggers

import runtime.reactive.Property
import runtime.reactive.debounce
import runtime.reactive.derived

private val log = KLoggers.logger { "circlet.m2.mc.MCDropDownButtonVM" }

class MCDropDownButtonVM(
    client: KCircletClient,
    apiVersionsVm: ApiVersionsVm,
    lifetime: LifetimeSource,
    content: MCDropDownButton,
    context: ActionExecutionDataContext?,
    mockAction: Boolean
) : MCBaseButtonVM(lifetime, client, context, mockAction, log) {

    /**
     * Items without a client-side context are dropped by mapNotNull. Items with equal contexts,
     * such as two SuggestedUserActionContext.invite values, share one key, and associateWith keeps
     * the handler built last.
     */
    private val clientSideActionHandlers: Map<ClientSideActionContext, Property<(suspend (Any?) -> Unit)?>> =
        content.dropdownItems
            .mapNotNull { item ->
                item.action.clientSideAction?.context
            }
            .associateWith { context ->
                ClientSideActions.getHandler(
                    lifetime = lifetime,
                    clientSideActionContext = context,
                    client = client,
                    apiVersions = apiVersionsVm
                )
                    .debounce(500)
            }

    // Visible only when every item with a client-side action has a resolved handler
    override val isVisible: Property<Boolean> = derived {
        content.dropdownItems.all { item ->
            val actionContext = item.action.clientSideAction?.context
            if (actionContext == null) {
                true
            }
            else {
                // A context with no entry counts as unresolved and keeps the whole button hidden.
                val actionHandler = clientSideActionHandlers[actionContext]
                actionHandler?.live != null
            }
        }
    }

    override fun getClientSideActionHandler(actionContext: ClientSideActionContext): (suspend (Any?) -> Unit)? {
        // Gives null for an unknown context or for a handler that has not resolved yet.
        return clientSideActionHandlers[actionContext]?.value
    }
}
