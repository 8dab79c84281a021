package circlet.client.api.impl

import circlet.client.api.PermissionEditor
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger()

/**
 * Each call builds a new proxy over this service, always decorated with
 * PermissionEditorApiDecorators.
 */
fun ApiService.permissionEditor(): PermissionEditor =
    PermissionEditorProxy(this, PermissionEditorApiDecorators)
