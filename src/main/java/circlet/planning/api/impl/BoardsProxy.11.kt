package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.Boards
import circlet.planning.SprintRecord
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Implements Boards by encoding each call's arguments as a JSON object and sending it to the
 * "Boards" service, with every call wrapped by the decorator.
 */
internal class BoardsProxy(private val __decorator: ApiDecorator) : Boards {
    override suspend fun findSprintOrGetCurrent(
        project: ProjectIdentifier,
        board: BoardIdentifier,
        sprintNameOrId: String?
    ): Ref<SprintRecord>? = with(__decorator) {
        decorateApiCall {
            val payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(
                                project,
                                this,
                                __service.registry
                            )
                        }
                    }
                }
                putValue("board") {
                    value {
                        if (board != null) {
                            jsonify_BoardIdentifier(board, this, __service.registry)
                        }
                    }
                }
                // A null sprintNameOrId leaves the key out of the payload entirely rather than
                // sending it as null.
                if (sprintNameOrId != null) {
                    put("sprintNameOrId", sprintNameOrId)
                }
            })

            __service.makeCall(
                "Boards",
                "findSprintOrGetCurrent",
                payload,
                true
            ) { _, _ ->
                null
            }
        }
    }

    override suspend fun findSprints(
        project: ProjectIdentifier,
        batchInfo: BatchInfo,
        sprintsNamesOrIds: List<String>,
        withDeleted: Boolean?
    ): Batch<Ref<SprintRecord>> = with(__decorator) {
        decorateApiCall {
            val payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                putValue("project") {
                    value {
                        if (project != null) {
                            jsonify_ProjectIdentifier(
                                project,
                                this,
                                __service.registry
                            )
                        }
                    }
                }
                putValue("batchInfo") {
                    value {
                        if (batchInfo != null) {
                            jsonify_BatchInfo(batchInfo, this, __service.registry)
                        }
                    }
                }
                // The array is always sent, so an empty list goes out as an empty array instead of
                // being left out.
                putArray("sprintsNamesOrIds") {
                    sprintsNamesOrIds.forEach {
                        push(it)
                    }
                }

                // The flag is checked only when withDeleted is given; a null value skips both the
                // check and the key.
                if (withDeleted != null) {
                    Boards.Flags.SearchBoardWithDeleted.check(__service)

                    put("withDeleted", withDeleted)
                }
            })

            // The response JSON is wrapped into a Batch of sprint refs.
            __service.makeCallNotNull(
                "Boards",
                "findSprints",
                payload,
                true
            ) { json, _ -> Batch<Ref<SprintRecord>>(json) }
        }
    }

}
