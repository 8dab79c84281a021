package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.Boards
import circlet.planning.SprintRecord
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// This file shows part 17 of 25 of the class BoardsProxy. The other parts hold its other members.
// This part implements the board calls that build a JSON payload and send it through the decorated API service.
// Members used here that are declared in other parts:
//   fun get__service(): ApiService

internal class BoardsProxy(private val __decorator: ApiDecorator) : Boards {
    /**
     * Sends the project, paging info and optional filters as one JSON object and parses the reply
     * as a batch of sprint references.
     */
    override suspend fun projectSprintsInternal(project: ProjectIdentifier, batchInfo: BatchInfo, board: BoardIdentifier?, query: String?, withDefaultSprints: Boolean): Batch<Ref<SprintRecord>> = __decorator.decorateApiCall { run {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()!!
            val rootJsonObjectContext = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            rootJsonObjectContext.apply {
                val child_project = rootJsonObjectContext.putContext("project")
                run {
                    // Each nested identifier gets its own object node and context, is filled
                    // there, and is then set under its key in the root.
                    val temp = child_project.factory.objectNode()!!
                    val child_project2 = JsonBuilderContext(temp, child_project.factory, child_project.mapper)
                    if (project != null) jsonify_ProjectIdentifier(project, child_project2, get__service().registry)
                    child_project.nodeSetter(temp)
                }
                val child_batchInfo = rootJsonObjectContext.putContext("batchInfo")
                run {
                    val temp = child_batchInfo.factory.objectNode()!!
                    val child_batchInfo2 = JsonBuilderContext(temp, child_batchInfo.factory, child_batchInfo.mapper)
                    if (batchInfo != null) jsonify_BatchInfo(batchInfo, child_batchInfo2, get__service().registry)
                    child_batchInfo.nodeSetter(temp)
                }
                // A null board leaves the "board" key out entirely, while "project" and
                // "batchInfo" are always written.
                if (board != null) {
                    val child_board = rootJsonObjectContext.putContext("board")
                    run {
                        val temp = child_board.factory.objectNode()!!
                        val child_board2 = JsonBuilderContext(temp, child_board.factory, child_board.mapper)
                        jsonify_BoardIdentifier(board, child_board2, get__service().registry)
                        child_board.nodeSetter(temp)
                    }

                }
                // A null query is omitted rather than sent as a JSON null.
                if (query != null) rootJsonObjectContext.put("query", query)
                // Always written, so false is sent explicitly instead of being left to a default.
                rootJsonObjectContext.put("withDefaultSprints", withDefaultSprints)
            }
            // The trailing lambda turns the response JSON into the returned batch using the
            // service registry.
            get__service().makeCallNotNull("Boards", "projectSprintsInternal", JsonObjectWrapper(rootNode), true) { json, registry ->
                parse_Batch_Ref_SprintRecord(json, registry)
            }
        }
    }

    /**
     * Both identifiers are always written as nested objects; the call returns nothing.
     */
    override suspend fun removeIssueFromBoard(issue: IssueIdentifier, board: BoardIdentifier): Unit = __decorator.decorateApiCall { run {
            val factory = JsonNodeFactory(false)
            val rootNode = factory.objectNode()!!
            val rootJsonObjectContext = JsonBuilderContext(rootNode, factory, jsonTreeParser)
            rootJsonObjectContext.apply {
                val child_issue = rootJsonObjectContext.putContext("issue")
                run {
                    val temp = child_issue.factory.objectNode()!!
                    val child_issue2 = JsonBuilderContext(temp, child_issue.factory, child_issue.mapper)
                    if (issue != null) jsonify_IssueIdentifier(issue, child_issue2, get__service().registry)
                    child_issue.nodeSetter(temp)
                }
                val child_board = rootJsonObjectContext.putContext("board")
                run {
                    val temp = child_board.factory.objectNode()!!
                    val child_board2 = JsonBuilderContext(temp, child_board.factory, child_board.mapper)
                    if (board != null) jsonify_BoardIdentifier(board, child_board2, get__service().registry)
                    child_board.nodeSetter(temp)
                }

            }
            // No response parser is passed here, unlike the sprint query, since the result is
            // Unit.
            get__service().makeCall("Boards", "removeIssueFromBoard", JsonObjectWrapper(rootNode), true)
        }
    }
}
