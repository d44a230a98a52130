/*
 * Checks how CSSPropertyValueLength.eval turns each unit into pixels. The device is 800 by 600
 * with 144 pixels per inch, the percentage base is 200 and the em size is 16. It also checks that
 * a percentage width from a sheet resolves against the base given to getLength.
 */
package org.lorsanex.altercss;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CSSDeviceParametersTest {
	private static final CSSDeviceParameters DEVICE = new CSSDeviceParameters(800, 600, 144, 192);
	
	private static double eval(String length) {
		return CSSPropertyValueLength.parse(length).eval(DEVICE, 200, 16);
	}
	
	@Test
	public void evaluatesEachUnitGroup() {
		assertEquals(12.5, eval("12.5px"), 1e-9);
		assertEquals(24.0, eval("12pt"), 1e-9);
		assertEquals(48.0, eval("2pc"), 1e-9);
		// One inch is the device's 144, and 2.54cm and 25.4mm come to the same inch.
		assertEquals(144.0, eval("1in"), 1e-9);
		assertEquals(144.0, eval("2.54cm"), 1e-9);
		assertEquals(144.0, eval("25.4mm"), 1e-9);
		assertEquals(80.0, eval("10vw"), 1e-9);
		assertEquals(60.0, eval("10vh"), 1e-9);
		// vmin takes the smaller of 800 and 600 and vmax the larger, so 10 of each gives 60 and
		// 80.
		assertEquals(60.0, eval("10vmin"), 1e-9);
		assertEquals(80.0, eval("10vmax"), 1e-9);
		assertEquals(50.0, eval("25%"), 1e-9);
		assertEquals(32.0, eval("2em"), 1e-9);
		assertEquals(3.0, eval("3dp"), 1e-9);
		assertEquals(4.0, eval("3sp"), 1e-9);
	}
	
	@Test(expected = UnsupportedOperationException.class)
	public void refusesRem() {
		eval("1rem");
	}
	
	@Test
	public void resolvesAPercentageWidthFromASheet() {
		TestNode root = TestNode.tree();
		assertEquals("[]", TestNode.apply("window { width: 50%; }", root));
		// 50% of the 400 passed here is 200.
		assertEquals(200.0, root.style.getLength(TestNode.WIDTH, 400), 0);
	}
}
