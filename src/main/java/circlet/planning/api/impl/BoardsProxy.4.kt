package circlet.planning.api.impl

import circlet.client.api.IssueIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.planning.BoardIdentifier
import circlet.planning.Boards
import circlet.planning.Issue
import circlet.planning.SprintIdentifier
import circlet.platform.api.Ref
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.fasterxml.jackson.databind.node.ObjectNode
import runtime.batch.Batch
import runtime.batch.BatchInfo
import runtime.json.JsonArrayBuilderContext
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonTreeParser

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_ANONYMOUS_PARAMETER", "ObjectPropertyName",
    "ClassName", "RedundantVisibilityModifier", "PropertyName", "LocalVariableName", "NAME_SHADOWING")
/**
 * Implements Boards by building each request as a Jackson object tree, with one key per parameter,
 * and passing it to __service inside __decorator.decorateApiCall. The service and method names are
 * passed as plain strings, so renaming a Kotlin method does not change the call it makes.
 */
internal class BoardsProxy(private val __decorator: ApiDecorator) : Boards {
    override suspend fun boardIssues(board: BoardIdentifier, batchInfo: BatchInfo): Batch<Ref<Issue>> =
        __decorator.decorateApiCall {
                // This factory is not in exact-BigDecimal mode, so any decimal values are
                // normalized when they become nodes.
                val factory: JsonNodeFactory = JsonNodeFactory(false)
                val __self__ = factory.objectNode()!!
                val self = JsonBuilderContext(__self__, factory, jsonTreeParser)
                run {
                    val boardValue: JsonValueBuilderContext = self.putContext("board")
                    run {
                        val boardNode: ObjectNode = boardValue.factory.objectNode()!!
                        val boardContext: JsonBuilderContext = JsonBuilderContext(boardNode, boardValue.factory, boardValue.mapper)
                        if (board != null) {
                            jsonify_BoardIdentifier(board, boardContext, __service.registry)
                        }
                        // The nested object is attached only after jsonify has filled it, so the
                        // "board" key always holds an object.
                        boardValue.nodeSetter(boardNode)
                    }
                }
                run {
                    val batchInfoValue: JsonValueBuilderContext = self.putContext("batchInfo")
                    run {
                        val batchInfoNode: ObjectNode = batchInfoValue.factory.objectNode()!!
                        val batchInfoContext: JsonBuilderContext = JsonBuilderContext(batchInfoNode, batchInfoValue.factory, batchInfoValue.mapper)
                        if (batchInfo != null) {
                            jsonify_BatchInfo(batchInfo, batchInfoContext, __service.registry)
                        }
                        batchInfoValue.nodeSetter(batchInfoNode)
                    }
                }
                val _payload: JsonObject = JsonObjectWrapper(__self__)
                // The response is turned into a Batch<Ref<Issue>> by parse_Batch_Ref_Issue, using
                // the registry handed to this callback.
                __service.makeCallNotNull("Boards", "boardIssues", _payload, true) { response, registry ->
                    parse_Batch_Ref_Issue(response, registry)
                }
        }


    /**
     * Sends one request that carries the project, every issue id and every sprint id together.
     */
    override suspend fun bulkAddIssuesSprints(project: ProjectIdentifier, issues: List<IssueIdentifier>, sprints: List<SprintIdentifier>, notifySubscribers: Boolean) {
        __decorator.decorateApiCall {
                val factory: JsonNodeFactory = JsonNodeFactory(false)
                val __self__ = factory.objectNode()!!
                val self = JsonBuilderContext(__self__, factory, jsonTreeParser)
                run {
                    val projectValue: JsonValueBuilderContext = self.putContext("project")
                    run {
                        val projectNode: ObjectNode = projectValue.factory.objectNode()!!
                        val projectContext: JsonBuilderContext = JsonBuilderContext(projectNode, projectValue.factory, projectValue.mapper)
                        if (project != null) {
                            jsonify_ProjectIdentifier(project, projectContext, __service.registry)
                        }
                        projectValue.nodeSetter(projectNode)
                    }
                }
                run {
                    val issuesArray: ArrayNode = self.__factory.arrayNode()
                    // The array is attached before it is filled. Elements pushed later still
                    // appear because the same node is shared. An empty issues list sends "issues":
                    // [] and does not drop the key.
                    self.__node.set<JsonNode?>("issues", issuesArray)
                    val issuesContext: JsonArrayBuilderContext = JsonArrayBuilderContext(issuesArray!!, self.__factory, self.__mapper)
                    run {
                        // Elements are written in the list's iteration order, and duplicates are
                        // kept.
                        val issueIterator: Iterator<IssueIdentifier> = issues.iterator()
                        while (issueIterator.hasNext()) {
                            val issue: IssueIdentifier = issueIterator.next()
                            run {
                                val issueValue: JsonValueBuilderContext = issuesContext.pushContext()
                                val issueNode: ObjectNode = issueValue.factory.objectNode()!!
                                val issueContext: JsonBuilderContext = JsonBuilderContext(issueNode, issueValue.factory, issueValue.mapper)
                                jsonify_IssueIdentifier(issue, issueContext, __service.registry)
                                issueValue.nodeSetter(issueNode)
                            }
                        }
                    }
                }
                run {
                    val sprintsArray: ArrayNode = self.__factory.arrayNode()
                    // Works the same way as "issues": an empty sprints list sends "sprints": [].
                    self.__node.set<JsonNode?>("sprints", sprintsArray)
                    val sprintsContext: JsonArrayBuilderContext = JsonArrayBuilderContext(sprintsArray!!, self.__factory, self.__mapper)
                    run {
                        val sprintIterator: Iterator<SprintIdentifier> = sprints.iterator()
                        while (sprintIterator.hasNext()) {
                            val sprint: SprintIdentifier = sprintIterator.next()
                            run {
                                val sprintValue: JsonValueBuilderContext = sprintsContext.pushContext()
                                val sprintNode: ObjectNode = sprintValue.factory.objectNode()!!
                                val sprintContext: JsonBuilderContext = JsonBuilderContext(sprintNode, sprintValue.factory, sprintValue.mapper)
                                jsonify_SprintIdentifier(sprint, sprintContext, __service.registry)
                                sprintValue.nodeSetter(sprintNode)
                            }
                        }
                    }
                }
                // ObjectNode keeps insertion order, so keys are sent as project, issues, sprints,
                // notifySubscribers.
                self.put("notifySubscribers", notifySubscribers)
                val _payload: JsonObject = JsonObjectWrapper(__self__)
                // No response body is parsed here, and the function returns Unit.
                __service.makeCall("Boards", "bulkAddIssuesSprints", _payload, true)
        }
    }



}
