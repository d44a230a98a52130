/*
 * Checks how the padding shorthand spreads one to four lengths over top, right, bottom and left,
 * reading all four sides back from the root.
 */
package org.lorsanex.altercss;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CSSPropertyPaddingTest {
	/**
	 * Fails unless the sheet parses with no errors. It returns the four sides as space-separated
	 * doubles.
	 */
	private static String sides(String css) {
		TestNode root = TestNode.tree();
		assertEquals("[]", TestNode.apply(css, root));
		StringBuilder result = new StringBuilder();
		for (ICSSProperty side : TestNode.PADDING)
			result.append(" ").append(root.style.getLength(side, 0));
		return result.toString().trim();
	}
	
	@Test
	public void expandsOneToFourValues() {
		assertEquals("1.0 1.0 1.0 1.0", sides("window { padding: 1px; }"));
		assertEquals("1.0 2.0 1.0 2.0", sides("window { padding: 1px 2px; }"));
		// The third value is bottom, and left copies right.
		assertEquals("1.0 2.0 3.0 2.0", sides("window { padding: 1px 2px 3px; }"));
		assertEquals("1.0 2.0 3.0 4.0", sides("window { padding: 1px 2px 3px 4px; }"));
		// The later padding-top in the same rule overrides the top from the shorthand.
		assertEquals("5.0 2.0 3.0 4.0", sides("window { padding: 1px 2px 3px 4px; padding-top: 5px; }"));
		// The last ';' before '}' may be left out.
		assertEquals("1.0 2.0 3.0 2.0", sides("window { padding: 1px 2px 3px }"));
	}
	
	@Test
	public void takesImportant() {
		assertEquals("1.0 2.0 1.0 2.0", sides("window { padding: 1px 2px !important; }"));
	}
	
	@Test
	public void refusesFiveValues() {
		TestNode root = TestNode.tree();
		// Five values log two errors and the whole declaration is dropped, so top stays at its
		// default of 0.
		assertEquals("[[1] Too many units given, [1] Could not parse value for property padding]",
				TestNode.apply("window { padding: 1px 2px 3px 4px 5px; }", root));
		assertEquals(0.0, root.style.getLength(TestNode.PADDING[0], 0), 0);
	}
}
