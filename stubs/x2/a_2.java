// Stand-in for the engine's animated sprite: keeps how it was asked to animate; draws nothing.
package x2;

public class a_2 extends e_2 {
    public long frameMillis;
    public boolean loop;

    public a_2(float x, float y, T2.c_2 region, W2.e_2 buffers) {
	super(x, y, region, buffers);
    }

    public void c1(long frameMillis, boolean loop) {
	this.frameMillis = frameMillis;
	this.loop = loop;
    }
}
