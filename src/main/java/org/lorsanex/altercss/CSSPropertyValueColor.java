/*
 * Turns CSS color syntax into a packed 32-bit int, with alpha in the top byte and red, green and
 * blue below it, and wraps that int as an immutable property value. parseToRGB(CSSTokener) looks
 * at the next token and routes it: function tokens go to one reader per function name, hash tokens
 * to parseHash, and identifiers to the NAMED_COLORS table. Each function reader passes its fixed
 * parameter array to the tokener's readFunction and casts the returned slots. It then packs them
 * through the hsl, hwb, cmyk and rgb helpers; all but rgb leave the alpha byte 0 and the reader
 * ORs its own alpha in. A null from any step means no color; parseColor passes it on as null and
 * the String overload turns it into an exception.
 */
package org.lorsanex.altercss;

import java.util.HashMap;
import java.util.Map;

import org.lorsanex.altercss.parser.CSSFunctionParameter;
import org.lorsanex.altercss.parser.CSSFunctionParameterColor;
import org.lorsanex.altercss.parser.CSSFunctionParameterNumberOrAngle;
import org.lorsanex.altercss.parser.CSSFunctionParameterNumberOrPercentage;
import org.lorsanex.altercss.parser.CSSFunctionParameterPercentage;
import org.lorsanex.altercss.parser.CSSTokener;

public class CSSPropertyValueColor implements ICSSPropertyValue {
	/**
	 * Alpha 0 with every channel 0, the same value the "transparent" entry of NAMED_COLORS holds.
	 */
	public static final CSSPropertyValueColor TRANSPARENT = new CSSPropertyValueColor(0);
	
	/**
	 * Keys are lowercase and HashMap lookup is exact, so "Red" is not found and is logged as an
	 * unknown name. The static block below fills it once and the shown code only reads it
	 * afterwards.
	 */
	private static final Map<String, Integer> NAMED_COLORS = new HashMap<>();
	/**
	 * Packed as alpha << 24 | red << 16 | green << 8 | blue, the layout rgba builds; rgb puts 0xff
	 * in the top byte.
	 */
	public final int color;
	
