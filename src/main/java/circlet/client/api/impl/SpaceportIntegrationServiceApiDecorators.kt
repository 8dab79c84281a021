/*
 * Declares a shared decorator collection that adds no members of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object SpaceportIntegrationServiceApiDecorators : ApiDecoratorCollection()
