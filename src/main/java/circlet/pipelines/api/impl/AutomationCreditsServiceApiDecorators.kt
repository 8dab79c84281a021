/*
 * Decorator collection for the automation credits service, whose init registers no decorators.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object AutomationCreditsServiceApiDecorators : ApiDecoratorCollection() { init {

} }
