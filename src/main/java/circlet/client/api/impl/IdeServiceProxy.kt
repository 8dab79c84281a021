/*
 * Client proxy for IdeService, created over an ApiService by the ideService extension with the
 * shared IdeServiceApiDecorators. Every method first calls check with IdeService.Flags.Initial and
 * builds its body with jsonObjectNode and jsonify functions. Plain calls go to "IdeService"
 * through makeCall or makeCallNotNull. The two streaming methods, connect and connectedIdes, take
 * a FluxId numbered by nextId and open a channel that parses each pushed packet. They send the
 * call to "flux/IdeService" with a PacketMeta holding that flux id, then call handleTermination
 * with the same id and lifetime.
 */
package circlet.client.api.impl

import circlet.client.api.ide.ConnectedIde
import circlet.client.api.ide.ConnectedIdeIn
import circlet.client.api.ide.IdeRequest
import circlet.client.api.ide.IdeRequestBody
import circlet.client.api.ide.IdeResponse
import circlet.client.api.ide.IdeResponseBody
import circlet.client.api.ide.IdeService
import circlet.client.api.ide.IdeStatePartIn
import circlet.platform.api.CallContext
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.circlet.platform.client.check
import circlet.platform.client.handleTermination
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import runtime.json.JsonElement
import runtime.json.jsonObjectNode

/**
 * One shared decorator collection for the proxies of IdeService.
 */
object IdeServiceApiDecorators : ApiDecoratorCollection()

/**
 * Each call returns a new proxy; all of them share the one decorator collection.
 */
fun ApiService.ideService(): IdeService = IdeServiceProxy(this, IdeServiceApiDecorators)

/**
 * The IDE side (connect, state parts, responses) and the member's side (the connected IDEs and the requests sent
 * to them) of the IDE connection service; fluxes open their channel before the call, so no item is missed.
 */
internal class IdeServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : IdeService {

    /**
     * No starting value is parsed here: the call goes through makeCall, and only the channel of
     * IdeRequest items is returned, unlike connectedIdes.
     */
    override suspend fun connect(lifetime: LifetimeSource, ide: ConnectedIdeIn): ReceiveChannel<IdeRequest> = __decorator.decorateApiCall {
        __service.check(IdeService.Flags.Initial)
        val __node = jsonObjectNode { "ide".putValue { value { jsonify_ConnectedIdeIn(ide, this, __service.registry) } } }
        // The id is the method path plus a number from nextId; for example, nextId returning 7
        // gives "IdeService::connect/7". The same id is given to the channel, the PacketMeta and
        // handleTermination.
        val __fluxId = FluxId<IdeRequest>("IdeService::connect/${__service.nextId()}")
        val __channel = channel(__fluxId, __service, lifetime) { packet: Packet ->
            val context = CallContext(__service)
            ParseResult(parse_IdeRequest(packet.payload, context), context)
        }
        __service.makeCall("flux/IdeService", "connect", __node, false, PacketMeta(null, __fluxId.fluxId, 1, null))
        // Called only after the flux call has been sent, with the channel's own id and lifetime.
        handleTermination(__fluxId, __service, lifetime)
        __channel
    }

    override suspend fun setStatePart(connectionId: String, key: String, value: IdeStatePartIn?): Unit = __decorator.decorateApiCall {
        __service.check(IdeService.Flags.Initial)
        val __node = jsonObjectNode {
            put("connectionId", connectionId)
            put("key", key)
            // With a null value, only connectionId and key are written.
            value?.let { "value".putValue { value { jsonify_IdeStatePartIn(it, this, __service.registry) } } }
        }
        __service.makeCall("IdeService", "setStatePart", __node, true)
    }

    override suspend fun respond(connectionId: String, response: IdeResponse): Unit = __decorator.decorateApiCall {
        __service.check(IdeService.Flags.Initial)
        val __node = jsonObjectNode {
            put("connectionId", connectionId)
            "response".putValue { value { jsonify_IdeResponse(response, this, __service.registry) } }
        }
        __service.makeCall("IdeService", "respond", __node, true)
    }

    /**
     * The flux call's reply is parsed into the starting list and the channel carries later lists;
     * InitializedChannel returns both together.
     */
    override suspend fun connectedIdes(lifetime: LifetimeSource): InitializedChannel<List<ConnectedIde>, List<ConnectedIde>> = __decorator.decorateApiCall {
        __service.check(IdeService.Flags.Initial)
        val __fluxId = FluxId<List<ConnectedIde>>("IdeService::connectedIdes/${__service.nextId()}")
        val __channel = channel(__fluxId, __service, lifetime) { packet: Packet ->
            val context = CallContext(__service)
            ParseResult(parse_List_ConnectedIde(packet.payload, context), context)
        }
        val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
        // The body is an empty object: the lifetime is the only argument, and it is not sent.
        val __initial = __service.makeCallNotNull("flux/IdeService", "connectedIdes", jsonObjectNode { }, false, __meta) { json: JsonElement, context: CallContext ->
            parse_List_ConnectedIde(json, context)
        }
        handleTermination(__fluxId, __service, lifetime)
        InitializedChannel(__channel, __initial)
    }

    override suspend fun sendRequest(connectionId: String, request: IdeRequestBody): IdeResponseBody = __decorator.decorateApiCall {
        __service.check(IdeService.Flags.Initial)
        val __node = jsonObjectNode {
            put("connectionId", connectionId)
            "request".putValue { value { jsonify_IdeRequestBody(request, this, __service.registry) } }
        }
        // A plain request-reply call: connectionId and the serialized request go out, and the
        // reply is parsed into an IdeResponseBody.
        __service.makeCallNotNull("IdeService", "sendRequest", __node, true) { json: JsonElement, context: CallContext ->
            parse_IdeResponseBody(json, context)
        }
    }
}
