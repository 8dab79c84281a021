package circlet.planning.api.impl

import circlet.planning.BoardIdentifier
import circlet.planning.Boards
import circlet.planning.SprintLaunch
import circlet.planning.SprintRecord
import circlet.planning.SwimlaneRecord
import circlet.platform.api.KotlinXDate
import circlet.platform.api.Ref
import circlet.platform.api.internalCompat
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

// Implements the Boards API by routing calls through the decorator.
internal class BoardsProxy private constructor(private val __decorator: ApiDecorator) : Boards {
    
    override suspend fun createSprint(
        board: BoardIdentifier,
        name: String,
        description: String?,
        from: KotlinXDate,
        to: KotlinXDate,
        launch: SprintLaunch
    ): Ref<SprintRecord> {
        return __decorator.decorateApiCall {
            // The false flag tells Jackson not to keep BigDecimal values exact, so decimals may be
            // normalized. Each call builds its own factory and root object.
            val _rf = JsonNodeFactory(false)
            val _rn = _rf.objectNode()
            val _ctx = JsonBuilderContext(_rn, _rf, jsonTreeParser)
            // The board is written into a fresh object with its own context, then attached under
            // "board" by the setter. The same steps repeat for "launch".
            val _f_board_ctx = _ctx.putContext("board")
            val table_board = _f_board_ctx.factory.objectNode()
            val table_board_ctx = JsonBuilderContext(table_board, _f_board_ctx.factory, _f_board_ctx.mapper)
            jsonify_BoardIdentifier(board, table_board_ctx, __service.registry)
            _f_board_ctx.nodeSetter(table_board)
            _ctx.put("name", name)
            // A null description leaves the key out of the payload instead of sending an explicit
            // null.
            description?.let { _ctx.put("description", it) }
            _ctx.put("from", from.internalCompat)
            _ctx.put("to", to.internalCompat)
            val _f_launch_ctx = _ctx.putContext("launch")
            val table_launch = _f_launch_ctx.factory.objectNode()
            val table_launch_ctx = JsonBuilderContext(table_launch, _f_launch_ctx.factory, _f_launch_ctx.mapper)
            jsonify_SprintLaunch(launch, table_launch_ctx, __service.registry)
            _f_launch_ctx.nodeSetter(table_launch)
            // The payload wraps the root node, so every field must be put before this line.
            val _payload: JsonObject = JsonObjectWrapper(_rn)
            // the trailing lambda parses the response into a record reference
            __service.makeCallNotNull("Boards", "createSprint", _payload, true) { json, registry ->
                parseRef<SprintRecord>(json, registry)
            }
        }
    }
    
    override suspend fun createSwimlane(
        name: String,
        sprint: String
    ): Ref<SwimlaneRecord> {
        return __decorator.decorateApiCall {
            val _rf = JsonNodeFactory(false)
            val _rn = _rf.objectNode()
            val _ctx = JsonBuilderContext(_rn, _rf, jsonTreeParser)
            // Both fields are always sent because this call has no optional parameters.
            _ctx.put("name", name)
            _ctx.put("sprint", sprint)
            val _payload: JsonObject = JsonObjectWrapper(_rn)
            __service.makeCallNotNull("Boards", "createSwimlane", _payload, true) { json, registry ->
                parseRef<SwimlaneRecord>(json, registry)
            }
        }
    }
}
