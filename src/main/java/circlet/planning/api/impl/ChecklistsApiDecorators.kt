/*
 * Declares a singleton decorator collection for checklists that adds no members of its own to
 * ApiDecoratorCollection.
 */
package circlet.planning.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ChecklistsApiDecorators : ApiDecoratorCollection() {
}
