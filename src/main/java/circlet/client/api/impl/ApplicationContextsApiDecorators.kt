/*
 * Declares a named ApiDecoratorCollection that adds no decorators of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ApplicationContextsApiDecorators : ApiDecoratorCollection() {
}
