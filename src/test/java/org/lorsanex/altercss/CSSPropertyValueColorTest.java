package org.lorsanex.altercss;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CSSPropertyValueColorTest {
	@Test
	public void parsesNamesAndHash() {
		assertEquals(0xffff0000, CSSPropertyValueColor.parseToRGB("red"));
		assertEquals(0x00000000, CSSPropertyValueColor.parseToRGB("transparent"));
		assertEquals(0xffaabbcc, CSSPropertyValueColor.parseToRGB("#abc"));
		assertEquals(0xaabbccdd, CSSPropertyValueColor.parseToRGB("#abcd"));
		assertEquals(0xff123456, CSSPropertyValueColor.parseToRGB("#123456"));
		assertEquals(0x87654321, CSSPropertyValueColor.parseToRGB("#87654321"));
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void refusesAHashOfFiveDigits() {
		CSSPropertyValueColor.parseToRGB("#12345");
	}
}
