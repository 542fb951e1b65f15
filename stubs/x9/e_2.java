// Stand-in for the component library's factory: makes a component from the container.
package x9;

import c6.b_2;

public interface e_2 {
    Object d(b_2 container);
}
