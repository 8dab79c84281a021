/*
 * Decorator collection for compute-task execution, which only inherits ApiDecoratorCollection.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ComputeTaskExecutionServiceApiDecorators : ApiDecoratorCollection()
