// Stand-in for the engine's sprite menu item.
package u2;

public class b_2 extends x2.e_2 implements a_2 {
    private final int id;

    public b_2(int id, T2.b_2 region, W2.e_2 buffers) {
	super(0, 0, region, buffers);
	this.id = id;
    }

    @Override
    public int x() {
	return id;
    }
}
