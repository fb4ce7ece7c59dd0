// Stand-in for the engine's text: an entity that keeps its text; draws nothing.
package z2;

public class b_2 extends o2.a_2 {
    public CharSequence text;

    public b_2(float x, float y, f3.a_2 font, CharSequence text, c_2 options, W2.e_2 buffers) {
	p(x, y);
	this.text = text;
    }

    public void c1(CharSequence text) {
	this.text = text;
    }
}
