// Stands in for the B4A runtime: Gravity keyword.
package anywheresoftware.b4a.keywords.constants;

/**
 * Only three constants are defined in this stub; the B4A Gravity keyword also has LEFT, BOTTOM,
 * FILL, CENTER_HORIZONTAL, CENTER_VERTICAL and NO_GRAVITY.
 */
public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER;
	public static final int TOP = android.view.Gravity.TOP;
	public static final int RIGHT = android.view.Gravity.RIGHT;
}
