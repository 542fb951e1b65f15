// Stand-ins for the UI toolkit's slot table and its owner (package f3).
package f3

class c2_2

class c0_2
