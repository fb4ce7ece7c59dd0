// Stand-in for the engine's plain-colour background.
package r2;

public class a_2 {
    public final d3.a_2 colour;

    public a_2(d3.a_2 colour) {
	this.colour = colour;
    }
}
