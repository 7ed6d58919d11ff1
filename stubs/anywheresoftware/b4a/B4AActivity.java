// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a;

/**
 * Declares nothing in this stub, unlike B4A's B4AActivity, which declares methods.
 */
public interface B4AActivity {
}
