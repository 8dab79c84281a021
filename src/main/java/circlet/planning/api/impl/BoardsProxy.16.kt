package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.BoardRecord
import circlet.planning.Boards
import circlet.planning.SprintRecord
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Each Boards method builds a JSON request object and sends it through __service inside
 * __decorator.decorateApiCall.
 */
internal class BoardsProxy(public val __decorator: ApiDecorator) : Boards {
    /**
     * Sends project, batchInfo and an optional query as "Boards"/"projectBoards" and parses the
     * reply into a batch of board refs.
     */
    public override suspend fun projectBoards(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        query: String?,
    ): Batch<Ref<BoardRecord>> = __decorator.decorateApiCall {
        // false is Jackson's bigDecimalExact flag, so decimal nodes may be normalised rather than
        // kept at their exact scale.
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val rootContext = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        // The nested object is filled in its own builder and only handed to nodeSetter for this
        // key afterwards.
        val projectContext = rootContext.putContext("project")
        val projectNode = projectContext.factory.objectNode()
        val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
        if(project != null) {
            jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
        }
        projectContext.nodeSetter(projectNode)
        val batchInfoContext = rootContext.putContext("batchInfo")
        val batchInfoNode = batchInfoContext.factory.objectNode()
        val batchInfoBuilder = JsonBuilderContext(batchInfoNode, batchInfoContext.factory, batchInfoContext.mapper)
        if(batchInfo != null) {
            jsonify_BatchInfo(batchInfo, batchInfoBuilder, __service.registry)
        }
        batchInfoContext.nodeSetter(batchInfoNode)
        // A null query leaves the "query" key out of the payload entirely.
        if(query != null) {
            rootContext.put("query", query)
        }
        val _payload: JsonObject = JsonObjectWrapper(rootNode)
        // The fifth parameter is left at its default value
        __service.makeCallNotNull(
            "Boards",
            "projectBoards",
            _payload,
            true,
        ) { json, registry ->
            parse_Batch_Ref_BoardRecord(json, registry)
        }
    }

    /**
     * Same payload as projectBoards, plus an optional board filter; the reply is parsed into a
     * batch of sprint refs.
     */
    public override suspend fun projectSprints(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        board: BoardIdentifier?,
        query: String?,
    ): Batch<Ref<SprintRecord>> = __decorator.decorateApiCall {
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val rootContext = JsonBuilderContext(rootNode, factory, jsonTreeParser)
        val projectContext = rootContext.putContext("project")
        val projectNode = projectContext.factory.objectNode()
        val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
        if(project != null) {
            jsonify_ProjectIdentifier(project, projectBuilder, __service.registry)
        }
        projectContext.nodeSetter(projectNode)
        val batchInfoContext = rootContext.putContext("batchInfo")
        val batchInfoNode = batchInfoContext.factory.objectNode()
        val batchInfoBuilder = JsonBuilderContext(batchInfoNode, batchInfoContext.factory, batchInfoContext.mapper)
        if(batchInfo != null) {
            jsonify_BatchInfo(batchInfo, batchInfoBuilder, __service.registry)
        }
        batchInfoContext.nodeSetter(batchInfoNode)
        // Unlike "project" and "batchInfo", whose keys are reserved before their null check,
        // "board" is written only when a board is given.
        if(board != null) {
            val boardContext = rootContext.putContext("board")
            val boardNode = boardContext.factory.objectNode()
            val boardBuilder = JsonBuilderContext(boardNode, boardContext.factory, boardContext.mapper)
            jsonify_BoardIdentifier(board, boardBuilder, __service.registry)
            boardContext.nodeSetter(boardNode)
        }
        if(query != null) {
            rootContext.put("query", query)
        }
        val _payload: JsonObject = JsonObjectWrapper(rootNode)
        // The fifth parameter is left at its default value
        __service.makeCallNotNull(
            "Boards",
            "projectSprints",
            _payload,
            true,
        ) { json, registry ->
            parse_Batch_Ref_SprintRecord(json, registry)
        }
    }
}
