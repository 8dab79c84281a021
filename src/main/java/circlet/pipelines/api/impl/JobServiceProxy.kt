/*
 * Fetches a job of a project by id, and the job names of one repository of a project. Both
 * requests nest the project identifier as a detached object node attached with nodeSetter, put the
 * second argument as a plain string, and require a non-null reply.
 */
package circlet.pipelines.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.pipelines.api.JobDTO
import circlet.pipelines.api.JobName
import circlet.pipelines.api.JobService
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Sends each method under the "JobService" service name with its arguments as a JSON object, and
 * parses the reply with the method's result closure.
 */
internal class JobServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : JobService {
    /**
     * Registers a fixed version string for the service name once, at construction.
     */
    init {
        __service.registerVersion("JobService", "2bb4542b2873517b03ee4f0c62a5b026f27fe61e")
    }

    /**
     * A null reply is not a valid result here: makeCallNotNull is used even though the method is a
     * find.
     */
    override suspend fun findJobInProject(project: ProjectIdentifier, jobId: String): JobDTO {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            // The project node is filled by jsonify_ProjectIdentifier against the service registry
            // before nodeSetter makes it the value of "project".
            project.jsonify_ProjectIdentifier(JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper), __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("jobId", jobId)
            __service.makeCallNotNull("JobService", "findJobInProject", JsonObjectWrapper(__node), true, null, JobServiceProxyFindJobInProjectResultClosure1x1())
        }
    }

    /**
     * Returns a list through its result closure, and the repository is sent under "repository" as
     * given.
     */
    override suspend fun getJobNames(project: ProjectIdentifier, repository: String): List<JobName> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            project.jsonify_ProjectIdentifier(JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper), __service.registry)
            __node_project.nodeSetter(__n_project)
            __obj.put("repository", repository)
            __service.makeCallNotNull("JobService", "getJobNames", JsonObjectWrapper(__node), true, null, JobServiceProxyGetJobNamesResultClosure1x1())
        }
    }
}
