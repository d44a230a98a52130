/*
 * Supplies the fixed tree, a parser with color, width, the four padding sides and the padding
 * shorthand, and an apply that parses and applies a sheet in one step. Each node keeps the
 * CSSStyleProvider it is handed so assertions can read resolved values afterwards. A later apply
 * call on the same node overwrites it.
 */
package org.lorsanex.altercss;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * A caller's node for the tests, with the properties such a caller registers. apply keeps the
 * style the node is handed.
 */
public class TestNode implements ICSSNode {
	/**
	 * Passing true makes color inherited while width is not. This difference is what
	 * CSSStyleSheetTest relies on when a child keeps its parent's color but falls back to width 0.
	 */
	public static final ICSSProperty COLOR = new CSSBasicProperty("color", CSSPropertyValueColor::parseColor, new CSSPropertyValueColor(0xff000000), true);
	public static final ICSSProperty WIDTH = new CSSBasicProperty("width", CSSPropertyValueLength::parse, CSSPropertyValueLength.ZERO, false);
	/**
	 * The static block fills these as top, right, bottom and left, the order CSSPropertyPadding
	 * takes them and the padding tests print them.
	 */
	public static final ICSSProperty[] PADDING = new ICSSProperty[4];
	/**
	 * With 96 pixels per inch, 1in evaluates to 96px; 800 by 600 is the base for vw and vh.
	 */
	public static final CSSDeviceParameters DEVICE = new CSSDeviceParameters(800, 600, 96, 96);
	
	static {
		String[] sides = { "top", "right", "bottom", "left" };
		for (int i = 0; i < sides.length; i++)
			PADDING[i] = new CSSBasicProperty("padding-" + sides[i], CSSPropertyValueLength::parse, CSSPropertyValueLength.ZERO, false);
	}
	
	public final TestNode parent;
	public final String type;
	public final String id;
	public final List<String> classes;
	public final List<TestNode> children = new ArrayList<>();
	/**
	 * Stays null until a stylesheet has been applied to this node.
	 */
	public CSSStyleProvider style;
	
	public TestNode(TestNode parent, String type, String id, String... classes) {
		this.parent = parent;
		this.type = type;
		this.id = id;
		// No classes give an empty, fixed-size list.
		this.classes = Arrays.asList(classes);
		if (parent != null)
			parent.children.add(this);
	}
	
	/**
	 * window#root > panel#main.box > (button#ok.primary, label#name), as in the README's example.
	 */
	public static TestNode tree() {
		TestNode root = new TestNode(null, "window", "root");
		TestNode panel = new TestNode(root, "panel", "main", "box");
		new TestNode(panel, "button", "ok", "primary");
		new TestNode(panel, "label", "name");
		return root;
	}
	
	/**
	 * Builds a new parser on each call, so a test can register its own "width" without affecting
	 * other tests, as CSSStyleSheetTest does.
	 */
	public static CSSParser parser() {
		CSSParser parser = new CSSParser();
		parser.registerProperty("color", COLOR);
		parser.registerProperty("width", WIDTH);
		for (ICSSProperty side : PADDING)
			parser.registerProperty(side.getKey(), side);
		parser.registerProperty("padding", new CSSPropertyPadding("padding", PADDING[0], PADDING[1], PADDING[2], PADDING[3]));
		return parser;
	}
	
	/**
	 * Parses css with parser(), applies it to root and returns the errors as text.
	 */
	public static String apply(String css, TestNode root) {
		// parse reports errors in the result instead of throwing, so an error-free sheet returns
		// "[]".
		CSSParser.Result result = parser().parse("test.css", css);
		result.stylesheet.apply(root, DEVICE);
		return result.errors.toString();
	}
	
	/**
	 * Searches depth-first from this node and returns the first node with the id, or null if there
	 * is none. The argument must not be null.
	 */
	public TestNode find(String id) {
		if (id.equals(this.id))
			return this;
		for (TestNode child : children) {
			TestNode found = child.find(id);
			if (found != null)
				return found;
		}
		return null;
	}
	
	@Override
	public ICSSNode getParent() {
		return parent;
	}
	
	@Override
	public String getElementType() {
		return type;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	@Override
	public String getLanguage() {
		return null;
	}
	
	@Override
	public Collection<String> getClasses() {
		return classes;
	}
	
	@Override
	public String getPropertyValue(String name) {
		return null;
	}
	
	@Override
	public List<TestNode> getChildren() {
		return children;
	}
	
	@Override
	public void apply(CSSStyleProvider style) {
		// Only the latest provider is kept.
		this.style = style;
	}
	
	@Override
	public ICSSNode getPseudo(ICSSPseudoElement key) {
		return null;
	}
}
