// Stands in for the B4A runtime: marker of class modules.
package anywheresoftware.b4a;

public interface B4AClass {
	class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
