/*
 * Gives an ApiService a client for the AuthorizationQRCodes service. authorizationQRCodes() wraps
 * the service in a proxy whose methods each run inside the decorator's decorateApiCall. Each
 * method puts its arguments into a fresh Jackson object node and sends it through the service, and
 * a closure class parses the reply. createAuthorizationQRCode follows a different path from the
 * other methods. It registers a channel under a new flux id, then makes the initial call tagged
 * with that id and ties termination to the lifetime. It returns the channel paired with the string
 * from the initial call.
 */
package circlet.client.api.impl

import circlet.client.api.auth.mobileTokens.AuthorizationQRCodes
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.client.api.QRCode
import circlet.platform.api.CallContext
import circlet.platform.api.InitializedChannel
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import libraries.coroutines.extra.LifetimeSource
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import circlet.platform.api.FluxId
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination

private val log: KLogger = KLoggers.logger { null }

/**
 * Each call builds a new proxy, but every proxy made here shares the one
 * AuthorizationQRCodesApiDecorators object as its decorator.
 */
fun ApiService.authorizationQRCodes() : AuthorizationQRCodes = AuthorizationQRCodesProxy(this, AuthorizationQRCodesApiDecorators)

/**
 * Declares no members of its own, so decorateApiCall behaves as ApiDecoratorCollection defines it.
 */
object AuthorizationQRCodesApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "AuthorizationQRCodes" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class AuthorizationQRCodesProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : AuthorizationQRCodes {

    // Returns the channel of Unit updates paired with the string from the initial call; the same
    // lifetime is handed to both channel and handleTermination.
    override suspend fun createAuthorizationQRCode(lifetime: LifetimeSource, clientId: String): InitializedChannel<Unit, String> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("clientId", clientId)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<Unit>("AuthorizationQRCodes::createAuthorizationQRCode/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, AuthorizationQRCodesProxyCreateAuthorizationQRCodeResultChannelClosure1x1(this@AuthorizationQRCodesProxy))
            // Passing the flux id in the meta is what links the initial call to the channel
            // registered just above.
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // Sent to "flux/AuthorizationQRCodes" with false, where the unary methods use the
            // plain service name and true; the initial closure turns the reply into a string.
            val __initial = __service.makeCallNotNull("flux/AuthorizationQRCodes", "createAuthorizationQRCode", JsonObjectWrapper(__node), false, __meta, AuthorizationQRCodesProxyCreateAuthorizationQRCodeResultInitialClosure1x1())
            // Reached only once the initial call returns; if that call throws, the exception
            // leaves decorateApiCall and this step is skipped.
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // The request body has four fields, mobileAuthUrl, code, scope and baseUrl, each under its own
    // name, and the reply is parsed into a QRCode.
    override suspend fun buildAuthorizationQRCode(mobileAuthUrl: String, code: String, scope: String, baseUrl: String): QRCode {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("mobileAuthUrl", mobileAuthUrl)
            __obj.put("code", code)
            __obj.put("scope", scope)
            __obj.put("baseUrl", baseUrl)
            __service.makeCallNotNull("AuthorizationQRCodes", "buildAuthorizationQRCode", JsonObjectWrapper(__node), true, null, AuthorizationQRCodesProxyBuildAuthorizationQRCodeResultClosure1x1())
        }
    }

    // Uses the same unary path with a single "url" field, and its reply is parsed the same way
    // into a QRCode.
    override suspend fun buildDownloadQRCode(url: String): QRCode {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("url", url)
            __service.makeCallNotNull("AuthorizationQRCodes", "buildDownloadQRCode", JsonObjectWrapper(__node), true, null, AuthorizationQRCodesProxyBuildDownloadQRCodeResultClosure1x1())
        }
    }
}

/**
 * Hands the whole reply and the call's context to parse_QRCode.
 */
internal class AuthorizationQRCodesProxyBuildAuthorizationQRCodeResultClosure1x1 : suspend (JsonElement, CallContext) -> QRCode {
    override suspend fun invoke(json: JsonElement, context: CallContext): QRCode {
        return parse_QRCode(json, context)
    }
}

/**
 * Parses exactly as the authorization variant does; the two classes differ only in the method that
 * uses them.
 */
internal class AuthorizationQRCodesProxyBuildDownloadQRCodeResultClosure1x1 : suspend (JsonElement, CallContext) -> QRCode {
    override suspend fun invoke(json: JsonElement, context: CallContext): QRCode {
        return parse_QRCode(json, context)
    }
}
