package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardRecord
import circlet.planning.Boards
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Forwards the Boards API calls to the ApiService; each call builds its JSON payload
// and runs through the decorator.
private class BoardsProxy(private val __decorator: ApiDecorator): Boards {

    /**
     * Omitting the board name or id sends no "boardNameOrId" key at all, rather than a JSON null.
     */
    override suspend fun findBoardOrGetFirstStarred(project: ProjectIdentifier, boardNameOrId: String?) : Ref<BoardRecord> {
        val result = __decorator.decorateApiCall {
            val _props: JsonObject = run {
                val __jsonFactory = JsonNodeFactory(false)
                val `$node` = __jsonFactory.objectNode()
                val `$objectBuilder` = JsonBuilderContext(`$node`, __jsonFactory, jsonTreeParser)
                val `$propertyBuilder` = `$objectBuilder`.putContext("project")
                `$propertyBuilder`.nodeSetter(run {
                    // This shadows the outer node and builder, so the ProjectIdentifier fields
                    // land in a fresh object that nodeSetter attaches under "project".
                    val `$node` = `$propertyBuilder`.factory.objectNode()
                    val `$objectBuilder` = JsonBuilderContext(`$node`, `$propertyBuilder`.factory, `$propertyBuilder`.mapper)
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, `$objectBuilder`, __service.registry)
                    }
                    `$node`
                })
                if (boardNameOrId != null) {
                    `$objectBuilder`.put("boardNameOrId", boardNameOrId)
                }
                // This wraps the outer top-level node, since the nested run blocks have already
                // returned.
                JsonObjectWrapper(`$node`)
            }
            // makeCall is used here, unlike the makeCallNotNull call in findBoards, so the parsed
            // Ref is not required to be non-null.
            __service.makeCall("Boards", "findBoardOrGetFirstStarred", _props, true) { json, registry ->
                parse_Ref_BoardRecord(json, registry)
            }
        }
        return result
    }

    override suspend fun findBoards(project: ProjectIdentifier, batchInfo: BatchInfo, boardsNamesOrIds: List<String>, withDeleted: Boolean?) : Batch<Ref<BoardRecord>> {
        val result = __decorator.decorateApiCall {
            val _props: JsonObject = run {
                val __jsonFactory = JsonNodeFactory(false)
                val `$node` = __jsonFactory.objectNode()
                val `$objectBuilder` = JsonBuilderContext(`$node`, __jsonFactory, jsonTreeParser)
                val `$propertyBuilder` = `$objectBuilder`.putContext("project")
                `$propertyBuilder`.nodeSetter(run {
                    val `$node` = `$propertyBuilder`.factory.objectNode()
                    val `$objectBuilder` = JsonBuilderContext(`$node`, `$propertyBuilder`.factory, `$propertyBuilder`.mapper)
                    if (project != null) {
                        jsonify_ProjectIdentifier(project, `$objectBuilder`, __service.registry)
                    }
                    `$node`
                })
                val `$batchInfoBuilder` = `$objectBuilder`.putContext("batchInfo")
                `$batchInfoBuilder`.nodeSetter(run {
                    val `$node` = `$batchInfoBuilder`.factory.objectNode()
                    val `$objectBuilder` = JsonBuilderContext(`$node`, `$batchInfoBuilder`.factory, `$batchInfoBuilder`.mapper)
                    if (batchInfo != null) {
                        jsonify_BatchInfo(batchInfo, `$objectBuilder`, __service.registry)
                    }
                    `$node`
                })
                // The array key is always sent, so an empty list becomes []. Order and duplicates
                // are kept as given.
                `$objectBuilder`.putArray("boardsNamesOrIds") {
                    for (i in boardsNamesOrIds) {
                        push(i)
                    }
                }
                // A null withDeleted skips both the flag check and the key. The check runs before
                // the put, so the key is only added after the check.
                if (withDeleted != null) {
                    // The server has to support the flag before the parameter is sent
                    check(Boards.Flags.SearchBoardWithDeleted, __service)
                    `$objectBuilder`.put("withDeleted", withDeleted)
                }
                JsonObjectWrapper(`$node`)
            }
            __service.makeCallNotNull("Boards", "findBoards", _props, true) { json, registry ->
                parse_Batch_Ref_BoardRecord(json, registry)
            }
        }
        return result
    }
}
