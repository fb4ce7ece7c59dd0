// Stand-in for the engine's vertex buffer manager, handed to every sprite; holds nothing.
package W2;

public class e_2 {
}
