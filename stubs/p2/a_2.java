// Stand-in for the engine's entity modifier: keeps its duration; changes nothing.
package p2;

public abstract class a_2 {
    public final float duration;

    protected a_2(float duration) {
	this.duration = duration;
    }
}
