package circlet.packages.api.impl

import circlet.client.api.ProjectIdentifier
import circlet.client.api.packages.PackageRepositoryIdentifier
import circlet.packages.api.ProjectPackages
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObject
import runtime.json.JsonObjectWrapper
import runtime.json.JsonValueBuilderContext
import runtime.json.jsonTreeParser

/**
 * Implements ProjectPackages by sending each call as a JSON object to the "ProjectPackages"
 * service; every call runs inside the decorator's decorateApiCall.
 */
internal class ProjectPackagesProxy(
    private val __decorator : ApiDecorator
) : ProjectPackages {
    override suspend fun deletePackage(project : ProjectIdentifier, repository : PackageRepositoryIdentifier, packageName : String) : Unit {
        return __decorator.decorateApiCall { -> 
            val __factory=JsonNodeFactory(false)
            val __root = __factory.objectNode()
            val __ctx = JsonBuilderContext(__root, __factory, jsonTreeParser)
            // putContext returns a setter bound to the "project" key; the nested object only
            // appears in the root once nodeSetter is called with it.
            val __projectCtx : JsonValueBuilderContext = __ctx.putContext("project")
            val __projectNode = __projectCtx.factory.objectNode()
            val __projectBuilder = JsonBuilderContext(__projectNode, __projectCtx.factory, __projectCtx.mapper)
            if (project != null)
                project.jsonify(__projectBuilder, get__service().registry)
            // The project object is filled in before it is attached under the "project" key, so
            // every field written by jsonify ends up in the payload.
            __projectCtx.nodeSetter(__projectNode)
            val __repositoryCtx : JsonValueBuilderContext = __ctx.putContext("repository")
            val __repositoryNode = __repositoryCtx.factory.objectNode()
            val __repositoryBuilder = JsonBuilderContext(__repositoryNode, __repositoryCtx.factory, __repositoryCtx.mapper)
            if (repository != null)
                repository.jsonify(__repositoryBuilder, get__service().registry)
            __repositoryCtx.nodeSetter(__repositoryNode)
            __ctx.put("packageName", packageName)
            val _payload : JsonObject = JsonObjectWrapper(__root)
            
            val __service : ApiService = get__service()
            // The method name passed here must match the interface method, because the service
            // routes the call by this pair of strings.
            __service.makeCall("ProjectPackages", "deletePackage", _payload, true)
        }
    }
    
    /**
     * Builds the same payload as deletePackage, plus a "packageVersion" field that names the
     * single version to remove.
     */
    override suspend fun deletePackageVersion(project : ProjectIdentifier, repository : PackageRepositoryIdentifier, packageName : String, packageVersion : String) : Unit {
        return __decorator.decorateApiCall { -> 
            val __factory=JsonNodeFactory(false)
            val __root = __factory.objectNode()
            val __ctx = JsonBuilderContext(__root, __factory, jsonTreeParser)
            val __projectCtx : JsonValueBuilderContext = __ctx.putContext("project")
            val __projectNode = __projectCtx.factory.objectNode()
            val __projectBuilder = JsonBuilderContext(__projectNode, __projectCtx.factory, __projectCtx.mapper)
            if (project != null)
                project.jsonify(__projectBuilder, get__service().registry)
            __projectCtx.nodeSetter(__projectNode)
            val __repositoryCtx : JsonValueBuilderContext = __ctx.putContext("repository")
            val __repositoryNode = __repositoryCtx.factory.objectNode()
            val __repositoryBuilder = JsonBuilderContext(__repositoryNode, __repositoryCtx.factory, __repositoryCtx.mapper)
            if (repository != null)
                repository.jsonify(__repositoryBuilder, get__service().registry)
            __repositoryCtx.nodeSetter(__repositoryNode)
            __ctx.put("packageName", packageName)
            // Both names are written as plain strings, with no check for empty values.
            __ctx.put("packageVersion", packageVersion)
            val _payload : JsonObject = JsonObjectWrapper(__root)
            
            val __service : ApiService = get__service()
            __service.makeCall("ProjectPackages", "deletePackageVersion", _payload, true)
        }
    }
    
}
