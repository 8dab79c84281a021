/*
 * Declares an empty decorator collection object for the compute task log service.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ComputeTaskLogServiceApiDecorators : ApiDecoratorCollection()
