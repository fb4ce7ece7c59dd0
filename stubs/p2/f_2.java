// Stand-in for the engine's move modifier.
package p2;

public class f_2 extends a_2 {
    public final float fromX, fromY, toX, toY;

    public f_2(float duration, float fromX, float fromY, float toX, float toY) {
	super(duration);
	this.fromX = fromX;
	this.fromY = fromY;
	this.toX = toX;
	this.toY = toY;
    }
}
