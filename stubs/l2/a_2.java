// Stand-in for the engine's timer callback.
package l2;

public interface a_2 {
    void a(b_2 timer);
}
