package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

/**
 * One shared decorator collection for the proxies of ProjectParameters.
 */
object ProjectParametersApiDecorators : ApiDecoratorCollection()
