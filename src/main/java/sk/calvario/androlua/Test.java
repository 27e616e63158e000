/*
 * Supplies the fixed string "foo" from getFoo, which toString also returns.
 */
package sk.calvario.androlua;

public class Test {
	public String getFoo() {
		return "foo";
	}
	
	public String toString() {
		return getFoo();
	}
}
