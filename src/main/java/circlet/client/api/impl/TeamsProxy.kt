package circlet.client.api.impl

import circlet.client.api.TD_Team
import circlet.client.api.Teams
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each call builds a new proxy over this service, with the shared TeamsApiDecorators.
 */
fun ApiService.teams(): Teams = TeamsProxy(this, TeamsApiDecorators)

/**
 * Sends each method under the "Teams" service name with its parameters as a JSON object; a null parameter is
 * left out.
 */
internal class TeamsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Teams {

    // Returns one page of team refs; "search" is sent only when not null.
    override suspend fun query(batch: BatchInfo, search: String?): Batch<Ref<TD_Team>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batch = __obj.putContext("batch")
            val __n_batch = __node_batch.factory.objectNode()
            jsonify_BatchInfo(batch, JsonBuilderContext(__n_batch, __node_batch.factory, __node_batch.mapper), __service.registry)
            __node_batch.nodeSetter(__n_batch)
            // An empty string is sent as is, since only null leaves the key out.
            search?.let { __obj.put("search", it) }
            __service.makeCallNotNull("Teams", "query", JsonObjectWrapper(__node), true, null, TeamsProxyQueryResultClosure1x1())
        }
    }
}
