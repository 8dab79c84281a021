package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.BacklogIdentifier
import circlet.planning.BoardBacklog
import circlet.planning.BoardRecord
import circlet.planning.Boards
import circlet.planning.SprintRecord
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import com.fasterxml.jackson.databind.node.JsonNodeFactory

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Client side of Boards: each call packs its arguments into one JSON object and sends it to the
 * "Boards" controller under the method's name.
 */
class BoardsProxy(private val __decorator : ApiDecorator) : Boards {

    override suspend public fun findBacklogs(project : ProjectIdentifier, batchInfo : BatchInfo, backlogIds : List<BacklogIdentifier>, withDeleted : Boolean): Batch<Ref<BoardBacklog>> {
        return __decorator.decorateApiCall {
            // The flag check runs before any JSON is built.
            check(Boards.Flags.FindBacklogs, __service)
            // With false, Jackson normalizes decimal values instead of keeping their exact scale.
            val __factory = JsonNodeFactory(false)
            val __tree = __factory.objectNode()
            val __jsonBuilderContext = JsonBuilderContext(__tree, __factory, jsonTreeParser)

            __jsonBuilderContext.putContext("project").apply {
                value {
                                if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                }
            }

            __jsonBuilderContext.putContext("batchInfo").apply {
                value {
                                if (batchInfo != null) jsonify_BatchInfo(batchInfo, this, __service.registry)
                }
            }

            // putArray is declared on String inside the builder scope
            with(__jsonBuilderContext) {
                "backlogIds".putArray {
                    // Identifiers go into the array in list order, one element each.
                    backlogIds.forEach { el -> pushContext().apply {
                        value {
                                        jsonify_BacklogIdentifier(el, this, __service.registry)
                        }
                    } }
                }
            }

            // Always sent, so a false value is explicit in the request.
            __jsonBuilderContext.put("withDeleted", withDeleted)

            __service.makeCallNotNull(controllerName = "Boards", methodName = "findBacklogs", request = JsonObjectWrapper(__tree), suspended = true, resultProducer = FindBacklogsResultFunction())
        }
    }
    override suspend public fun findBoardAndSprintOrDefault(project : ProjectIdentifier, boardNameOrId : String?, sprintNameOrId : String?): Pair<Ref<BoardRecord>, Ref<SprintRecord>?> {
        return __decorator.decorateApiCall {
            check(Boards.Flags.FindBoardAndSprintOrDefault, __service)
            val __factory = JsonNodeFactory(false)
            val __tree = __factory.objectNode()
            val __jsonBuilderContext = JsonBuilderContext(__tree, __factory, jsonTreeParser)

            __jsonBuilderContext.putContext("project").apply {
                value {
                                if (project != null) jsonify_ProjectIdentifier(project, this, __service.registry)
                }
            }

            // A null name leaves the key out of the request rather than sending a null value; the
            // same holds for sprintNameOrId.
            if (boardNameOrId != null) __jsonBuilderContext.put("boardNameOrId", boardNameOrId)

            if (sprintNameOrId != null) __jsonBuilderContext.put("sprintNameOrId", sprintNameOrId)

            __service.makeCallNotNull(controllerName = "Boards", methodName = "findBoardAndSprintOrDefault", request = JsonObjectWrapper(__tree), suspended = true, resultProducer = FindBoardAndSprintOrDefaultResultFunction())
        }
    }
}
