/*
 * Exposes UserPresenceService over an ApiService. onlineStatuses and updatePresenceSubscriptions
 * are plain calls under the "UserPresenceService" name. subscribeForUpdates instead opens a flux
 * channel keyed by a fresh FluxId and then sends the call under "flux/UserPresenceService" with
 * that id in its PacketMeta. After that it registers termination handling for the lifetime. Each
 * packet arriving on the channel is parsed into a UserPresenceUpdate.
 */
package circlet.client.api.impl

import circlet.client.api.UserPresenceService
import circlet.client.api.UserPresenceSubscriptionUpdate
import circlet.client.api.UserPresenceUpdate
import circlet.platform.api.CallContext
import circlet.platform.api.FluxId
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared UserPresenceServiceApiDecorators.
 */
fun ApiService.userPresenceService(): UserPresenceService = UserPresenceServiceProxy(this, UserPresenceServiceApiDecorators)

/**
 * One shared collection; every proxy built by userPresenceService() uses it as its decorator.
 */
object UserPresenceServiceApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "UserPresenceService" service name with its parameters as a JSON object.
 */
internal class UserPresenceServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : UserPresenceService {

    override suspend fun onlineStatuses(): List<String> {
        return __decorator.decorateApiCall {
            // The call has no parameters, so the payload is an empty JSON object.
            val __node = JsonNodeFactory(false).objectNode()
            __service.makeCallNotNull("UserPresenceService", "onlineStatuses", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext -> parse_List_String(json, context) }
        }
    }

    // The steps run in this order: create the flux id, open the channel, make the call carrying
    // the id, register termination for the lifetime, and return the channel.
    override suspend fun subscribeForUpdates(lifetime: LifetimeSource): ReceiveChannel<UserPresenceUpdate> {
        return __decorator.decorateApiCall {
            val __node = JsonNodeFactory(false).objectNode()
            // The channel is opened before the call so that no update is missed.
            val __fluxId = FluxId<UserPresenceUpdate>("UserPresenceService::subscribeForUpdates/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime) { packet: Packet ->
                val context = CallContext(__service)
                // Each packet gets a new CallContext, which is used to parse it and is returned
                // with the result.
                ParseResult(parse_UserPresenceUpdate(packet.payload, context), context)
            }
            // makeCall is used here, so the call's own reply is not parsed; updates come only
            // through the channel.
            __service.makeCall("flux/UserPresenceService", "subscribeForUpdates", JsonObjectWrapper(__node), false, PacketMeta(null, __fluxId.fluxId, 1, null))
            // Registered only after the call is sent, and tied to the same flux id and lifetime as
            // the channel.
            handleTermination(__fluxId, __service, lifetime)
            __channel
        }
    }

    // The updates are written as a JSON array in list order; an empty list sends an empty array.
    override suspend fun updatePresenceSubscriptions(updates: List<UserPresenceSubscriptionUpdate>) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.putValue("updates") { this.array { updates.forEach { __it -> pushValue { this.value { jsonify_UserPresenceSubscriptionUpdate(__it, this, __service.registry) } } } } }
            __service.makeCall("UserPresenceService", "updatePresenceSubscriptions", JsonObjectWrapper(__node), true)
        }
    }
}
