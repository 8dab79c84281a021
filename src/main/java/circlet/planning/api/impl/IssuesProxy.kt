/*
 * Turns each call on the Issues interface into a remote request. The arguments are written by
 * jsonify helpers into a fresh Jackson object node, which is wrapped in JsonObjectWrapper and
 * handed to the ApiService together with a service name and a method name, all inside the
 * decorator's decorateApiCall block. Replies are turned back into typed values by small closure
 * objects, each of which calls one parse function. Live methods reserve a flux id, open a channel
 * keyed by it, send the request under "flux/Issues" with packet metadata carrying that id, and
 * then tie the subscription's end to the caller's lifetime. The proxy keeps no state besides its
 * service and decorator, so it imposes no order between calls; what matters is the order of steps
 * inside each method. The file-wide unchecked-cast suppression covers casts of parsed results to
 * generic types, such as the nullable status arrays.
 */
@file:Suppress("UNCHECKED_CAST")

package circlet.planning.api.impl

import circlet.planning.Issues
import circlet.platform.client.ApiService
import libraries.klogging.KLoggers
import circlet.client.api.AttachmentIn
import circlet.client.api.ChatHistoryRange
import circlet.client.api.DescriptionDiff
import circlet.client.api.EntityHit
import circlet.client.api.FTSQueryFilter
import circlet.client.api.ImportMetadata
import circlet.client.api.ImportTransactionRecord
import circlet.client.api.IssueIdentifier
import circlet.client.api.IssueStatus
import circlet.client.api.IssueStatusIdentifier
import circlet.client.api.IssueViewIdentifier
import circlet.client.api.IssueViewIn
import circlet.client.api.LoadDirection
import circlet.client.api.MessageForImport
import circlet.client.api.MessageLink
import circlet.client.api.MessagesRangePosition
import circlet.client.api.PrincipalIn
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.ReviewIdentifier
import circlet.client.api.TD_MemberProfile
import circlet.client.api.TotalUnread
import circlet.client.api.fields.CustomField
import circlet.client.api.fields.CustomFieldInputValue
import circlet.client.api.fields.CustomFieldValue
import circlet.client.api.search.IssueSearchExpression
import circlet.client.api.search.IssueSystemFieldEnum
import circlet.client.api.search.SearchExpression
import circlet.planning.ActivityIssuesWithStats
import circlet.planning.AttachmentsModification
import circlet.planning.BacklogIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.ChecklistIdentifier
import circlet.planning.ImportExistsPolicy
import circlet.planning.ImportIssue
import circlet.planning.ImportMissingPolicy
import circlet.planning.Issue
import circlet.planning.IssueBranchIn
import circlet.planning.IssueCommitIn
import circlet.planning.IssueDraft
import circlet.planning.IssueDraftIdentifier
import circlet.planning.IssueEvent
import circlet.planning.IssueEventType
import circlet.planning.IssueFieldOrderIn
import circlet.planning.IssueImportResult
import circlet.planning.IssueListGrouping
import circlet.planning.IssueQuickFiltersData
import circlet.planning.IssueStatusAggregatedData
import circlet.planning.IssueStatusData
import circlet.planning.IssueStatusDefinition
import circlet.planning.IssueStatusWithUsages
import circlet.planning.IssueView
import circlet.planning.Issues.LazyIssueRef
import circlet.planning.IssuesImportHistoryItem
import circlet.planning.IssuesSidebarData
import circlet.planning.IssuesSorting
import circlet.planning.MoveIssueDraft
import circlet.planning.PlanningTag
import circlet.planning.PlanningTagIdentifier
import circlet.planning.PlanningTagNestedWithUsages
import circlet.planning.SprintIdentifier
import circlet.planning.TrackerIssueFieldOrder
import circlet.planning.TrackerIssueFieldVisibility
import circlet.planning.search.QuickFilterIdentifier
import circlet.planning.search.UpdatedIssueViewIn
import circlet.platform.api.CallContext
import circlet.platform.api.FluxId
import circlet.platform.api.InitializedChannel
import circlet.platform.api.KOption
import circlet.platform.api.KotlinXDate
import circlet.platform.api.KotlinXDateTime
import circlet.platform.api.Packet
import circlet.platform.api.PacketMeta
import circlet.platform.api.Ref
import circlet.platform.api.SyncBatchInfo
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ParseResult
import circlet.platform.client.channel
import circlet.platform.client.handleTermination
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import kotlinx.coroutines.channels.ReceiveChannel
import libraries.coroutines.extra.LifetimeSource
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.batch.SyncBatch
import runtime.json.JsonBuilderContext
import runtime.json.JsonElement
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser
import circlet.client.api.impl.jsonify_IssueViewIn
import circlet.client.api.impl.jsonify_List_FTSQueryFilter
import circlet.client.api.impl.jsonify_MessagesRangePosition
import circlet.client.api.impl.jsonify_SearchExpression
import circlet.client.api.impl.jsonify_List_String
import circlet.client.api.impl.parse_List_String
import circlet.client.api.impl.jsonify_KOption_KotlinXDate
import circlet.client.api.impl.jsonify_KotlinXDate
import circlet.client.api.impl.jsonify_KotlinXDateTime

private val log = KLoggers.logger()

/**
 * Builds a new proxy on every call, bound to this service and to IssuesApiDecorators. A proxy
 * holds nothing but these two references, so separate proxies from the same service behave alike
 * and need not be cached or shared.
 */
fun ApiService.issues(): Issues = IssuesProxy(this, IssuesApiDecorators)

