/*
 * Declares JobSubscriptionServiceApiDecorators as one shared ApiDecoratorCollection that adds no
 * members.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object JobSubscriptionServiceApiDecorators : ApiDecoratorCollection()
