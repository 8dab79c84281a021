package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.BacklogIdentifier
import circlet.planning.BoardRecord
import circlet.planning.Boards
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.circlet.platform.client.check
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Client proxy for Boards: each method builds a JSON object of its arguments and sends it as the
 * method of the same name on the "Boards" service.
 */
private class BoardsProxy(private val __decorator: ApiDecorator) : Boards {
    override suspend fun changeIssuePositionInBacklog(backlog: BacklogIdentifier, issues: List<IssueIdentifier>, anchorIssue: IssueIdentifier?) = __decorator.decorateApiCall<Unit>({
        // The flag check runs before any parameters are built or the call is made;
        // createBoardInProject has no such check.
        val flag = Boards.Flags.BacklogChangeIssuePosition
        check(flag, __service)
        run {
            val p0 = JsonNodeFactory(false).let { JsonBuilderContext(it.objectNode(), it, jsonTreeParser) }
            run {
                val _context0 = p0.putContext("backlog")
                run { val p0 = JsonBuilderContext(_context0.factory.objectNode(), _context0.factory, _context0.mapper); run { jsonify_BacklogIdentifier(backlog, p0, __service.registry) }; _context0.nodeSetter(p0.__node) }
            }
            run {
                val arrayNode = p0.__factory.arrayNode()
                // The array is attached before it is filled, so an empty issues list still sends
                // "issues" as an empty array.
                p0.__node.set("issues", arrayNode)
                val _context0 = JsonArrayBuilderContext(arrayNode, p0.__factory, p0.__mapper)
                // Issues keep the order of the list.
                for (p1 in issues) run { val _context1 = _context0.pushContext(); val p0 = JsonBuilderContext(_context1.factory.objectNode(), _context1.factory, _context1.mapper); run { jsonify_IssueIdentifier(p1, p0, __service.registry) }; _context1.nodeSetter(p0.__node) }
            }
            // A null anchor leaves the "anchorIssue" key out entirely rather than sending null.
            if (anchorIssue != null) {
                run {
                    val _context0 = p0.putContext("anchorIssue")
                    run { val p0 = JsonBuilderContext(_context0.factory.objectNode(), _context0.factory, _context0.mapper); run { jsonify_IssueIdentifier(anchorIssue, p0, __service.registry) }; _context0.nodeSetter(p0.__node) }
                }
            }
            JsonObjectWrapper(p0.__node)
        }.let { jsonParams ->
            __service.makeCall("Boards", "changeIssuePositionInBacklog", jsonParams, true)
        }
    })

    override suspend fun createBoardInProject(project: ProjectIdentifier, name: String, description: String?): Ref<BoardRecord> = __decorator.decorateApiCall<Ref<BoardRecord>>({
        run {
            val p0 = JsonNodeFactory(false).let { JsonBuilderContext(it.objectNode(), it, jsonTreeParser) }
            run {
                val _context0 = p0.putContext("project")
                run { val p0 = JsonBuilderContext(_context0.factory.objectNode(), _context0.factory, _context0.mapper); run { jsonify_ProjectIdentifier(project, p0, __service.registry) }; _context0.nodeSetter(p0.__node) }
            }
            run { p0.put("name", name) }
            // A null description is likewise left out.
            if (description != null) {
                run { p0.put("description", description) }
            }
            JsonObjectWrapper(p0.__node)
        }.let { jsonParams ->
            val jsonResult = __service.makeCallNotNull("Boards", "createBoardInProject", jsonParams, true, parser = { json, registry -> parse_Ref_BoardRecord(json, registry) })
            jsonResult
        }
    })
}
