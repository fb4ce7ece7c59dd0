// Stand-in for the engine's scene: keeps its touch areas, background and child scene; draws nothing.
package q2;

import java.util.ArrayList;
import java.util.List;

public class e_2 extends o2.a_2 {
    public final List<o2.a_2> touchAreas = new ArrayList<o2.a_2>();
    public r2.a_2 background;
    public e_2 childScene;

    public void R0(o2.a_2 area) {
	touchAreas.add(area);
    }

    public boolean Z0(o2.a_2 area) {
	return touchAreas.remove(area);
    }

    public void S0(r2.a_2 background) {
	this.background = background;
    }

    public void U0(e_2 child) {
	childScene = child;
    }
}
