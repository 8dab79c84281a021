/*
 * Implements OptionalFeaturesService as a client proxy. Each method runs inside the decorator's
 * decorateApiCall and checks its ApiFlag against the service. It then builds a JSON payload and
 * sends a named call to "OptionalFeaturesService" through ApiService.
 */
package circlet.client.api.impl

import circlet.client.api.OptionalFeaturesService
import circlet.common.permissions.OptionalFeature
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import platform.common.ApiFlag

@Suppress("UseExpressionBody", "RedundantVisibilityModifier")
internal class OptionalFeaturesServiceProxy(
	val __service : ApiService,
	val __decorator:  ApiDecorator
) : OptionalFeaturesService {
	init {
		// This runs once per proxy instance, so constructing a proxy registers this service name
		// and its version string with the ApiService.
		__service.registerVersion("OptionalFeaturesService", "21f02cfd4c833f3fb78ca8321d6bacbf9bd4994d")
	}

	public override suspend fun getEnabledOptionalFeatures(): List<OptionalFeature> = __decorator.decorateApiCall {
		val __flags: ApiFlag = OptionalFeaturesService.Flags.GetOptionalFeatures
		__service.check(__flags)

		// The call takes no arguments, so the builder adds no fields, and the not-null reply is
		// parsed into a list of OptionalFeature.
		val _payload = jsonBuilder { null }
		__service.makeCallNotNull(
			"OptionalFeaturesService",
			"getEnabledOptionalFeatures",
			_payload,
			true
		) {_data, _context -> parse_List_OptionalFeature(_data, _context) }
	}

	public override suspend fun toggleExtension(extension: OptionalFeature, enabled: Boolean): Unit = __decorator.decorateApiCall {
		val __flags: ApiFlag = OptionalFeaturesService.Flags.OptionalFeatures
		__service.check(__flags)

		// The payload carries the serialized feature under "extension" and the boolean under
		// "enabled", and the call returns no value.
		val _payload = jsonBuilder {
			"extension".putValue { extension?.let{ jsonify_OptionalFeature(it, this, __service.registry)  } }
			put("enabled", enabled)
		}
		__service.makeCall(
			"OptionalFeaturesService",
			"toggleExtension",
			_payload,
			true
		)
	}
}
