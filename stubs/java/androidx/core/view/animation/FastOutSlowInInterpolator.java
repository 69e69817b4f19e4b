/** Stand-in: SmartRefreshLayout 2's material header asks for this interpolator under this name, which no served androidx holds; the served androidx.interpolator one. */
package androidx.core.view.animation;

public class FastOutSlowInInterpolator extends androidx.interpolator.view.animation.FastOutSlowInInterpolator {
}