	static {
		NAMED_COLORS.put("transparent", 0x00000000);
		NAMED_COLORS.put("aliceblue", 0xfff0f8ff);
		NAMED_COLORS.put("antiquewhite", 0xfffaebd7);
		NAMED_COLORS.put("aqua", 0xff00ffff);
		NAMED_COLORS.put("aquamarine", 0xff7fffd4);
		NAMED_COLORS.put("azure", 0xfff0ffff);
		NAMED_COLORS.put("beige", 0xfff5f5dc);
		NAMED_COLORS.put("bisque", 0xffffe4c4);
		NAMED_COLORS.put("black", 0xff000000);
		NAMED_COLORS.put("blanchedalmond", 0xffffebcd);
		NAMED_COLORS.put("blue", 0xff0000ff);
		NAMED_COLORS.put("blueviolet", 0xff8a2be2);
		NAMED_COLORS.put("brown", 0xffa52a2a);
		NAMED_COLORS.put("burlywood", 0xffdeb887);
		NAMED_COLORS.put("cadetblue", 0xff5f9ea0);
		NAMED_COLORS.put("chartreuse", 0xff7fff00);
		NAMED_COLORS.put("chocolate", 0xffd2691e);
		NAMED_COLORS.put("coral", 0xffff7f50);
		NAMED_COLORS.put("cornflowerblue", 0xff6495ed);
		NAMED_COLORS.put("cornsilk", 0xfffff8dc);
		NAMED_COLORS.put("crimson", 0xffdc143c);
		NAMED_COLORS.put("cyan", 0xff00ffff);
		NAMED_COLORS.put("darkblue", 0xff00008b);
		NAMED_COLORS.put("darkcyan", 0xff008b8b);
		NAMED_COLORS.put("darkgoldenrod", 0xffb8860b);
		NAMED_COLORS.put("darkgray", 0xffa9a9a9);
		NAMED_COLORS.put("darkgreen", 0xff006400);
		NAMED_COLORS.put("darkgrey", 0xffa9a9a9);
		NAMED_COLORS.put("darkkhaki", 0xffbdb76b);
		NAMED_COLORS.put("darkmagenta", 0xff8b008b);
		NAMED_COLORS.put("darkolivegreen", 0xff556b2f);
		NAMED_COLORS.put("darkorange", 0xffff8c00);
		NAMED_COLORS.put("darkorchid", 0xff9932cc);
		NAMED_COLORS.put("darkred", 0xff8b0000);
		NAMED_COLORS.put("darksalmon", 0xffe9967a);
		NAMED_COLORS.put("darkseagreen", 0xff8fbc8f);
		NAMED_COLORS.put("darkslateblue", 0xff483d8b);
		NAMED_COLORS.put("darkslategray", 0xff2f4f4f);
		NAMED_COLORS.put("darkslategrey", 0xff2f4f4f);
		NAMED_COLORS.put("darkturquoise", 0xff00ced1);
		NAMED_COLORS.put("darkviolet", 0xff9400d3);
		NAMED_COLORS.put("deeppink", 0xffff1493);
		NAMED_COLORS.put("deepskyblue", 0xff00bfff);
		NAMED_COLORS.put("dimgray", 0xff696969);
		NAMED_COLORS.put("dimgrey", 0xff696969);
		NAMED_COLORS.put("dodgerblue", 0xff1e90ff);
		NAMED_COLORS.put("firebrick", 0xffb22222);
		NAMED_COLORS.put("floralwhite", 0xfffffaf0);
		NAMED_COLORS.put("forestgreen", 0xff228b22);
		NAMED_COLORS.put("fuchsia", 0xffff00ff);
		NAMED_COLORS.put("gainsboro", 0xffdcdcdc);
		NAMED_COLORS.put("ghostwhite", 0xfff8f8ff);
		NAMED_COLORS.put("gold", 0xffffd700);
		NAMED_COLORS.put("goldenrod", 0xffdaa520);
		NAMED_COLORS.put("gray", 0xff808080);
		NAMED_COLORS.put("green", 0xff008000);
		NAMED_COLORS.put("greenyellow", 0xffadff2f);
		NAMED_COLORS.put("grey", 0xff808080);
		NAMED_COLORS.put("honeydew", 0xfff0fff0);
		NAMED_COLORS.put("hotpink", 0xffff69b4);
		NAMED_COLORS.put("indianred", 0xffcd5c5c);
		NAMED_COLORS.put("indigo", 0xff4b0082);
		NAMED_COLORS.put("ivory", 0xfffffff0);
		NAMED_COLORS.put("khaki", 0xfff0e68c);
		NAMED_COLORS.put("lavender", 0xffe6e6fa);
		NAMED_COLORS.put("lavenderblush", 0xfffff0f5);
		NAMED_COLORS.put("lawngreen", 0xff7cfc00);
		NAMED_COLORS.put("lemonchiffon", 0xfffffacd);
		NAMED_COLORS.put("lightblue", 0xffadd8e6);
		NAMED_COLORS.put("lightcoral", 0xfff08080);
		NAMED_COLORS.put("lightcyan", 0xffe0ffff);
		NAMED_COLORS.put("lightgoldenrodyellow", 0xfffafad2);
		NAMED_COLORS.put("lightgray", 0xffd3d3d3);
		NAMED_COLORS.put("lightgreen", 0xff90ee90);
		NAMED_COLORS.put("lightgrey", 0xffd3d3d3);
		NAMED_COLORS.put("lightpink", 0xffffb6c1);
		NAMED_COLORS.put("lightsalmon", 0xffffa07a);
		NAMED_COLORS.put("lightseagreen", 0xff20b2aa);
		NAMED_COLORS.put("lightskyblue", 0xff87cefa);
		NAMED_COLORS.put("lightslategray", 0xff778899);
		NAMED_COLORS.put("lightslategrey", 0xff778899);
		NAMED_COLORS.put("lightsteelblue", 0xffb0c4de);
		NAMED_COLORS.put("lightyellow", 0xffffffe0);
		NAMED_COLORS.put("lime", 0xff00ff00);
		NAMED_COLORS.put("limegreen", 0xff32cd32);
		NAMED_COLORS.put("linen", 0xfffaf0e6);
		NAMED_COLORS.put("magenta", 0xffff00ff);
		NAMED_COLORS.put("maroon", 0xff800000);
		NAMED_COLORS.put("mediumaquamarine", 0xff66cdaa);
		NAMED_COLORS.put("mediumblue", 0xff0000cd);
		NAMED_COLORS.put("mediumorchid", 0xffba55d3);
		NAMED_COLORS.put("mediumpurple", 0xff9370db);
		NAMED_COLORS.put("mediumseagreen", 0xff3cb371);
		NAMED_COLORS.put("mediumslateblue", 0xff7b68ee);
		NAMED_COLORS.put("mediumspringgreen", 0xff00fa9a);
		NAMED_COLORS.put("mediumturquoise", 0xff48d1cc);
		NAMED_COLORS.put("mediumvioletred", 0xffc71585);
		NAMED_COLORS.put("midnightblue", 0xff191970);
		NAMED_COLORS.put("mintcream", 0xfff5fffa);
		NAMED_COLORS.put("mistyrose", 0xffffe4e1);
		NAMED_COLORS.put("moccasin", 0xffffe4b5);
		NAMED_COLORS.put("navajowhite", 0xffffdead);
		NAMED_COLORS.put("navy", 0xff000080);
		NAMED_COLORS.put("oldlace", 0xfffdf5e6);
		NAMED_COLORS.put("olive", 0xff808000);
		NAMED_COLORS.put("olivedrab", 0xff6b8e23);
		NAMED_COLORS.put("orange", 0xffffa500);
		NAMED_COLORS.put("orangered", 0xffff4500);
		NAMED_COLORS.put("orchid", 0xffda70d6);
		NAMED_COLORS.put("palegoldenrod", 0xffeee8aa);
		NAMED_COLORS.put("palegreen", 0xff98fb98);
		NAMED_COLORS.put("paleturquoise", 0xffafeeee);
		NAMED_COLORS.put("palevioletred", 0xffdb7093);
		NAMED_COLORS.put("papayawhip", 0xffffefd5);
		NAMED_COLORS.put("peachpuff", 0xffffdab9);
		NAMED_COLORS.put("peru", 0xffcd853f);
		NAMED_COLORS.put("pink", 0xffffc0cb);
		NAMED_COLORS.put("plum", 0xffdda0dd);
		NAMED_COLORS.put("powderblue", 0xffb0e0e6);
		NAMED_COLORS.put("purple", 0xff800080);
		NAMED_COLORS.put("rebeccapurple", 0xff663399);
		NAMED_COLORS.put("red", 0xffff0000);
		NAMED_COLORS.put("rosybrown", 0xffbc8f8f);
		NAMED_COLORS.put("royalblue", 0xff4169e1);
		NAMED_COLORS.put("saddlebrown", 0xff8b4513);
		NAMED_COLORS.put("salmon", 0xfffa8072);
		NAMED_COLORS.put("sandybrown", 0xfff4a460);
		NAMED_COLORS.put("seagreen", 0xff2e8b57);
		NAMED_COLORS.put("seashell", 0xfffff5ee);
		NAMED_COLORS.put("sienna", 0xffa0522d);
		NAMED_COLORS.put("silver", 0xffc0c0c0);
		NAMED_COLORS.put("skyblue", 0xff87ceeb);
		NAMED_COLORS.put("slateblue", 0xff6a5acd);
		NAMED_COLORS.put("slategray", 0xff708090);
		NAMED_COLORS.put("slategrey", 0xff708090);
		NAMED_COLORS.put("snow", 0xfffffafa);
		NAMED_COLORS.put("springgreen", 0xff00ff7f);
		NAMED_COLORS.put("steelblue", 0xff4682b4);
		NAMED_COLORS.put("tan", 0xffd2b48c);
		NAMED_COLORS.put("teal", 0xff008080);
		NAMED_COLORS.put("thistle", 0xffd8bfd8);
		NAMED_COLORS.put("tomato", 0xffff6347);
		NAMED_COLORS.put("turquoise", 0xff40e0d0);
		NAMED_COLORS.put("violet", 0xffee82ee);
		NAMED_COLORS.put("wheat", 0xfff5deb3);
		NAMED_COLORS.put("white", 0xffffffff);
		NAMED_COLORS.put("whitesmoke", 0xfff5f5f5);
		NAMED_COLORS.put("yellow", 0xffffff00);
		NAMED_COLORS.put("yellowgreen", 0xff9acd32);
	}
	
