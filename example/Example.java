/*
 * Registers color, width, four padding sides and a padding shorthand with a CSSParser. It then
 * parses the file named by the first argument and prints each parse error. Finally it applies the
 * resulting stylesheet to a four-node tree built from Node. The stylesheet matches selectors
 * through the ICSSNode getters and hands each node a CSSStyleProvider in apply, which prints the
 * node's resolved color, width and paddings. Node.apply looks values up with the same static
 * property objects that main registered.
 */
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.lorsanex.altercss.CSSBasicProperty;
import org.lorsanex.altercss.CSSDeviceParameters;
import org.lorsanex.altercss.CSSParser;
import org.lorsanex.altercss.CSSPropertyPadding;
import org.lorsanex.altercss.CSSPropertyValueColor;
import org.lorsanex.altercss.CSSPropertyValueLength;
import org.lorsanex.altercss.CSSStyleProvider;
import org.lorsanex.altercss.ICSSNode;
import org.lorsanex.altercss.ICSSProperty;
import org.lorsanex.altercss.ICSSPseudoElement;

/**
 * A caller of altercss: registers its properties, parses the style sheet named on the command
 * line, applies it to a small tree of its own nodes and prints each node's resolved style.
 */
public class Example {
	/**
	 * Passing true makes color inherited, so a node with no color rule takes its parent's. The
	 * default has 0xff in the top (alpha) byte, the layout the color tests use for red as
	 * 0xffff0000.
	 */
	static final ICSSProperty COLOR = new CSSBasicProperty("color", CSSPropertyValueColor::parseColor, new CSSPropertyValueColor(0xff000000), true);
	static final ICSSProperty WIDTH = new CSSBasicProperty("width", CSSPropertyValueLength::parse, CSSPropertyValueLength.ZERO, false);
	/**
	 * Holds top, right, bottom and left in that order, the order CSSPropertyPadding takes them and
	 * Node.apply prints them. All four entries are null until main runs.
	 */
	static final ICSSProperty[] PADDING = new ICSSProperty[4];
	
	public static void main(String[] args) throws IOException {
		CSSParser parser = new CSSParser();
		parser.registerProperty("color", COLOR);
		parser.registerProperty("width", WIDTH);
		String[] sides = { "top", "right", "bottom", "left" };
		for (int i = 0; i < sides.length; i++) {
			PADDING[i] = new CSSBasicProperty("padding-" + sides[i], CSSPropertyValueLength::parse, CSSPropertyValueLength.ZERO, false);
			// Each side is registered under its own key, so the name written in CSS
			// ("padding-top") is the property's key.
			parser.registerProperty(PADDING[i].getKey(), PADDING[i]);
		}
		parser.registerProperty("padding", new CSSPropertyPadding("padding", PADDING[0], PADDING[1], PADDING[2], PADDING[3]));
		
		CSSParser.Result result;
		// args[0] names the file and is also the filename given to parse. The reader is closed as
		// soon as parse returns.
		try (Reader reader = new FileReader(args[0])) {
			result = parser.parse(args[0], reader);
		}
		// Errors do not abort: the returned stylesheet still holds every declaration that parsed.
		for (CSSParser.ParseError error : result.errors)
			System.out.println("error " + error);
		
		Node root = new Node(null, "window", "root");
		Node panel = new Node(root, "panel", "main", "box");
		new Node(panel, "button", "ok", "primary");
		new Node(panel, "label", "name");
		// Width 800 and height 600 are what vw and vh are measured against. The third value is
		// pixels per inch, so 1in evaluates to 96px here.
		result.stylesheet.apply(root, new CSSDeviceParameters(800, 600, 96, 96));
	}
	
	/**
	 * Each node adds itself to its parent's children in the constructor, so creating children
	 * after their parent builds the tree; the root passes null.
	 */
	static class Node implements ICSSNode {
		final Node parent;
		final String type;
		final String id;
		final List<String> classes;
		final List<Node> children = new ArrayList<>();
		
		Node(Node parent, String type, String id, String... classes) {
			this.parent = parent;
			this.type = type;
			this.id = id;
			this.classes = Arrays.asList(classes);
			if (parent != null)
				parent.children.add(this);
		}
		
		public ICSSNode getParent() { return parent; }
		public String getElementType() { return type; }
		public String getId() { return id; }
		public String getLanguage() { return null; }
		public Collection<String> getClasses() { return classes; }
		public String getPropertyValue(String name) { return null; }
		public List<Node> getChildren() { return children; }
		public ICSSNode getPseudo(ICSSPseudoElement key) { return null; }
		
		public void apply(CSSStyleProvider style) {
			StringBuilder line = new StringBuilder(type + "#" + id);
			// The 400 is the length that percentages resolve against, so "width: 50%" prints
			// 200.0. Color prints as eight hex digits with alpha first.
			line.append(String.format(" color=#%08x width=%.1f padding=", style.getColor(COLOR), style.getLength(WIDTH, 400)));
			for (ICSSProperty side : PADDING)
				line.append(String.format("%.1fpx ", style.getLength(side, 400)));
			System.out.println(line.toString().trim());
		}
	}
}
