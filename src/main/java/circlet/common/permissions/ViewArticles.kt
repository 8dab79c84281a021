/*
 * Global articles right that uses the BLOGS optional feature like the comment rights but carries
 * no Blogs annotation.
 */
package circlet.common.permissions

import circlet.platform.api.permissions.UniqueRightCode

object ViewArticles : RightImpl(
    RightType.Global,
    UniqueRightCode("Article.View"),
    "View articles",
    scope = RightGroup.Articles,
    requiredFor = setOf(RightFlags.Member, RightFlags.App),
    feature = null,
    optionalFeature = OptionalFeature.BLOGS
), GlobalRight
