// Stand-in for the engine's button sprite.
package x2;

public class c_2 extends e_2 {
    public c_2(float x, float y, T2.b_2 region, W2.e_2 buffers) {
	super(x, y, region, buffers);
    }
}
