/*
 * Declares the log service's decorator collection with no members of its own.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object LogServiceApiDecorators : ApiDecoratorCollection() {
}
