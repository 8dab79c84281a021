/*
 * Declares a global right for importing articles, which passes feature = null and instead names
 * OptionalFeature.BLOGS as its requiredFeature.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ImportArticles : RightImpl(
    type = RightType.Global,
    code = UniqueRightCode("Article.Import"),
    title = "Import articles",
    group = RightGroup.Articles,
    profiles = setOf(RightFlags.Member, RightFlags.App),
    implying = listOf(ViewArticles),
    feature = null,
    requiredFeature = OptionalFeature.BLOGS
), GlobalRight
