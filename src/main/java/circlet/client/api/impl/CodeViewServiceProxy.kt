/*
 * Implements CodeViewService on the client by turning each call into a remote request through an
 * ApiService. Every method runs inside the decorator's decorateApiCall. It builds a JSON payload
 * whose keys match the parameter names and passes it to the ApiService with the service and method
 * names and a result closure that parses the reply. The three methods with non-null results go
 * through makeCallNotNull; getBranchDetails uses makeCall, so its result can come back as null.
 */
package circlet.client.api.impl

import circlet.client.api.BranchDetails
import circlet.client.api.BranchInfo
import circlet.client.api.CodeViewService
import circlet.client.api.GitFileContentRaw
import circlet.client.api.GitFileMeta
import circlet.client.api.ProjectKey
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiDecoratorCollection
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.jsonObjectNode
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger { null }

/**
 * Builds a new proxy on each call, and all of them share the single CodeViewServiceApiDecorators
 * object as their decorator.
 */
fun ApiService.codeViewService() : CodeViewService = CodeViewServiceProxy(this, CodeViewServiceApiDecorators)

/**
 * Adds nothing to its ApiDecoratorCollection base; it is the decorator instance handed to every
 * proxy that codeViewService creates.
 */
object CodeViewServiceApiDecorators : ApiDecoratorCollection()

/**
 * Sends each method under the "CodeViewService" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class CodeViewServiceProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : CodeViewService {

    override suspend fun getDefaultHead(projectKey: ProjectKey, repository: String): BranchInfo {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projectKey".putValue { value { jsonify_ProjectKey(projectKey, this, __service.registry) } }
                put("repository", repository)
            })
            // The "CodeViewService" and method-name strings decide which remote call is made, so
            // renaming them changes the request; makeCallNotNull matches the non-null BranchInfo
            // result.
            __service.makeCallNotNull("CodeViewService", "getDefaultHead", _payload, true,
                parser = CodeViewServiceProxyGetDefaultHeadResultClosure1x1())
        }
    }

    override suspend fun getFileContentRaw(projectKey: ProjectKey, repository: String, revision: String, path: String): GitFileContentRaw {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projectKey".putValue { value { jsonify_ProjectKey(projectKey, this, __service.registry) } }
                put("repository", repository)
                put("revision", revision)
                put("path", path)
            })
            __service.makeCallNotNull("CodeViewService", "getFileContentRaw", _payload, true,
                parser = CodeViewServiceProxyGetFileContentRawResultClosure1x1())
        }
    }

    override suspend fun getFileMeta(projectKey: ProjectKey, repository: String, path: String): GitFileMeta {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projectKey".putValue { value { jsonify_ProjectKey(projectKey, this, __service.registry) } }
                put("repository", repository)
                put("path", path)
            })
            __service.makeCallNotNull("CodeViewService", "getFileMeta", _payload, true,
                parser = CodeViewServiceProxyGetFileMetaResultClosure1x1())
        }
    }

    override suspend fun getBranchDetails(projectKey: ProjectKey, repository: String, branch: String): BranchDetails? {
        return __decorator.decorateApiCall {
            val _payload: JsonObject = JsonObjectWrapper(jsonObjectNode {
                "projectKey".putValue { value { jsonify_ProjectKey(projectKey, this, __service.registry) } }
                put("repository", repository)
                put("branch", branch)
            })
            // Uses makeCall rather than makeCallNotNull, matching the nullable BranchDetails?
            // result of this method.
            __service.makeCall("CodeViewService", "getBranchDetails", _payload, true,
                parser = CodeViewServiceProxyGetBranchDetailsResultClosure1x1())
        }
    }
}
