package circlet.client.api.impl

import circlet.client.api.fields.CustomFieldsApi
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Every call builds a new proxy bound to this ApiService, sharing the CustomFieldsApiApiDecorators
 * object.
 */
fun ApiService.customFieldsApi() : CustomFieldsApi = CustomFieldsApiProxy(this, CustomFieldsApiApiDecorators)

/**
 * Sends the calls of CustomFieldsApi under the "CustomFieldsApi" service name; the first commit calls none of its methods.
 */
internal class CustomFieldsApiProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : CustomFieldsApi
