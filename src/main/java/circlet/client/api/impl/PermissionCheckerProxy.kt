/*
 * Exposes PermissionChecker on an ApiService as a client proxy whose three methods each return an
 * InitializedChannel pairing a stream of pushed rights updates with a first value fetched by a
 * call. Each method runs inside the decorator's decorateApiCall and ties the channel, the call
 * meta and handleTermination together through one flux id built from the method name and the
 * service's nextId(). Parsing lives in small closure classes: channel closures turn pushed packets
 * into ParseResult values, while initial closures parse the call's JSON reply with the context the
 * call supplies.
 */
package circlet.client.api.impl

import circlet.client.api.GlobalRights
import circlet.client.api.PermissionChecker
import circlet.client.api.ProfileRights
import circlet.client.api.TeamRights
import circlet.platform.api.CallContext
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import libraries.coroutines.extra.LifetimeSource
import libraries.klogging.logger

import com.fasterxml.jackson.databind.node.JsonNodeFactory

import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

/**
 * Builds the proxy over this service with PermissionCheckerApiDecorators, so every method of the
 * returned checker goes through that collection's decorateApiCall.
 */
fun ApiService.permissionChecker(): PermissionChecker = PermissionCheckerProxy(this, PermissionCheckerApiDecorators)

/**
 * Each method opens a flux: the channel of later updates is opened first, then the initial value is
 * asked for under "flux/PermissionChecker" with the flux id in its meta, and the flux ends with the
 * caller's lifetime.
 */
internal class PermissionCheckerProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : PermissionChecker {

    // The returned channel yields GlobalRights parsed from pushed packets, and its initial value
    // is the GlobalRights parsed from the call's reply.
    override suspend fun ownGlobalPermissionsFlux(lifetime: LifetimeSource): InitializedChannel<GlobalRights, GlobalRights> {
        return __decorator.decorateApiCall {
            // The request body is an empty JSON object node, since the method takes no arguments
            // besides the lifetime.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<GlobalRights>("PermissionChecker::ownGlobalPermissionsFlux/${__service.nextId()}")
            // The closure holds the proxy so that each pushed packet can be parsed with a context
            // on the same service that opened the flux.
            val __channel = channel(__fluxId, __service, lifetime, PermissionCheckerProxyOwnGlobalPermissionsFluxResultChannelClosure1x1(this@PermissionCheckerProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // This suspends until the reply is parsed into GlobalRights; if the call or parsing
            // throws, the lines below are not reached and no termination handling is registered.
            val __initial = __service.makeCallNotNull("flux/PermissionChecker", "ownGlobalPermissionsFlux", JsonObjectWrapper(__node), false, __meta, PermissionCheckerProxyOwnGlobalPermissionsFluxResultInitialClosure1x1())
            // Registered only after the initial value has arrived, using the same flux id and
            // lifetime as the channel.
            handleTermination(__fluxId, __service, lifetime)
            // Pairs the already open channel with the value fetched above, so the caller gets both
            // the current rights and later updates.
            InitializedChannel(__channel, __initial)
        }
    }

    // Same steps as ownGlobalPermissionsFlux, but for TeamRights, with a flux id prefixed by this
    // method's name and TeamRights parsers.
    override suspend fun ownTeamPermissionsFlux(lifetime: LifetimeSource): InitializedChannel<TeamRights, TeamRights> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<TeamRights>("PermissionChecker::ownTeamPermissionsFlux/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, PermissionCheckerProxyOwnTeamPermissionsFluxResultChannelClosure1x1(this@PermissionCheckerProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/PermissionChecker", "ownTeamPermissionsFlux", JsonObjectWrapper(__node), false, __meta, PermissionCheckerProxyOwnTeamPermissionsFluxResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Same steps as ownGlobalPermissionsFlux, but for ProfileRights, with a flux id prefixed by
    // this method's name and ProfileRights parsers.
    override suspend fun ownProfilePermissionsFlux(lifetime: LifetimeSource): InitializedChannel<ProfileRights, ProfileRights> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<ProfileRights>("PermissionChecker::ownProfilePermissionsFlux/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, PermissionCheckerProxyOwnProfilePermissionsFluxResultChannelClosure1x1(this@PermissionCheckerProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/PermissionChecker", "ownProfilePermissionsFlux", JsonObjectWrapper(__node), false, __meta, PermissionCheckerProxyOwnProfilePermissionsFluxResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }
}

/**
 * Channel parser for the global flux; it keeps the proxy only to reach its service when building
 * contexts.
 */
internal class PermissionCheckerProxyOwnGlobalPermissionsFluxResultChannelClosure1x1(private val proxy: PermissionCheckerProxy) : suspend (Packet) -> ParseResult<GlobalRights> {
    override suspend fun invoke(packet: Packet): ParseResult<GlobalRights> {
        // Each pushed packet gets a fresh context on the proxy's service, returned with the value.
        val ctx = CallContext(proxy.__service)
        return ParseResult(parse_GlobalRights(packet.payload, ctx), ctx)
    }
}

/**
 * Parses the initial global reply with the context handed in by the call, unlike the channel
 * parser, which makes its own.
 */
internal class PermissionCheckerProxyOwnGlobalPermissionsFluxResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> GlobalRights {
    override suspend fun invoke(json: JsonElement, context: CallContext): GlobalRights = parse_GlobalRights(json, context)
}

/**
 * Channel parser for the team flux, built the same way as the global one.
 */
internal class PermissionCheckerProxyOwnTeamPermissionsFluxResultChannelClosure1x1(private val proxy: PermissionCheckerProxy) : suspend (Packet) -> ParseResult<TeamRights> {
    override suspend fun invoke(packet: Packet): ParseResult<TeamRights> {
        // Each pushed packet gets a fresh context on the proxy's service, returned with the value.
        val ctx = CallContext(proxy.__service)
        return ParseResult(parse_TeamRights(packet.payload, ctx), ctx)
    }
}

/**
 * Parses the initial team reply with the call's own context.
 */
internal class PermissionCheckerProxyOwnTeamPermissionsFluxResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> TeamRights {
    override suspend fun invoke(json: JsonElement, context: CallContext): TeamRights = parse_TeamRights(json, context)
}

/**
 * Channel parser for the profile flux, built the same way as the global one.
 */
internal class PermissionCheckerProxyOwnProfilePermissionsFluxResultChannelClosure1x1(private val proxy: PermissionCheckerProxy) : suspend (Packet) -> ParseResult<ProfileRights> {
    override suspend fun invoke(packet: Packet): ParseResult<ProfileRights> {
        // Each pushed packet gets a fresh context on the proxy's service, returned with the value.
        val ctx = CallContext(proxy.__service)
        return ParseResult(parse_ProfileRights(packet.payload, ctx), ctx)
    }
}

/**
 * Parses the initial profile reply with the call's own context.
 */
internal class PermissionCheckerProxyOwnProfilePermissionsFluxResultInitialClosure1x1 : suspend (JsonElement, CallContext) -> ProfileRights {
    override suspend fun invoke(json: JsonElement, context: CallContext): ProfileRights = parse_ProfileRights(json, context)
}
