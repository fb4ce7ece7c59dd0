// Stand-in for the engine's touch event.
package E2;

import android.view.MotionEvent;

public class a_2 {
    private final int action;

    public a_2(int action) {
	this.action = action;
    }

    /** Whether it is a touch down. */
    public boolean g() {
	return action == MotionEvent.ACTION_DOWN;
    }
}
