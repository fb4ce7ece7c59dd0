// Stand-in for the engine's text alignment.
package b3;

public enum a_2 {
    LEFT, CENTER, RIGHT
}
