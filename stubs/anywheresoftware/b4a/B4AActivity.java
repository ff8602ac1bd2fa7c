// Stand-in for the toolkit's runtime interface B4AActivity (no registry serves it).
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
