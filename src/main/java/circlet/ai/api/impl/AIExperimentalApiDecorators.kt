/*
 * Declares a separate decorator collection object, which also declares no decorators.
 */
package circlet.ai.api.impl

import circlet.platform.client.ApiDecoratorCollection

object AIExperimentalApiDecorators : ApiDecoratorCollection() {}
