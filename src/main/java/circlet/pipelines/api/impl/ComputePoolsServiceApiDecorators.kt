/*
 * Declares a decorator collection with no entries, so it adds no decorators of its own.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ComputePoolsServiceApiDecorators : ApiDecoratorCollection(
)
