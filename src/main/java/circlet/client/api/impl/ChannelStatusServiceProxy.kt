package circlet.client.api.impl

import circlet.client.api.ChannelStatusService
import circlet.client.api.ChannelStatusUpdate
import circlet.platform.api.CallContext
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import libraries.coroutines.extra.LifetimeSource
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared ChannelStatusServiceApiDecorators.
 */
fun ApiService.channelStatusService(): ChannelStatusService = ChannelStatusServiceProxy(this, ChannelStatusServiceApiDecorators)

/**
 * Opens a flux under "flux/ChannelStatusService": the channel of later updates is opened first, then
 * the initial badges are asked for with the flux id in the meta; the flux ends with the caller's lifetime.
 */
internal class ChannelStatusServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : ChannelStatusService {

    // channelIds is the only request field. The returned InitializedChannel pairs the open channel
    // with the first parsed update.
    override suspend fun subscribeForUpdates(lifetime: LifetimeSource, channelIds: List<String>): InitializedChannel<ChannelStatusUpdate, ChannelStatusUpdate> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // Written as a JSON array; each id is pushed in list order.
            __obj.putValue("channelIds") { this.array { channelIds.forEach { __it -> pushValue { this.value(__it) } } } }
            // The channel is opened before the initial call so that no update is missed.
            val __fluxId = FluxId<ChannelStatusUpdate>("ChannelStatusService::subscribeForUpdates/${__service.nextId()}")
            // Each packet is parsed with its own new CallContext, which is returned beside the
            // value in ParseResult.
            val __channel = channel(__fluxId, __service, lifetime) { packet: Packet ->
                val context = CallContext(__service)
                ParseResult(parse_ChannelStatusUpdate(packet.payload, context), context)
            }
            // Carries __fluxId.fluxId, which ties the initial call to the channel opened above.
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // Goes to "flux/ChannelStatusService" rather than the plain service name, with false
            // and the meta in place of true and null.
            val __initial = __service.makeCallNotNull("flux/ChannelStatusService", "subscribeForUpdates", JsonObjectWrapper(__node), false, __meta) { json: JsonElement, context: CallContext -> parse_ChannelStatusUpdate(json, context) }
            // Runs only after the initial call has returned; if that call throws, this line is
            // never reached.
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }
}
