/*
 * Implements SmtpSettingsApi by sending each method as a named call on the ApiService under
 * "SmtpSettingsApi", with each call run inside the ApiDecorator's decorateApiCall. Each method
 * builds a JSON object payload, and only getSettings parses a reply, into SmtpSettings.
 * Constructing the proxy registers a version string with the service, so the registration always
 * happens before any call this object makes.
 */
package circlet.client.api.impl

import circlet.client.api.SmtpConfiguration
import circlet.client.api.SmtpSettings
import circlet.client.api.SmtpSettingsApi
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

@Suppress("RemoveExplicitTypeArguments")
internal class SmtpSettingsApiProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : SmtpSettingsApi {
    init {
        // Runs once per proxy instance, so creating two proxies registers the same name and string
        // twice.
        __service.registerVersion("SmtpSettingsApi", "a3cf965544a3979710e93c0d4ac221763e8fa612")
    }

    override suspend fun disable() = __decorator.decorateApiCall<Unit> {
        // Disable takes no arguments, so its payload is an empty JSON object.
        val _payload = JsonObjectWrapper(jsonObjectNode { })
        __service.makeCall("SmtpSettingsApi", "disable", _payload, true)
    }

    override suspend fun enable(configuration: SmtpConfiguration, password: String?) = __decorator.decorateApiCall<Unit> {
        val _payload = JsonObjectWrapper(jsonObjectNode {
            "configuration".putValue {
                value {
                    if (configuration != null) {
                        // Serializes the configuration into the payload's "configuration" value,
                        // using the service's registry.
                        jsonify_SmtpConfiguration(configuration, this, __service.registry)
                    }
                }
            }
            // When password is null the key is left out of the payload instead of being sent as a
            // null value.
            password?.let { put("password", it) }
        })
        __service.makeCall("SmtpSettingsApi", "enable", _payload, true)
    }

    override suspend fun getSettings() = __decorator.decorateApiCall<SmtpSettings> {
        val _payload = JsonObjectWrapper(jsonObjectNode { })
        // makeCallNotNull hands the reply JSON and its context to parse_SmtpSettings to build the
        // result.
        __service.makeCallNotNull("SmtpSettingsApi", "getSettings", _payload, true) { _parsedJson, _context -> parse_SmtpSettings(_parsedJson, _context) }
    }
}
