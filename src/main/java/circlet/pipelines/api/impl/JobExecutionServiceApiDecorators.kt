package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

/**
 * No decorators of its own: calls of JobExecutionService go out as they are.
 */
object JobExecutionServiceApiDecorators : ApiDecoratorCollection()
