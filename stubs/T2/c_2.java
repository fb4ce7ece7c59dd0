// Stand-in for the engine's tiled texture region: an image in the app's assets cut into columns x rows tiles.
package T2;

import android.content.Context;

public class c_2 extends b_2 {
    public final int columns, rows;

    public c_2(Context context, String file, int columns, int rows) {
	super(context, file);
	this.columns = columns;
	this.rows = rows;
    }

    /** Tile i, counted along the rows. */
    public b_2 e(int i) {
	return new b_2(file, i);
    }
}