/**
 * Sends each method under the "Issues" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class IssuesProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : Issues {

    // Searches issues across several projects at once. Projects, assignees and statuses are
    // arrays, so they are always written, even when empty; every nullable filter is left out when
    // null. For example, query = null with tags = listOf("x") gives a body that has a "tags" key
    // and no "query" key. Here tags is nullable, unlike in backlogIssues and findIssues, so
    // passing null sends no "tags" entry at all, while any list, even an empty one, still goes
    // through jsonify_List_String.
    override suspend fun issuesFTS(batchInfo: BatchInfo, projects: Array<ProjectIdentifier>, assigneeId: Array<ProfileIdentifier>, createdByProfileId: ProfileIdentifier?, statuses: Array<String>, query: String?, sorting: IssuesSorting, descending: Boolean, tags: List<String>?, customFields: List<String>?, importTransaction: String?, creationTimeFrom: KotlinXDateTime?, creationTimeTo: KotlinXDateTime?, dueDateFrom: KotlinXDate?, dueDateTo: KotlinXDate?, topics: List<String>?): Batch<Ref<Issue>> {
        return __decorator.decorateApiCall {
            // Each call creates its own Jackson factory and root node, so no JSON state is shared
            // between calls or coroutines. With the false flag, Jackson normalizes BigDecimal
            // values instead of keeping them exact.
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            // The root context pairs the node with its factory and jsonTreeParser. Nested contexts
            // below reuse the factory and mapper of the key's own context instead.
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // BatchInfo is an object, so it takes the detached-node path. A new object node is
            // made from the key context's factory, filled by jsonify_BatchInfo through its own
            // builder context, and only then attached under "batchInfo" by nodeSetter. The filled
            // node is attached only by that nodeSetter call.
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            // Array arguments use the Array helpers and list arguments use the List helpers. Both
            // write straight into the context returned for the key, with no separate node of the
            // kind that object arguments need.
            jsonify_Array_ProjectIdentifier(projects, __obj.putContext("projects"), __service.registry)
            jsonify_Array_ProfileIdentifier(assigneeId, __obj.putContext("assigneeId"), __service.registry)
            // The creator filter is optional. When it is null the whole block is skipped and no
            // "createdByProfileId" key is written, so a null here cannot be told apart from a
            // server-side default.
            if (createdByProfileId != null) {
                val __node_createdByProfileId = __obj.putContext("createdByProfileId")
                val __n_createdByProfileId = __node_createdByProfileId.factory.objectNode()
                val __obj_createdByProfileId = JsonBuilderContext(__n_createdByProfileId, __node_createdByProfileId.factory, __node_createdByProfileId.mapper)
                jsonify_ProfileIdentifier(createdByProfileId, __obj_createdByProfileId, __service.registry)
                __node_createdByProfileId.nodeSetter(__n_createdByProfileId)
            }
            // Status filters are plain strings here, not status identifier objects, so each entry
            // is passed through unchanged by jsonify_Array_String.
            jsonify_Array_String(statuses, __obj.putContext("statuses"), __service.registry)
            // Plain strings and booleans go through put directly; the let keeps a null query out
            // of the body.
            query?.let{__obj.put("query", it)}
            jsonify_IssuesSorting(sorting, __obj.putContext("sorting"), __service.registry)
            // descending is a non-null Boolean, so it is always sent and false reaches the server
            // as false rather than as a missing key.
            __obj.put("descending", descending)
            tags?.let { jsonify_List_String(it, __obj.putContext("tags"), __service.registry) }
            customFields?.let { jsonify_List_String(it, __obj.putContext("customFields"), __service.registry) }
            // importTransaction narrows the search to issues of one import run when set; when null
            // the key is absent.
            importTransaction?.let{__obj.put("importTransaction", it)}
            // Each date bound is independent. Setting only creationTimeFrom sends that one key,
            // and the other three are left out.
            creationTimeFrom?.let { jsonify_KotlinXDateTime(it, __obj.putContext("creationTimeFrom"), __service.registry) }
            creationTimeTo?.let { jsonify_KotlinXDateTime(it, __obj.putContext("creationTimeTo"), __service.registry) }
            dueDateFrom?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDateFrom"), __service.registry) }
            dueDateTo?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDateTo"), __service.registry) }
            topics?.let { jsonify_List_String(it, __obj.putContext("topics"), __service.registry) }
            // makeCallNotNull is used because the declared result is not nullable, and the reply
            // is read by the closure passed last. The literal "issuesFTS" is the name sent over
            // the wire, so renaming the Kotlin method leaves requests unchanged and renaming the
            // literal changes what is called.
            __service.makeCallNotNull("Issues", "issuesFTS", JsonObjectWrapper(__node), true, null, IssuesProxyIssuesFTSResultClosure1x1())
        }
    }

    // Fetches one sync batch of issue refs for a single project. Both arguments are required
    // objects, so every request carries a "batchInfo" and a "project" key. The reply is read by
    // IssuesProxyGetSyncBatchResultClosure1x1, which passes it on to parse_SyncBatch_Ref_Issue.
    override suspend fun getSyncBatch(batchInfo: SyncBatchInfo, project: ProjectIdentifier): SyncBatch<Ref<Issue>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            // SyncBatchInfo has its own helper, jsonify_SyncBatchInfo, even though it sits under
            // the same "batchInfo" key that the batch methods fill with jsonify_BatchInfo.
            jsonify_SyncBatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // The result type is SyncBatch, not Batch, which is why this method has a closure of
            // its own rather than sharing one with the search methods.
            __service.makeCallNotNull("Issues", "getSyncBatch", JsonObjectWrapper(__node), true, null, IssuesProxyGetSyncBatchResultClosure1x1())
        }
    }

    // Lists issues for one project's backlog. Many filters are required: currentBoard and
    // currentSprint are plain strings that are always written, and tags, createdBy, subscribers,
    // sprints and boards are non-null lists that are sent every time. Only tagId, query,
    // deployment, customFields, createdByProfileId and the four date bounds are dropped when null.
    // Example: tagId = null and deployment = "prod" give a body with "deployment" and no "tagId".
    override suspend fun backlogIssues(batchInfo: BatchInfo, project: ProjectIdentifier, currentBoard: String, currentSprint: String, sprints: List<SprintIdentifier>, boards: List<BoardIdentifier>, assigneeId: Array<ProfileIdentifier>, createdByProfileId: ProfileIdentifier?, createdBy: List<PrincipalIn>, statuses: Array<String>, tagId: String?, query: String?, sorting: IssuesSorting, descending: Boolean, withSprintIssuesOnTop: Boolean, tags: List<String>, customFields: List<String>?, creationTimeFrom: KotlinXDateTime?, creationTimeTo: KotlinXDateTime?, dueDateFrom: KotlinXDate?, dueDateTo: KotlinXDate?, deployment: String?, subscribers: List<PrincipalIn>): Batch<Ref<Issue>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // Both strings are written even when empty, because the only thing that leaves a key
            // out is a null, and these parameters cannot be null.
            __obj.put("currentBoard", currentBoard)
            __obj.put("currentSprint", currentSprint)
            jsonify_List_SprintIdentifier(sprints, __obj.putContext("sprints"), __service.registry)
            jsonify_List_BoardIdentifier(boards, __obj.putContext("boards"), __service.registry)
            jsonify_Array_ProfileIdentifier(assigneeId, __obj.putContext("assigneeId"), __service.registry)
            if (createdByProfileId != null) {
                val __node_createdByProfileId = __obj.putContext("createdByProfileId")
                val __n_createdByProfileId = __node_createdByProfileId.factory.objectNode()
                val __obj_createdByProfileId = JsonBuilderContext(__n_createdByProfileId, __node_createdByProfileId.factory, __node_createdByProfileId.mapper)
                jsonify_ProfileIdentifier(createdByProfileId, __obj_createdByProfileId, __service.registry)
                __node_createdByProfileId.nodeSetter(__n_createdByProfileId)
            }
            // createdBy is a list of PrincipalIn and is sent alongside the optional
            // createdByProfileId; the two are separate keys and both can appear in one request.
            jsonify_List_PrincipalIn(createdBy, __obj.putContext("createdBy"), __service.registry)
            jsonify_Array_String(statuses, __obj.putContext("statuses"), __service.registry)
            tagId?.let{__obj.put("tagId", it)}
            query?.let{__obj.put("query", it)}
            jsonify_IssuesSorting(sorting, __obj.putContext("sorting"), __service.registry)
            __obj.put("descending", descending)
            // withSprintIssuesOnTop is required, so every backlog request states it explicitly.
            __obj.put("withSprintIssuesOnTop", withSprintIssuesOnTop)
            // tags is non-null in this method, so an empty list is still serialized under "tags".
            jsonify_List_String(tags, __obj.putContext("tags"), __service.registry)
            customFields?.let { jsonify_List_String(it, __obj.putContext("customFields"), __service.registry) }
            creationTimeFrom?.let { jsonify_KotlinXDateTime(it, __obj.putContext("creationTimeFrom"), __service.registry) }
            creationTimeTo?.let { jsonify_KotlinXDateTime(it, __obj.putContext("creationTimeTo"), __service.registry) }
            dueDateFrom?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDateFrom"), __service.registry) }
            dueDateTo?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDateTo"), __service.registry) }
            // deployment is a plain string put only when set; findIssues handles it the same way.
            deployment?.let{__obj.put("deployment", it)}
            // subscribers is written last but is required like createdBy, so the key is present on
            // every call.
            jsonify_List_PrincipalIn(subscribers, __obj.putContext("subscribers"), __service.registry)
            __service.makeCallNotNull("Issues", "backlogIssues", JsonObjectWrapper(__node), true, null, IssuesProxyBacklogIssuesResultClosure1x1())
        }
    }

    // Finds issues in one project using the same filter family as backlogIssues, but without the
    // board and sprint strings or withSprintIssuesOnTop. It adds importTransaction and grouping as
    // optional keys. Sprints and boards are required lists here, whereas grouping is an object
    // written by jsonify_IssueListGrouping only when it is not null.
    override suspend fun findIssues(batchInfo: BatchInfo, project: ProjectIdentifier, assigneeId: Array<ProfileIdentifier>, createdByProfileId: ProfileIdentifier?, createdBy: List<PrincipalIn>, statuses: Array<String>, query: String?, sorting: IssuesSorting, descending: Boolean, tags: List<String>, sprints: List<SprintIdentifier>, boards: List<BoardIdentifier>, customFields: List<String>?, importTransaction: String?, creationTimeFrom: KotlinXDateTime?, creationTimeTo: KotlinXDateTime?, dueDateFrom: KotlinXDate?, dueDateTo: KotlinXDate?, grouping: IssueListGrouping?, deployment: String?, subscribers: List<PrincipalIn>): Batch<Ref<Issue>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // The assignee filter is an array, while createdBy below is a list; each uses the
            // helper that matches its Kotlin type.
            jsonify_Array_ProfileIdentifier(assigneeId, __obj.putContext("assigneeId"), __service.registry)
            if (createdByProfileId != null) {
                val __node_createdByProfileId = __obj.putContext("createdByProfileId")
                val __n_createdByProfileId = __node_createdByProfileId.factory.objectNode()
                val __obj_createdByProfileId = JsonBuilderContext(__n_createdByProfileId, __node_createdByProfileId.factory, __node_createdByProfileId.mapper)
                jsonify_ProfileIdentifier(createdByProfileId, __obj_createdByProfileId, __service.registry)
                __node_createdByProfileId.nodeSetter(__n_createdByProfileId)
            }
            jsonify_List_PrincipalIn(createdBy, __obj.putContext("createdBy"), __service.registry)
            jsonify_Array_String(statuses, __obj.putContext("statuses"), __service.registry)
            query?.let{__obj.put("query", it)}
            jsonify_IssuesSorting(sorting, __obj.putContext("sorting"), __service.registry)
            __obj.put("descending", descending)
            jsonify_List_String(tags, __obj.putContext("tags"), __service.registry)
            // In this method the sprints and boards keys come after tags, while backlogIssues
            // writes them near the start; only the key names matter for which field is filled.
            jsonify_List_SprintIdentifier(sprints, __obj.putContext("sprints"), __service.registry)
            jsonify_List_BoardIdentifier(boards, __obj.putContext("boards"), __service.registry)
            customFields?.let { jsonify_List_String(it, __obj.putContext("customFields"), __service.registry) }
            importTransaction?.let{__obj.put("importTransaction", it)}
            creationTimeFrom?.let { jsonify_KotlinXDateTime(it, __obj.putContext("creationTimeFrom"), __service.registry) }
            creationTimeTo?.let { jsonify_KotlinXDateTime(it, __obj.putContext("creationTimeTo"), __service.registry) }
            dueDateFrom?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDateFrom"), __service.registry) }
            dueDateTo?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDateTo"), __service.registry) }
            // Grouping is an object, yet its helper writes straight into the key's context, like
            // the list helpers, instead of taking the detached-node path used for identifiers.
            grouping?.let { jsonify_IssueListGrouping(it, __obj.putContext("grouping"), __service.registry) }
            deployment?.let{__obj.put("deployment", it)}
            jsonify_List_PrincipalIn(subscribers, __obj.putContext("subscribers"), __service.registry)
            __service.makeCallNotNull("Issues", "findIssues", JsonObjectWrapper(__node), true, null, IssuesProxyFindIssuesResultClosure1x1())
        }
    }

    // Runs a structured search expression. The expression is optional and is built as a nested
    // object only when present. A null expression gives a body holding only sorting, descending,
    // batchInfo and, if set, grouping. BatchInfo is written last here, which does not change the
    // key it is stored under.
    override suspend fun issuesSearch(expression: IssueSearchExpression?, sorting: IssuesSorting, descending: Boolean, grouping: IssueListGrouping?, batchInfo: BatchInfo): Batch<Ref<Issue>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // The explicit null check replaces a let because an object argument needs four steps:
            // get the key context, make the node, fill it, attach it.
            if (expression != null) {
                val __node_expression = __obj.putContext("expression")
                val __n_expression = __node_expression.factory.objectNode()
                val __obj_expression = JsonBuilderContext(__n_expression, __node_expression.factory, __node_expression.mapper)
                jsonify_IssueSearchExpression(expression, __obj_expression, __service.registry)
                __node_expression.nodeSetter(__n_expression)
            }
            jsonify_IssuesSorting(sorting, __obj.putContext("sorting"), __service.registry)
            __obj.put("descending", descending)
            grouping?.let { jsonify_IssueListGrouping(it, __obj.putContext("grouping"), __service.registry) }
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            // The reply is a batch of full issue refs; compare issuesSearchLazyRefs, which asks
            // for lazy refs from a separate method name.
            __service.makeCallNotNull("Issues", "issuesSearch", JsonObjectWrapper(__node), true, null, IssuesProxyIssuesSearchResultClosure1x1())
        }
    }

    // Runs the same kind of search as issuesSearch, but the expression is required and the reply
    // is a batch of LazyIssueRef rather than Ref<Issue>, read by its own closure. The parameter
    // order also differs from issuesSearch, so positional callers must follow this signature and
    // not the other one.
    override suspend fun issuesSearchLazyRefs(batchInfo: BatchInfo, sorting: IssuesSorting, descending: Boolean, grouping: IssueListGrouping?, expression: IssueSearchExpression): Batch<LazyIssueRef> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            jsonify_IssuesSorting(sorting, __obj.putContext("sorting"), __service.registry)
            __obj.put("descending", descending)
            grouping?.let { jsonify_IssueListGrouping(it, __obj.putContext("grouping"), __service.registry) }
            // Because expression is non-null here, the nested object is always built, and there is
            // no branch that sends a body without "expression".
            val __node_expression = __obj.putContext("expression")
            val __n_expression = __node_expression.factory.objectNode()
            val __obj_expression = JsonBuilderContext(__n_expression, __node_expression.factory, __node_expression.mapper)
            jsonify_IssueSearchExpression(expression, __obj_expression, __service.registry)
            __node_expression.nodeSetter(__n_expression)
            __service.makeCallNotNull("Issues", "issuesSearchLazyRefs", JsonObjectWrapper(__node), true, null, IssuesProxyIssuesSearchLazyRefsResultClosure1x1())
        }
    }

    // Creates an issue view from an IssueViewIn written as a nested object. No reply is parsed:
    // makeCall is given no closure, and the method only returns Unit once the decorated call
    // completes.
    override suspend fun newIssueView(issueView: IssueViewIn): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_issueView = __obj.putContext("issueView")
            val __n_issueView = __node_issueView.factory.objectNode()
            val __obj_issueView = JsonBuilderContext(__n_issueView, __node_issueView.factory, __node_issueView.mapper)
            jsonify_IssueViewIn(issueView, __obj_issueView, __service.registry)
            __node_issueView.nodeSetter(__n_issueView)
            // The reply carries nothing the caller uses, so any outcome is seen only as normal
            // completion or an exception from the call.
            __service.makeCall("Issues", "newIssueView", JsonObjectWrapper(__node), true)
        }
    }

    // Subscribes to the list of issue views, optionally limited to one project. It returns the
    // current list, parsed by the initial closure from the reply to the flux call, together with a
    // channel that receives later lists, decoded by the channel closure that is given this proxy.
    // The subscription is bound to the caller's LifetimeSource through both channel and
    // handleTermination.
    override suspend fun issueViewsLive(lifetime: LifetimeSource, project: ProjectIdentifier?): InitializedChannel<Array<Ref<IssueView>>, Array<Ref<IssueView>>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // A null project leaves the body empty of filters, so the subscription is not scoped
            // to a project.
            if (project != null) {
                val __node_project = __obj.putContext("project")
                val __n_project = __node_project.factory.objectNode()
                val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
                jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
                __node_project.nodeSetter(__n_project)
            }
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<Array<Ref<IssueView>>>("Issues::issueViewsLive/${__service.nextId()}")
            // The flux id string joins the service name, the method name and a number from nextId,
            // for example "Issues::issueViewsLive/7". The same FluxId object is passed to channel,
            // to PacketMeta and to handleTermination, and that shared id is what links the three
            // steps.
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssueViewsLiveResultChannelClosure1x1(this@IssuesProxy))
            // The metadata carries the id string taken from the same FluxId, which attaches this
            // request to the channel just opened.
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // The live request goes to "flux/Issues" instead of "Issues" and passes false where
            // one-shot calls pass true, plus the metadata. Its parsed reply is the initial value,
            // and it must not be null.
            val __initial = __service.makeCallNotNull("flux/Issues", "issueViewsLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyIssueViewsLiveResultInitialClosure1x1())
            // handleTermination is reached only after the initial call returns. If that call
            // throws, this line is skipped for this flux id and the exception leaves the decorated
            // block.
            handleTermination(__fluxId, __service, lifetime)
            // Both parts come back together, so a caller can show the current list at once and
            // then follow the channel for updates.
            InitializedChannel(__channel, __initial)
        }
    }

    // One-shot form of issueViewsLive: the same optional project key is sent to "Issues" under the
    // name "issueViews", with no channel and no metadata.
    override suspend fun issueViews(project: ProjectIdentifier?): Array<Ref<IssueView>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (project != null) {
                val __node_project = __obj.putContext("project")
                val __n_project = __node_project.factory.objectNode()
                val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
                jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
                __node_project.nodeSetter(__n_project)
            }
            __service.makeCallNotNull("Issues", "issueViews", JsonObjectWrapper(__node), true, null, IssuesProxyIssueViewsResultClosure1x1())
        }
    }

    // Deletes one issue view. The view identifier is required and always nested, while the project
    // is optional and is omitted when null, for views that are not tied to a project.
    override suspend fun deleteIssueView(projectIdentifier: ProjectIdentifier?, issueViewIdentifier: IssueViewIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (projectIdentifier != null) {
                val __node_projectIdentifier = __obj.putContext("projectIdentifier")
                val __n_projectIdentifier = __node_projectIdentifier.factory.objectNode()
                val __obj_projectIdentifier = JsonBuilderContext(__n_projectIdentifier, __node_projectIdentifier.factory, __node_projectIdentifier.mapper)
                jsonify_ProjectIdentifier(projectIdentifier, __obj_projectIdentifier, __service.registry)
                __node_projectIdentifier.nodeSetter(__n_projectIdentifier)
            }
            val __node_issueViewIdentifier = __obj.putContext("issueViewIdentifier")
            val __n_issueViewIdentifier = __node_issueViewIdentifier.factory.objectNode()
            val __obj_issueViewIdentifier = JsonBuilderContext(__n_issueViewIdentifier, __node_issueViewIdentifier.factory, __node_issueViewIdentifier.mapper)
            jsonify_IssueViewIdentifier(issueViewIdentifier, __obj_issueViewIdentifier, __service.registry)
            __node_issueViewIdentifier.nodeSetter(__n_issueViewIdentifier)
            __service.makeCall("Issues", "deleteIssueView", JsonObjectWrapper(__node), true)
        }
    }

    // Renames an issue view. The name is a required string written as is; the project key follows
    // the same optional rule as in deleteIssueView.
    override suspend fun updateIssueView(projectIdentifier: ProjectIdentifier?, issueViewIdentifier: IssueViewIdentifier, name: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (projectIdentifier != null) {
                val __node_projectIdentifier = __obj.putContext("projectIdentifier")
                val __n_projectIdentifier = __node_projectIdentifier.factory.objectNode()
                val __obj_projectIdentifier = JsonBuilderContext(__n_projectIdentifier, __node_projectIdentifier.factory, __node_projectIdentifier.mapper)
                jsonify_ProjectIdentifier(projectIdentifier, __obj_projectIdentifier, __service.registry)
                __node_projectIdentifier.nodeSetter(__n_projectIdentifier)
            }
            val __node_issueViewIdentifier = __obj.putContext("issueViewIdentifier")
            val __n_issueViewIdentifier = __node_issueViewIdentifier.factory.objectNode()
            val __obj_issueViewIdentifier = JsonBuilderContext(__n_issueViewIdentifier, __node_issueViewIdentifier.factory, __node_issueViewIdentifier.mapper)
            jsonify_IssueViewIdentifier(issueViewIdentifier, __obj_issueViewIdentifier, __service.registry)
            __node_issueViewIdentifier.nodeSetter(__n_issueViewIdentifier)
            // An empty name is still sent, because only null values are ever left out and this
            // parameter cannot be null.
            __obj.put("name", name)
            __service.makeCall("Issues", "updateIssueView", JsonObjectWrapper(__node), true)
        }
    }

    // Sends a list of updated saved searches, in the caller's order, with an optional project. The
    // list is required, so an empty list is still written under "updatedQuickFilters".
    override suspend fun updateSavedSearchesWithOrder(projectIdentifier: ProjectIdentifier?, updatedQuickFilters: List<UpdatedIssueViewIn>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (projectIdentifier != null) {
                val __node_projectIdentifier = __obj.putContext("projectIdentifier")
                val __n_projectIdentifier = __node_projectIdentifier.factory.objectNode()
                val __obj_projectIdentifier = JsonBuilderContext(__n_projectIdentifier, __node_projectIdentifier.factory, __node_projectIdentifier.mapper)
                jsonify_ProjectIdentifier(projectIdentifier, __obj_projectIdentifier, __service.registry)
                __node_projectIdentifier.nodeSetter(__n_projectIdentifier)
            }
            // The list helper writes entries in list order, so the position of each
            // UpdatedIssueViewIn is part of what the server receives.
            jsonify_List_UpdatedIssueViewIn(updatedQuickFilters, __obj.putContext("updatedQuickFilters"), __service.registry)
            __service.makeCall("Issues", "updateSavedSearchesWithOrder", JsonObjectWrapper(__node), true)
        }
    }

    // Reads the stored quick-filter order for a project, or with no project key when null. The
    // reply is read by IssuesProxyGetOrderedQuickFiltersResultClosure1x1 into a list of
    // QuickFilterIdentifier.
    override suspend fun getOrderedQuickFilters(projectIdentifier: ProjectIdentifier?): List<QuickFilterIdentifier> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (projectIdentifier != null) {
                val __node_projectIdentifier = __obj.putContext("projectIdentifier")
                val __n_projectIdentifier = __node_projectIdentifier.factory.objectNode()
                val __obj_projectIdentifier = JsonBuilderContext(__n_projectIdentifier, __node_projectIdentifier.factory, __node_projectIdentifier.mapper)
                jsonify_ProjectIdentifier(projectIdentifier, __obj_projectIdentifier, __service.registry)
                __node_projectIdentifier.nodeSetter(__n_projectIdentifier)
            }
            __service.makeCallNotNull("Issues", "getOrderedQuickFilters", JsonObjectWrapper(__node), true, null, IssuesProxyGetOrderedQuickFiltersResultClosure1x1())
        }
    }

    // Writes a quick-filter order. It is the counterpart of getOrderedQuickFilters and uses the
    // same key layout, plus the required "quickFilters" list.
    override suspend fun setOrderedQuickFilters(projectIdentifier: ProjectIdentifier?, quickFilters: List<QuickFilterIdentifier>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (projectIdentifier != null) {
                val __node_projectIdentifier = __obj.putContext("projectIdentifier")
                val __n_projectIdentifier = __node_projectIdentifier.factory.objectNode()
                val __obj_projectIdentifier = JsonBuilderContext(__n_projectIdentifier, __node_projectIdentifier.factory, __node_projectIdentifier.mapper)
                jsonify_ProjectIdentifier(projectIdentifier, __obj_projectIdentifier, __service.registry)
                __node_projectIdentifier.nodeSetter(__n_projectIdentifier)
            }
            jsonify_List_QuickFilterIdentifier(quickFilters, __obj.putContext("quickFilters"), __service.registry)
            __service.makeCall("Issues", "setOrderedQuickFilters", JsonObjectWrapper(__node), true)
        }
    }

    // Loads issues for a profile's activity feed between two dates. Both dates are required and
    // written by jsonify_KotlinXDate, so a one-sided range cannot be expressed through this
    // method. The result is an ActivityIssuesWithStats object rather than a batch of refs.
    override suspend fun issuesForActivityFeed(batchInfo: BatchInfo, profile: ProfileIdentifier, from: KotlinXDate, to: KotlinXDate): ActivityIssuesWithStats {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            val __obj_profile = JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper)
            jsonify_ProfileIdentifier(profile, __obj_profile, __service.registry)
            __node_profile.nodeSetter(__n_profile)
            jsonify_KotlinXDate(from, __obj.putContext("from"), __service.registry)
            jsonify_KotlinXDate(to, __obj.putContext("to"), __service.registry)
            __service.makeCallNotNull("Issues", "issuesForActivityFeed", JsonObjectWrapper(__node), true, null, IssuesProxyIssuesForActivityFeedResultClosure1x1())
        }
    }

    // Looks an issue up by its project and number. The Int number and the resolveAlias flag are
    // always written, and withDeleted only when set. For example, project P, 42, true and null
    // give a body with "project", "number": 42 and "resolveAlias": true, and no "withDeleted".
    override suspend fun issueByNumber(project: ProjectIdentifier, number: Int, resolveAlias: Boolean, withDeleted: Boolean?): Ref<Issue> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("number", number)
            __obj.put("resolveAlias", resolveAlias)
            // Leaving withDeleted null omits the key entirely rather than sending false.
            withDeleted?.let{__obj.put("withDeleted", it)}
            __service.makeCallNotNull("Issues", "issueByNumber", JsonObjectWrapper(__node), true, null, IssuesProxyIssueByNumberResultClosure1x1())
        }
    }

    // Fetches one issue by project and identifier. withDeleted is nullable here and left out when
    // null, unlike in findIssue, where it is always sent.
    override suspend fun getIssue(project: ProjectIdentifier, issueId: IssueIdentifier, withDeleted: Boolean?): Ref<Issue> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // The issue identifier is nested as an object, so the identifier's own kind of value
            // is decided by jsonify_IssueIdentifier, not here.
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            withDeleted?.let{__obj.put("withDeleted", it)}
            __service.makeCallNotNull("Issues", "getIssue", JsonObjectWrapper(__node), true, null, IssuesProxyGetIssueResultClosure1x1())
        }
    }

    // Same request as getIssue, but withDeleted is a plain Boolean and always sent. The decorated
    // result is cast to Ref<Issue> after the block; only the Ref class can be checked at run time,
    // because the Issue type argument is erased on the JVM.
    override suspend fun findIssue(project: ProjectIdentifier, issueId: IssueIdentifier, withDeleted: Boolean): Ref<Issue> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("withDeleted", withDeleted)
            __service.makeCallNotNull("Issues", "findIssue", JsonObjectWrapper(__node), true, null, IssuesProxyFindIssueResultClosure1x1())
        } as Ref<Issue>
    }

    // Resolves an issue from a URL string. The result is nullable, so the reply goes through
    // makeCall with a closure instead of makeCallNotNull, and a missing issue comes back as null
    // rather than being treated as an error here.
    override suspend fun issueByUrl(issueUrl: String, withDeleted: Boolean?): Ref<Issue>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("issueUrl", issueUrl)
            withDeleted?.let{__obj.put("withDeleted", it)}
            __service.makeCall("Issues", "issueByUrl", JsonObjectWrapper(__node), true, null, IssuesProxyIssueByUrlResultClosure1x1())
        }
    }

    // Fetches several issues in one request. The identifier list is required and its order is kept
    // by the list helper, and withDeleted is optional. The reply is a non-null list of refs.
    override suspend fun issuesByIdentifiers(issueIdentifiers: List<IssueIdentifier>, withDeleted: Boolean?): List<Ref<Issue>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            jsonify_List_IssueIdentifier(issueIdentifiers, __obj.putContext("issueIdentifiers"), __service.registry)
            withDeleted?.let{__obj.put("withDeleted", it)}
            __service.makeCallNotNull("Issues", "issuesByIdentifiers", JsonObjectWrapper(__node), true, null, IssuesProxyIssuesByIdentifiersResultClosure1x1())
        }
    }

    // Fetches an issue by identifier alone, with no project key, so the identifier has to be
    // enough on its own to find the issue.
    override suspend fun issueByIdentifier(issueId: IssueIdentifier): Ref<Issue> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __service.makeCallNotNull("Issues", "issueByIdentifier", JsonObjectWrapper(__node), true, null, IssuesProxyIssueByIdentifierResultClosure1x1())
        }
    }

    // Subscribes to issue events in the given projects, filtered by event type. Unlike the other
    // live methods, there is no initial value: the call returns a bare ReceiveChannel and nothing
    // is read from the reply to the flux call. Both lists are required and written even when
    // empty.
    override suspend fun issueEventsLive(lifetime: LifetimeSource, projects: List<ProjectIdentifier>, types: List<IssueEventType>): ReceiveChannel<IssueEvent> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            jsonify_List_ProjectIdentifier(projects, __obj.putContext("projects"), __service.registry)
            jsonify_List_IssueEventType(types, __obj.putContext("types"), __service.registry)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<IssueEvent>("Issues::issueEventsLive/${__service.nextId()}")
            // The channel closure decodes each incoming IssueEvent, and it receives this proxy
            // just as the channel closures of the other live methods do.
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssueEventsLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            // No closure is passed, so the reply to this call is not turned into a value, and
            // events arrive only through the channel.
            __service.makeCall("flux/Issues", "issueEventsLive", JsonObjectWrapper(__node), false, __meta)
            handleTermination(__fluxId, __service, lifetime)
            // The channel is returned only after handleTermination, so the end of the subscription
            // is already tied to the lifetime when the caller gets it.
            __channel
        }
    }

    // Searches dismissed assignees of a project by a term. The term is required and written even
    // when empty. The result is a batch of member profile refs.
    override suspend fun getDismissedIssueAssignees(batchInfo: BatchInfo, project: ProjectIdentifier, term: String): Batch<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("term", term)
            __service.makeCallNotNull("Issues", "getDismissedIssueAssignees", JsonObjectWrapper(__node), true, null, IssuesProxyGetDismissedIssueAssigneesResultClosure1x1())
        }
    }

    // Same request layout as getDismissedIssueAssignees, sent under the method name for creators,
    // so the two differ only in the name string and the closure.
    override suspend fun getDismissedIssueCreators(batchInfo: BatchInfo, project: ProjectIdentifier, term: String): Batch<Ref<TD_MemberProfile>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("term", term)
            __service.makeCallNotNull("Issues", "getDismissedIssueCreators", JsonObjectWrapper(__node), true, null, IssuesProxyGetDismissedIssueCreatorsResultClosure1x1())
        }
    }

    // Creates an issue directly. Title, status, tags, checklists and sprints are always sent, with
    // status a plain string here. Description, assignee, dueDate, attachments, fromMessage,
    // customFields and parents are left out when null. The result is nullable, so makeCall with a
    // closure is used.
    override suspend fun newIssue(project: ProjectIdentifier, title: String, description: String?, assignee: ProfileIdentifier?, status: String, dueDate: KotlinXDate?, tags: List<String>, checklists: List<String>, sprints: List<SprintIdentifier>, attachments: List<AttachmentIn>?, fromMessage: MessageLink?, customFields: List<CustomFieldInputValue>?, parents: List<IssueIdentifier>?): Ref<Issue>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("title", title)
            description?.let{__obj.put("description", it)}
            // The assignee block is skipped when null, so the request then has no assignee key at
            // all.
            if (assignee != null) {
                val __node_assignee = __obj.putContext("assignee")
                val __n_assignee = __node_assignee.factory.objectNode()
                val __obj_assignee = JsonBuilderContext(__n_assignee, __node_assignee.factory, __node_assignee.mapper)
                jsonify_ProfileIdentifier(assignee, __obj_assignee, __service.registry)
                __node_assignee.nodeSetter(__n_assignee)
            }
            __obj.put("status", status)
            dueDate?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDate"), __service.registry) }
            // Tags and checklists are plain strings, not the typed identifiers used by
            // newIssueDraftV2.
            jsonify_List_String(tags, __obj.putContext("tags"), __service.registry)
            jsonify_List_String(checklists, __obj.putContext("checklists"), __service.registry)
            jsonify_List_SprintIdentifier(sprints, __obj.putContext("sprints"), __service.registry)
            attachments?.let { jsonify_List_AttachmentIn(it, __obj.putContext("attachments"), __service.registry) }
            // fromMessage links the new issue to a chat message when set; it is nested through
            // jsonify_MessageLink only in that case.
            if (fromMessage != null) {
                val __node_fromMessage = __obj.putContext("fromMessage")
                val __n_fromMessage = __node_fromMessage.factory.objectNode()
                val __obj_fromMessage = JsonBuilderContext(__n_fromMessage, __node_fromMessage.factory, __node_fromMessage.mapper)
                jsonify_MessageLink(fromMessage, __obj_fromMessage, __service.registry)
                __node_fromMessage.nodeSetter(__n_fromMessage)
            }
            customFields?.let { jsonify_List_CustomFieldInputValue(it, __obj.putContext("customFields"), __service.registry) }
            // parents is nullable here, while newIssueDraftV2 requires it as a list.
            parents?.let { jsonify_List_IssueIdentifier(it, __obj.putContext("parents"), __service.registry) }
            __service.makeCall("Issues", "newIssue", JsonObjectWrapper(__node), true, null, IssuesProxyNewIssueResultClosure1x1())
        }
    }

    // Restores an issue in a project. It sends the project and issue identifier as nested objects
    // and parses no reply.
    override suspend fun restoreIssue(project: ProjectIdentifier, issueId: IssueIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __service.makeCall("Issues", "restoreIssue", JsonObjectWrapper(__node), true)
        }
    }

    // Creates an issue draft. Status is an optional IssueStatusIdentifier object rather than a
    // string, and all list fields use typed identifiers and are required, so each is written even
    // when empty. Only status, description, assignee, dueDate and fromMessage may be absent from
    // the body.
    override suspend fun newIssueDraftV2(project: ProjectIdentifier, status: IssueStatusIdentifier?, title: String, description: String?, attachments: List<AttachmentIn>, assignee: ProfileIdentifier?, dueDate: KotlinXDate?, tags: List<PlanningTagIdentifier>, checklists: List<ChecklistIdentifier>, sprints: List<SprintIdentifier>, backlogs: List<BacklogIdentifier>, parents: List<IssueIdentifier>, customFields: List<CustomFieldInputValue>, fromMessage: MessageLink?): Ref<IssueDraft> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // A null status skips the nested object, so the body then carries no "status" key.
            if (status != null) {
                val __node_status = __obj.putContext("status")
                val __n_status = __node_status.factory.objectNode()
                val __obj_status = JsonBuilderContext(__n_status, __node_status.factory, __node_status.mapper)
                jsonify_IssueStatusIdentifier(status, __obj_status, __service.registry)
                __node_status.nodeSetter(__n_status)
            }
            __obj.put("title", title)
            description?.let{__obj.put("description", it)}
            // Attachments are a required list here, unlike in newIssue where a null list leaves
            // the key out.
            jsonify_List_AttachmentIn(attachments, __obj.putContext("attachments"), __service.registry)
            if (assignee != null) {
                val __node_assignee = __obj.putContext("assignee")
                val __n_assignee = __node_assignee.factory.objectNode()
                val __obj_assignee = JsonBuilderContext(__n_assignee, __node_assignee.factory, __node_assignee.mapper)
                jsonify_ProfileIdentifier(assignee, __obj_assignee, __service.registry)
                __node_assignee.nodeSetter(__n_assignee)
            }
            dueDate?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDate"), __service.registry) }
            jsonify_List_PlanningTagIdentifier(tags, __obj.putContext("tags"), __service.registry)
            jsonify_List_ChecklistIdentifier(checklists, __obj.putContext("checklists"), __service.registry)
            jsonify_List_SprintIdentifier(sprints, __obj.putContext("sprints"), __service.registry)
            // backlogs is a key that newIssue does not have; drafts can be placed in backlogs when
            // they are created.
            jsonify_List_BacklogIdentifier(backlogs, __obj.putContext("backlogs"), __service.registry)
            jsonify_List_IssueIdentifier(parents, __obj.putContext("parents"), __service.registry)
            jsonify_List_CustomFieldInputValue(customFields, __obj.putContext("customFields"), __service.registry)
            if (fromMessage != null) {
                val __node_fromMessage = __obj.putContext("fromMessage")
                val __n_fromMessage = __node_fromMessage.factory.objectNode()
                val __obj_fromMessage = JsonBuilderContext(__n_fromMessage, __node_fromMessage.factory, __node_fromMessage.mapper)
                jsonify_MessageLink(fromMessage, __obj_fromMessage, __service.registry)
                __node_fromMessage.nodeSetter(__n_fromMessage)
            }
            // The reply is a non-null draft ref, read through makeCallNotNull.
            __service.makeCallNotNull("Issues", "newIssueDraftV2", JsonObjectWrapper(__node), true, null, IssuesProxyNewIssueDraftV2ResultClosure1x1())
        }
    }

    // Starts a draft from an existing issue, given only its identifier. The result is the new
    // draft's ref.
    override suspend fun newIssueDraftFromIssue(issue: IssueIdentifier): Ref<IssueDraft> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_issue = __obj.putContext("issue")
            val __n_issue = __node_issue.factory.objectNode()
            val __obj_issue = JsonBuilderContext(__n_issue, __node_issue.factory, __node_issue.mapper)
            jsonify_IssueIdentifier(issue, __obj_issue, __service.registry)
            __node_issue.nodeSetter(__n_issue)
            __service.makeCallNotNull("Issues", "newIssueDraftFromIssue", JsonObjectWrapper(__node), true, null, IssuesProxyNewIssueDraftFromIssueResultClosure1x1())
        }
    }

    // Edits a draft field by field. Each of the twenty KOption arguments is always written as a
    // nested object, so every request carries all of those keys, and what each option holds
    // decides its nested content. Only draftId and attachmentsModifications are not options, and
    // attachmentsModifications is a plain required list.
    override suspend fun editIssueDraftV2(draftId: IssueDraftIdentifier, project: KOption<ProjectIdentifier?>, status: KOption<IssueStatusIdentifier?>, title: KOption<String>, description: KOption<String?>, attachments: KOption<List<AttachmentIn>?>, attachmentsModifications: List<AttachmentsModification>, assignee: KOption<ProfileIdentifier?>, dueDate: KOption<KotlinXDate?>, tags: KOption<List<PlanningTagIdentifier>?>, checklists: KOption<List<ChecklistIdentifier>?>, sprints: KOption<List<SprintIdentifier>?>, backlogs: KOption<List<BacklogIdentifier>?>, parents: KOption<List<IssueIdentifier>?>, customFields: KOption<List<CustomFieldInputValue>?>, fromMessage: KOption<MessageLink?>, codeReviewsToAdd: KOption<List<ReviewIdentifier>?>, codeReviewsToRemove: KOption<List<ReviewIdentifier>?>, commitsToAdd: KOption<List<IssueCommitIn>?>, commitsToRemove: KOption<List<IssueCommitIn>?>, branchesToAdd: KOption<List<IssueBranchIn>?>, branchesToRemove: KOption<List<IssueBranchIn>?>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_draftId = __obj.putContext("draftId")
            val __n_draftId = __node_draftId.factory.objectNode()
            val __obj_draftId = JsonBuilderContext(__n_draftId, __node_draftId.factory, __node_draftId.mapper)
            jsonify_IssueDraftIdentifier(draftId, __obj_draftId, __service.registry)
            __node_draftId.nodeSetter(__n_draftId)
            // Project is sent even when the caller wants no change, because a KOption argument is
            // never skipped; its content is left to jsonify_KOption_ProjectIdentifier.
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_KOption_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_status = __obj.putContext("status")
            val __n_status = __node_status.factory.objectNode()
            val __obj_status = JsonBuilderContext(__n_status, __node_status.factory, __node_status.mapper)
            jsonify_KOption_IssueStatusIdentifier(status, __obj_status, __service.registry)
            __node_status.nodeSetter(__n_status)
            val __node_title = __obj.putContext("title")
            val __n_title = __node_title.factory.objectNode()
            val __obj_title = JsonBuilderContext(__n_title, __node_title.factory, __node_title.mapper)
            // Title is KOption<String> and description is KOption<String?>, yet both use
            // jsonify_KOption_String.
            jsonify_KOption_String(title, __obj_title, __service.registry)
            __node_title.nodeSetter(__n_title)
            val __node_description = __obj.putContext("description")
            val __n_description = __node_description.factory.objectNode()
            val __obj_description = JsonBuilderContext(__n_description, __node_description.factory, __node_description.mapper)
            jsonify_KOption_String(description, __obj_description, __service.registry)
            __node_description.nodeSetter(__n_description)
            val __node_attachments = __obj.putContext("attachments")
            val __n_attachments = __node_attachments.factory.objectNode()
            val __obj_attachments = JsonBuilderContext(__n_attachments, __node_attachments.factory, __node_attachments.mapper)
            jsonify_KOption_List_AttachmentIn(attachments, __obj_attachments, __service.registry)
            __node_attachments.nodeSetter(__n_attachments)
            // attachmentsModifications is written straight into its key context, like other lists,
            // not through the detached-node path used for the options.
            jsonify_List_AttachmentsModification(attachmentsModifications, __obj.putContext("attachmentsModifications"), __service.registry)
            val __node_assignee = __obj.putContext("assignee")
            val __n_assignee = __node_assignee.factory.objectNode()
            val __obj_assignee = JsonBuilderContext(__n_assignee, __node_assignee.factory, __node_assignee.mapper)
            jsonify_KOption_ProfileIdentifier(assignee, __obj_assignee, __service.registry)
            __node_assignee.nodeSetter(__n_assignee)
            val __node_dueDate = __obj.putContext("dueDate")
            val __n_dueDate = __node_dueDate.factory.objectNode()
            val __obj_dueDate = JsonBuilderContext(__n_dueDate, __node_dueDate.factory, __node_dueDate.mapper)
            jsonify_KOption_KotlinXDate(dueDate, __obj_dueDate, __service.registry)
            __node_dueDate.nodeSetter(__n_dueDate)
            val __node_tags = __obj.putContext("tags")
            val __n_tags = __node_tags.factory.objectNode()
            val __obj_tags = JsonBuilderContext(__n_tags, __node_tags.factory, __node_tags.mapper)
            jsonify_KOption_List_PlanningTagIdentifier(tags, __obj_tags, __service.registry)
            __node_tags.nodeSetter(__n_tags)
            val __node_checklists = __obj.putContext("checklists")
            val __n_checklists = __node_checklists.factory.objectNode()
            val __obj_checklists = JsonBuilderContext(__n_checklists, __node_checklists.factory, __node_checklists.mapper)
            jsonify_KOption_List_ChecklistIdentifier(checklists, __obj_checklists, __service.registry)
            __node_checklists.nodeSetter(__n_checklists)
            val __node_sprints = __obj.putContext("sprints")
            val __n_sprints = __node_sprints.factory.objectNode()
            val __obj_sprints = JsonBuilderContext(__n_sprints, __node_sprints.factory, __node_sprints.mapper)
            jsonify_KOption_List_SprintIdentifier(sprints, __obj_sprints, __service.registry)
            __node_sprints.nodeSetter(__n_sprints)
            val __node_backlogs = __obj.putContext("backlogs")
            val __n_backlogs = __node_backlogs.factory.objectNode()
            val __obj_backlogs = JsonBuilderContext(__n_backlogs, __node_backlogs.factory, __node_backlogs.mapper)
            jsonify_KOption_List_BacklogIdentifier(backlogs, __obj_backlogs, __service.registry)
            __node_backlogs.nodeSetter(__n_backlogs)
            val __node_parents = __obj.putContext("parents")
            val __n_parents = __node_parents.factory.objectNode()
            val __obj_parents = JsonBuilderContext(__n_parents, __node_parents.factory, __node_parents.mapper)
            jsonify_KOption_List_IssueIdentifier(parents, __obj_parents, __service.registry)
            __node_parents.nodeSetter(__n_parents)
            val __node_customFields = __obj.putContext("customFields")
            val __n_customFields = __node_customFields.factory.objectNode()
            val __obj_customFields = JsonBuilderContext(__n_customFields, __node_customFields.factory, __node_customFields.mapper)
            jsonify_KOption_List_CustomFieldInputValue(customFields, __obj_customFields, __service.registry)
            __node_customFields.nodeSetter(__n_customFields)
            val __node_fromMessage = __obj.putContext("fromMessage")
            val __n_fromMessage = __node_fromMessage.factory.objectNode()
            val __obj_fromMessage = JsonBuilderContext(__n_fromMessage, __node_fromMessage.factory, __node_fromMessage.mapper)
            jsonify_KOption_MessageLink(fromMessage, __obj_fromMessage, __service.registry)
            __node_fromMessage.nodeSetter(__n_fromMessage)
            // Code reviews, commits and branches each have separate add and remove options, so one
            // edit can both link and unlink items of the same kind.
            val __node_codeReviewsToAdd = __obj.putContext("codeReviewsToAdd")
            val __n_codeReviewsToAdd = __node_codeReviewsToAdd.factory.objectNode()
            val __obj_codeReviewsToAdd = JsonBuilderContext(__n_codeReviewsToAdd, __node_codeReviewsToAdd.factory, __node_codeReviewsToAdd.mapper)
            jsonify_KOption_List_ReviewIdentifier(codeReviewsToAdd, __obj_codeReviewsToAdd, __service.registry)
            __node_codeReviewsToAdd.nodeSetter(__n_codeReviewsToAdd)
            val __node_codeReviewsToRemove = __obj.putContext("codeReviewsToRemove")
            val __n_codeReviewsToRemove = __node_codeReviewsToRemove.factory.objectNode()
            val __obj_codeReviewsToRemove = JsonBuilderContext(__n_codeReviewsToRemove, __node_codeReviewsToRemove.factory, __node_codeReviewsToRemove.mapper)
            jsonify_KOption_List_ReviewIdentifier(codeReviewsToRemove, __obj_codeReviewsToRemove, __service.registry)
            __node_codeReviewsToRemove.nodeSetter(__n_codeReviewsToRemove)
            val __node_commitsToAdd = __obj.putContext("commitsToAdd")
            val __n_commitsToAdd = __node_commitsToAdd.factory.objectNode()
            val __obj_commitsToAdd = JsonBuilderContext(__n_commitsToAdd, __node_commitsToAdd.factory, __node_commitsToAdd.mapper)
            jsonify_KOption_List_IssueCommitIn(commitsToAdd, __obj_commitsToAdd, __service.registry)
            __node_commitsToAdd.nodeSetter(__n_commitsToAdd)
            val __node_commitsToRemove = __obj.putContext("commitsToRemove")
            val __n_commitsToRemove = __node_commitsToRemove.factory.objectNode()
            val __obj_commitsToRemove = JsonBuilderContext(__n_commitsToRemove, __node_commitsToRemove.factory, __node_commitsToRemove.mapper)
            jsonify_KOption_List_IssueCommitIn(commitsToRemove, __obj_commitsToRemove, __service.registry)
            __node_commitsToRemove.nodeSetter(__n_commitsToRemove)
            val __node_branchesToAdd = __obj.putContext("branchesToAdd")
            val __n_branchesToAdd = __node_branchesToAdd.factory.objectNode()
            val __obj_branchesToAdd = JsonBuilderContext(__n_branchesToAdd, __node_branchesToAdd.factory, __node_branchesToAdd.mapper)
            jsonify_KOption_List_IssueBranchIn(branchesToAdd, __obj_branchesToAdd, __service.registry)
            __node_branchesToAdd.nodeSetter(__n_branchesToAdd)
            val __node_branchesToRemove = __obj.putContext("branchesToRemove")
            val __n_branchesToRemove = __node_branchesToRemove.factory.objectNode()
            val __obj_branchesToRemove = JsonBuilderContext(__n_branchesToRemove, __node_branchesToRemove.factory, __node_branchesToRemove.mapper)
            jsonify_KOption_List_IssueBranchIn(branchesToRemove, __obj_branchesToRemove, __service.registry)
            __node_branchesToRemove.nodeSetter(__n_branchesToRemove)
            // No reply is parsed; the edit is seen only as completion or an exception.
            __service.makeCall("Issues", "editIssueDraftV2", JsonObjectWrapper(__node), true)
        }
    }

    // Deletes one draft by its identifier, nested as an object.
    override suspend fun deleteIssueDraftV2(issueDraft: IssueDraftIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_issueDraft = __obj.putContext("issueDraft")
            val __n_issueDraft = __node_issueDraft.factory.objectNode()
            val __obj_issueDraft = JsonBuilderContext(__n_issueDraft, __node_issueDraft.factory, __node_issueDraft.mapper)
            jsonify_IssueDraftIdentifier(issueDraft, __obj_issueDraft, __service.registry)
            __node_issueDraft.nodeSetter(__n_issueDraft)
            __service.makeCall("Issues", "deleteIssueDraftV2", JsonObjectWrapper(__node), true)
        }
    }

    // Sends an empty JSON object, since this method takes no arguments; the request is named only
    // by its method string.
    override suspend fun deleteAllIssueDrafts(): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCall("Issues", "deleteAllIssueDrafts", JsonObjectWrapper(__node), true)
        }
    }

    // Turns a draft into an issue and returns the new issue's ref, which must be non-null.
    override suspend fun newIssueFromDraftV2(issueDraft: IssueDraftIdentifier): Ref<Issue> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_issueDraft = __obj.putContext("issueDraft")
            val __n_issueDraft = __node_issueDraft.factory.objectNode()
            val __obj_issueDraft = JsonBuilderContext(__n_issueDraft, __node_issueDraft.factory, __node_issueDraft.mapper)
            jsonify_IssueDraftIdentifier(issueDraft, __obj_issueDraft, __service.registry)
            __node_issueDraft.nodeSetter(__n_issueDraft)
            __service.makeCallNotNull("Issues", "newIssueFromDraftV2", JsonObjectWrapper(__node), true, null, IssuesProxyNewIssueFromDraftV2ResultClosure1x1())
        }
    }

    // Imports messages as comments on one issue. The reply is a list of strings, read by
    // IssuesProxyImportIssueCommentsResultClosure1x1 through parse_List_String.
    override suspend fun importIssueComments(project: ProjectIdentifier, issueId: IssueIdentifier, comments: List<MessageForImport>): List<String> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            jsonify_List_MessageForImport(comments, __obj.putContext("comments"), __service.registry)
            __service.makeCallNotNull("Issues", "importIssueComments", JsonObjectWrapper(__node), true, null, IssuesProxyImportIssueCommentsResultClosure1x1())
        }
    }

    // Imports a list of issues into a project. The metadata and the three policy values are nested
    // objects, while dryRun and notifySubscribers are required booleans that are always sent. The
    // reply is parsed into an IssueImportResult by the closure defined below.
    override suspend fun importIssues(metadata: ImportMetadata, project: ProjectIdentifier, issues: List<ImportIssue>, assigneeMissingPolicy: ImportMissingPolicy, statusMissingPolicy: ImportMissingPolicy, onExistsPolicy: ImportExistsPolicy, dryRun: Boolean, notifySubscribers: Boolean): IssueImportResult {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_metadata = __obj.putContext("metadata")
            val __n_metadata = __node_metadata.factory.objectNode()
            val __obj_metadata = JsonBuilderContext(__n_metadata, __node_metadata.factory, __node_metadata.mapper)
            jsonify_ImportMetadata(metadata, __obj_metadata, __service.registry)
            __node_metadata.nodeSetter(__n_metadata)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_ImportIssue(issues, __obj.putContext("issues"), __service.registry)
            // The two missing policies share one type, so they are told apart only by their keys,
            // "assigneeMissingPolicy" and "statusMissingPolicy"; swapping the arguments would swap
            // the policies.
            val __node_assigneeMissingPolicy = __obj.putContext("assigneeMissingPolicy")
            val __n_assigneeMissingPolicy = __node_assigneeMissingPolicy.factory.objectNode()
            val __obj_assigneeMissingPolicy = JsonBuilderContext(__n_assigneeMissingPolicy, __node_assigneeMissingPolicy.factory, __node_assigneeMissingPolicy.mapper)
            jsonify_ImportMissingPolicy(assigneeMissingPolicy, __obj_assigneeMissingPolicy, __service.registry)
            __node_assigneeMissingPolicy.nodeSetter(__n_assigneeMissingPolicy)
            val __node_statusMissingPolicy = __obj.putContext("statusMissingPolicy")
            val __n_statusMissingPolicy = __node_statusMissingPolicy.factory.objectNode()
            val __obj_statusMissingPolicy = JsonBuilderContext(__n_statusMissingPolicy, __node_statusMissingPolicy.factory, __node_statusMissingPolicy.mapper)
            jsonify_ImportMissingPolicy(statusMissingPolicy, __obj_statusMissingPolicy, __service.registry)
            __node_statusMissingPolicy.nodeSetter(__n_statusMissingPolicy)
            val __node_onExistsPolicy = __obj.putContext("onExistsPolicy")
            val __n_onExistsPolicy = __node_onExistsPolicy.factory.objectNode()
            val __obj_onExistsPolicy = JsonBuilderContext(__n_onExistsPolicy, __node_onExistsPolicy.factory, __node_onExistsPolicy.mapper)
            jsonify_ImportExistsPolicy(onExistsPolicy, __obj_onExistsPolicy, __service.registry)
            __node_onExistsPolicy.nodeSetter(__n_onExistsPolicy)
            // dryRun is always sent, so a request never relies on a server default for it.
            __obj.put("dryRun", dryRun)
            __obj.put("notifySubscribers", notifySubscribers)
            __service.makeCallNotNull("Issues", "importIssues", JsonObjectWrapper(__node), true, null, IssuesProxyImportIssuesResultClosure1x1())
        }
    }

    // Pages through a project's import history. The batch holds IssuesImportHistoryItem values
    // directly rather than refs.
    override suspend fun getImportHistory(batchInfo: BatchInfo, project: ProjectIdentifier): Batch<IssuesImportHistoryItem> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCallNotNull("Issues", "getImportHistory", JsonObjectWrapper(__node), true, null, IssuesProxyGetImportHistoryResultClosure1x1())
        }
    }

    // Looks up import transaction records. transactionIds is nullable and left out when null,
    // while an empty list is still written under its key.
    override suspend fun findImportTransactions(batchInfo: BatchInfo, project: ProjectIdentifier, transactionIds: List<String>?): Batch<Ref<ImportTransactionRecord>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            transactionIds?.let { jsonify_List_String(it, __obj.putContext("transactionIds"), __service.registry) }
            __service.makeCallNotNull("Issues", "findImportTransactions", JsonObjectWrapper(__node), true, null, IssuesProxyFindImportTransactionsResultClosure1x1())
        }
    }

    // Undoes one import transaction, named by a plain string id inside a project.
    override suspend fun undoImportTransaction(project: ProjectIdentifier, transactionId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("transactionId", transactionId)
            __service.makeCall("Issues", "undoImportTransaction", JsonObjectWrapper(__node), true)
        }
    }

    // Edits one issue. Title, description, assignee, status and dueDate are KOption values and
    // always written as nested objects. Assignee is a KOption<String?> serialized with
    // jsonify_KOption_String, unlike bulkEditIssues, which uses profile identifiers. customFields
    // and notifySubscribers are required, so both keys are always present.
    override suspend fun editIssue(project: ProjectIdentifier, issueId: IssueIdentifier, title: KOption<String>, description: KOption<String?>, assignee: KOption<String?>, status: KOption<String>, dueDate: KOption<KotlinXDate?>, customFields: List<CustomFieldInputValue>, notifySubscribers: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            val __node_title = __obj.putContext("title")
            val __n_title = __node_title.factory.objectNode()
            val __obj_title = JsonBuilderContext(__n_title, __node_title.factory, __node_title.mapper)
            jsonify_KOption_String(title, __obj_title, __service.registry)
            __node_title.nodeSetter(__n_title)
            val __node_description = __obj.putContext("description")
            val __n_description = __node_description.factory.objectNode()
            val __obj_description = JsonBuilderContext(__n_description, __node_description.factory, __node_description.mapper)
            jsonify_KOption_String(description, __obj_description, __service.registry)
            __node_description.nodeSetter(__n_description)
            // The assignee option holds a string, not a ProfileIdentifier, so callers pass
            // whatever string form the server expects for the assignee.
            val __node_assignee = __obj.putContext("assignee")
            val __n_assignee = __node_assignee.factory.objectNode()
            val __obj_assignee = JsonBuilderContext(__n_assignee, __node_assignee.factory, __node_assignee.mapper)
            jsonify_KOption_String(assignee, __obj_assignee, __service.registry)
            __node_assignee.nodeSetter(__n_assignee)
            val __node_status = __obj.putContext("status")
            val __n_status = __node_status.factory.objectNode()
            val __obj_status = JsonBuilderContext(__n_status, __node_status.factory, __node_status.mapper)
            jsonify_KOption_String(status, __obj_status, __service.registry)
            __node_status.nodeSetter(__n_status)
            val __node_dueDate = __obj.putContext("dueDate")
            val __n_dueDate = __node_dueDate.factory.objectNode()
            val __obj_dueDate = JsonBuilderContext(__n_dueDate, __node_dueDate.factory, __node_dueDate.mapper)
            jsonify_KOption_KotlinXDate(dueDate, __obj_dueDate, __service.registry)
            __node_dueDate.nodeSetter(__n_dueDate)
            // customFields is a required list and is sent even when empty, beside the options.
            jsonify_List_CustomFieldInputValue(customFields, __obj.putContext("customFields"), __service.registry)
            __obj.put("notifySubscribers", notifySubscribers)
            __service.makeCall("Issues", "editIssue", JsonObjectWrapper(__node), true)
        }
    }

    // Applies one edit to many issues of a project, listed by string id. Title, description,
    // assignee, status, dueDate and parents are options and always written. customFields is a
    // required list. notifySubscribers is nullable and left out when null, unlike in editIssue.
    override suspend fun bulkEditIssues(project: ProjectIdentifier, issues: List<String>, title: KOption<String>, description: KOption<String?>, assignee: KOption<ProfileIdentifier?>, status: KOption<String?>, dueDate: KOption<KotlinXDate?>, customFields: List<CustomFieldInputValue>, parents: KOption<List<IssueIdentifier>?>, notifySubscribers: Boolean?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // Issues are plain strings here rather than IssueIdentifier objects.
            jsonify_List_String(issues, __obj.putContext("issues"), __service.registry)
            val __node_title = __obj.putContext("title")
            val __n_title = __node_title.factory.objectNode()
            val __obj_title = JsonBuilderContext(__n_title, __node_title.factory, __node_title.mapper)
            jsonify_KOption_String(title, __obj_title, __service.registry)
            __node_title.nodeSetter(__n_title)
            val __node_description = __obj.putContext("description")
            val __n_description = __node_description.factory.objectNode()
            val __obj_description = JsonBuilderContext(__n_description, __node_description.factory, __node_description.mapper)
            jsonify_KOption_String(description, __obj_description, __service.registry)
            __node_description.nodeSetter(__n_description)
            val __node_assignee = __obj.putContext("assignee")
            val __n_assignee = __node_assignee.factory.objectNode()
            val __obj_assignee = JsonBuilderContext(__n_assignee, __node_assignee.factory, __node_assignee.mapper)
            jsonify_KOption_ProfileIdentifier(assignee, __obj_assignee, __service.registry)
            __node_assignee.nodeSetter(__n_assignee)
            val __node_status = __obj.putContext("status")
            val __n_status = __node_status.factory.objectNode()
            val __obj_status = JsonBuilderContext(__n_status, __node_status.factory, __node_status.mapper)
            jsonify_KOption_String(status, __obj_status, __service.registry)
            __node_status.nodeSetter(__n_status)
            val __node_dueDate = __obj.putContext("dueDate")
            val __n_dueDate = __node_dueDate.factory.objectNode()
            val __obj_dueDate = JsonBuilderContext(__n_dueDate, __node_dueDate.factory, __node_dueDate.mapper)
            jsonify_KOption_KotlinXDate(dueDate, __obj_dueDate, __service.registry)
            __node_dueDate.nodeSetter(__n_dueDate)
            jsonify_List_CustomFieldInputValue(customFields, __obj.putContext("customFields"), __service.registry)
            // parents is an option holding a nullable list, so it is nested through
            // jsonify_KOption_List_IssueIdentifier.
            val __node_parents = __obj.putContext("parents")
            val __n_parents = __node_parents.factory.objectNode()
            val __obj_parents = JsonBuilderContext(__n_parents, __node_parents.factory, __node_parents.mapper)
            jsonify_KOption_List_IssueIdentifier(parents, __obj_parents, __service.registry)
            __node_parents.nodeSetter(__n_parents)
            // A null notifySubscribers sends no key, which is the only way this method can leave
            // that choice to the server.
            notifySubscribers?.let{__obj.put("notifySubscribers", it)}
            __service.makeCall("Issues", "bulkEditIssues", JsonObjectWrapper(__node), true)
        }
    }

    // Sets the resolved flag of one issue to the given value; it always sends that value, so the
    // call does not depend on the issue's current state.
    override suspend fun toggleIssueResolved(project: ProjectIdentifier, issueId: IssueIdentifier, resolved: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("resolved", resolved)
            __service.makeCall("Issues", "toggleIssueResolved", JsonObjectWrapper(__node), true)
        }
    }

    // Bulk form of toggleIssueResolved for string issue ids in one project, with one resolved
    // value for all of them.
    override suspend fun bulkToggleIssuesResolved(project: ProjectIdentifier, issues: List<String>, resolved: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_String(issues, __obj.putContext("issues"), __service.registry)
            __obj.put("resolved", resolved)
            __service.makeCall("Issues", "bulkToggleIssuesResolved", JsonObjectWrapper(__node), true)
        }
    }

    // Prepares a move of an issue to another project and returns a nullable MoveIssueDraft, read
    // through makeCall with a closure. Both projects are nested under separate keys, "project" and
    // "newProject".
    override suspend fun moveIssueDraft(project: ProjectIdentifier, issue: IssueIdentifier, newProject: ProjectIdentifier): MoveIssueDraft? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issue = __obj.putContext("issue")
            val __n_issue = __node_issue.factory.objectNode()
            val __obj_issue = JsonBuilderContext(__n_issue, __node_issue.factory, __node_issue.mapper)
            jsonify_IssueIdentifier(issue, __obj_issue, __service.registry)
            __node_issue.nodeSetter(__n_issue)
            val __node_newProject = __obj.putContext("newProject")
            val __n_newProject = __node_newProject.factory.objectNode()
            val __obj_newProject = JsonBuilderContext(__n_newProject, __node_newProject.factory, __node_newProject.mapper)
            jsonify_ProjectIdentifier(newProject, __obj_newProject, __service.registry)
            __node_newProject.nodeSetter(__n_newProject)
            __service.makeCall("Issues", "moveIssueDraft", JsonObjectWrapper(__node), true, null, IssuesProxyMoveIssueDraftResultClosure1x1())
        }
    }

    // Moves an issue to another project with new field values. Status is a nullable plain string
    // and assignee an optional object, and both are left out when null. Tags and checklists are
    // lists that may contain null entries, sprints are plain strings, and customFields carries
    // CustomFieldValue rather than input values. The result is nullable.
    override suspend fun moveIssue(project: ProjectIdentifier, issue: IssueIdentifier, newProject: ProjectIdentifier, status: String?, assignee: ProfileIdentifier?, dueDate: KotlinXDate?, tags: List<String?>, checklists: List<String?>, sprints: List<String>, customFields: List<CustomFieldValue>): Ref<Issue>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issue = __obj.putContext("issue")
            val __n_issue = __node_issue.factory.objectNode()
            val __obj_issue = JsonBuilderContext(__n_issue, __node_issue.factory, __node_issue.mapper)
            jsonify_IssueIdentifier(issue, __obj_issue, __service.registry)
            __node_issue.nodeSetter(__n_issue)
            val __node_newProject = __obj.putContext("newProject")
            val __n_newProject = __node_newProject.factory.objectNode()
            val __obj_newProject = JsonBuilderContext(__n_newProject, __node_newProject.factory, __node_newProject.mapper)
            jsonify_ProjectIdentifier(newProject, __obj_newProject, __service.registry)
            __node_newProject.nodeSetter(__n_newProject)
            status?.let{__obj.put("status", it)}
            if (assignee != null) {
                val __node_assignee = __obj.putContext("assignee")
                val __n_assignee = __node_assignee.factory.objectNode()
                val __obj_assignee = JsonBuilderContext(__n_assignee, __node_assignee.factory, __node_assignee.mapper)
                jsonify_ProfileIdentifier(assignee, __obj_assignee, __service.registry)
                __node_assignee.nodeSetter(__n_assignee)
            }
            dueDate?.let { jsonify_KotlinXDate(it, __obj.putContext("dueDate"), __service.registry) }
            // These lists allow null elements, so they use jsonify_List_StringNullable; sprints
            // below cannot hold nulls and uses jsonify_List_String.
            jsonify_List_StringNullable(tags, __obj.putContext("tags"), __service.registry)
            jsonify_List_StringNullable(checklists, __obj.putContext("checklists"), __service.registry)
            jsonify_List_String(sprints, __obj.putContext("sprints"), __service.registry)
            // customFields uses the CustomFieldValue helper, unlike the input-value helper in
            // newIssue and the edit methods.
            jsonify_List_CustomFieldValue(customFields, __obj.putContext("customFields"), __service.registry)
            __service.makeCall("Issues", "moveIssue", JsonObjectWrapper(__node), true, null, IssuesProxyMoveIssueResultClosure1x1())
        }
    }

    // Deletes one issue of a project; nothing is parsed from the reply.
    override suspend fun deleteIssue(project: ProjectIdentifier, issueId: IssueIdentifier): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __service.makeCall("Issues", "deleteIssue", JsonObjectWrapper(__node), true)
        }
    }

    // Deletes several issues of one project, given as string ids.
    override suspend fun bulkDeleteIssues(project: ProjectIdentifier, issues: List<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_String(issues, __obj.putContext("issues"), __service.registry)
            __service.makeCall("Issues", "bulkDeleteIssues", JsonObjectWrapper(__node), true)
        }
    }

    // Deletes issues that may belong to different projects, so no project key is sent, only the
    // "issues" list.
    override suspend fun bulkDeleteIssuesFromDifferentProjects(issues: List<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            jsonify_List_String(issues, __obj.putContext("issues"), __service.registry)
            __service.makeCall("Issues", "bulkDeleteIssuesFromDifferentProjects", JsonObjectWrapper(__node), true)
        }
    }

    // Replaces or sets an issue's parents. The issue is a full identifier object, while parents
    // are IssueIdentifier.Id values written by their own list helper.
    override suspend fun updateIssueParents(issue: IssueIdentifier, parents: List<IssueIdentifier.Id>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_issue = __obj.putContext("issue")
            val __n_issue = __node_issue.factory.objectNode()
            val __obj_issue = JsonBuilderContext(__n_issue, __node_issue.factory, __node_issue.mapper)
            jsonify_IssueIdentifier(issue, __obj_issue, __service.registry)
            __node_issue.nodeSetter(__n_issue)
            jsonify_List_IssueIdentifier_Id(parents, __obj.putContext("parents"), __service.registry)
            __service.makeCall("Issues", "updateIssueParents", JsonObjectWrapper(__node), true)
        }
    }

    // Checks which issues cannot be linked to the given targets. Both lists hold
    // IssueIdentifier.Id values. The reply is a list of refs that may hold nulls, read by
    // IssuesProxyGetUnlinkableIssuesResultClosure1x1.
    override suspend fun getUnlinkableIssues(issues: List<IssueIdentifier.Id>, issuesToLinkTo: List<IssueIdentifier.Id>): List<Ref<Issue>?> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            jsonify_List_IssueIdentifier_Id(issues, __obj.putContext("issues"), __service.registry)
            jsonify_List_IssueIdentifier_Id(issuesToLinkTo, __obj.putContext("issuesToLinkTo"), __service.registry)
            __service.makeCallNotNull("Issues", "getUnlinkableIssues", JsonObjectWrapper(__node), true, null, IssuesProxyGetUnlinkableIssuesResultClosure1x1())
        }
    }

    // Adds several attachments to an issue. The list is required and written even when empty.
    override suspend fun addAttachments(project: ProjectIdentifier, issueId: IssueIdentifier, attachments: List<AttachmentIn>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            jsonify_List_AttachmentIn(attachments, __obj.putContext("attachments"), __service.registry)
            __service.makeCall("Issues", "addAttachments", JsonObjectWrapper(__node), true)
        }
    }

    // Removes attachments by their string identities; the list key is "identities", not
    // "attachments".
    override suspend fun removeAttachments(project: ProjectIdentifier, issueId: IssueIdentifier, identities: List<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            jsonify_List_String(identities, __obj.putContext("identities"), __service.registry)
            __service.makeCall("Issues", "removeAttachments", JsonObjectWrapper(__node), true)
        }
    }

    // Adds a single attachment, nested as one AttachmentIn object rather than as a list.
    override suspend fun addAttachment(project: ProjectIdentifier, issueId: IssueIdentifier, attachment: AttachmentIn): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            val __node_attachment = __obj.putContext("attachment")
            val __n_attachment = __node_attachment.factory.objectNode()
            val __obj_attachment = JsonBuilderContext(__n_attachment, __node_attachment.factory, __node_attachment.mapper)
            jsonify_AttachmentIn(attachment, __obj_attachment, __service.registry)
            __node_attachment.nodeSetter(__n_attachment)
            __service.makeCall("Issues", "addAttachment", JsonObjectWrapper(__node), true)
        }
    }

    // Removes one attachment by id within a given issue and project.
    override suspend fun removeAttachment(project: ProjectIdentifier, issueId: IssueIdentifier, attachmentId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("attachmentId", attachmentId)
            __service.makeCall("Issues", "removeAttachment", JsonObjectWrapper(__node), true)
        }
    }

    // Removes an attachment by id alone, with no project or issue keys.
    override suspend fun removeEntityAttachment(attachmentId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("attachmentId", attachmentId)
            __service.makeCall("Issues", "removeEntityAttachment", JsonObjectWrapper(__node), true)
        }
    }

    // Links code reviews to an issue using a required list of ReviewIdentifier values.
    override suspend fun addCodeReviewLinks(project: ProjectIdentifier, issueId: IssueIdentifier, codeReviewIds: List<ReviewIdentifier>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            jsonify_List_ReviewIdentifier(codeReviewIds, __obj.putContext("codeReviewIds"), __service.registry)
            __service.makeCall("Issues", "addCodeReviewLinks", JsonObjectWrapper(__node), true)
        }
    }

    // Mirror of addCodeReviewLinks under the remove method name, with the same keys.
    override suspend fun removeCodeReviewLinks(project: ProjectIdentifier, issueId: IssueIdentifier, codeReviewIds: List<ReviewIdentifier>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            jsonify_List_ReviewIdentifier(codeReviewIds, __obj.putContext("codeReviewIds"), __service.registry)
            __service.makeCall("Issues", "removeCodeReviewLinks", JsonObjectWrapper(__node), true)
        }
    }

    // Links branches in one repository to an issue. The repository is a plain string, and branches
    // is a list of branch strings under the key "branches".
    override suspend fun addBranchLinks(project: ProjectIdentifier, issueId: IssueIdentifier, repository: String, branches: List<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("repository", repository)
            jsonify_List_String(branches, __obj.putContext("branches"), __service.registry)
            __service.makeCall("Issues", "addBranchLinks", JsonObjectWrapper(__node), true)
        }
    }

    // Unlinks branches, but the list key here is "branchHeads", not "branches", so the two methods
    // do not share a key name.
    override suspend fun removeBranchLinks(project: ProjectIdentifier, issueId: IssueIdentifier, repository: String, branchHeads: List<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("repository", repository)
            jsonify_List_String(branchHeads, __obj.putContext("branchHeads"), __service.registry)
            __service.makeCall("Issues", "removeBranchLinks", JsonObjectWrapper(__node), true)
        }
    }

    // Finds issues connected to a branch head in a repository of a project. Both strings are
    // required, and the reply is a non-null list of issue refs.
    override suspend fun getIssuesByConnectedBranch(project: ProjectIdentifier, repository: String, branchHead: String): List<Ref<Issue>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("repository", repository)
            __obj.put("branchHead", branchHead)
            __service.makeCallNotNull("Issues", "getIssuesByConnectedBranch", JsonObjectWrapper(__node), true, null, IssuesProxyGetIssuesByConnectedBranchResultClosure1x1())
        }
    }

    // Links commits by id in one repository to an issue. The commit ids are plain strings.
    override suspend fun addCommitLinks(project: ProjectIdentifier, issueId: IssueIdentifier, repository: String, commitIds: List<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("repository", repository)
            jsonify_List_String(commitIds, __obj.putContext("commitIds"), __service.registry)
            __service.makeCall("Issues", "addCommitLinks", JsonObjectWrapper(__node), true)
        }
    }

    // Mirror of addCommitLinks under the remove method name, with identical keys.
    override suspend fun removeCommitLinks(project: ProjectIdentifier, issueId: IssueIdentifier, repository: String, commitIds: List<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("repository", repository)
            jsonify_List_String(commitIds, __obj.putContext("commitIds"), __service.registry)
            __service.makeCall("Issues", "removeCommitLinks", JsonObjectWrapper(__node), true)
        }
    }

    // Reads a project's issue statuses. The parsed reply is cast to an array whose elements may be
    // null. That cast cannot check the Ref type argument at run time, because generic arguments
    // are erased on the JVM, so a wrong element type would fail only later, where an element is
    // used.
    override suspend fun issueStatuses(project: ProjectIdentifier): Array<Ref<IssueStatus>?> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCallNotNull("Issues", "issueStatuses", JsonObjectWrapper(__node), true, null, IssuesProxyIssueStatusesResultClosure1x1()) as Array<Ref<IssueStatus>?>
        }
    }

    // Full-text search over statuses. The query is always sent and queryFilter only when not null;
    // the reply is a batch of EntityHit values.
    override suspend fun issueStatusesSearch(query: String, queryFilter: List<FTSQueryFilter>?): Batch<EntityHit> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("query", query)
            queryFilter?.let { jsonify_List_FTSQueryFilter(it, __obj.putContext("queryFilter"), __service.registry) }
            __service.makeCallNotNull("Issues", "issueStatusesSearch", JsonObjectWrapper(__node), true, null, IssuesProxyIssueStatusesSearchResultClosure1x1())
        }
    }

    // Searches status definitions by a required query, with an optional SearchExpression nested
    // only when present.
    override suspend fun statusesByNameAndColor(query: String, expression: SearchExpression?): Batch<IssueStatusDefinition> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("query", query)
            if (expression != null) {
                val __node_expression = __obj.putContext("expression")
                val __n_expression = __node_expression.factory.objectNode()
                val __obj_expression = JsonBuilderContext(__n_expression, __node_expression.factory, __node_expression.mapper)
                jsonify_SearchExpression(expression, __obj_expression, __service.registry)
                __node_expression.nodeSetter(__n_expression)
            }
            __service.makeCallNotNull("Issues", "statusesByNameAndColor", JsonObjectWrapper(__node), true, null, IssuesProxyStatusesByNameAndColorResultClosure1x1())
        }
    }

    // Live form of issueStatuses: the initial array and later updates arrive through the flux
    // pair. The project is required here, so the body always has a "project" key.
    override suspend fun issueStatusesLive(lifetime: LifetimeSource, project: ProjectIdentifier): InitializedChannel<Array<Ref<IssueStatus>>, Array<Ref<IssueStatus>>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<Array<Ref<IssueStatus>>>("Issues::issueStatusesLive/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssueStatusesLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/Issues", "issueStatusesLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyIssueStatusesLiveResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Subscribes to a project's default status. Both the initial value and each update are a
    // single status ref, not an array.
    override suspend fun issueDefaultStatusLive(lifetime: LifetimeSource, project: ProjectIdentifier): InitializedChannel<Ref<IssueStatus>, Ref<IssueStatus>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<Ref<IssueStatus>>("Issues::issueDefaultStatusLive/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssueDefaultStatusLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/Issues", "issueDefaultStatusLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyIssueDefaultStatusLiveResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Reads all issue statuses with an empty request body, and casts the reply to an array of
    // nullable refs just as issueStatuses does.
    override suspend fun allIssueStatuses(): Array<Ref<IssueStatus>?> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("Issues", "allIssueStatuses", JsonObjectWrapper(__node), true, null, IssuesProxyAllIssueStatusesResultClosure1x1()) as Array<Ref<IssueStatus>?>
        }
    }

    // Reads a project's statuses together with usage data; the reply is cast to an array with
    // nullable elements.
    override suspend fun issueStatusesWithUsages(project: ProjectIdentifier): Array<IssueStatusWithUsages?> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCallNotNull("Issues", "issueStatusesWithUsages", JsonObjectWrapper(__node), true, null, IssuesProxyIssueStatusesWithUsagesResultClosure1x1()) as Array<IssueStatusWithUsages?>
        }
    }

    // Reads the status that a project uses when a merge request is merged. The reply is read by
    // IssuesProxyGetTargetIssueStatusForMergeRequestMergeResultClosure1x1 and must not be null.
    override suspend fun getTargetIssueStatusForMergeRequestMerge(project: ProjectIdentifier): Ref<IssueStatus> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCallNotNull("Issues", "getTargetIssueStatusForMergeRequestMerge", JsonObjectWrapper(__node), true, null, IssuesProxyGetTargetIssueStatusForMergeRequestMergeResultClosure1x1())
        }
    }

    // Sets that target status by string id. A null statusId sends no "statusId" key, which is the
    // only form of request this method has for leaving the status unset.
    override suspend fun setTargetIssueStatusForMergeRequestMerge(project: ProjectIdentifier, statusId: String?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            statusId?.let{__obj.put("statusId", it)}
            __service.makeCall("Issues", "setTargetIssueStatusForMergeRequestMerge", JsonObjectWrapper(__node), true)
        }
    }

    // Project-free form of issueStatusesWithUsages, with an empty body and the same
    // nullable-element cast.
    override suspend fun allIssueStatusesWithUsages(): Array<IssueStatusWithUsages?> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCallNotNull("Issues", "allIssueStatusesWithUsages", JsonObjectWrapper(__node), true, null, IssuesProxyAllIssueStatusesWithUsagesResultClosure1x1()) as Array<IssueStatusWithUsages?>
        }
    }

    // Reads only the statuses used in a project; the reply is cast to an array of nullable refs.
    override suspend fun issueStatusesUsedInProject(project: ProjectIdentifier): Array<Ref<IssueStatus>?> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCallNotNull("Issues", "issueStatusesUsedInProject", JsonObjectWrapper(__node), true, null, IssuesProxyIssueStatusesUsedInProjectResultClosure1x1()) as Array<Ref<IssueStatus>?>
        }
    }

    // Live form of issueStatusesUsedInProject; its flux id names this method, so updates arrive on
    // a channel of their own.
    override suspend fun issueStatusesUsedInProjectLive(lifetime: LifetimeSource, project: ProjectIdentifier): InitializedChannel<Array<Ref<IssueStatus>>, Array<Ref<IssueStatus>>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<Array<Ref<IssueStatus>>>("Issues::issueStatusesUsedInProjectLive/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssueStatusesUsedInProjectLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/Issues", "issueStatusesUsedInProjectLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyIssueStatusesUsedInProjectLiveResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Subscribes to aggregated status data. Both filters are optional, so with statusNames and
    // projects both null the request body is an empty object. An empty list still writes its key.
    override suspend fun issueStatusesAggregatedDataLive(lifetime: LifetimeSource, statusNames: List<String>?, projects: List<ProjectIdentifier>?): InitializedChannel<Array<IssueStatusAggregatedData>, Array<IssueStatusAggregatedData>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            statusNames?.let { jsonify_List_String(it, __obj.putContext("statusNames"), __service.registry) }
            projects?.let { jsonify_List_ProjectIdentifier(it, __obj.putContext("projects"), __service.registry) }
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<Array<IssueStatusAggregatedData>>("Issues::issueStatusesAggregatedDataLive/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssueStatusesAggregatedDataLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/Issues", "issueStatusesAggregatedDataLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyIssueStatusesAggregatedDataLiveResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // One-shot form of the aggregated data request, with the same two optional keys; the reply is
    // cast to an array with nullable elements.
    override suspend fun issueStatusesAggregatedData(statusNames: List<String>?, projects: List<ProjectIdentifier>?): Array<IssueStatusAggregatedData?> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            statusNames?.let { jsonify_List_String(it, __obj.putContext("statusNames"), __service.registry) }
            projects?.let { jsonify_List_ProjectIdentifier(it, __obj.putContext("projects"), __service.registry) }
            __service.makeCallNotNull("Issues", "issueStatusesAggregatedData", JsonObjectWrapper(__node), true, null, IssuesProxyIssueStatusesAggregatedDataResultClosure1x1()) as Array<IssueStatusAggregatedData?>
        }
    }

    // Replaces a project's status list with the given IssueStatusData entries, which are required
    // and written in list order.
    override suspend fun updateIssueStatuses(project: ProjectIdentifier, statuses: List<IssueStatusData>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_IssueStatusData(statuses, __obj.putContext("statuses"), __service.registry)
            __service.makeCall("Issues", "updateIssueStatuses", JsonObjectWrapper(__node), true)
        }
    }

    // Same as updateIssueStatuses, plus an optional status name for merge-request merges, sent
    // only when not null.
    override suspend fun updateIssueStatusesWithAutoUpdateTargetStatus(project: ProjectIdentifier, statuses: List<IssueStatusData>, targetStatusNameForMergeRequestMerge: String?): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_IssueStatusData(statuses, __obj.putContext("statuses"), __service.registry)
            targetStatusNameForMergeRequestMerge?.let{__obj.put("targetStatusNameForMergeRequestMerge", it)}
            __service.makeCall("Issues", "updateIssueStatusesWithAutoUpdateTargetStatus", JsonObjectWrapper(__node), true)
        }
    }

    // Sends an empty body and parses nothing; callers only wait for the call to complete.
    override suspend fun awaitStatusesInit(): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __service.makeCall("Issues", "awaitStatusesInit", JsonObjectWrapper(__node), true)
        }
    }

    // Reads quick-filter data for one project as an IssueQuickFiltersData object.
    override suspend fun issueQuickFiltersData(project: ProjectIdentifier): IssueQuickFiltersData {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCallNotNull("Issues", "issueQuickFiltersData", JsonObjectWrapper(__node), true, null, IssuesProxyIssueQuickFiltersDataResultClosure1x1())
        }
    }

    // Live form of issueQuickFiltersData for one required project.
    override suspend fun issueQuickFiltersDataLive(lifetime: LifetimeSource, project: ProjectIdentifier): InitializedChannel<IssueQuickFiltersData, IssueQuickFiltersData> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<IssueQuickFiltersData>("Issues::issueQuickFiltersDataLive/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssueQuickFiltersDataLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/Issues", "issueQuickFiltersDataLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyIssueQuickFiltersDataLiveResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Reads quick-filter data for several projects at once; the list is required and written even
    // when empty.
    override suspend fun issueQuickFiltersDataForProjects(projects: List<ProjectIdentifier>): IssueQuickFiltersData {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            jsonify_List_ProjectIdentifier(projects, __obj.putContext("projects"), __service.registry)
            __service.makeCallNotNull("Issues", "issueQuickFiltersDataForProjects", JsonObjectWrapper(__node), true, null, IssuesProxyIssueQuickFiltersDataForProjectsResultClosure1x1())
        }
    }

    // Live form of issueQuickFiltersDataForProjects, keyed by its own flux id.
    override suspend fun issueQuickFiltersDataForProjectsLive(lifetime: LifetimeSource, projects: List<ProjectIdentifier>): InitializedChannel<IssueQuickFiltersData, IssueQuickFiltersData> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            jsonify_List_ProjectIdentifier(projects, __obj.putContext("projects"), __service.registry)
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<IssueQuickFiltersData>("Issues::issueQuickFiltersDataForProjectsLive/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssueQuickFiltersDataForProjectsLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/Issues", "issueQuickFiltersDataForProjectsLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyIssueQuickFiltersDataForProjectsLiveResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Subscribes to issue sidebar data, optionally for one project; with a null project the body
    // is empty.
    override suspend fun issuesSidebarDataLive(lifetime: LifetimeSource, project: ProjectIdentifier?): InitializedChannel<IssuesSidebarData, IssuesSidebarData> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (project != null) {
                val __node_project = __obj.putContext("project")
                val __n_project = __node_project.factory.objectNode()
                val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
                jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
                __node_project.nodeSetter(__n_project)
            }
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<IssuesSidebarData>("Issues::issuesSidebarDataLive/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyIssuesSidebarDataLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/Issues", "issuesSidebarDataLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyIssuesSidebarDataLiveResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Pages through a project's hierarchical tags, optionally filtered by a query. The reply is
    // read by IssuesProxyHierarchicalTagsResultClosure1x1 into a batch of tag refs.
    override suspend fun hierarchicalTags(project: ProjectIdentifier, batchInfo: BatchInfo, query: String?): Batch<Ref<PlanningTag>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            query?.let{__obj.put("query", it)}
            __service.makeCallNotNull("Issues", "hierarchicalTags", JsonObjectWrapper(__node), true, null, IssuesProxyHierarchicalTagsResultClosure1x1())
        }
    }

    // Searches tag paths; each hit in the batch is itself a list of strings. pathQuery is optional
    // and left out when null.
    override suspend fun findTagPaths(pathQuery: String?, batchInfo: BatchInfo): Batch<List<String>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            pathQuery?.let{__obj.put("pathQuery", it)}
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            __service.makeCallNotNull("Issues", "findTagPaths", JsonObjectWrapper(__node), true, null, IssuesProxyFindTagPathsResultClosure1x1())
        }
    }

    // Finds tags in a project by paths or ids, mixed in one string list. The result may contain
    // null entries, and withDeleted is sent only when set.
    override suspend fun findTags(project: ProjectIdentifier, pathsOrIds: List<String>, withDeleted: Boolean?): List<Ref<PlanningTag>?> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_String(pathsOrIds, __obj.putContext("pathsOrIds"), __service.registry)
            withDeleted?.let{__obj.put("withDeleted", it)}
            __service.makeCallNotNull("Issues", "findTags", JsonObjectWrapper(__node), true, null, IssuesProxyFindTagsResultClosure1x1())
        }
    }

    // Reads the tags nested under one tag. The transitive flag is always sent, and the result is a
    // PlanningTagNestedWithUsages object.
    override suspend fun nestedTags(project: ProjectIdentifier, tagId: String, transitive: Boolean): PlanningTagNestedWithUsages {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("tagId", tagId)
            __obj.put("transitive", transitive)
            __service.makeCallNotNull("Issues", "nestedTags", JsonObjectWrapper(__node), true, null, IssuesProxyNestedTagsResultClosure1x1())
        }
    }

    // Creates a tag from a path of names, optionally under a parent tag id. The result is
    // nullable, so makeCall with a closure is used.
    override suspend fun newHierarchicalTag(project: ProjectIdentifier, parentTagId: String?, path: List<String>): Ref<PlanningTag>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            parentTagId?.let{__obj.put("parentTagId", it)}
            jsonify_List_String(path, __obj.putContext("path"), __service.registry)
            __service.makeCall("Issues", "newHierarchicalTag", JsonObjectWrapper(__node), true, null, IssuesProxyNewHierarchicalTagResultClosure1x1())
        }
    }

    // Changes a tag's path by tag id; like newHierarchicalTag it may return null.
    override suspend fun editHierarchicalTag(project: ProjectIdentifier, tagId: String, path: List<String>): Ref<PlanningTag>? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("tagId", tagId)
            jsonify_List_String(path, __obj.putContext("path"), __service.registry)
            __service.makeCall("Issues", "editHierarchicalTag", JsonObjectWrapper(__node), true, null, IssuesProxyEditHierarchicalTagResultClosure1x1())
        }
    }

    // Deletes a tag by id within a project; no reply is parsed.
    override suspend fun deleteHierarchicalTag(project: ProjectIdentifier, tagId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("tagId", tagId)
            __service.makeCall("Issues", "deleteHierarchicalTag", JsonObjectWrapper(__node), true)
        }
    }

    // Adds one tag to an issue; the tag is a plain string id, while the issue is a nested
    // identifier.
    override suspend fun addIssueTag(project: ProjectIdentifier, issueId: IssueIdentifier, tagId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("tagId", tagId)
            __service.makeCall("Issues", "addIssueTag", JsonObjectWrapper(__node), true)
        }
    }

    // Removes one tag from an issue with the same keys as addIssueTag.
    override suspend fun removeIssueTag(project: ProjectIdentifier, issueId: IssueIdentifier, tagId: String): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_issueId = __obj.putContext("issueId")
            val __n_issueId = __node_issueId.factory.objectNode()
            val __obj_issueId = JsonBuilderContext(__n_issueId, __node_issueId.factory, __node_issueId.mapper)
            jsonify_IssueIdentifier(issueId, __obj_issueId, __service.registry)
            __node_issueId.nodeSetter(__n_issueId)
            __obj.put("tagId", tagId)
            __service.makeCall("Issues", "removeIssueTag", JsonObjectWrapper(__node), true)
        }
    }

    // Sets an issue's tags from a string list. Here issueId is a plain string written with put,
    // not a nested IssueIdentifier as in addIssueTag.
    override suspend fun updateIssueTags(project: ProjectIdentifier, issueId: String, tags: List<String>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("issueId", issueId)
            jsonify_List_String(tags, __obj.putContext("tags"), __service.registry)
            __service.makeCall("Issues", "updateIssueTags", JsonObjectWrapper(__node), true)
        }
    }

    // Sets tags on several issues at once. Issues and tags are both string lists, and
    // notifySubscribers is always sent.
    override suspend fun bulkUpdateIssuesTags(project: ProjectIdentifier, issues: List<String>, tags: List<String>, notifySubscribers: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_String(issues, __obj.putContext("issues"), __service.registry)
            jsonify_List_String(tags, __obj.putContext("tags"), __service.registry)
            __obj.put("notifySubscribers", notifySubscribers)
            __service.makeCall("Issues", "bulkUpdateIssuesTags", JsonObjectWrapper(__node), true)
        }
    }

    // Adds tags to many issues; same keys as bulkUpdateIssuesTags under a different method name.
    override suspend fun bulkAddIssueTags(project: ProjectIdentifier, issues: List<String>, tags: List<String>, notifySubscribers: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_String(issues, __obj.putContext("issues"), __service.registry)
            jsonify_List_String(tags, __obj.putContext("tags"), __service.registry)
            __obj.put("notifySubscribers", notifySubscribers)
            __service.makeCall("Issues", "bulkAddIssueTags", JsonObjectWrapper(__node), true)
        }
    }

    // Removes tags from many issues; same keys as the other two bulk tag methods.
    override suspend fun bulkRemoveIssueTags(project: ProjectIdentifier, issues: List<String>, tags: List<String>, notifySubscribers: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_String(issues, __obj.putContext("issues"), __service.registry)
            jsonify_List_String(tags, __obj.putContext("tags"), __service.registry)
            __obj.put("notifySubscribers", notifySubscribers)
            __service.makeCall("Issues", "bulkRemoveIssueTags", JsonObjectWrapper(__node), true)
        }
    }

    // Requests a description diff between two snapshots. Both ids are required strings, and the
    // base snapshot goes under "baseSnapshotId".
    override suspend fun issueSnapshotDiff(baseSnapshotId: String, snapshotId: String): DescriptionDiff {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("baseSnapshotId", baseSnapshotId)
            __obj.put("snapshotId", snapshotId)
            __service.makeCallNotNull("Issues", "issueSnapshotDiff", JsonObjectWrapper(__node), true, null, IssuesProxyIssueSnapshotDiffResultClosure1x1())
        }
    }

    // Loads comments from a channel, starting at an optional time, in the given direction. The
    // limit and includeInitialMessage are always sent, and a null from leaves the start time to
    // the server.
    override suspend fun loadIssueComments(channel: String, from: KotlinXDateTime?, limit: Int, direction: LoadDirection, includeInitialMessage: Boolean): ChatHistoryRange {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channel", channel)
            from?.let { jsonify_KotlinXDateTime(it, __obj.putContext("from"), __service.registry) }
            __obj.put("limit", limit)
            // The direction is an enum-like value written by its own helper straight into the key
            // context.
            jsonify_LoadDirection(direction, __obj.putContext("direction"), __service.registry)
            __obj.put("includeInitialMessage", includeInitialMessage)
            __service.makeCallNotNull("Issues", "loadIssueComments", JsonObjectWrapper(__node), true, null, IssuesProxyLoadIssueCommentsResultClosure1x1())
        }
    }

    // Loads comments around a message position instead of a time. The position is nested as an
    // object through jsonify_MessagesRangePosition.
    override suspend fun rangeIssueComments(channel: String, position: MessagesRangePosition, limit: Int, includeInitialMessage: Boolean): ChatHistoryRange {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channel", channel)
            val __node_position = __obj.putContext("position")
            val __n_position = __node_position.factory.objectNode()
            val __obj_position = JsonBuilderContext(__n_position, __node_position.factory, __node_position.mapper)
            jsonify_MessagesRangePosition(position, __obj_position, __service.registry)
            __node_position.nodeSetter(__n_position)
            __obj.put("limit", limit)
            __obj.put("includeInitialMessage", includeInitialMessage)
            __service.makeCallNotNull("Issues", "rangeIssueComments", JsonObjectWrapper(__node), true, null, IssuesProxyRangeIssueCommentsResultClosure1x1())
        }
    }

    // Counts comments in a channel. The Int result comes from its closure and cannot be null.
    override suspend fun getIssueCommentsCount(channel: String, includeInitialMessage: Boolean): Int {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channel", channel)
            __obj.put("includeInitialMessage", includeInitialMessage)
            __service.makeCallNotNull("Issues", "getIssueCommentsCount", JsonObjectWrapper(__node), true, null, IssuesProxyGetIssueCommentsCountResultClosure1x1())
        }
    }

    // Counts unread comments since an optional read time, which is left out when null. The reply
    // is parsed by IssuesProxyGetUnreadIssueCommentsCountResultClosure1x1.
    override suspend fun getUnreadIssueCommentsCount(channel: String, readTime: KotlinXDateTime?, includeInitialMessage: Boolean): TotalUnread {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channel", channel)
            readTime?.let { jsonify_KotlinXDateTime(it, __obj.putContext("readTime"), __service.registry) }
            __obj.put("includeInitialMessage", includeInitialMessage)
            __service.makeCallNotNull("Issues", "getUnreadIssueCommentsCount", JsonObjectWrapper(__node), true, null, IssuesProxyGetUnreadIssueCommentsCountResultClosure1x1())
        }
    }

    // Mention counterpart of loadIssueComments, with identical keys under the method name
    // "loadIssueMentions".
    override suspend fun loadIssueMentions(channel: String, from: KotlinXDateTime?, limit: Int, direction: LoadDirection, includeInitialMessage: Boolean): ChatHistoryRange {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channel", channel)
            from?.let { jsonify_KotlinXDateTime(it, __obj.putContext("from"), __service.registry) }
            __obj.put("limit", limit)
            jsonify_LoadDirection(direction, __obj.putContext("direction"), __service.registry)
            __obj.put("includeInitialMessage", includeInitialMessage)
            __service.makeCallNotNull("Issues", "loadIssueMentions", JsonObjectWrapper(__node), true, null, IssuesProxyLoadIssueMentionsResultClosure1x1())
        }
    }

    // Mention counterpart of rangeIssueComments, with the same nested position object.
    override suspend fun rangeIssueMentions(channel: String, position: MessagesRangePosition, limit: Int, includeInitialMessage: Boolean): ChatHistoryRange {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channel", channel)
            val __node_position = __obj.putContext("position")
            val __n_position = __node_position.factory.objectNode()
            val __obj_position = JsonBuilderContext(__n_position, __node_position.factory, __node_position.mapper)
            jsonify_MessagesRangePosition(position, __obj_position, __service.registry)
            __node_position.nodeSetter(__n_position)
            __obj.put("limit", limit)
            __obj.put("includeInitialMessage", includeInitialMessage)
            __service.makeCallNotNull("Issues", "rangeIssueMentions", JsonObjectWrapper(__node), true, null, IssuesProxyRangeIssueMentionsResultClosure1x1())
        }
    }

    // Counts unread mentions. It uses its own closure class, whose body matches the comment
    // counter's.
    override suspend fun getUnreadIssueMentionsCount(channel: String, readTime: KotlinXDateTime?, includeInitialMessage: Boolean): TotalUnread {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("channel", channel)
            readTime?.let { jsonify_KotlinXDateTime(it, __obj.putContext("readTime"), __service.registry) }
            __obj.put("includeInitialMessage", includeInitialMessage)
            __service.makeCallNotNull("Issues", "getUnreadIssueMentionsCount", JsonObjectWrapper(__node), true, null, IssuesProxyGetUnreadIssueMentionsCountResultClosure1x1())
        }
    }

    // Lists a project's custom fields for a type key. The reply is a non-null list of CustomField
    // refs.
    override suspend fun customFields(project: ProjectIdentifier, typeKey: String): List<Ref<CustomField>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("typeKey", typeKey)
            __service.makeCallNotNull("Issues", "customFields", JsonObjectWrapper(__node), true, null, IssuesProxyCustomFieldsResultClosure1x1())
        }
    }

    // Reads which system fields are visible for a project, as a ref to a
    // TrackerIssueFieldVisibility.
    override suspend fun getIssueFieldVisibility(project: ProjectIdentifier): Ref<TrackerIssueFieldVisibility> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __service.makeCallNotNull("Issues", "getIssueFieldVisibility", JsonObjectWrapper(__node), true, null, IssuesProxyGetIssueFieldVisibilityResultClosure1x1())
        }
    }

    // Shows or hides one system field. The field enum is written by its helper and the visible
    // flag is always sent.
    override suspend fun setIssueFieldVisibility(project: ProjectIdentifier, field: IssueSystemFieldEnum, visible: Boolean): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_IssueSystemFieldEnum(field, __obj.putContext("field"), __service.registry)
            __obj.put("visible", visible)
            __service.makeCall("Issues", "setIssueFieldVisibility", JsonObjectWrapper(__node), true)
        }
    }

    // Reads the field order for a project; onlyVisible is a required flag that is always sent.
    override suspend fun getIssueFieldOrder(project: ProjectIdentifier, onlyVisible: Boolean): Ref<TrackerIssueFieldOrder> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("onlyVisible", onlyVisible)
            __service.makeCallNotNull("Issues", "getIssueFieldOrder", JsonObjectWrapper(__node), true, null, IssuesProxyGetIssueFieldOrderResultClosure1x1())
        }
    }

    // Stores a field order from a required list of IssueFieldOrderIn entries, in list order.
    override suspend fun setIssueFieldOrder(project: ProjectIdentifier, fieldOrder: List<IssueFieldOrderIn>): Unit {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
            jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
            __node_project.nodeSetter(__n_project)
            jsonify_List_IssueFieldOrderIn(fieldOrder, __obj.putContext("fieldOrder"), __service.registry)
            __service.makeCall("Issues", "setIssueFieldOrder", JsonObjectWrapper(__node), true)
        }
    }

    // Live form of the ordered quick filters as an array, optionally scoped to a project; a null
    // project gives an empty body.
    override suspend fun orderedQuickFiltersLive(lifetime: LifetimeSource, project: ProjectIdentifier?): InitializedChannel<Array<QuickFilterIdentifier>, Array<QuickFilterIdentifier>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            if (project != null) {
                val __node_project = __obj.putContext("project")
                val __n_project = __node_project.factory.objectNode()
                val __obj_project = JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper)
                jsonify_ProjectIdentifier(project, __obj_project, __service.registry)
                __node_project.nodeSetter(__n_project)
            }
            // The channel is opened before the initial call so that no update is missed
            val __fluxId = FluxId<Array<QuickFilterIdentifier>>("Issues::orderedQuickFiltersLive/${__service.nextId()}")
            val __channel = channel(__fluxId, __service, lifetime, IssuesProxyOrderedQuickFiltersLiveResultChannelClosure1x1(this@IssuesProxy))
            val __meta = PacketMeta(null, __fluxId.fluxId, 1, null)
            val __initial = __service.makeCallNotNull("flux/Issues", "orderedQuickFiltersLive", JsonObjectWrapper(__node), false, __meta, IssuesProxyOrderedQuickFiltersLiveResultInitialClosure1x1())
            handleTermination(__fluxId, __service, lifetime)
            InitializedChannel(__channel, __initial)
        }
    }

    // Searches issues in several projects by a required query. Unlike issuesFTS it takes no other
    // filters, and the query is sent even when empty.
    override suspend fun issuesByProjectsAndQuery(batchInfo: BatchInfo, projects: Array<ProjectIdentifier>, query: String): Batch<Ref<Issue>> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_batchInfo = __obj.putContext("batchInfo")
            val __n_batchInfo = __node_batchInfo.factory.objectNode()
            val __obj_batchInfo = JsonBuilderContext(__n_batchInfo, __node_batchInfo.factory, __node_batchInfo.mapper)
            jsonify_BatchInfo(batchInfo, __obj_batchInfo, __service.registry)
            __node_batchInfo.nodeSetter(__n_batchInfo)
            jsonify_Array_ProjectIdentifier(projects, __obj.putContext("projects"), __service.registry)
            __obj.put("query", query)
            __service.makeCallNotNull("Issues", "issuesByProjectsAndQuery", JsonObjectWrapper(__node), true, null, IssuesProxyIssuesByProjectsAndQueryResultClosure1x1())
        }
    }
}

/**
 * Reply reader for getSyncBatch; each instance is stateless and only forwards the JSON and call
 * context to parse_SyncBatch_Ref_Issue.
 */
