package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardRecord
import circlet.planning.BoardWidgetRecord
import circlet.planning.Boards
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode

/**
 * Implements Boards by sending each call through the service as a JSON body, with the decorator
 * wrapping every call.
 */
internal class BoardsProxy(val __service: ApiService, private val __decorator: ApiDecorator) : Boards {

    override suspend fun starredBoards(project: ProjectIdentifier): Array<Ref<BoardRecord>> {
        return __decorator.decorateApiCall {
            // The body holds a single "project" field that is written with the service registry.
            val __body: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project !== null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
            })
            // The "Boards" and "starredBoards" strings select the remote call, so renaming the
            // Kotlin method leaves them unchanged.
            __service.makeCallNotNull("Boards", "starredBoards", __body, true, resultHandler = { node, mapper -> __readString__Array_Ref_BoardRecord__(node, mapper) })
        }
    }

    override suspend fun starredBoardsWidgets(project: ProjectIdentifier): Array<Ref<BoardWidgetRecord>> {
        return __decorator.decorateApiCall {
            val __body: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "project".putValue {
                    value {
                        if (project !== null) {
                            jsonify_ProjectIdentifier(project, this, __service.registry)
                        }
                    }
                }
            })
            // This call decodes the reply into widget refs rather than board refs.
            __service.makeCallNotNull("Boards", "starredBoardsWidgets", __body, true, resultHandler = { node, mapper -> __readString__Array_Ref_BoardWidgetRecord__(node, mapper) })
        }
    }

}
