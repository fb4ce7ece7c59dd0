// Stand-in for the engine's sound: opens its file in the app's assets and counts its plays; plays nothing.
package e2;

import android.content.Context;

import java.io.IOException;

public class a_2 {
    public final String file;
    public int plays;

    public a_2(Context context, String file) throws IOException {
	context.getAssets().open(file).close();
	this.file = file;
    }

    public void f() {
	plays++;
    }
}
