/*
 * Declares one shared ApiDecoratorCollection object that adds no members of its own.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object HttpApiModelServiceApiDecorators : ApiDecoratorCollection()
