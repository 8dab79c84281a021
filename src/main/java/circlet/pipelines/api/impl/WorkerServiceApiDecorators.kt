package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

/**
 * No decorators of its own: calls of WorkerService go out as they are.
 */
object WorkerServiceApiDecorators : ApiDecoratorCollection()
