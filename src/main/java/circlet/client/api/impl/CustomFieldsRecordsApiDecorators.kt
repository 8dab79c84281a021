/*
 * Empty decorator collection; it declares no decorators of its own for the custom field records
 * API.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object CustomFieldsRecordsApiDecorators : ApiDecoratorCollection() {
}
