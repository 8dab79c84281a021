/*
 * Declares a public singleton decorator collection that adds nothing beyond
 * ApiDecoratorCollection.
 */
package circlet.client.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object TeamsApiDecorators : ApiDecoratorCollection()
