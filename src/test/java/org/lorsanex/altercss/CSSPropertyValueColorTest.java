/*
 * Checks parseToRGB on color names and hash forms directly. It also checks, through a window rule,
 * each color function that parseColor accepts. Colors are ints with alpha in the top byte.
 */
package org.lorsanex.altercss;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CSSPropertyValueColorTest {
	@Test
	public void parsesNamesAndHash() {
		assertEquals(0xffff0000, CSSPropertyValueColor.parseToRGB("red"));
		assertEquals(0x00000000, CSSPropertyValueColor.parseToRGB("transparent"));
		// Hash digits keep their order. Four or eight digits fill all four bytes with the first
		// pair on top, while three or six digits get 0xff on top.
		assertEquals(0xffaabbcc, CSSPropertyValueColor.parseToRGB("#abc"));
		assertEquals(0xaabbccdd, CSSPropertyValueColor.parseToRGB("#abcd"));
		assertEquals(0xff123456, CSSPropertyValueColor.parseToRGB("#123456"));
		assertEquals(0x87654321, CSSPropertyValueColor.parseToRGB("#87654321"));
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void refusesAHashOfFiveDigits() {
		// Five hex digits are rejected with IllegalArgumentException.
		CSSPropertyValueColor.parseToRGB("#12345");
	}
	
	private static int color(String value) {
		TestNode root = TestNode.tree();
		assertEquals("[]", TestNode.apply("window { color: " + value + "; }", root));
		return root.style.getColor(TestNode.COLOR);
	}
	
	@Test
	public void parsesEachFunctionWithAndWithoutOptionalArguments() {
		assertEquals(0xff010203, color("rgb(1 2 3)"));
		// The fourth argument is alpha on a 0 to 255 scale: 40 becomes 0x28 in the top byte, and
		// 10, 20 and 30 become 0a, 14 and 1e.
		assertEquals(0x280a141e, color("rgba(10 20 30 40)"));
		assertEquals(0xff00ff00, color("hsl(120 100% 50%)"));
		assertEquals(0x80ff0000, color("hsla(0 100% 50% 128)"));
		assertEquals(0xff0000ff, color("hwb(240 0% 0%)"));
		// A percentage alpha of 50% gives 0x7f rather than 0x80.
		assertEquals(0x7f0000ff, color("hwb(240 0% 0% 50%)"));
		assertEquals(0xff808080, color("gray(128)"));
		assertEquals(0x40808080, color("gray(128 64)"));
		// Full cyan with no other ink leaves green and blue, giving 0xff00ffff.
		assertEquals(0xff00ffff, color("device-cmyk(255 0 0 0)"));
		assertEquals(0x4000ffff, color("device-cmyk(255 0 0 0 64)"));
		// With a sixth argument that is a color, the result is that color: red here, not what the
		// four zeros give.
		assertEquals(0xffff0000, color("device-cmyk(0 0 0 0 255 red)"));
	}
	
	@Test
	public void readsAnglesInEachUnit() {
		// A bare hue counts as degrees, and 120deg, 133.3333grad, 2.0943951rad and 0.3333333turn
		// all name the same green.
		assertEquals(0xff00ff00, color("hsl(120deg 100% 50%)"));
		assertEquals(0xff00ff00, color("hsl(133.3333grad 100% 50%)"));
		assertEquals(0xff00ff00, color("hsl(2.0943951rad 100% 50%)"));
		assertEquals(0xff00ff00, color("hsl(0.3333333turn 100% 50%)"));
	}
	
	@Test
	public void logsNumbersOutOfRangeAndUnknownNames() {
		// A bad argument or name logs two errors and the color declaration is dropped.
		assertEquals("[[1] Number outside range: 300, [1] Could not parse value for property color]",
				TestNode.apply("window { color: rgb(300 0 0); }", TestNode.tree()));
		assertEquals("[[1] Unknown color name: reed, [1] Could not parse value for property color]",
				TestNode.apply("window { color: reed; }", TestNode.tree()));
	}
}
