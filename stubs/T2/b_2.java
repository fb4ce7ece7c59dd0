// Stand-in for the engine's texture region: opens its image in the app's assets, as the engine would; draws nothing.
package T2;

import android.content.Context;

import java.io.IOException;

public class b_2 {
    public final String file;
    /** Its tile in a tiled region, or -1 for the whole image. */
    public final int tile;

    public b_2(Context context, String file) {
	this(file, -1);
	try {
	    context.getAssets().open(file).close();
	} catch(IOException e) {
	    throw new IllegalArgumentException("No image " + file, e);
	}
    }

    protected b_2(String file, int tile) {
	this.file = file;
	this.tile = tile;
    }
}
