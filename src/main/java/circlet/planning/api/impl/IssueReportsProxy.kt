/*
 * Implements the IssueReports interface on the client side by turning each suspend method into a
 * remote call through ApiService. Every method body runs inside the decorator's decorateApiCall.
 * Each one builds a Jackson ObjectNode with one child object per argument, filling each child with
 * the matching jsonify_ helper and the service registry. It then wraps the node and passes it to
 * makeCallNotNull along with the interface and method names, and a method-specific result closure
 * parses the reply. The two time-tracking methods first run a flag check against the same service.
 */
package circlet.planning.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.search.IssueSearchExpression
import circlet.planning.IssueMatrixReport
import circlet.planning.IssueMatrixReportAxisField
import circlet.planning.IssueMatrixReportAxisInputField
import circlet.planning.IssueReports
import circlet.planning.IssueTimeTrackingReportState
import circlet.planning.Issues
import circlet.planning.TimeTrackingReportInfo
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import runtime.batch.BatchInfo
import runtime.json.JsonBuilderContext

/**
 * Both constructor values are shared by all four methods: the service sends every call, and the
 * decorator wraps every method body.
 */
internal class IssueReportsProxy(
    val __service: ApiService, val __decorator: ApiDecorator
) : IssueReports {
    init {
        // Runs once per proxy instance, during construction, so the interface name and version
        // string are registered before any method can send a call.
        __service.registerVersion(
            "IssueReports",
            "d44bc7fb01757e4f23972325cdd1a745a6603124"
        )
    }

    /**
     * Sends the four arguments under the keys project, rowField, columnField and expression, and
     * parses the reply into an IssueMatrixReport with its own result closure.
     */
    override suspend fun issueMatrixReport(project: ProjectIdentifier, rowField: IssueMatrixReportAxisInputField, columnField: IssueMatrixReportAxisInputField, expression: IssueSearchExpression) : IssueMatrixReport = __decorator.decorateApiCall {
        // Passing false asks Jackson not to keep BigDecimal values exact, so trailing zeros may be
        // normalised away; a fresh factory and root node are made for each call.
        val factory = com.fasterxml.jackson.databind.node.JsonNodeFactory(false)
        val _node = factory.objectNode() as com.fasterxml.jackson.databind.node.ObjectNode
        val _context = runtime.json.JsonBuilderContext(_node, factory, runtime.json.jsonTreeParser)
        run {
            // putContext gives a child context bound to the key; the object built below is
            // attached under that key only when nodeSetter runs.
            val _c = _context.putContext("project")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            // nodeSetter is reached whether or not this branch runs, so the key always gets an
            // object, which is left empty when nothing is written into it.
            if (project != null) {
                jsonify_ProjectIdentifier(project, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }
        run {
            val _c = _context.putContext("rowField")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (rowField != null) {
                jsonify_IssueMatrixReportAxisInputField(rowField, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }
        run {
            val _c = _context.putContext("columnField")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (columnField != null) {
                jsonify_IssueMatrixReportAxisInputField(columnField, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }

        run {
            val _c = _context.putContext("expression")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (expression != null) {
                jsonify_IssueSearchExpression(expression, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }

        // For issueMatrixReport the wrapped arguments have the shape
        // {"project":{…},"rowField":{…},"columnField":{…},"expression":{…}}, with keys in the
        // order the run blocks add them.
        val _arguments = runtime.json.JsonObjectWrapper(_node)
        __service.makeCallNotNull<IssueMatrixReport>("IssueReports", "issueMatrixReport", _arguments, true, parser = IssueReportsProxyIssueMatrixReportResultClosure1x1()
        )
    }

    /**
     * Takes only the project and returns the axis fields the matrix report can use; the list type
     * is spelled out in full for makeCallNotNull so the closure parses a list.
     */
    override suspend fun issueMatrixReportFields(project: ProjectIdentifier) : List<IssueMatrixReportAxisField> = __decorator.decorateApiCall {
        val factory = com.fasterxml.jackson.databind.node.JsonNodeFactory(false)
        val _node = factory.objectNode() as com.fasterxml.jackson.databind.node.ObjectNode
        val _context = runtime.json.JsonBuilderContext(_node, factory, runtime.json.jsonTreeParser)
        run {
            val _c = _context.putContext("project")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (project != null) {
                jsonify_ProjectIdentifier(project, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }

        val _arguments = runtime.json.JsonObjectWrapper(_node)
        __service.makeCallNotNull<kotlin.collections.List<circlet.planning.IssueMatrixReportAxisField>>("IssueReports", "issueMatrixReportFields", _arguments, true, parser = IssueReportsProxyIssueMatrixReportFieldsResultClosure1x1()
        )
    }

    /**
     * Returns a Batch of Refs to time-tracking items. The batchInfo argument goes into the request
     * as its own object next to project and state.
     */
    override suspend fun timeTracking(batchInfo: BatchInfo, project: ProjectIdentifier, state: IssueTimeTrackingReportState) : runtime.batch.Batch<circlet.platform.api.Ref<circlet.planning.TimeTrackingItem>> = __decorator.decorateApiCall {
        // Runs before any JSON is built or sent, so the flag is checked on every call to this
        // method.
        Issues.Flags.TimeTrackingReport.check(__service)

        val factory = com.fasterxml.jackson.databind.node.JsonNodeFactory(false)
        val _node = factory.objectNode() as com.fasterxml.jackson.databind.node.ObjectNode
        val _context = runtime.json.JsonBuilderContext(_node, factory, runtime.json.jsonTreeParser)
        run {
            val _c = _context.putContext("batchInfo")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (batchInfo != null) {
                jsonify_BatchInfo(batchInfo, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }
        run {
            val _c = _context.putContext("project")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (project != null) {
                jsonify_ProjectIdentifier(project, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }

        run {
            val _c = _context.putContext("state")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (state != null) {
                jsonify_IssueTimeTrackingReportState(state, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }

        val _arguments = runtime.json.JsonObjectWrapper(_node)
        // The reply type is the full Batch of Ref of TimeTrackingItem, which must match the type
        // the result closure builds.
        __service.makeCallNotNull<runtime.batch.Batch<circlet.platform.api.Ref<circlet.planning.TimeTrackingItem>>>("IssueReports", "timeTracking", _arguments, true, parser = IssueReportsProxyTimeTrackingResultClosure1x1()
        )
    }

    /**
     * Uses the same project and expression keys as issueMatrixReport but returns a
     * TimeTrackingReportInfo, and is gated by the same flag as timeTracking.
     */
    override suspend fun timeTrackingInfo(project: ProjectIdentifier, expression: IssueSearchExpression) : TimeTrackingReportInfo = __decorator.decorateApiCall {
        // Same gate as timeTracking; it runs ahead of request building, so both time-tracking
        // calls depend on the one flag.
        Issues.Flags.TimeTrackingReport.check(__service)

        val factory = com.fasterxml.jackson.databind.node.JsonNodeFactory(false)
        val _node = factory.objectNode() as com.fasterxml.jackson.databind.node.ObjectNode
        val _context = runtime.json.JsonBuilderContext(_node, factory, runtime.json.jsonTreeParser)
        run {
            val _c = _context.putContext("project")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (project != null) {
                jsonify_ProjectIdentifier(project, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }

        run {
            val _c = _context.putContext("expression")
            val _objNode = _c.factory.objectNode()
            val _objContext = JsonBuilderContext(_objNode, _c.factory, _c.mapper)
            if (expression != null) {
                jsonify_IssueSearchExpression(expression, _objContext, __service.registry)
            }
            _c.nodeSetter(_objNode)
        }

        // The reply is parsed by the closure named for this method; the interface and method names
        // passed here must match the ones the service expects.
        val _arguments = runtime.json.JsonObjectWrapper(_node)
        __service.makeCallNotNull<circlet.planning.TimeTrackingReportInfo>("IssueReports", "timeTrackingInfo", _arguments, true, parser = IssueReportsProxyTimeTrackingInfoResultClosure1x1()
        )
    }
}
