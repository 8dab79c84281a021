/*
 * Holds an API decorator collection that declares no decorators of its own.
 */
package circlet.ai.api.impl

import circlet.platform.client.ApiDecoratorCollection

object AIApiDecorators : ApiDecoratorCollection() {

}
