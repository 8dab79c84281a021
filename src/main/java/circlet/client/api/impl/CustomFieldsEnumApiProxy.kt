package circlet.client.api.impl

import circlet.client.api.fields.CustomFieldsEnumApi
import circlet.platform.client.ApiDecorator
import circlet.platform.client.ApiService
import libraries.klogging.KLogger
import libraries.klogging.KLoggers

private val log: KLogger = KLoggers.logger { null }

/**
 * Every call builds a new proxy bound to this ApiService, sharing
 * CustomFieldsEnumApiApiDecorators.
 */
fun ApiService.customFieldsEnumApi() : CustomFieldsEnumApi = CustomFieldsEnumApiProxy(this, CustomFieldsEnumApiApiDecorators)

/**
 * Sends the calls of CustomFieldsEnumApi under the "CustomFieldsEnumApi" service name; the first commit calls none of its methods.
 */
internal class CustomFieldsEnumApiProxy(
    val __service: ApiService,
    val __decorator: ApiDecorator,
) : CustomFieldsEnumApi
