/*
 * Applies one-rule sheets to the TestNode tree and reads back which nodes got width 1px, which
 * checks selector matching. It then checks that rules win by specificity and then by source order.
 * Further tests cover inheritance of inherited properties only and an inherit value built into a
 * custom width property.
 */
package org.lorsanex.altercss;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.lorsanex.altercss.parser.CSSTokenType;

public class CSSStyleSheetTest {
	/**
	 * The ids of the tree's nodes that a rule with this selector styles, in tree order.
	 */
	private static String matched(String selector) {
		TestNode root = TestNode.tree();
		assertEquals("[]", TestNode.apply(selector + " { width: 1px; }", root));
		return matched(root).trim();
	}
	
	private static String matched(TestNode node) {
		// Width is not inherited, so only nodes the selector matched read 1.0; every other node
		// keeps the default of 0.
		String result = node.style.getLength(TestNode.WIDTH, 0) == 1.0 ? node.id + " " : "";
		for (TestNode child : node.children)
			result += matched(child);
		return result;
	}
	
	@Test
	public void selectorsMatchTheirNodesOnly() {
		assertEquals("main", matched(".box"));
		// A compound selector needs both classes on one node, but button has only primary and
		// panel only box.
		assertEquals("", matched(".primary.box"));
		assertEquals("ok", matched("#ok"));
		assertEquals("", matched("#nothing"));
		assertEquals("root main ok name", matched("*"));
		assertEquals("ok", matched("button.primary#ok"));
		assertEquals("", matched("label#ok"));
		// A descendant selector excludes window itself, so root is missing from the result.
		assertEquals("main ok name", matched("window *"));
		assertEquals("", matched("button window"));
		assertEquals("ok name", matched("panel > *"));
		assertEquals("", matched("window > button"));
		assertEquals("ok", matched("window .box > .primary"));
		TestNode root = TestNode.tree();
		// Adds an h1 directly under root to show that a type name with a digit and the class col2
		// both match.
		new TestNode(root, "h1", "title", "col2");
		assertEquals("[]", TestNode.apply("window > h1.col2 { width: 1px; }", root));
		assertEquals("title", matched(root).trim());
	}
	
	@Test
	public void moreSpecificRulesWinAndLaterRulesWinATie() {
		TestNode root = TestNode.tree();
		// Ids beat classes, so ok and main are blue even though "window button" also matches ok.
		// label matches both "label" and "*", and the type selector wins, giving red. root matches
		// only "*" and gets white.
		assertEquals("[]", TestNode.apply("#ok, #main { color: blue; }\n"
				+ ".primary, .box { color: green; }\n"
				+ "window button, window panel, label { color: red; }\n"
				+ "* { color: white; }", root));
		assertEquals(0xffffffff, root.style.getColor(TestNode.COLOR));
		assertEquals(0xff0000ff, root.find("main").style.getColor(TestNode.COLOR));
		assertEquals(0xff0000ff, root.find("ok").style.getColor(TestNode.COLOR));
		assertEquals(0xffff0000, root.find("name").style.getColor(TestNode.COLOR));
		// One class (.box) beats two types (window panel) even though it comes earlier. The two
		// equal label rules resolve to the later 4px.
		TestNode.apply(".box { width: 1px; } window panel { width: 2px; } label { width: 3px; } label { width: 4px; }", root);
		assertEquals(1.0, root.find("main").style.getLength(TestNode.WIDTH, 0), 0);
		assertEquals(4.0, root.find("name").style.getLength(TestNode.WIDTH, 0), 0);
	}
	
	@Test
	public void inheritsOnlyInheritedPropertiesAndFallsBackToDefaults() {
		TestNode root = TestNode.tree();
		assertEquals("[]", TestNode.apply("window { color: blue; width: 50px; }", root));
		TestNode button = root.find("ok");
		assertEquals(0xff0000ff, button.style.getColor(TestNode.COLOR));
		// Width is not inherited, so the button falls back to 0 despite window's 50px.
		assertEquals(0.0, button.style.getLength(TestNode.WIDTH, 0), 0);
	}
	
	@Test
	public void inheritValueTakesTheParentValue() {
		CSSParser parser = TestNode.parser();
		// The parser returns INHERIT for any identifier and otherwise reads a length.
		ICSSProperty width = new CSSBasicProperty("width",
				tokener -> tokener.optional(CSSTokenType.IDENTIFIER) != null ? CSSPropertyValueSpecial.INHERIT : CSSPropertyValueLength.parse(tokener),
				CSSPropertyValueLength.ZERO, false);
		parser.registerProperty("width", width);
		TestNode root = TestNode.tree();
		parser.parse("test.css", "window { width: 50px; } panel { width: inherit; } button { width: inherit; }").stylesheet.apply(root, TestNode.DEVICE);
		// ok inherits 50 from panel, which inherits it from window. label has no rule and width is
		// not inherited, so it gets 0.
		assertEquals(50.0, root.find("ok").style.getLength(width, 0), 0);
		assertEquals(0.0, root.find("name").style.getLength(width, 0), 0);
		// At the root, inherit finds no value and the default applies.
		parser.parse("test.css", "window { width: inherit; }").stylesheet.apply(root, TestNode.DEVICE);
		assertEquals(0.0, root.style.getLength(width, 0), 0);
	}
}
