// Stand-in for the engine's game activity: the Android activity that hosts the engine.
package Z2;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

public class a_2 extends Activity {

    /** Shows text as a toast, on the UI thread, offset from the centre. */
    public void g(final CharSequence text, final int duration, final int xOffset, final int yOffset) {
	runOnUiThread(new Runnable() {
	    @Override
	    public void run() {
		Toast toast = Toast.makeText(a_2.this, text, duration);
		toast.setGravity(Gravity.CENTER, xOffset, yOffset);
		toast.show();
	    }
	});
    }
}
