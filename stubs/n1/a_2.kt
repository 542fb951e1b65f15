// Stand-in for the UI toolkit's draw node.
package n1

class a_2 : f2.l_2()