internal class IssuesProxyGetSyncBatchResultClosure1x1 : suspend (JsonElement, CallContext) -> SyncBatch<Ref<Issue>> {
    /**
     * The context is passed on unchanged, so parsing sees the same call context the service
     * supplied.
     */
    override suspend fun invoke(json: JsonElement, context: CallContext): SyncBatch<Ref<Issue>> {
        return parse_SyncBatch_Ref_Issue(json, context)
    }
}

/**
 * Reply reader for getOrderedQuickFilters, turning the JSON into a list of QuickFilterIdentifier.
 */
internal class IssuesProxyGetOrderedQuickFiltersResultClosure1x1 : suspend (JsonElement, CallContext) -> List<QuickFilterIdentifier> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<QuickFilterIdentifier> {
        return parse_List_QuickFilterIdentifier(json, context)
    }
}

/**
 * Reply reader for importIssueComments; it reuses the shared parse_List_String from the client API
 * package.
 */
internal class IssuesProxyImportIssueCommentsResultClosure1x1 : suspend (JsonElement, CallContext) -> List<String> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<String> {
        return parse_List_String(json, context)
    }
}

/**
 * Reply reader for importIssues, which builds an IssueImportResult from the reply.
 */
internal class IssuesProxyImportIssuesResultClosure1x1 : suspend (JsonElement, CallContext) -> IssueImportResult {
    override suspend fun invoke(json: JsonElement, context: CallContext): IssueImportResult {
        return parse_IssueImportResult(json, context)
    }
}

