package circlet.client.api.impl

import circlet.client.api.PermissionEditor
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
 * Each call builds a new proxy over this service, always decorated with
 * PermissionEditorApiDecorators.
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
}
