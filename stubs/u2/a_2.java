// Stand-in for the engine's menu item.
package u2;

public interface a_2 {
    /** The item's id. */
    int x();
}
