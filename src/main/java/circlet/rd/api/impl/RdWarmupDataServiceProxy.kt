/*
 * Client side of the warmup data service. The factory wraps an ApiService in a proxy. The proxy's
 * single method sends the project key, repository and IDE type id as one JSON object, then parses
 * the reply into a list of warmup snapshots. The service interface is marked deprecated, so the
 * factory and proxy suppress that warning.
 */
package circlet.rd.api.impl

import circlet.client.api.ProjectKey
import circlet.platform.api.CallContext
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import circlet.rd.api.RdWarmupDataService
import circlet.rd.api.RdWarmupSnapshot
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Every proxy built by the factory below gets this same decorator object.
 */
object RdWarmupDataServiceApiDecorators : ApiDecoratorCollection()

/**
 * Builds a new proxy over this ApiService on each call.
 */
@Suppress("DEPRECATION")
fun ApiService.rdWarmupDataService(): RdWarmupDataService = RdWarmupDataServiceProxy(this, RdWarmupDataServiceApiDecorators)

/**
 * Sends each method under the "RdWarmupDataService" name with its arguments as a JSON object keyed by parameter name.
 */
@Suppress("DEPRECATION")
internal class RdWarmupDataServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : RdWarmupDataService {

    /**
     * The project key is written by its jsonify function with the service's registry, while repo
     * and ideTypeId go in as plain strings.
     */
    override suspend fun getAvailableWarmupSnapshots(projectKey: ProjectKey, repo: String, ideTypeId: String): List<RdWarmupSnapshot> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projectKey".putValue { value { projectKey.jsonify_ProjectKey(this, __service.registry) } }
                put("repo", repo)
                put("ideTypeId", ideTypeId)
            })
            // The reply must not be null; the parser class below reads it as a list of snapshots.
            __service.makeCallNotNull("RdWarmupDataService", "getAvailableWarmupSnapshots", _payload, true,
                parser = RdWarmupDataServiceProxyGetAvailableWarmupSnapshotsResultClosure1x1())
        }
    }
}

/**
 * Reads the reply as a list of warmup snapshots.
 */
internal class RdWarmupDataServiceProxyGetAvailableWarmupSnapshotsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<RdWarmupSnapshot> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<RdWarmupSnapshot> = json.parse_List_RdWarmupSnapshot(context)
}
