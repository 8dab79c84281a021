/*
 * An empty decorator collection, passed to the proxy by the externalChecksService factory.
 */
package circlet.code.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object ExternalChecksServiceApiDecorators : ApiDecoratorCollection()
