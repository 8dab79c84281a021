/*
 * Implements PermissionEditor on the client by turning each call into a remote request through an
 * ApiService. Each method builds a Jackson ObjectNode as the request body, writes scalar
 * parameters directly and nests identifier parameters as objects filled by their jsonify helpers,
 * then sends the body with makeCallNotNull. Every call runs inside the decorator's
 * decorateApiCall, and a per-method result closure turns the reply into the declared return type.
 */
package circlet.client.api.impl

import circlet.client.api.PermissionContextIdentifier
import circlet.client.api.PermissionEditor
import circlet.client.api.ProfileIdentifier
import circlet.client.api.ProjectIdentifier
import circlet.client.api.RightDTO
import circlet.client.api.RoleDTO
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers
import circlet.platform.client.ApiDecorator
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import runtime.json.JsonBuilderContext
import runtime.json.JsonObjectWrapper
import runtime.json.jsonTreeParser

private val log: KLogger = KLoggers.logger()

/**
 * Gives any ApiService a PermissionEditor view, built with the PermissionEditorApiDecorators
 * collection so that every call passes through decorateApiCall.
 */
fun ApiService.permissionEditor(): PermissionEditor =
    PermissionEditorProxy(this, PermissionEditorApiDecorators)

/**
 * Sends each method under the "PermissionEditor" service name with its parameters as a JSON object; a null
 * parameter is left out. Methods without a result use makeCall, the rest parse the reply with
 * their result closure.
 */
internal class PermissionEditorProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : PermissionEditor {

    override suspend fun getRoles(scope: PermissionContextIdentifier): List<RoleDTO> {
        // The whole body-building block runs inside decorateApiCall, so the decorator handles both
        // the serialization and the network call.
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // A "scope" slot is reserved first; the identifier is written into a fresh object node
            // with the slot's own factory and mapper, and nodeSetter then stores that object under
            // the key.
            val __node_scope = __obj.putContext("scope")
            val __n_scope = __node_scope.factory.objectNode()
            jsonify_PermissionContextIdentifier(scope, JsonBuilderContext(__n_scope, __node_scope.factory, __node_scope.mapper), __service.registry)
            __node_scope.nodeSetter(__n_scope)
            // makeCallNotNull requires a reply, and the GetRoles result closure turns it into the
            // List<RoleDTO> result.
            __service.makeCallNotNull("PermissionEditor", "getRoles", JsonObjectWrapper(__node), true, null, PermissionEditorProxyGetRolesResultClosure1x1())
        }
    }

    override suspend fun getRolePermissions(roleId: String): List<RightDTO> {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            // A plain string needs no nested node, so roleId "r1" gives the body {"roleId":"r1"}.
            __obj.put("roleId", roleId)
            __service.makeCallNotNull("PermissionEditor", "getRolePermissions", JsonObjectWrapper(__node), true, null, PermissionEditorProxyGetRolePermissionsResultClosure1x1())
        }
    }

    // The body holds two nested objects, project and then profile, each built with the same
    // reserve, fill and nodeSetter steps used for scope.
    override suspend fun getGuestRole(project: ProjectIdentifier, profile: ProfileIdentifier): RoleDTO {
        return __decorator.decorateApiCall {
            val __nodeFactory = JsonNodeFactory(false)
            val __node = __nodeFactory.objectNode()
            val __obj = JsonBuilderContext(__node, __nodeFactory, jsonTreeParser)
            val __node_project = __obj.putContext("project")
            val __n_project = __node_project.factory.objectNode()
            jsonify_ProjectIdentifier(project, JsonBuilderContext(__n_project, __node_project.factory, __node_project.mapper), __service.registry)
            __node_project.nodeSetter(__n_project)
            val __node_profile = __obj.putContext("profile")
            val __n_profile = __node_profile.factory.objectNode()
            jsonify_ProfileIdentifier(profile, JsonBuilderContext(__n_profile, __node_profile.factory, __node_profile.mapper), __service.registry)
            __node_profile.nodeSetter(__n_profile)
            __service.makeCallNotNull("PermissionEditor", "getGuestRole", JsonObjectWrapper(__node), true, null, PermissionEditorProxyGetGuestRoleResultClosure1x1())
        }
    }
}
