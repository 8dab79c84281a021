package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.BoardRecord
import circlet.planning.Boards
import circlet.planning.IssueBoardSelectorValue
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Each call serializes its arguments into a JSON object and sends it as the named method of the
 * "Boards" service, inside the decorator's wrapper.
 */
internal class BoardsProxy(private val __decorator: ApiDecorator) : Boards {

    override suspend fun getBoard(board: BoardIdentifier): Ref<BoardRecord> {
        return __decorator.decorateApiCall {
            val request: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "board".putValue {
                    value {
                        if (board != null) {
                            jsonify_BoardIdentifier(board, this, __service.registry)
                        }
                    }
                }
            })
            // The reply is parsed as a reference to the board record, not the full record.
            __service.makeCallNotNull("Boards", "getBoard", request, true) { json, registry ->
                parse_Ref(json, registry)
            }
        }
    }

    override suspend fun getBoardSelectorValues(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        query: String?
    ): Batch<IssueBoardSelectorValue> {
        return __decorator.decorateApiCall {
            // The feature flag is checked first, so the request is neither built nor sent unless
            // this check passes.
            Boards.Flags.BoardSelectorValues.check(__service)
            val request: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
                "batchInfo".putValue {
                    value {
                        if (batchInfo != null) {
                            jsonify_BatchInfo(batchInfo, this, __service.registry)
                        }
                    }
                }
                // A null query is left out of the request entirely rather than sent as an explicit
                // null.
                query?.let { put("query", it) }
            })
            __service.makeCallNotNull(
                "Boards",
                "getBoardSelectorValues",
                request,
                true
            ) { json, registry ->
                parse_Batch(json, registry)
            }
        }
    }

}
