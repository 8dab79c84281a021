package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.Boards
import circlet.planning.SprintIdentifier
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Implements Boards by packing each call's arguments into one JSON object and sending it as a
 * "Boards" service call named after the method.
 */
private class BoardsProxy(private val __decorator: ApiDecorator) : Boards {








    override suspend fun archiveBoard(board: BoardIdentifier) {
        // The message is built inside the decorated block, so a failure while serializing
        // arguments goes through the same decorator as a failed call.
        __decorator.decorateApiCall {
            val message = run {
                // A fresh factory and root object are made on every call, so no message state is
                // shared between concurrent calls.
                val t = JsonNodeFactory(false)
                val node = t.objectNode()
                val builder = JsonBuilderContext(node, t, jsonTreeParser)
                // each argument is written as a nested object under its own key
                val boardContext = builder.putContext("board")
                val boardNode = boardContext.factory.objectNode()
                val boardBuilder = JsonBuilderContext(boardNode, boardContext.factory, boardContext.mapper)
                if((board != null))
                {
                    jsonify_BoardIdentifier(board, boardBuilder, get__service().registry)
                }
                boardContext.nodeSetter(boardNode)
                JsonObjectWrapper(node)
            }
            get__service().makeCall("Boards", "archiveBoard", message, true)
            // The call's result is dropped, because these methods return nothing to the caller.
            Unit
        }
    }




    override suspend fun archiveBoardInProject(project: ProjectIdentifier, board: BoardIdentifier) {
        __decorator.decorateApiCall {
            val message = run {
                val t = JsonNodeFactory(false)
                val node = t.objectNode()
                val builder = JsonBuilderContext(node, t, jsonTreeParser)
                // Jackson object nodes keep insertion order, so "project" comes before "board" in
                // the sent message.
                val projectContext = builder.putContext("project")
                val projectNode = projectContext.factory.objectNode()
                val projectBuilder = JsonBuilderContext(projectNode, projectContext.factory, projectContext.mapper)
                if((project != null))
                {
                    jsonify_ProjectIdentifier(project, projectBuilder, get__service().registry)
                }
                projectContext.nodeSetter(projectNode)
                val boardContext = builder.putContext("board")
                val boardNode = boardContext.factory.objectNode()
                val boardBuilder = JsonBuilderContext(boardNode, boardContext.factory, boardContext.mapper)
                if((board != null))
                {
                    jsonify_BoardIdentifier(board, boardBuilder, get__service().registry)
                }
                boardContext.nodeSetter(boardNode)
                JsonObjectWrapper(node)
            }
            get__service().makeCall("Boards", "archiveBoardInProject", message, true)
            Unit
        }
    }




    override suspend fun archiveSprint(sprint: SprintIdentifier) {
        __decorator.decorateApiCall {
            val message = run {
                val t = JsonNodeFactory(false)
                val node = t.objectNode()
                val builder = JsonBuilderContext(node, t, jsonTreeParser)
                val sprintContext = builder.putContext("sprint")
                val sprintNode = sprintContext.factory.objectNode()
                val sprintBuilder = JsonBuilderContext(sprintNode, sprintContext.factory, sprintContext.mapper)
                if((sprint != null))
                {
                    jsonify_SprintIdentifier(sprint, sprintBuilder, get__service().registry)
                }
                sprintContext.nodeSetter(sprintNode)
                JsonObjectWrapper(node)
            }
            get__service().makeCall("Boards", "archiveSprint", message, true)
            Unit
        }
    }

}
