// Stand-in for the engine's timer: once registered on an entity, it calls back once after its seconds.
package l2;

public class b_2 {
    public final float seconds;
    public final a_2 callback;

    public b_2(float seconds, a_2 callback) {
	this.seconds = seconds;
	this.callback = callback;
    }
}
