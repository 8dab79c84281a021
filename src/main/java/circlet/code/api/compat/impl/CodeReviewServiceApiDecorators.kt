/*
 * Empty decorator collection that codeReviewCompat() hands to every proxy it builds.
 */
package circlet.code.api.compat.impl

import circlet.platform.client.ApiDecoratorCollection

object CodeReviewServiceApiDecorators : ApiDecoratorCollection()
