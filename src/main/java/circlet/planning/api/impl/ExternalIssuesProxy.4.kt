package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.apps.ApplicationIdentifier
import circlet.client.api.apps.ExternalIssueCodeLinkingEventsShape
import circlet.client.api.metrics.ExternalIssueCreationLocation
import circlet.planning.CreateExternalIssueRequest
import circlet.planning.ExternalIssueEventQueueItemsBatch
import circlet.planning.ExternalIssues
import circlet.platform.api.Either
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Client-side proxy for ExternalIssues: each method packs its arguments into one JSON object and
 * sends it as a remote call through the decorator.
 */
private class ExternalIssuesProxy(
        private val __decorator: ApiDecorator
) : ExternalIssues {

    override suspend fun getCreateNewIssueUrl(application: ApplicationIdentifier, request: CreateExternalIssueRequest?, summary: String?, description: String?, issuePrefix: String?, location: ExternalIssueCreationLocation, chatChannelType: String?): Either<String>  {
        return __decorator.decorateApiCall({
            val it = CommonIssueFlags.ExternalIssues
            // The ExternalIssues flag is checked before any argument is serialized, so a call the
            // check rejects builds no request.
            check(it, __service)

            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val __mapper = jsonTreeParser
            val root = JsonBuilderContext(rootNode, factory, __mapper)

            val applicationNode = root.putContext("application").let { applicationTemp ->
                val obj = applicationTemp.factory.objectNode()
                val context = JsonBuilderContext(obj, applicationTemp.factory, applicationTemp.mapper)
                // The application parameter is non-null, so this guard always passes and the
                // "application" key is always sent, at minimum as an empty object.
                if (application != null) {
                    jsonify_ApplicationIdentifier(application, context, __service.registry)
                }
                applicationTemp.nodeSetter(obj)
            }

            // Nullable arguments are left out of the JSON instead of being written as null, so the
            // receiving side sees them as absent.
            if (request != null) {
                val requestNode = root.putContext("request").let { requestTemp ->
                    val obj = requestTemp.factory.objectNode()
                    val context = JsonBuilderContext(obj, requestTemp.factory, requestTemp.mapper)
                    jsonify_CreateExternalIssueRequest(request, context, __service.registry)
                    requestTemp.nodeSetter(obj)
                }
            }

            if (summary != null) {
                root.put("summary", summary)
            }

            if (description != null) {
                root.put("description", description)
            }

            if (issuePrefix != null) {
                root.put("issuePrefix", issuePrefix)
            }

            // Location is serialized straight into the key's context, not into a separate object
            // node like application and request.
            val locationNode = root.putContext("location").let { locationTemp ->
                if (location != null) {
                    jsonify_ExternalIssueCreationLocation(location, locationTemp, __service.registry)
                }
            }

            if (chatChannelType != null) {
                root.put("chatChannelType", chatChannelType)
            }


            val args = JsonObjectWrapper(rootNode)
            // makeCallNotNull with the closure parser turns the reply into Either<String>; the
            // boolean argument matches the one in getEventQueueItems.
            __service.makeCallNotNull("ExternalIssues", "getCreateNewIssueUrl", args, true, parser = ExternalIssuesProxyGetCreateNewIssueUrlResultClosure1x1())
        })
    }

    override suspend fun getEventQueueItems(fromEtag: Long?, batchSize: Int, issueCodeLinkingEventsShape: ExternalIssueCodeLinkingEventsShape, includeCommitChanges: Boolean): ExternalIssueEventQueueItemsBatch  {
        return __decorator.decorateApiCall({
            val it = CommonIssueFlags.ExternalIssues
            check(it, __service)

            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()
            val __mapper = jsonTreeParser
            val root = JsonBuilderContext(rootNode, factory, __mapper)

            // fromEtag is optional; when it is null the key is omitted entirely.
            if (fromEtag != null) {
                root.put("fromEtag", fromEtag)
            }

            // batchSize and includeCommitChanges are primitives, so they are always present in the
            // request.
            root.put("batchSize", batchSize)

            val issueCodeLinkingEventsShapeNode = root.putContext("issueCodeLinkingEventsShape").let { issueCodeLinkingEventsShapeTemp ->
                if (issueCodeLinkingEventsShape != null) {
                    jsonify_ExternalIssueCodeLinkingEventsShape(issueCodeLinkingEventsShape, issueCodeLinkingEventsShapeTemp, __service.registry)
                }
            }

            root.put("includeCommitChanges", includeCommitChanges)

            val args = JsonObjectWrapper(rootNode)
            __service.makeCallNotNull("ExternalIssues", "getEventQueueItems", args, true, parser = ExternalIssuesProxyGetEventQueueItemsResultClosure1x1())
        })
    }
}
