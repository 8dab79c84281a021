/*
 * A singleton decorator collection that adds no members to ApiDecoratorCollection.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object AuthModulesApiDecorators : ApiDecoratorCollection() {
}
