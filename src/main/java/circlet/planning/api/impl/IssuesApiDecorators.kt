/*
 * Singleton ApiDecoratorCollection that adds no members of its own to the base class.
 */
package circlet.planning.api.impl

import circlet.platform.client.ApiDecoratorCollection

object IssuesApiDecorators : ApiDecoratorCollection()
