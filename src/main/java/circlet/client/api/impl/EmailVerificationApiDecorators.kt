/*
 * Shared decorator collection object that adds nothing beyond ApiDecoratorCollection.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object EmailVerificationApiDecorators : ApiDecoratorCollection()