/**
 * Reply reader for getUnlinkableIssues; the list it returns may hold null refs, matching the
 * interface's declared result.
 */
internal class IssuesProxyGetUnlinkableIssuesResultClosure1x1 : suspend (JsonElement, CallContext) -> List<Ref<Issue>?> {
    override suspend fun invoke(json: JsonElement, context: CallContext): List<Ref<Issue>?> {
        return parse_List_Ref_Issue(json, context)
    }
}

/**
 * Reply reader for getTargetIssueStatusForMergeRequestMerge, producing a single non-null status
 * ref.
 */
internal class IssuesProxyGetTargetIssueStatusForMergeRequestMergeResultClosure1x1 : suspend (JsonElement, CallContext) -> Ref<IssueStatus> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Ref<IssueStatus> {
        return parse_Ref_IssueStatus(json, context)
    }
}

/**
 * Reply reader for hierarchicalTags, producing a batch of tag refs.
 */
internal class IssuesProxyHierarchicalTagsResultClosure1x1 : suspend (JsonElement, CallContext) -> Batch<Ref<PlanningTag>> {
    override suspend fun invoke(json: JsonElement, context: CallContext): Batch<Ref<PlanningTag>> {
        return parse_Batch_Ref_PlanningTag(json, context)
    }
}

/**
 * Reply reader for unread comment counts, returning a TotalUnread.
 */
internal class IssuesProxyGetUnreadIssueCommentsCountResultClosure1x1 : suspend (JsonElement, CallContext) -> TotalUnread {
    override suspend fun invoke(json: JsonElement, context: CallContext): TotalUnread {
        return parse_TotalUnread(json, context)
    }
}

/**
 * Reply reader for unread mention counts; its body is the same as the comment counter's but it is
 * a separate class.
 */
internal class IssuesProxyGetUnreadIssueMentionsCountResultClosure1x1 : suspend (JsonElement, CallContext) -> TotalUnread {
    override suspend fun invoke(json: JsonElement, context: CallContext): TotalUnread {
        return parse_TotalUnread(json, context)
    }
}
