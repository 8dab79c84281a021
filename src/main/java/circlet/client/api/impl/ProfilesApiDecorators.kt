/*
 * Declares a singleton decorator collection with no body, so everything comes from
 * ApiDecoratorCollection.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ProfilesApiDecorators : ApiDecoratorCollection()
