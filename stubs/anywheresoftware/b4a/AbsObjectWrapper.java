// Stand-in for the B4A runtime, written from this app's calls.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	/**
	 * Gives null while unset in this stub; B4A's getObject throws on an uninitialized wrapper.
	 */
	public T getObject() {
		return object;
	}

	protected void setObject(T object) {
		this.object = object;
	}

	@SuppressWarnings("unchecked")
	public static AbsObjectWrapper<?> ConvertToWrapper(AbsObjectWrapper<?> wrapper, Object object) {
		((AbsObjectWrapper<Object>) wrapper).object = object;
		return wrapper;
	}
}
