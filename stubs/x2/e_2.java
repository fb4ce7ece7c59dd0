// Stand-in for the engine's sprite: an entity showing a region; draws nothing.
package x2;

public class e_2 extends o2.a_2 {
    public final T2.b_2 region;

    public e_2(float x, float y, T2.b_2 region, W2.e_2 buffers) {
	p(x, y);
	this.region = region;
    }
}
