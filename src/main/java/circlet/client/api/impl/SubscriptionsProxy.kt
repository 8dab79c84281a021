/*
 * Exposes Subscriptions over an ApiService. privateFeeds sends the profile identifier as a nested
 * JSON object inside the decorator's decorateApiCall. The reply array is mapped element by element
 * through parse_PrivateFeed, with the mapping given this file's logger.
 */
package circlet.client.api.impl

import circlet.client.api.PrivateFeed
import circlet.client.api.ProfileIdentifier
import circlet.client.api.Subscriptions
import circlet.platform.api.CallContext
import circlet.platform.api.serialization.mapCatchWarning
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.asArray
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.jsonTreeParser
import runtime.json.stringValue

/**
 * The logger that privateFeeds passes to mapCatchWarning.
 */
private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, with the shared SubscriptionsApiDecorators.
 */
fun ApiService.subscriptions(): Subscriptions = SubscriptionsProxy(this, SubscriptionsApiDecorators)

/**
 * One shared collection, used as the decorator of every proxy that subscriptions() builds.
 */
object SubscriptionsApiDecorators : ApiDecoratorCollection()

/**
 * id and name must be present, or the !! throws. color is optional: it is null when the key is
 * absent, and is otherwise parsed by parse_PrivateFeedColor.
 */
private suspend fun parse_PrivateFeed(json: JsonElement, context: CallContext): PrivateFeed =
    PrivateFeed(
            id = json.asObject()["id"]!!.asValue().stringValue(),
            name = json.asObject()["name"]!!.asValue().stringValue(),
            color = json.asObject()["color"]?.let { parse_PrivateFeedColor(it, context) },
        )

/**
 * Sends each method under the "Subscriptions" service name with its parameters as a JSON object.
 */
internal class SubscriptionsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Subscriptions {

    override suspend fun privateFeeds(profile: ProfileIdentifier): List<PrivateFeed> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The "profile" slot is reserved here and filled by the separate node that is attached
            // after jsonify_ProfileIdentifier writes it.
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            jsonify_ProfileIdentifier(profile, JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper), __service.registry)
            __node_profile.nodeSetter(__n_profile)
            // The parser here is an inline lambda. mapCatchWarning receives the logger and maps
            // each array element through parse_PrivateFeed with the same context.
            __service.makeCallNotNull("Subscriptions", "privateFeeds", JsonObjectWrapper(__node), true, null) { json: JsonElement, context: CallContext ->
                json.asArray().mapCatchWarning(log) { parse_PrivateFeed(it, context) }
            }
        }
    }
}
