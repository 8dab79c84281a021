/*
 * Singleton decorator collection that the planning modification proxy uses to wrap its calls.
 */
package circlet.planning.api.impl

import circlet.platform.client.ApiDecoratorCollection

object PlanningModificationServiceApiDecorators: ApiDecoratorCollection()
