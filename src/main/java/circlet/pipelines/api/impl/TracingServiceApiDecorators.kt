/*
 * A decorator collection object that adds no members to ApiDecoratorCollection.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

internal object TracingServiceApiDecorators : ApiDecoratorCollection()
