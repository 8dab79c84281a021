package circlet.planning.api.impl

import circlet.planning.BacklogTypeIn
import circlet.planning.BoardColumns
import circlet.planning.BoardIdentifier
import circlet.planning.BoardIssueInputField
import circlet.planning.Boards
import circlet.platform.api.KOption
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Client-side proxy for Boards: each call builds a JSON object from its arguments and hands it to
 * the service by group and method name.
 */
internal class BoardsProxy : Boards {
    private val __decorator : ApiDecorator

    override suspend fun updateBoard(
        board: BoardIdentifier,
        name: String?,
        description: KOption<String>,
        swimlaneKey: KOption<String>,
        columns: BoardColumns?,
        issueFields: List<BoardIssueInputField>?,
        memberOwners: List<String>?,
        teamOwners: List<String>?,
        backlogType: BacklogTypeIn?
    ): Unit {
        // The whole payload build runs inside the decorator, including the flag check below, so a
        // failure there goes through the same wrapper as the call itself.
        return __decorator.decorateApiCall {
            val _payloadFactory = JsonNodeFactory(false)
            val _payloadNode = _payloadFactory.objectNode()
            val _payload_root = JsonBuilderContext(_payloadNode, _payloadFactory, jsonTreeParser)

            // The "board" key is always written. The child object is filled while detached and
            // attached by nodeSetter afterwards.
            val _payload_board = _payload_root.putContext("board")
            val `_payload_board$node` = _payload_board.factory.objectNode()
            val _payload_board0 = JsonBuilderContext(`_payload_board$node`, _payload_board.factory, _payload_board.mapper)
            board?.let { jsonify_BoardIdentifier(it, _payload_board0, __service.registry) }
            _payload_board.nodeSetter(`_payload_board$node`)

            // A null name leaves the key out entirely.
            name?.let { _payload_root.put("name", it) }

            // Unlike name, this key is always written. What goes inside it is left to
            // jsonify_KOption_StringNullable.
            val _payload_description = _payload_root.putContext("description")
            val `_payload_description$node` = _payload_description.factory.objectNode()
            val _payload_description0 = JsonBuilderContext(`_payload_description$node`, _payload_description.factory, _payload_description.mapper)
            description?.let { jsonify_KOption_StringNullable(it, _payload_description0, __service.registry) }
            _payload_description.nodeSetter(`_payload_description$node`)

            val _payload_swimlaneKey = _payload_root.putContext("swimlaneKey")
            val `_payload_swimlaneKey$node` = _payload_swimlaneKey.factory.objectNode()
            val _payload_swimlaneKey0 = JsonBuilderContext(`_payload_swimlaneKey$node`, _payload_swimlaneKey.factory, _payload_swimlaneKey.mapper)
            swimlaneKey?.let { jsonify_KOption_StringNullable(it, _payload_swimlaneKey0, __service.registry) }
            _payload_swimlaneKey.nodeSetter(`_payload_swimlaneKey$node`)

            // Null columns leaves the key out.
            columns?.let {
                val _payload_columns = _payload_root.putContext("columns")
                val `_payload_columns$node` = _payload_columns.factory.objectNode()
                val _payload_columns0 = JsonBuilderContext(`_payload_columns$node`, _payload_columns.factory, _payload_columns.mapper)
                jsonify_BoardColumns(it, _payload_columns0, __service.registry)
                _payload_columns.nodeSetter(`_payload_columns$node`)
            }

            // The array is attached to the root before it is filled. Null leaves the key out, but
            // an empty list is sent as [].
            issueFields?.let {
                val `_payload_issueFields$node` = _payload_root.__factory.arrayNode()
                _payload_root.__node.set<JsonNode>("issueFields", `_payload_issueFields$node`)
                val _payload_issueFields = JsonArrayBuilderContext(`_payload_issueFields$node`, _payload_root.__factory, _payload_root.__mapper)
                it.forEach { field ->
                    val _payload_issueField = _payload_issueFields.pushContext()
                    val `_payload_issueField$node` = _payload_issueField.factory.objectNode()
                    val _payload_issueField0 = JsonBuilderContext(`_payload_issueField$node`, _payload_issueField.factory, _payload_issueField.mapper)
                    jsonify_BoardIssueInputField(field, _payload_issueField0, __service.registry)
                    _payload_issueField.nodeSetter(`_payload_issueField$node`)
                }
            }

            // Owner ids are pushed in list order. Null omits the key, while an empty list sends
            // [].
            memberOwners?.let {
                val `_payload_memberOwners$node` = _payload_root.__factory.arrayNode()
                _payload_root.__node.set<JsonNode>("memberOwners", `_payload_memberOwners$node`)
                val _payload_memberOwners = JsonArrayBuilderContext(`_payload_memberOwners$node`, _payload_root.__factory, _payload_root.__mapper)
                it.forEach { owner -> _payload_memberOwners.push(owner) }
            }

            teamOwners?.let {
                val `_payload_teamOwners$node` = _payload_root.__factory.arrayNode()
                _payload_root.__node.set<JsonNode>("teamOwners", `_payload_teamOwners$node`)
                val _payload_teamOwners = JsonArrayBuilderContext(`_payload_teamOwners$node`, _payload_root.__factory, _payload_root.__mapper)
                it.forEach { owner -> _payload_teamOwners.push(owner) }
            }

            // backlogType is sent only when given, and only after the Backlog flag check
            if (backlogType != null) {
                // The flag is checked only when backlogType is given, so callers who omit it never
                // reach the check.
                Boards.Flags.Backlog check __service
                val _payload_backlogType = _payload_root.putContext("backlogType")
                val `_payload_backlogType$node` = _payload_backlogType.factory.objectNode()
                val _payload_backlogType0 = JsonBuilderContext(`_payload_backlogType$node`, _payload_backlogType.factory, _payload_backlogType.mapper)
                backlogType?.let { jsonify_BacklogTypeIn(it, _payload_backlogType0, __service.registry) }
                _payload_backlogType.nodeSetter(`_payload_backlogType$node`)
            }

            // Every nested node is already attached to _payloadNode, so wrapping the root covers
            // the full payload.
            val _payload = JsonObjectWrapper(_payloadNode)

            __service.makeCall<_, _>("Boards", "updateBoard", _payload, true)
        }
    }
}
