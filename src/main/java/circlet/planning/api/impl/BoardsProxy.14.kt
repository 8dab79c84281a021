package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.BoardSprintsFilterValue
import circlet.planning.Boards
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

// Implements the Boards API by building JSON request payloads for boards and sprints
// and sending them through the API decorator.
private class BoardsProxy(
    public val __service: ApiService,
    private val __decorator: ApiDecorator,
) : Boards {
    /**
     * The JSON body is built inside the block passed to the decorator, so building it and the
     * remote call both run under decorateApiCall.
     */
    public override suspend fun getBoardsAndSprintsInProject(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        query: String?,
    ): Batch<BoardSprintsFilterValue> = __decorator.decorateApiCall<Batch<BoardSprintsFilterValue>>({
            val __bodyObj = jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "batchInfo".putValue {
                    value {
                        if (batchInfo != null) jsonify_BatchInfo(batchInfo, this, __service.registry)
                    }
                }
                // A null query leaves the "query" key out of the body entirely rather than sending
                // it as null.
                if (query != null) put("query", query)
            }
            // The service and method names select the remote call, and the callback parses the
            // reply as a batch of filter values.
            __service.makeCallNotNull(
                    serviceName = "Boards",
                    methodName = "getBoardsAndSprintsInProject",
                    body = JsonObjectWrapper(__bodyObj),
                    isServicePingNeeded = true,
                    callback = { json, registry -> parse_Batch_BoardSprintsFilterValue(json, registry) },
                )
        }
    )

    /**
     * This builds the same request shape with the board id and archive flag, and parses the reply
     * as one Int.
     */
    public override suspend fun getSprintsCount(
        project: ProjectIdentifier,
        boardId: BoardIdentifier,
        withArchived: Boolean,
    ): Int = __decorator.decorateApiCall<Int>({
            val __bodyObj = jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                    }
                }
                "boardId".putValue {
                    value {
                        if (boardId != null) jsonify_BoardIdentifier(boardId, this, __service.registry)
                    }
                }
                // withArchived is always written, so the body carries the flag even when it is
                // false.
                put("withArchived", withArchived)
            }
            __service.makeCallNotNull(
                    serviceName = "Boards",
                    methodName = "getSprintsCount",
                    body = JsonObjectWrapper(__bodyObj),
                    isServicePingNeeded = true,
                    callback = { json, registry -> parse_Int(json, registry) },
                )
        }
    )
}
