// Stand-in for the engine's colour.
package d3;

public class a_2 {
    public static final a_2 h = new a_2(0F, 0F, 0F);

    public final float red, green, blue;

    public a_2(float red, float green, float blue) {
	this.red = red;
	this.green = green;
	this.blue = blue;
    }
}
