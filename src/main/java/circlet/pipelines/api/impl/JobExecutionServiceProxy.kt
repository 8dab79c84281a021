/*
 * Looks up one job execution by id and reruns one by id. Each request is a JSON object whose only
 * key is executionId, and it is sent inside decorateApiCall.
 */
package circlet.pipelines.api.impl

import circlet.pipelines.api.JobExecutionDTO
import circlet.pipelines.api.JobExecutionService
import circlet.pipelines.types.LaunchResult
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

/**
 * Sends each method under the "JobExecutionService" service name with its arguments as a JSON
 * object, and parses the reply with the method's result closure.
 */
internal class JobExecutionServiceProxy(val __service: ApiService, val __decorator: ApiDecorator) : JobExecutionService {
    /**
     * Registers a fixed version string for the service name when the proxy is created.
     */
    init {
        __service.registerVersion("JobExecutionService", "fa1151c4a8b303f21b872def475b3d0fede7d55a")
    }

    override suspend fun findExecution(executionId: String): JobExecutionDTO? {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("executionId", executionId)
            // makeCall with a result closure fits the nullable JobExecutionDTO result, while rerun
            // below uses makeCallNotNull for its non-null LaunchResult.
            __service.makeCall("JobExecutionService", "findExecution", JsonObjectWrapper(__node), true, null, JobExecutionServiceProxyFindExecutionResultClosure1x1())
        }
    }

    override suspend fun rerun(executionId: String): LaunchResult {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            __obj.put("executionId", executionId)
            __service.makeCallNotNull("JobExecutionService", "rerun", JsonObjectWrapper(__node), true, null, JobExecutionServiceProxyRerunResultClosure1x1())
        }
    }
}
