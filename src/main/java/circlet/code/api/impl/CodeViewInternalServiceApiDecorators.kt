/*
 * An empty decorator collection; all of its behaviour comes from the ApiDecoratorCollection base.
 */
package circlet.code.api.impl

import circlet.platform.client.ApiDecoratorCollection

internal object CodeViewInternalServiceApiDecorators : ApiDecoratorCollection() {

}
