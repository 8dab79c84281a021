/*
 * Turns a search pattern string into a PatternMatcher by delegating to patternMatcher.
 */
package circlet.gotoEverything

import runtime.matchers.PatternMatcher
import runtime.matchers.patternMatcher

internal object SearchPatternMatcher : (String) -> PatternMatcher {
    override fun invoke(searchPattern: String): PatternMatcher {
        return patternMatcher(searchPattern)
    }
}
