package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.apps.ES_App
import circlet.planning.ExternalIssue
import circlet.planning.ExternalIssueTrackerProjectInternal
import circlet.planning.ExternalIssues
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Looks up external issues and issue trackers through the decorated API,
// checking the ExternalIssues feature flag before every call.
internal class ExternalIssuesProxy (private val __decorator: ApiDecorator): ExternalIssues {
    override suspend fun getExternalIssueTrackersForSpaceProject(projectId: String): List<circlet.planning.ExternalIssueTrackerProjectInternal> {
        return __decorator.decorateApiCall {
            val _flag = CommonIssueFlags.ExternalIssues
            // The flag check runs before the payload is built or sent, so a disabled
            // ExternalIssues feature fails the call without any request reaching the service.
            check(_flag, __service)
            val _payload: JsonObject = run {
                // JsonNodeFactory(false) keeps decimals as doubles rather than exact BigDecimal
                // values; only strings are put here, so this has no effect on these payloads.
                val _factory = JsonNodeFactory(false)
                val _rootNode = _factory.objectNode()
                val _builder = JsonBuilderContext(_rootNode, _factory, jsonTreeParser)
                _builder.put("projectId", projectId)
                JsonObjectWrapper(_rootNode)
            }
            // makeCallNotNull treats a null result as an error, so callers always get a list,
            // possibly empty.
            __service.makeCallNotNull("ExternalIssues", "getExternalIssueTrackersForSpaceProject",
                    _payload, true, parser = ExternalIssuesProxyGetExternalIssueTrackersForSpaceProjectResultClosure1x1())
        }
    }

    /**
     * Unlike the other two calls, this uses makeCall rather than makeCallNotNull, so a null result
     * from the service is passed to the parser instead of being rejected.
     */
    override suspend fun getIssueById(id: String): Ref<ExternalIssue> {
        return __decorator.decorateApiCall {
            val _flag = CommonIssueFlags.ExternalIssues
            check(_flag, __service)
            val _payload: JsonObject = run {
                val _factory = JsonNodeFactory(false)
                val _rootNode = _factory.objectNode()
                val _builder = JsonBuilderContext(_rootNode, _factory, jsonTreeParser)
                _builder.put("id", id)
                JsonObjectWrapper(_rootNode)
            }
            __service.makeCall("ExternalIssues", "getIssueById",
                    _payload, true, parser = ExternalIssuesProxyGetIssueByIdResultClosure1x1())
        }
    }

    override suspend fun listExternalIssueTrackers(): List<Ref<ES_App>> {
        return __decorator.decorateApiCall {
            val _flag = CommonIssueFlags.ExternalIssues
            check(_flag, __service)
            val _payload: JsonObject = run {
                val _factory = JsonNodeFactory(false)
                val _rootNode = _factory.objectNode()
                // The builder is created but nothing is put into it, so the payload is an empty
                // JSON object; the call still sends a body so every method shares the same call
                // shape.
                JsonBuilderContext(_rootNode, _factory, jsonTreeParser)
                JsonObjectWrapper(_rootNode)
            }
            __service.makeCallNotNull("ExternalIssues", "listExternalIssueTrackers",
                    _payload, true, parser = ExternalIssuesProxyListExternalIssueTrackersResultClosure1x1())
        }
    }
}
