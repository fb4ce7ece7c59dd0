// Stand-in for the engine's camera: keeps its size, centre, clipping planes and chased entity.
package h2;

public class b_2 {
    public final float width, height;
    public float centreX, centreY, zNear, zFar;
    public o2.a_2 chased;

    public b_2(float x, float y, float width, float height) {
	this.width = width;
	this.height = height;
	X(x + width / 2, y + height / 2);
    }

    public void a0(float zNear, float zFar) {
	this.zNear = zNear;
	this.zFar = zFar;
    }

    public void X(float x, float y) {
	centreX = x;
	centreY = y;
    }

    public void Y(o2.a_2 entity) {
	chased = entity;
    }
}
