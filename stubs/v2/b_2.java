// Stand-in for the engine's scaling menu-item decorator: an entity that stands for the item it wraps.
package v2;

public class b_2 extends o2.a_2 implements u2.a_2 {
    public final u2.a_2 item;
    public final float selectedScale, unselectedScale;

    public b_2(u2.a_2 item, float selectedScale, float unselectedScale) {
	this.item = item;
	this.selectedScale = selectedScale;
	this.unselectedScale = unselectedScale;
    }

    @Override
    public int x() {
	return item.x();
    }
}
