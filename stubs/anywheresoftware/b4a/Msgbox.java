// Stand-in for the toolkit's runtime class Msgbox (no registry serves it).
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/** This app shows no message box, so none is left to dismiss. */
	public static void dismiss(boolean onlyIfVisible) {
	}
}
