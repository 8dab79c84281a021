package circlet.client.api.impl

import circlet.client.api.Settings
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Logger for this file, created through the library's logger factory.
 */
private val log: KLogger = KLoggers.logger { null }

fun ApiService.settings(): Settings {
    // Builds a new proxy on each call, always with this file's decorator collection.
    return SettingsProxy(this, SettingsApiDecorators)
}

object SettingsApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "Settings" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class SettingsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Settings {
}
