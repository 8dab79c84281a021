/*
 * Declares MavenPackagesApiDecorators as a singleton ApiDecoratorCollection with no members of its
 * own.
 */
package circlet.packages.maven.api.impl

import circlet.platform.client.ApiDecoratorCollection

@Suppress("UndocumentedPublicClass")
object MavenPackagesApiDecorators : ApiDecoratorCollection()
