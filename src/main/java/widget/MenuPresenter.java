/*
 * Marker type for menu presenters; it declares no methods.
 */
package widget;

public interface MenuPresenter {
}
