package circlet.planning.api.impl

import circlet.client.api.search.IssueSearchExpression
import circlet.planning.BacklogIdentifier
import circlet.planning.Boards
import circlet.planning.Issue
import circlet.planning.Issues
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonTreeParser

/**
 * Client-side implementation of Boards. Each method serializes its arguments into one JSON object
 * and sends it as a named call on the "Boards" service through the decorator.
 */
internal class BoardsProxy(
    __decorator: ApiDecorator
) : Boards {
    private val __decorator: ApiDecorator = __decorator

    override suspend fun getBacklogIssueRefs(backlog: BacklogIdentifier, userSearchExpression: IssueSearchExpression?, batchInfo: BatchInfo): Batch<Ref<Issue>> {
        // The feature check runs inside the decorated call and before any payload is built.
        return __decorator.decorateApiCall { ->
            check(Boards.Flags.BacklogIssueIdList, get__service())
            val backlog_ = backlog
            val userSearchExpression_ = userSearchExpression
            val batchInfo_ = batchInfo
            // Request payload: one JSON object per argument, the search expression only when given
            val factory = JsonNodeFactory(false)
            val rootNode: ObjectNode = factory.objectNode()
            val request = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            val backlogField: JsonValueBuilderContext = request.putContext("backlog")
            val backlogNode: ObjectNode = backlogField.factory.objectNode()
            jsonify_BacklogIdentifier(backlog_, JsonBuilderContext(backlogNode, backlogField.factory, backlogField.mapper), get__service().registry)
            backlogField.nodeSetter(backlogNode)
            // A null search expression leaves the "userSearchExpression" key out of the request
            // entirely rather than writing a JSON null.
            if (userSearchExpression_ != null) {
                val expressionField: JsonValueBuilderContext = request.putContext("userSearchExpression")
                val expressionNode: ObjectNode = expressionField.factory.objectNode()
                jsonify_IssueSearchExpression(userSearchExpression_, JsonBuilderContext(expressionNode, expressionField.factory, expressionField.mapper), get__service().registry)
                expressionField.nodeSetter(expressionNode)
            }
            // Unlike the search expression, batchInfo is always written.
            val batchInfoField: JsonValueBuilderContext = request.putContext("batchInfo")
            val batchInfoNode: ObjectNode = batchInfoField.factory.objectNode()
            jsonify_BatchInfo(batchInfo_, JsonBuilderContext(batchInfoNode, batchInfoField.factory, batchInfoField.mapper), get__service().registry)
            batchInfoField.nodeSetter(batchInfoNode)
            // Wrap the root only after every field has been attached, so the payload carries all
            // of them.
            val payload: JsonObject = JsonObjectWrapper(rootNode)
            // The service and method names must match the remote endpoint. This call and
            // getBacklogIssueLazyRefs differ only in the method name and the response handler.
            get__service().makeCallNotNull("Boards", "getBacklogIssueRefs", payload, true, handler = backlogIssueRefsHandler())
        }
    }

    /**
     * Builds the same request and checks the same flag as getBacklogIssueRefs, but returns lazy
     * issue references. Keep the two payload builders in step when either changes.
     */
    override suspend fun getBacklogIssueLazyRefs(backlog: BacklogIdentifier, userSearchExpression: IssueSearchExpression?, batchInfo: BatchInfo): Batch<Issues.LazyIssueRef> {
        return __decorator.decorateApiCall { ->
            check(Boards.Flags.BacklogIssueIdList, get__service())
            val backlog_ = backlog
            val userSearchExpression_ = userSearchExpression
            val batchInfo_ = batchInfo
            // Request payload: one JSON object per argument, the search expression only when given
            val factory = JsonNodeFactory(false)
            val rootNode: ObjectNode = factory.objectNode()
            val request = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            val backlogField: JsonValueBuilderContext = request.putContext("backlog")
            val backlogNode: ObjectNode = backlogField.factory.objectNode()
            jsonify_BacklogIdentifier(backlog_, JsonBuilderContext(backlogNode, backlogField.factory, backlogField.mapper), get__service().registry)
            backlogField.nodeSetter(backlogNode)
            // As above, a null expression omits the key.
            if (userSearchExpression_ != null) {
                val expressionField: JsonValueBuilderContext = request.putContext("userSearchExpression")
                val expressionNode: ObjectNode = expressionField.factory.objectNode()
                jsonify_IssueSearchExpression(userSearchExpression_, JsonBuilderContext(expressionNode, expressionField.factory, expressionField.mapper), get__service().registry)
                expressionField.nodeSetter(expressionNode)
            }
            val batchInfoField: JsonValueBuilderContext = request.putContext("batchInfo")
            val batchInfoNode: ObjectNode = batchInfoField.factory.objectNode()
            jsonify_BatchInfo(batchInfo_, JsonBuilderContext(batchInfoNode, batchInfoField.factory, batchInfoField.mapper), get__service().registry)
            batchInfoField.nodeSetter(batchInfoNode)
            val payload: JsonObject = JsonObjectWrapper(rootNode)
            get__service().makeCallNotNull("Boards", "getBacklogIssueLazyRefs", payload, true, handler = backlogIssueLazyRefsHandler())
        }
    }
}
