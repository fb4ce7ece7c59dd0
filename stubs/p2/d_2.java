// Stand-in for the engine's fade-out modifier.
package p2;

public class d_2 extends a_2 {
    public d_2(float duration) {
	super(duration);
    }
}
