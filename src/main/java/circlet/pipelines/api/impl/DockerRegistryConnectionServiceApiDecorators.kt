/*
 * Decorator collection object, with no members of its own, passed to Docker registry connection
 * proxies.
 */
package circlet.pipelines.api.impl

import circlet.platform.client.ApiDecoratorCollection

object DockerRegistryConnectionServiceApiDecorators : ApiDecoratorCollection()
