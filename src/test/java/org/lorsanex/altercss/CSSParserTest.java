/*
 * Feeds whole sheets through TestNode.parser and checks the error list, each entry prefixed with
 * the line its token starts on, along with which declarations still reach the nodes.
 */
package org.lorsanex.altercss;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;

import org.junit.Test;

public class CSSParserTest {
	@Test
	public void parsesDeclarationsAndReportsErrorsWithTheirLines() {
		String css = "window {\n\tcolor: red;\n\twidth: 2px !important;\n\tcolr: blue;}\n"
				+ "label { width: 1px color: blue }\n"
				+ "@ panel { }";
		CSSParser.Result result = TestNode.parser().parse("test.css", new StringReader(css));
		assertEquals("[[4] Unknown property: colr, [5] ; expected, [6] Invalid token: @, [6] CSS rule expected; stopped parsing]",
				result.errors.toString());
		
		TestNode root = TestNode.tree();
		result.stylesheet.apply(root, TestNode.DEVICE);
		assertEquals(0xffff0000, root.style.getColor(TestNode.COLOR));
		assertEquals(2.0, root.style.getLength(TestNode.WIDTH, 0), 0);
		// The label gets red by inheritance from window, because color is inherited and width is
		// not.
		assertEquals(0xffff0000, root.find("name").style.getColor(TestNode.COLOR));
		assertEquals(0.0, root.find("name").style.getLength(TestNode.WIDTH, 0), 0);
	}
	
	@Test
	public void keepsTheDeclarationAfterAnUnknownProperty() {
		TestNode root = TestNode.tree();
		assertEquals("[[1] Unknown property: colr]", TestNode.apply("window { colr: blue; color: red; }", root));
		assertEquals(0xffff0000, root.style.getColor(TestNode.COLOR));
	}
	
	@Test
	public void readsSignedLengthsAndLogsUnknownUnits() {
		TestNode root = TestNode.tree();
		// Units are case-sensitive, so "PX" fails and its declaration is dropped. The next rule
		// still parses, including the minus sign.
		assertEquals("[[1] Not a valid length unit: PX, [1] Could not parse value for property width]",
				TestNode.apply("window { width: 12PX; } label { width: -4px; }", root));
		assertEquals(-4.0, root.find("name").style.getLength(TestNode.WIDTH, 0), 0);
	}
}
