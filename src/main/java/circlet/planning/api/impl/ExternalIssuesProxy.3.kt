package circlet.planning.api.impl

import circlet.client.api.CommonIssueFlags
import circlet.client.api.ProjectIdentifier
import circlet.client.api.apps.ApplicationIdentifier
import circlet.planning.ExternalIssues
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import platform.common.ApiFlag
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

@Suppress("DuplicatedCode", "RemoveRedundantBackticks", "RemoveExplicitTypeArguments", "SpellCheckingInspection")
internal class ExternalIssuesProxy(private val __decorator: ApiDecorator) : ExternalIssues {
    override suspend fun `detachIssueTrackerFromSpaceProject`(application: ApplicationIdentifier, project: ProjectIdentifier, externalIssuePrefix: String) {
        return __decorator.decorateApiCall { 
            val f_ApiFlag: ApiFlag = CommonIssueFlags.ExternalIssues
            // The flag check runs before any request body is built, so a server lacking the
            // ExternalIssues flag fails the call without sending anything.
            f_ApiFlag.check(__service)
            // JsonNodeFactory(false) keeps decimal values as given rather than normalizing them;
            // this body holds only strings and nested objects.
            val method_factory = JsonNodeFactory(false)
            val method_node: ObjectNode = method_factory.objectNode()
            val method_ctx: JsonBuilderContext = JsonBuilderContext(method_node, method_factory, jsonTreeParser)
            // Each identifier is serialized into its own fresh object node, which is then attached
            // under the key, so its fields stay nested instead of merging into the top-level body.
            method_ctx.putContext("application").let { method_subCtx ->
                val method_objNode: ObjectNode = method_subCtx.factory.objectNode()
                val method_subCtx_ex: JsonBuilderContext = JsonBuilderContext(method_objNode, method_subCtx.factory, method_subCtx.mapper)
                application.`jsonify_ApplicationIdentifier`(method_subCtx_ex, __service.registry)
                method_subCtx.nodeSetter(method_objNode)
            }
            method_ctx.putContext("project").let { method_subCtx ->
                val method_objNode: ObjectNode = method_subCtx.factory.objectNode()
                val method_subCtx_ex: JsonBuilderContext = JsonBuilderContext(method_objNode, method_subCtx.factory, method_subCtx.mapper)
                project.`jsonify_ProjectIdentifier`(method_subCtx_ex, __service.registry)
                method_subCtx.nodeSetter(method_objNode)
            }
            method_ctx.put("externalIssuePrefix", externalIssuePrefix)
            // resultIgnored = true tells the service no response body is expected; the function
            // returns Unit.
            __service.makeCall(serviceName = "ExternalIssues", methodName = "detachIssueTrackerFromSpaceProject", JsonObjectWrapper(method_node), resultIgnored = true)
        }
    }
    override suspend fun `disconnectExternalIssueTrackerProject`(issuePrefix: String) {
        return __decorator.decorateApiCall { 
            val f_ApiFlag: ApiFlag = CommonIssueFlags.ExternalIssues
            f_ApiFlag.check(__service)
            val method_factory = JsonNodeFactory(false)
            val method_node: ObjectNode = method_factory.objectNode()
            val method_ctx: JsonBuilderContext = JsonBuilderContext(method_node, method_factory, jsonTreeParser)
            // The prefix is sent as given; an empty string is not rejected here.
            method_ctx.put("issuePrefix", issuePrefix)
            __service.makeCall(serviceName = "ExternalIssues", methodName = "disconnectExternalIssueTrackerProject", JsonObjectWrapper(method_node), resultIgnored = true)
        }
    }
}
