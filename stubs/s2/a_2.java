// Stand-in for the engine's menu scene: keeps its items, lays them out in a column and hands taps to its listener.
package s2;

import java.util.ArrayList;
import java.util.List;

public class a_2 extends q2.e_2 {

    /** Told of a tapped item. */
    public interface a_3 {
	boolean v(a_2 menu, u2.a_2 item, float x, float y);
    }

    private final h2.b_2 camera;
    public final List<u2.a_2> items = new ArrayList<u2.a_2>();
    public a_3 listener;
    public boolean backgroundEnabled = true;

    public a_2(h2.b_2 camera) {
	this.camera = camera;
    }

    public void a1(u2.a_2 item) {
	items.add(item);
	e0((o2.a_2) item);
    }

    /** Centres the items in a column, 100 apart, the first on top. */
    public void b1() {
	for(int i = 0; i < items.size(); i++)
	    ((o2.a_2) items.get(i)).p(camera.centreX,
		camera.centreY + (items.size() - 1) * 50F - i * 100F);
    }

    public void T0(boolean enabled) {
	backgroundEnabled = enabled;
    }

    public void e1(a_3 listener) {
	this.listener = listener;
    }
}
