// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Transparent = 0;
}
