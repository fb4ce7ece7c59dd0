// Stand-in for the engine's font: keeps its typeface, size and colour; draws nothing.
package f3;

import android.graphics.Typeface;

public class a_2 {
    public final Typeface typeface;
    public final float size;
    public final int colour;

    public a_2(Typeface typeface, float size, int colour) {
	this.typeface = typeface;
	this.size = size;
	this.colour = colour;
    }
}
