/*
 * Declares a single shared API decorator collection that adds no members of its own to
 * ApiDecoratorCollection.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object AbsenceApiDecorators : ApiDecoratorCollection()
