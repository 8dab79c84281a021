package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

/**
 * No decorators of its own: calls of AutomationInternalSchedulerStatsService go out as they are.
 */
object AutomationInternalSchedulerStatsServiceApiDecorators : ApiDecoratorCollection()
