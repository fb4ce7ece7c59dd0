// Stand-in for the engine's text options.
package z2;

public class c_2 {
    public final b3.a_2 alignment;

    public c_2(b3.a_2 alignment) {
	this.alignment = alignment;
    }
}
