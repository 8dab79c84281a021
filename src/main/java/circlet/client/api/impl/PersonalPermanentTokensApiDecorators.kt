/*
 * Declares a decorator collection object that adds no members to ApiDecoratorCollection.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object PersonalPermanentTokensApiDecorators : ApiDecoratorCollection()
