// Stand-in for the engine's GL state: keeps what is switched on.
package U2;

public class d_2 {
    public boolean dither;

    public void l() {
	dither = true;
    }
}
