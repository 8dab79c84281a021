package circlet.client.api.impl

import circlet.client.api.PermissionLegacy
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

/**
 * Wraps this service in a proxy using the shared decorator collection and exposes only the
 * PermissionLegacy interface.
 */
fun ApiService.permissionLegacy() =
    PermissionLegacyProxy(this, PermissionLegacyApiDecorators) as PermissionLegacy

/**
 * Sends each method under the "PermissionLegacy" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class PermissionLegacyProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : PermissionLegacy {
}
