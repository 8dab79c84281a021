/*
 * Client-side ArtifactService that turns each call into a JSON payload and sends it through
 * ApiService under the service name "ArtifactService". Each method runs inside the decorator's
 * decorateApiCall, builds its payload from the arguments, and parses the non-null reply: count
 * reads a bare integer, and getArtifacts parses a batch of artifacts using the call context.
 * Constructing the proxy registers a version string for the service with the ApiService before any
 * call can be made.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.Artifact
import circlet.pipelines.api.ArtifactService
import circlet.pipelines.api.ArtifactUsageType
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.asValue
import runtime.json.intValue
import runtime.json.jsonObjectNode

internal class ArtifactServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : ArtifactService {
	override suspend fun count(executionId: String): Int {
		return __decorator.decorateApiCall {
			val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
				put("executionId", executionId)
			})
			__service.makeCallNotNull("ArtifactService", "count", _payload, true) { json, _ ->
				json.asValue().intValue()
			}
		}
	}

	override suspend fun getArtifacts(executionId: String, usageType: ArtifactUsageType, typeFilter: String?, textFilter: String?, batchInfo: BatchInfo): Batch<Artifact> {
		return __decorator.decorateApiCall {
			val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
				put("executionId", executionId)
				"usageType".putValue {
					usageType?.let { it.jsonify_ArtifactUsageType(this, __service.registry) }
				}
				// A null filter leaves its key out of the payload entirely instead of sending a
				// null value.
				typeFilter?.let { put("typeFilter", it) }
				textFilter?.let { put("textFilter", it) }
				"batchInfo".putValue {
					value {
						batchInfo?.let { it.jsonify_BatchInfo(this, __service.registry) }
					}
				}
			})
			// The parser gets the call context as well as the JSON, unlike count, which needs only
			// the raw value.
			__service.makeCallNotNull("ArtifactService", "getArtifacts", _payload, true) { json, context ->
				json.parse_Batch_Artifact(context)
			}
		}
	}

	init {
		__service.registerVersion("ArtifactService", "b184eede12c0e796ef5abc14c107b7c02b0bf969")

	}

}
