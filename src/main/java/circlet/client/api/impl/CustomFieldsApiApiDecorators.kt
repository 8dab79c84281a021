/*
 * Empty decorator collection used by customFieldsApi for every CustomFieldsApiProxy.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object CustomFieldsApiApiDecorators : ApiDecoratorCollection() {
}
