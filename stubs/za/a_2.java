// Stand-in for the barcode detector's interface.
package za;

public interface a_2 {
}