	/**
	 * Each array lists, in order, the argument slots handed to readFunction. The matching reader
	 * casts slot i to Integer or Double, so any change here must be kept in step with those casts.
	 */
	private static final CSSFunctionParameter[] RGB_PARAMETERS = new CSSFunctionParameter[] {
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255)
	};
	private static final CSSFunctionParameter[] RGBA_PARAMETERS = new CSSFunctionParameter[] {
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255)
	};
	/**
	 * The hue slot comes back as a Double that the readers treat as radians; the two percentage
	 * slots come back as Doubles that hslToRgb and hwbToRgb use as fractions, such as 0.5 for
	 * half.
	 */
	private static final CSSFunctionParameter[] HSL_PARAMETERS = new CSSFunctionParameter[] {
		new CSSFunctionParameterNumberOrAngle(),
		new CSSFunctionParameterPercentage(1.0),
		new CSSFunctionParameterPercentage(1.0),
	};
	private static final CSSFunctionParameter[] HSLA_PARAMETERS = new CSSFunctionParameter[] {
		new CSSFunctionParameterNumberOrAngle(),
		new CSSFunctionParameterPercentage(1.0),
		new CSSFunctionParameterPercentage(1.0),
		new CSSFunctionParameterNumberOrPercentage(255)
	};
	/**
	 * Slots built with a true flag, here and in the two arrays below, may come back null. The
	 * readers test for that and use 0xff alpha or, for the color slot, the CMYK formula instead.
	 */
	private static final CSSFunctionParameter[] HWB_PARAMETERS = new CSSFunctionParameter[] {
		new CSSFunctionParameterNumberOrAngle(),
		new CSSFunctionParameterPercentage(1.0),
		new CSSFunctionParameterPercentage(1.0),
		new CSSFunctionParameterNumberOrPercentage(255, true),
	};
	private static final CSSFunctionParameter[] GRAY_PARAMETERS = new CSSFunctionParameter[] {
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255, true)
	};
	private static final CSSFunctionParameter[] DEVICECMYK_PARAMETERS = new CSSFunctionParameter[] {
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255),
		new CSSFunctionParameterNumberOrPercentage(255, true),
		new CSSFunctionParameterColor(true)
	};
	
	/**
	 * Reads one color from the tokener's current position and returns it packed, or null. A token
	 * type other than function, hash or identifier is left unconsumed and gives null with nothing
	 * logged; a bad hex value or an unknown name is consumed and logged.
	 */
	public static Integer parseToRGB(CSSTokener tokener) {
		switch (tokener.peek().type) {
			case FUNCTION:
				// Function names here include the opening parenthesis. The readers take the function
				// token; an unknown name is consumed here and falls through to null with no error
				// logged.
				switch (tokener.peek().value) {
					case "rgb(":
						return readRGB(tokener);
					case "rgba(":
						return readRGBA(tokener);
					case "hsl(":
						return readHSL(tokener);
					case "hsla(":
						return readHSLA(tokener);
					case "hwb(":
						return readHWB(tokener);
					case "gray(":
						return readGray(tokener);
					case "device-cmyk(":
						return readDeviceCMYK(tokener);
					default:
						tokener.next();
				}
				break;
			// parseHash throws NumberFormatException for non-hex digits or a wrong digit count,
			// and that becomes a logged error here.
			case HASH:
				try {
					return parseHash(tokener.next().value);
				} catch (NumberFormatException ex) {
					tokener.logError(ex.getMessage());
					return null;
				}
			case IDENTIFIER:
				String name = tokener.next().value;
				if (NAMED_COLORS.containsKey(name)) {
					return NAMED_COLORS.get(name);
				} else {
					tokener.logError("Unknown color name: " + name);
					return null;
				}
		}
		
		return null;
	}
	
	/**
	 * Same result as parseToRGB but boxed in a value object; null passes through so the caller can
	 * tell a failure from a color.
	 */
	public static CSSPropertyValueColor parseColor(CSSTokener tokener) {
		Integer result = parseToRGB(tokener);
		return result == null ? null : new CSSPropertyValueColor(result);
	}
	
	/**
	 * Parses a standalone string through a fresh tokener and turns a null result into
	 * IllegalArgumentException, so callers get an int or an exception, never null.
	 */
	public static int parseToRGB(String value) {
		Integer result = parseToRGB(new CSSTokener(value));
		if (result == null)
			throw new IllegalArgumentException("Not a valid color: " + value);
		
		return result;
	}
	
	public CSSPropertyValueColor(int color) {
		this.color = color;
	}
	
	@Override
	public <T> T visit(ICSSPropertyValueVisitor<T> visitor) {
		return visitor.visitColor(this);
	}
	
	/**
	 * readFunction gives null for a malformed call. Otherwise the three slots are Integer channels
	 * that rgb packs with full alpha.
	 */
	private static Integer readRGB(CSSTokener tokener) {
		Object[] arguments = tokener.readFunction(RGB_PARAMETERS);
		if (arguments == null)
			return null;
		
		return rgb(
				(Integer)arguments[0],
				(Integer)arguments[1],
				(Integer)arguments[2]);
	}
	
	/**
	 * The fourth slot becomes the alpha byte. Slots holding 255, 0, 0 and 128 would pack to
	 * 0x80ff0000.
	 */
	private static Integer readRGBA(CSSTokener tokener) {
		Object[] arguments = tokener.readFunction(RGBA_PARAMETERS);
		if (arguments == null)
			return null;
		
		return rgba(
				(Integer)arguments[0],
				(Integer)arguments[1],
				(Integer)arguments[2],
				(Integer)arguments[3]);
	}
	
	private static Integer readHSL(CSSTokener tokener) {
		Object[] arguments = tokener.readFunction(HSL_PARAMETERS);
		if (arguments == null)
			return null;
		
		// radians to hue in the range [0, 6)
		final double h = (Double)arguments[0] * 3 / Math.PI;
		// hslToRgb leaves alpha 0, so full alpha is ORed in here.
		return 0xff000000 | hslToRgb(
				h,
				(Double)arguments[1],
				(Double)arguments[2]);
	}
	
	private static Integer readHSLA(CSSTokener tokener) {
		Object[] arguments = tokener.readFunction(HSLA_PARAMETERS);
		if (arguments == null)
			return null;
		
		final double h = (Double)arguments[0] * 3 / Math.PI;
		// Multiplying by 0x1000000 moves the alpha slot into the top byte. For 255 it overflows to
		// a negative int whose bits are 0xff000000, the same as 255 << 24, so the OR still works.
		return (int)arguments[3] * 0x1000000 | hslToRgb(
				h,
				(Double)arguments[1],
				(Double)arguments[2]);
	}
	
	private static Integer readHWB(CSSTokener tokener) {
		Object[] arguments = tokener.readFunction(HWB_PARAMETERS);
		if (arguments == null)
			return null;
		
		// An omitted alpha means full alpha, 0xff.
		int alpha = arguments[3] == null ? 0xff : (int)arguments[3];
		final double hue = (Double)arguments[0] * 3 / Math.PI;
		final double white = (Double)arguments[1];
		final double black = (Double)arguments[2];
		return alpha * 0x1000000 | hwbToRgb(hue, white, black);
	}
	
	private static Integer readGray(CSSTokener tokener) {
		Object[] arguments = tokener.readFunction(GRAY_PARAMETERS);
		if (arguments == null)
			return null;
		
		final int gray = (Integer)arguments[0];
		final int alpha = arguments[1] == null ? 0xff : (int)arguments[1];
		// gray * 0x010101 copies one byte into all three channels: 0x80 gives 0x808080, and alpha
		// 0xff on top gives 0xff808080. Addition acts like OR here while gray stays within 0..255,
		// because the bytes do not overlap.
		return alpha * 0x1000000 + gray * 0x010101;
	}
	
	private static Integer readDeviceCMYK(CSSTokener tokener) {
		Object[] arguments = tokener.readFunction(DEVICECMYK_PARAMETERS);
		if (arguments == null)
			return null;
		
		final int c = (Integer)arguments[0];
		final int m = (Integer)arguments[1];
		final int y = (Integer)arguments[2];
		final int k = (Integer)arguments[3];
		final int alpha = arguments[4] == null ? 0xff : (int)arguments[4];
		// A color given as the sixth argument takes precedence: it is returned as parsed, and the
		// four CMYK values and the alpha slot are ignored.
		if (arguments[5] == null) {
			return alpha * 0x1000000 | calculateNaiveCMYK(c, m, y, k);
		} else {
			return (Integer)arguments[5];
		}
	}
	
	/**
	 * Each channel is 1 - min(1, X * (1 - K) + K), with the inputs scaled from 0..255 and the
	 * results truncated. For example, c = 255 with m, y and k at 0 gives 0x00ffff. The alpha byte is
	 * left 0 for the caller to set.
	 */
	private static int calculateNaiveCMYK(int c, int m, int y, int k) {
		final double cyan = c / 255.0;
		final double magenta = m / 255.0;
		final double yellow = y / 255.0;
		final double black = k / 255.0;
		double red = 1.0 - Math.min(1.0, cyan * (1.0 - black) + black);
		double green = 1.0 - Math.min(1.0, magenta * (1.0 - black) + black);
		double blue = 1.0 - Math.min(1.0, yellow * (1.0 - black) + black);
		return rgba((int)(red * 255), (int)(green * 255), (int)(blue * 255), 0);
	}
	
	/**
	 * When white and black sum to more than 1 they are scaled to sum to exactly 1, leaving a gray.
	 * For example, 0.6 and 0.6 become 0.5 each, every channel truncates to 127, and the result is
	 * 0x7f7f7f. The alpha byte is left 0 for the caller to set.
	 */
	private static int hwbToRgb(double hue, double white, double black) {
		if (white + black > 1) {
			final double divisor = white + black;
			white /= divisor;
			black /= divisor;
		}
		
		// Pure hue with t1 = 0 and t2 = 1, the same ramp that hslToRgb uses at full saturation and
		// half lightness.
		double r = hueToRgb(0, 1, hue + 2);
		double g = hueToRgb(0, 1, hue);
		double b = hueToRgb(0, 1, hue - 2);
		
		// Squeezes each pure channel into the band from white up to 1 - black. With white and
		// black both 0.25, a red channel of 1 becomes 0.75 (191 after truncation) and a green of 0
		// becomes 0.25 (63).
		r = r * (1 - white - black) + white;
		g = g * (1 - white - black) + white;
		b = b * (1 - white - black) + white;
		
		return rgba(
				(int)(r * 255),
				(int)(g * 255),
				(int)(b * 255),
				0);
	}
	
	/**
	 * t2 is the largest channel value and t1 the smallest. Hue 0, sat 1 and light 0.5 give t2 = 1
	 * and t1 = 0, which yields 0xff0000. The alpha byte is left 0 for the caller to set.
	 */
	private static int hslToRgb(double hue, double sat, double light) {
		double t2;
		// Two branches, for lightness at or below one half and above it. Light 0.25 with sat 1
		// gives t2 = 0.5; light 0.75 with sat 1 gives t2 = 1.75 - 0.75 = 1.
		if (light <= 0.5)
			t2 = light * (sat + 1);
		else
			t2 = (light + sat) - (light * sat);
		
		// t1 mirrors t2 around the lightness: for light 0.75, t1 = 1.5 - 1 = 0.5.
		final double t1 = light * 2 - t2;
		
		// Red and blue sample the ramp two hue units ahead of and behind green. The cast
		// truncates, so 0.5 * 255 = 127.5 becomes 127.
		final int r = (int)(hueToRgb(t1, t2, hue + 2) * 255);
		final int g = (int)(hueToRgb(t1, t2, hue) * 255);
		final int b = (int)(hueToRgb(t1, t2, hue - 2) * 255);
		
		return rgba(r, g, b, 0);
	}
	
	/**
	 * Returns one channel as a fraction on a trapezoid over hue units 0..6: it rises from t1 to t2
	 * on [0,1), stays at t2 on [1,3), falls back on [3,4) and is t1 from 4 on. Hue 0 puts red at 2
	 * (t2), green at 0 (t1) and blue at -2, wrapped to 4 (t1).
	 */
	private static double hueToRgb(double t1, double t2, double hue) {
		// A single addition or subtraction of 6 brings hue + 2 or hue - 2 back into [0, 6) when
		// the hue itself starts in [0, 6).
		if (hue < 0)
			hue += 6;
		if (hue >= 6)
			hue -= 6;
		
		if (hue < 1)
			return (t2 - t1) * hue + t1;
		if (hue < 3)
			return t2;
		if (hue < 4)
			return (t2 - t1) * (4 - hue) + t1;
		
		return t1;
	}
	
	/**
	 * Packs with full alpha. Each channel must be 0..255, or its bits spill into the next byte.
	 */
	private static int rgb(int r, int g, int b) {
		return (255 << 24) | (r << 16) | (g << 8) | b;
	}
	
	private static int rgba(int r, int g, int b, int a) {
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
	
	/**
	 * Drops the leading character of the token value, then chooses the layout by digit count.
	 */
	private static int parseHash(String hash) {
		hash = hash.substring(1);
		switch (hash.length()) {
			// Three or six digits get 0xff ORed into the top byte. Four or eight digits are used
			// as written, with the leading digits filling the top byte.
			case 3:
				return 0xff000000 | expandShortHash(hash);
			case 6:
				return 0xff000000 | (Integer.parseInt(hash, 16));
			case 4:
				return expandShortHash(hash);
			case 8:
				// parseUnsignedInt is needed because eight digits starting at 8 or higher exceed
				// Integer.MAX_VALUE, which parseInt rejects.
				return Integer.parseUnsignedInt(hash, 16);
			default:
				throw new NumberFormatException("Not a valid color: " + hash);
		}
	}
	
	// Doubles each hex digit into a full byte, e.g. "abc" becomes 0xaabbcc
	private static int expandShortHash(String hash) {
		int value = Integer.parseInt(hash, 16);
		int result = 0;
		// Walks from the last digit (the lowest nibble) upward, placing digit i times 0x11 in byte
		// i; a four-digit input fills all four bytes.
		for (int i = 0; i < hash.length(); i++) {
			int digit = (value >> (4 * i)) & 0xf;
			result |= (0x11 * digit) << (8 * i);
		}
		return result;
	}
}
