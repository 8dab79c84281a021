/*
 * An empty ApiDecoratorCollection object with no members of its own.
 */
package circlet.code.api.impl

import circlet.platform.client.ApiDecoratorCollection

public object GitHubServiceApiDecorators : ApiDecoratorCollection()
