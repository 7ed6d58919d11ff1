// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a.objects;

// The activity's own panel, its BALayout.
public class ActivityWrapper extends PanelWrapper {
}
