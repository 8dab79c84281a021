/*
 * Declares ApplicationAuthCodeFlowApiDecorators as an ApiDecoratorCollection singleton with an
 * empty body.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

object ApplicationAuthCodeFlowApiDecorators : ApiDecoratorCollection() {

}
