/*
 * A decorator collection for ComputeConnectionsService that adds no members to
 * ApiDecoratorCollection.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ComputeConnectionsServiceApiDecorators: ApiDecoratorCollection()
