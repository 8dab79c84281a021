/*
 * Names which end of a LineRangeBase a get or copy targets.
 */
package circlet.code.review.discussions

enum class LineRangeEndpoint {
    START,
    END
}
