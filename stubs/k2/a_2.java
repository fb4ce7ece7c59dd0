// Stand-in for the game engine: holds the scene on show, the sound manager and the buffer manager; renders nothing.
package k2;

public class a_2 {
    private final e2.c_2 sounds = new e2.c_2();
    private final W2.e_2 buffers = new W2.e_2();
    public q2.e_2 scene;

    public e2.c_2 r() {
	return sounds;
    }

    public W2.e_2 s() {
	return buffers;
    }

    public void A(q2.e_2 scene) {
	this.scene = scene;
    }
}
