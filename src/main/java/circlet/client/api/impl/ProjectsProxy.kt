/*
 * Turns each Projects call into a remote call. The proxy builds a JSON payload from the arguments,
 * serializing nested values with the service registry, and sends it through the ApiService inside
 * the decorator's decorateApiCall. The reply then goes to a parser that rebuilds the typed result.
 * projectsBatch and projectActivitiesBatch share one batch parser, so both expect the same reply
 * shape of data, next and totalCount.
 */
package circlet.client.api.impl

import circlet.client.api.PR_Project
import circlet.client.api.PR_ProjectComplete
import circlet.client.api.ProjectIdentifier
import circlet.client.api.Projects
import circlet.platform.api.CallContext
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import circlet.platform.client.ApiService
import circlet.rd.api.impl.jsonify_BatchInfo
import circlet.rd.api.impl.jsonify_ProjectIdentifier
import circlet.rd.api.impl.parse_Ref_PR_Project
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonElement
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.asArray
import runtime.json.elements
import runtime.json.asObject
import runtime.json.asValue
import runtime.json.get
import runtime.json.intValue
import runtime.json.jsonObjectNode
import runtime.json.stringValue

/**
 * One shared collection; projects() passes it as the decorator of every proxy it builds.
 */
object ProjectsApiDecorators : ApiDecoratorCollection()

/**
 * Builds a new proxy on each call; the proxy keeps nothing but the service and the decorator.
 */
fun ApiService.projects(): Projects = ProjectsProxy(this, ProjectsApiDecorators)

/**
 * Sends each method under the "Projects" name with its arguments as a JSON object keyed by parameter name; an
 * argument left null is left out.
 */
internal class ProjectsProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator
) : Projects {

    override suspend fun projectsBatch(batchInfo: BatchInfo, term: String?): Batch<Ref<PR_Project>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "batchInfo".putValue { value { batchInfo.jsonify_BatchInfo(this, __service.registry) } }
                term?.let { put("term", it) }
            })
            // The reply goes to ProjectsProxyProjectsBatchResultClosure1x1, which needs the data
            // and next fields to be present.
            __service.makeCallNotNull("Projects", "projectsBatch", _payload, true,
                parser = ProjectsProxyProjectsBatchResultClosure1x1())
        }
    }

    /**
     * Only the project identifier is sent; the answer is read with parse_Boolean.
     */
    override suspend fun projectExists(project: ProjectIdentifier): Boolean {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { project.jsonify_ProjectIdentifier(this, __service.registry) } }
            })
            __service.makeCallNotNull("Projects", "projectExists", _payload, true,
                parser = ProjectsProxyProjectExistsResultClosure1x1())
        }
    }

    /**
     * tag and starred follow the same rule as term. For example, starred = false sends "starred":
     * false, while starred = null sends no "starred" key at all.
     */
    override suspend fun projectActivitiesBatch(batchInfo: BatchInfo, term: String?, tag: String?, starred: Boolean?): Batch<Ref<PR_Project>> {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "batchInfo".putValue { value { batchInfo.jsonify_BatchInfo(this, __service.registry) } }
                term?.let { put("term", it) }
                tag?.let { put("tag", it) }
                starred?.let { put("starred", it) }
            })
            // This call reuses the batch parser from projectsBatch, so the reply must have the
            // same data, next and totalCount layout.
            __service.makeCallNotNull("Projects", "projectActivitiesBatch", _payload, true,
                parser = ProjectsProxyProjectsBatchResultClosure1x1())
        }
    }

    override suspend fun projectComplete(project: ProjectIdentifier): PR_ProjectComplete {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue { value { project.jsonify_ProjectIdentifier(this, __service.registry) } }
            })
            // Unlike the other methods, the parser here is a function reference and not a closure
            // object.
            __service.makeCallNotNull("Projects", "projectComplete", _payload, true, parser = ::parse_PR_ProjectComplete)
        }
    }
}

/**
 * Reply parser for projectExists; it hands the JSON and context straight to parse_Boolean.
 */
internal class ProjectsProxyProjectExistsResultClosure1x1 : suspend (JsonElement, CallContext) -> Boolean {
    override suspend fun invoke(json: JsonElement, context: CallContext): Boolean {
        return parse_Boolean(json, context)
    }
}

/**
 * Reply parser for both batch calls.
 */
internal class ProjectsProxyProjectsBatchResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<PR_Project>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<PR_Project>> {
        val o = json.asObject()
        // Each data element is turned into a project ref in array order. A missing data key makes
        // the !! throw a NullPointerException.
        val data = o["data"]!!.asArray().elements().map { it.parse_Ref_PR_Project(context) }
        // next is required, but totalCount may be absent and then becomes null. For example,
        // {"data":[…],"next":"20"} yields Batch("20", null, refs).
        return Batch(o["next"]!!.asValue().stringValue(), o["totalCount"]?.asValue()?.intValue(), data)
    }
}
