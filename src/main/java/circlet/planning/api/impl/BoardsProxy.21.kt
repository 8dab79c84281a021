package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.BacklogIdentifier
import circlet.planning.Boards
import circlet.planning.Issue
import circlet.planning.SprintIdentifier
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import circlet.platform.client.circlet.platform.client.check

import com.fasterxml.jackson.databind.node.JsonNodeFactory

import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper

internal class BoardsProxy(private val __decorator: ApiDecorator): Boards {
    @Suppress("SpellCheckingInspection")
    suspend override fun setBacklogsToIssues(project: ProjectIdentifier, issues: List<IssueIdentifier>, backlogs: List<BacklogIdentifier>, notifySubscribers: Boolean): Unit = __decorator.decorateApiCall( {
        // Only setBacklogsToIssues checks Boards.Flags.Backlog, and it does so before any JSON is
        // built; sprintIssues makes no such check.
        check(Boards.Flags.Backlog, __service)
        val mapper = runtime.json.jsonTreeParser
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val rootContext = JsonBuilderContext(rootNode, factory, mapper)
        val projectContext = rootContext.putContext("project")
        
        val projectRootNode = projectContext.factory.objectNode()
        val projectRootContext = JsonBuilderContext(projectRootNode, projectContext.factory, projectContext.mapper)
        if (project != null) jsonify_ProjectIdentifier(project, projectRootContext, __service.registry)
        projectContext.nodeSetter(projectRootNode)
        val issuesNode = rootContext.__factory.arrayNode()
        // The array is attached to the root while still empty. Jackson nodes are held by
        // reference, so elements added later still show up under "issues".
        rootNode["issues"] = issuesNode
        val issuesContext = JsonArrayBuilderContext(issuesNode, rootContext.__factory, rootContext.__mapper)
        // An empty list still sends "issues" as an empty array rather than leaving the key out.
        issues.forEach {
            // Each identifier gets its own pushed element context, so the array keeps the order of
            // the input list.
            val issuesStringContext = issuesContext.pushContext()
            
            val issuesStringRootNode = issuesStringContext.factory.objectNode()
            val issuesStringRootContext = JsonBuilderContext(issuesStringRootNode, issuesStringContext.factory, issuesStringContext.mapper)
            jsonify_IssueIdentifier(it, issuesStringRootContext, __service.registry)
            issuesStringContext.nodeSetter(issuesStringRootNode)
        }
        // "backlogs" is built the same way as "issues": it is attached first, filled after, and
        // sent as an empty array when the list is empty.
        val backlogsNode = rootContext.__factory.arrayNode()
        rootNode["backlogs"] = backlogsNode
        val backlogsContext = JsonArrayBuilderContext(backlogsNode, rootContext.__factory, rootContext.__mapper)
        backlogs.forEach {
            val backlogsStringContext = backlogsContext.pushContext()
            
            val backlogsStringRootNode = backlogsStringContext.factory.objectNode()
            val backlogsStringRootContext = JsonBuilderContext(backlogsStringRootNode, backlogsStringContext.factory, backlogsStringContext.mapper)
            jsonify_BacklogIdentifier(it, backlogsStringRootContext, __service.registry)
            backlogsStringContext.nodeSetter(backlogsStringRootNode)
        }
        // The flag is always written, so false is sent explicitly rather than omitted.
        rootContext.put("notifySubscribers", notifySubscribers)
        
        
        val rootObject = JsonObjectWrapper(rootNode)
        __service.makeCall("Boards", "setBacklogsToIssues",  rootObject, true  )
    }  )
    /**
     * Sends the sprint, the batch window and the filter as one request object and builds the typed
     * result from the reply.
     */
    @Suppress("SpellCheckingInspection")
    suspend override fun sprintIssues(sprint: SprintIdentifier, batchInfo: BatchInfo, unresolvedOnly: Boolean):  Batch<Ref<Issue>> = __decorator.decorateApiCall( {
        val mapper = runtime.json.jsonTreeParser
        val factory = JsonNodeFactory(false)
        val rootNode = factory.objectNode()
        val rootContext = JsonBuilderContext(rootNode, factory, mapper)
        val sprintContext = rootContext.putContext("sprint")
        
        val sprintRootNode = sprintContext.factory.objectNode()
        val sprintRootContext = JsonBuilderContext(sprintRootNode, sprintContext.factory, sprintContext.mapper)
        if (sprint != null) jsonify_SprintIdentifier(sprint, sprintRootContext, __service.registry)
        // The sprint object is filled in its own context and attached to "sprint" only once it is
        // complete.
        sprintContext.nodeSetter(sprintRootNode)
        val batchInfoContext = rootContext.putContext("batchInfo")
        
        val batchInfoRootNode = batchInfoContext.factory.objectNode()
        val batchInfoRootContext = JsonBuilderContext(batchInfoRootNode, batchInfoContext.factory, batchInfoContext.mapper)
        if (batchInfo != null) jsonify_BatchInfo(batchInfo, batchInfoRootContext, __service.registry)
        batchInfoContext.nodeSetter(batchInfoRootNode)
        rootContext.put("unresolvedOnly", unresolvedOnly)
        
        
        
        val rootObject = JsonObjectWrapper(rootNode)
        __service.makeCallNotNull("Boards", "sprintIssues",  rootObject, true ) { it.sprintIssuesResult() }
    }  )
    
}
