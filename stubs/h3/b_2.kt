// Stand-in for the UI toolkit's text input host around its view.
package h3

class b_2(val a: android.view.View)
