// Stand-in for the engine's sound manager: keeps the master volume.
package e2;

public class c_2 {
    public float volume = 1F;

    public void e(float volume) {
	this.volume = volume;
    }
}
