package org.lorsanex.altercss;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.lorsanex.altercss.parser.CSSTokenType;

public class CSSStyleSheetTest {
	@Test
	public void inheritsOnlyInheritedPropertiesAndFallsBackToDefaults() {
		TestNode root = TestNode.tree();
		assertEquals("[]", TestNode.apply("window { color: blue; width: 50px; }", root));
		TestNode button = root.find("ok");
		assertEquals(0xff0000ff, button.style.getColor(TestNode.COLOR));
		assertEquals(0.0, button.style.getLength(TestNode.WIDTH, 0), 0);
	}
	
	@Test
	public void inheritValueTakesTheParentValue() {
		CSSParser parser = TestNode.parser();
		ICSSProperty width = new CSSBasicProperty("width",
				tokener -> tokener.optional(CSSTokenType.IDENTIFIER) != null ? CSSPropertyValueSpecial.INHERIT : CSSPropertyValueLength.parse(tokener),
				CSSPropertyValueLength.ZERO, false);
		parser.registerProperty("width", width);
		TestNode root = TestNode.tree();
		parser.parse("test.css", "window { width: 50px; } panel { width: inherit; } button { width: inherit; }").stylesheet.apply(root, TestNode.DEVICE);
		assertEquals(50.0, root.find("ok").style.getLength(width, 0), 0);
		assertEquals(0.0, root.find("name").style.getLength(width, 0), 0);
		// At the root, inherit finds no value and the default applies.
		parser.parse("test.css", "window { width: inherit; }").stylesheet.apply(root, TestNode.DEVICE);
		assertEquals(0.0, root.style.getLength(width, 0), 0);
	}
}
