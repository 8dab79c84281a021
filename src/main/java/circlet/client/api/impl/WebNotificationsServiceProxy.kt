/*
 * Exposes WebNotificationsService over an ApiService. Both subscriptions follow the same steps:
 * make a unique FluxId, open a channel that parses each packet, send the call under
 * "flux/WebNotificationsService" with that id in its PacketMeta, and register termination for the
 * lifetime. The first value comes back from the call itself, and each later value arrives on the
 * channel. InitializedChannel pairs the two. read is a plain call that returns nothing.
 */
package circlet.client.api.impl

import circlet.client.api.DTO_WebNotificationEvent
import circlet.client.api.WebNotificationsService
import circlet.platform.api.CallContext
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.asArray
import runtime.json.asValue
import runtime.json.boolValue
import runtime.json.jsonTreeParser

/**
 * The logger passed to mapCatchWarning when event lists are parsed.
 */
private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, with the shared WebNotificationsServiceApiDecorators.
 */
fun ApiService.webNotificationsService(): WebNotificationsService =
    WebNotificationsServiceProxy(this, WebNotificationsServiceApiDecorators)

/**
 * One shared collection; every proxy built by webNotificationsService() uses it as its decorator.
 */
object WebNotificationsServiceApiDecorators : ApiDecoratorCollection()

/**
 * Shared by subscribeForEvents for both the first reply and every later packet, so both are read
 * with the same array layout.
 */
private suspend fun parse_List_DTO_WebNotificationEvent(json: JsonElement, context: CallContext): List<DTO_WebNotificationEvent> =
    json.asArray().mapCatchWarning(log) { parse_DTO_WebNotificationEvent(it, context) }

/**
 * Sends each method under the "WebNotificationsService" service name with its parameters as a JSON object;
 * the subscriptions open a flux first, so no update is missed between the first value and the channel.
 */
internal class WebNotificationsServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : WebNotificationsService {

    /**
     * Takes no parameters, so the payload is an empty object.
     */
    override suspend fun subscribeForEvents(lifetime: LifetimeSource): InitializedChannel<List<DTO_WebNotificationEvent>, List<DTO_WebNotificationEvent>> {
        return __decorator.decorateApiCall {
            val __node = JsonNodeFactory(false).objectNode()
            // nextId() in the id string keeps two subscriptions made through the same service
            // apart.
            val __fluxId = FluxId<List<DTO_WebNotificationEvent>>("WebNotificationsService::subscribeForEvents/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime) { packet: Packet ->
                val context = CallContext(__service)
                ParseResult(parse_List_DTO_WebNotificationEvent(packet.payload, context), context)
            }
            // makeCallNotNull is used, unlike in UserPresenceServiceProxy, because the reply
            // itself holds the first event list.
            val __initial = __service.makeCallNotNull("flux/WebNotificationsService", "subscribeForEvents", JsonObjectWrapper(__node), false,
                PacketMeta(null, __fluxId.fluxId, 1, null)) { json: JsonElement, context: CallContext -> parse_List_DTO_WebNotificationEvent(json, context) }
            // Termination is registered only after the first value has arrived.
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * Sends only eventId. Both the first reply and each packet must be a JSON boolean value.
     */
    override suspend fun awaitReadEvent(lifetime: LifetimeSource, eventId: String): InitializedChannel<Boolean, Boolean> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("eventId", eventId)
            val __fluxId = FluxId<Boolean>("WebNotificationsService::awaitReadEvent/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime) { packet: Packet ->
                ParseResult(packet.payload.asValue().boolValue(), CallContext(__service))
            }
            val __initial = __service.makeCallNotNull("flux/WebNotificationsService", "awaitReadEvent", JsonObjectWrapper(__node), false,
                PacketMeta(null, __fluxId.fluxId, 1, null)) { json: JsonElement, _: CallContext -> json.asValue().boolValue() }
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    /**
     * A one-shot call that sends eventId and parses no reply.
     */
    override suspend fun read(eventId: String) {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("eventId", eventId)
            __service.makeCall("WebNotificationsService", "read", JsonObjectWrapper(__node), true)
        }
    }
}
