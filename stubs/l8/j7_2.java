// Stand-in for the vision library's logged event types.
package l8;

public enum j7_2 {
    INPUT_IMAGE_CONSTRUCTION
}
