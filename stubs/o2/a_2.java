// Stand-in for the engine's entity: keeps the tree, position, modifiers and user data that the scenes set; draws nothing.
package o2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<a_2> children = new ArrayList<a_2>();
    public final List<p2.a_2> modifiers = new ArrayList<p2.a_2>();
    private a_2 parent;
    private float x, y;
    private boolean disposed;
    private Object userData;

    public void e0(a_2 child) {
	children.add(child);
	child.parent = this;
    }

    public boolean i0() {
	if(parent == null)
	    return false;
	parent.children.remove(this);
	parent = null;
	return true;
    }

    public void c() {
	disposed = true;
    }

    public boolean u() {
	return disposed;
    }

    public boolean M() {
	return parent != null;
    }

    public float P() {
	return x;
    }

    public float U() {
	return y;
    }

    public void p(float x, float y) {
	this.x = x;
	this.y = y;
    }

    public void w0(p2.a_2 modifier) {
	modifiers.add(modifier);
    }

    /** Fires the timer once on the main looper, its seconds after now. */
    public void x0(final l2.b_2 timer) {
	new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
	    @Override
	    public void run() {
		timer.callback.a(timer);
	    }
	}, (long) (timer.seconds * 1000));
    }

    public void B0(Object data) {
	userData = data;
    }

    public Object n0() {
	return userData;
    }

    public boolean J(E2.a_2 event, float x, float y) {
	return false;
    }

    protected void v0(U2.d_2 gl, h2.b_2 camera) {
    }
}
