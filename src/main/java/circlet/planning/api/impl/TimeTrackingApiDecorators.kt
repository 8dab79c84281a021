/*
 * Singleton decorator collection that the time tracking proxy uses to wrap its calls.
 */
package circlet.planning.api.impl

import circlet.platform.client.ApiDecoratorCollection

object TimeTrackingApiDecorators: ApiDecoratorCollection()
