// Stands in for the B4A runtime: Colors keyword.
package anywheresoftware.b4a.keywords.constants;

/**
 * Only three colors are defined in this stub; the B4A Colors keyword also has Black, Red, Gray and
 * other colors, and the ARGB and RGB methods.
 */
public class Colors {
	public static final int White = 0xFFFFFFFF;
	public static final int DarkGray = 0xFF444444;
	public static final int Transparent = 0;
}
