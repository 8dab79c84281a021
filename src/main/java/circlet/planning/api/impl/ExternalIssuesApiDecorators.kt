/*
 * Declares a decorator collection object that adds no members of its own to
 * ApiDecoratorCollection.
 */
package circlet.planning.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ExternalIssuesApiDecorators : ApiDecoratorCollection()
