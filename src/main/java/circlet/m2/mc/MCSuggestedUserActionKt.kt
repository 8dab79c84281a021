/*
 * Builds the client-side handler for a suggested-user prompt, and the handler calls the channel's
 * mention-invite processing.
 */
package circlet.m2.mc

import circlet.platform.client.KCircletClient
import circlet.workspaces.ApiVersionsVm

import libraries.coroutines.extra.Lifetime

import runtime.reactive.Property
import runtime.reactive.property

fun handleSuggestedUserAction(
    lifetime: Lifetime,
    context: SuggestedUserActionContext,
    client: KCircletClient,
    apiVersionsVm: ApiVersionsVm
): Property<(suspend (ClientSideMessageActionParams) -> Unit)?> {
    // The params are destructured into the channel VM and the message; INVITE passes true and
    // DO_NOTHING passes false to processMentionInvite.
    val handler: suspend (ClientSideMessageActionParams) -> Unit = { (channelVm, message) ->
        when (context.action) {
            SuggestedUserActionContext.Action.INVITE -> channelVm.processMentionInvite(message, true)
            SuggestedUserActionContext.Action.DO_NOTHING -> channelVm.processMentionInvite(message, false)
        }
    }

    // Wrapped in a property that already holds the handler, so it is available at once.
    return property(handler)
}
