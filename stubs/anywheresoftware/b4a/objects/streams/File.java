// Stands in for the B4A runtime: File keyword (only the assets folder is used).
package anywheresoftware.b4a.objects.streams;

public class File {
	public static final String ASSETS = "AssetsDir";

	public String getDirAssets() {
		return ASSETS;
	}
}
